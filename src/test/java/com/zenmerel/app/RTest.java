/*
 * Robolectric tests that check the generated R class against the packaged app's resource table:
 * every field id must resolve back to a name built from its inner class and field, and sample
 * resources of each kind must load through their Resources getters with the expected values.
 */
package com.zenmerel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.TypedValue;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdNamesItsResourceInThePackagedApp() throws Exception {
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Style names use dots in the resource table but underscores in R fields, so
                // Theme_App_SplashScreen is compared as Theme.App.SplashScreen.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                assertEquals("com.zenmerel.app:" + type.getSimpleName() + "/" + name,
                        res.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // Counts fields across all R inner classes, so adding or removing any resource fails this
        // assertion.
        assertEquals(636, count);
    }

    @Test
    public void eachTypeLoadsThroughItsGetter() throws Exception {
        assertEquals("Zenmerel", res.getString(R.string.app_name));
        assertEquals(0xFF023C69, res.getColor(R.color.colorPrimary, null));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));

        assertEquals(1, res.getDrawable(R.drawable.assets_img_stu, null).getIntrinsicWidth());
        assertEquals(1, res.getDrawable(R.mipmap.ic_launcher, null).getIntrinsicWidth());

        try (InputStream font = res.openRawResource(R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather)) {
            // The raw stream is expected to be empty, with the first read returning -1.
            assertEquals(-1, font.read());
        }

        Resources.Theme theme = res.newTheme();
        theme.applyStyle(R.style.Theme_App_SplashScreen, true);
        TypedValue primary = new TypedValue();
        // Passing true follows references, so data ends up holding the final ARGB value rather
        // than a resource id.
        assertTrue(theme.resolveAttribute(android.R.attr.colorPrimary, primary, true));
        assertEquals(0xFF023C69, primary.data);
    }
}
