/*
 * Smooth scroller that adds a dp-converted offset to the base vertical offset, takes fixedValue
 * milliseconds to scroll any distance, and returns -1 as its horizontal snap preference, the start
 * value in LinearSmoothScroller's convention.
 */
package app.ui;

import android.content.Context;
import android.view.View;

/**
 * Smooth scroller that offsets the target by a dp amount.
 */

public final class PaddedOffsetHelper extends SmoothScrollerBase {
    public final double dpOffset;
    public final int fixedValue;

    public PaddedOffsetHelper(Context context, double dpOffset, int fixedValue) {
        super(context);
        this.dpOffset = dpOffset;
        this.fixedValue = fixedValue;
    }

    @Override
    public int calculateDyOffset(int dy, View targetView) {
        return super.calculateDyOffset(dy, targetView) + DensityUtils9.dpToPx(this.dpOffset);
    }

    @Override
    public int calculateTimeForScrolling(int dx) {
        return this.fixedValue;
    }

    @Override
    public int getHorizontalSnapPreference() {
        return -1;
    }
}
