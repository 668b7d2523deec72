/*
 * Reads the system screen_brightness setting through the context's ContentResolver and returns -1
 * when the read fails.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public final class ScreenBrightnessUtils {
    public static final int getScreenBrightness(Context context) {
        ContentResolver contentResolver;
        try {
            if (context != null) {
                contentResolver = context.getContentResolver();
            } else {
                contentResolver = null;
            }
            // A null context passes a null resolver. Any exception from this lookup, including a
            // missing setting, is caught and turned into -1.
            return Settings.System.getInt(contentResolver, "screen_brightness");
        } catch (Exception unused) {
            return -1;
        }
    }
}
