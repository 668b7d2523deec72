/*
 * Converts pixels to density-independent units and returns the larger or smaller of the screen's
 * width and height.
 */
package app.ui;

import android.content.Context;

public final class ScreenDimensionUtils {
    public static int pxToDp(float f, Context context) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest value: 300 px
        // at density 2.75 gives 109.09 + 0.5, which truncates to 109.
        return (int) ((f / context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int maxScreenDimension(Context context) {
        if (context != null) {
            int screenWidth = ViewVisibility4.getScreenWidth(context);
            int screenHeight = ViewVisibility4.getScreenHeight(context);
            return screenHeight >= screenWidth ? screenHeight : screenWidth;
        }
        // A null context returns 0 rather than throwing, and the minimum below does the same.
        return 0;
    }

    public static int minScreenDimension(Context context) {
        if (context != null) {
            int screenWidth = ViewVisibility4.getScreenWidth(context);
            int screenHeight = ViewVisibility4.getScreenHeight(context);
            return screenHeight <= screenWidth ? screenHeight : screenWidth;
        }
        return 0;
    }
}
