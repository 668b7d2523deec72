/*
 * Smooth scroller whose offset moves the target view's midpoint onto the box's midpoint, ignoring
 * the snap preference argument.
 */
package app.ui;

import android.content.Context;

public final class CenterSmoothScroller2 extends SmoothScrollerBase {
    public CenterSmoothScroller2(Context context) {
        super(context);
    }

    // Distance that centers the view inside the box.
    @Override
    public final int calculateCenterOffset(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Example: view 100..200 in box 0..600 gives 300 - 150 = 150; integer division rounds odd
        // halves toward zero.
        return boxStart + ((boxEnd - boxStart) / 2) - (viewStart + ((viewEnd - viewStart) / 2));
    }

    @Override
    public final int getSnapPreference() {
        return -1;
    }
}
