/*
 * Static helper that compares the screen size, read through ViewVisibility4, against a fixed
 * threshold.
 */
package app.ui;

import android.content.Context;

public final class ScreenSizeChecker {
    public static final int DEFAULT = 0;

    // True when the screen is larger than 720 x 1280.
    public static boolean isLargeScreen(Context context) {
        int screenWidth = ViewVisibility4.getScreenWidth(context);
        int screenHeight = ViewVisibility4.getScreenHeight(context);
        // Both bounds are strict: 1080 x 1920 gives true, while exactly 720 x 1280, or 1440 x
        // 1200, gives false.
        if (screenHeight > 1280 && screenWidth > 720) {
            return true;
        }
        return false;
    }
}
