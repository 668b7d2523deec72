/*
 * Smooth scroller that centers the target view inside the box and moves at a speed scaled by
 * screen density.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

public final class CenterSmoothScroller10 extends SmoothScrollerBase {
    /**
     * For a view spanning 0..100 in a box spanning 0..300, the result is 150 - 50 = 100, a
     * 100-pixel shift. snapPreference is ignored.
     */
    @Override
    public final int calculateDtToCenter(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Offset that moves the view's center onto the box's center
        return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
    }

    public CenterSmoothScroller10(Context context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 200 divided by densityDpi. At 400 dpi this gives 0.5, so denser screens yield smaller
        // per-pixel values.
        return 200.0f / ((float) displayMetrics.densityDpi);
    }
}
