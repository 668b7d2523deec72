/*
 * Converts window measurements from pixels to dp by dividing by the display density.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Window;

public final class ScreenDpUtils {
    public static final double getScreenWidthDp(Context context) {
        // For example, a 1080 px wide window at density 2.75 gives about 392.7 dp.
        return Integer.valueOf(ScreenUtils.getWindowWidth(context)).doubleValue() / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns the dp distance from the top of the screen to the bottom of the visible display
     * frame, minus the given dp offset. For example, bottom 2000 px at density 2.5 with offset 56
     * gives 800 - 56 = 744 dp.
     */
    public static final double getVisibleHeightDp(Activity activity, Number number) {
        Integer bottom = null;
        try {
            Window window = activity.getWindow();
            if (window != null) {
                Rect rect = new Rect();
                window.getDecorView().getWindowVisibleDisplayFrame(rect);
                bottom = Integer.valueOf(rect.bottom);
            }
        } catch (NullPointerException unused) {
        }
        // Fall back to the full screen height when the visible frame is unavailable
        if (bottom == null) {
            bottom = Integer.valueOf(activity.getResources().getDisplayMetrics().heightPixels);
        }
        return (Integer.valueOf(bottom.intValue()).doubleValue() / activity.getResources().getDisplayMetrics().density) - number.doubleValue();
    }
}
