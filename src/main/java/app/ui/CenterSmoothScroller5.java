/*
 * Smooth scroller that brings the center of a target view onto the center of its container, and
 * prices every inch of travel at 80 whatever the screen density.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class CenterSmoothScroller5 extends SmoothScrollerBase {
    public CenterSmoothScroller5(Context context) {
        super(context);
    }

    /**
     * When true, onTargetFound ignores the deceleration time and issues the move with no
     * interpolator and a duration of 1.
     */
    public boolean snapToCenter;

    @Override
    public final void onTargetFound(View view, RecyclerViewState recyclerViewState, RecyclerAction action) {
        int i = 1;
        int dx = calculateDxToMakeVisible(getHorizontalDirection(), view);
        int dy = calculateDyToMakeVisible(getVerticalDirection(), view);
        // Time is sized by the straight-line distance, so dx 30 and dy 40 give 50 pixels.
        int time = calculateTimeForDeceleration((int) Math.sqrt((dx * dx) + (dy * dy)));
        if (snapToCenter) {
            action.update(-dx, -dy, null, i);
        } else if (time > 0) {
            action.update(-dx, -dy, decelerateInterpolator, time);
        }
    }

    // Distance that moves the view's center onto the box's center.
    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Example: a view at 100..200 in a box at 0..1000 gives 500 - 150 = 350; snapPreference is
        // ignored, and odd widths truncate.
        return (boxStart + ((boxEnd - boxStart) / 2)) - (viewStart + ((viewEnd - viewStart) / 2));
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 80.0f / displayMetrics.densityDpi;
    }
}
