/*
 * Smooth scroller with density-scaled speed and scroll time capped at 200 that gives the found
 * view accessibility focus; only the horizontal snap preference is set here.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class AccessibilityFocusScroller extends SmoothScrollerBase {

    public AccessibilityFocusScroller(Context context) {
        super(context);
    }

    @Override
    public final void onTargetFound(View view, RecyclerState recyclerState, SmoothScrollerAction action) {
        super.onTargetFound(view, recyclerState, action);
        view.performAccessibilityAction(64, null);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 400 dpi this is 0.25 per pixel, so time follows physical distance rather than pixel
        // count.
        return 100.0f / ((float) displayMetrics.densityDpi);
    }

    @Override
    public final int calculateTimeForScrolling(int distance) {
        // A base time of 350 becomes 200, while 120 stays 120.
        return Math.min(200, super.calculateTimeForScrolling(distance));
    }

    @Override
    public final int getHorizontalSnapPreference() {
        return -1;
    }
}
