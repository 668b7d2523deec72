/*
 * Looks up the display size once and caches width and height in static fields that both getters
 * share, so the first successful call from either getter fills both. A getter returns at once when
 * its value is already non-zero or when the context is null. Otherwise it asks the window
 * manager's default display, and if either dimension is still zero it falls back to the resource
 * display metrics.
 */
package app.ui;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class ScreenSizeUtils {
    /**
     * Zero means not yet known, so a null context before the first successful lookup yields 0.
     */
    public static int cachedWidth;
    public static int cachedHeight;

    public static int getScreenHeight(Context context) {
        // This class never clears the cache, so once a value is set later calls return it without
        // querying again.
        if (cachedHeight != 0 || context == null) {
            return cachedHeight;
        }
        WindowManager windowManager = (WindowManager) ViewUtils5.getSystemService(context, "window");
        if (windowManager != null) {
            // The default display is fetched through ApiCallHooks with an EncodedText argument. A
            // null result leaves the cache unchanged.
            Display defaultDisplay = ApiCallHooks.getDefaultDisplay(windowManager, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2g1fX42dOGhd9HbyDt3RKc0Axa57vJP033y/w==", null));
            if (defaultDisplay != null) {
                Point point = new Point();
                // Display.getSize reports the area available to the app, which can leave out
                // system decorations, so it may be smaller than the physical resolution.
                defaultDisplay.getSize(point);
                cachedWidth = point.x;
                cachedHeight = point.y;
            }
        }
        // If either dimension is still zero, the metrics fallback runs and overwrites both.
        if (cachedWidth == 0 || cachedHeight == 0) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            if (displayMetrics != null) {
                cachedWidth = displayMetrics.widthPixels;
                cachedHeight = displayMetrics.heightPixels;
            }
        }
        return cachedHeight;
    }

    public static int getScreenWidth(Context context) {
        // Mirrors getScreenHeight over the same shared cache but returns the width.
        if (cachedWidth != 0 || context == null) {
            return cachedWidth;
        }
        WindowManager windowManager = (WindowManager) ViewUtils5.getSystemService(context, "window");
        if (windowManager != null) {
            Display defaultDisplay = ApiCallHooks.getDefaultDisplay(windowManager, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2g1fX42dOGhd9HbyDt3RKc0Axa57vJP033y/w==", null));
            if (defaultDisplay != null) {
                Point point = new Point();
                defaultDisplay.getSize(point);
                cachedWidth = point.x;
                cachedHeight = point.y;
            }
        }
        if (cachedWidth == 0 || cachedHeight == 0) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            if (displayMetrics != null) {
                cachedWidth = displayMetrics.widthPixels;
                cachedHeight = displayMetrics.heightPixels;
            }
        }
        return cachedWidth;
    }
}
