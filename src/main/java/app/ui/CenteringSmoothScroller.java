/*
 * Smooth scroller that brings the target view's center to the box center minus offset, takes its
 * direction from a LinearLayoutManager and caps scroll time at 200.
 */
package app.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CenteringSmoothScroller extends SmoothScrollerBase {
    /**
     * Pixels taken off the box center; a positive value stops the target before the center.
     */
    public final int offset;

    public CenteringSmoothScroller(Context context, int offset) {
        super(context);
        this.offset = offset;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        RecyclerView.LayoutManager lm = this.mLayoutManager;
        PointF scrollVector = null;
        // Any layout manager that is not a LinearLayoutManager gives a null direction.
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) lm;
            if (linearLayoutManager != null) {
                scrollVector = linearLayoutManager.computeScrollVectorForPosition(targetPosition);
            }
        }
        return scrollVector;
    }

    // Centers the view in the box, shifted by the offset.
    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // For a box from 0 to 1000, a view from 100 to 300 and an offset of 50, the result is 500
        // - 50 - 200 = 250; halves round toward zero.
        return ((((boxEnd - boxStart) / 2) + boxStart) - this.offset) - (((viewEnd - viewStart) / 2) + viewStart);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 400 dpi this is 0.25 per pixel.
        return 100.0f / ((float) displayMetrics.densityDpi);
    }

    @Override
    public final int calculateTimeForScrolling(int distance) {
        return Math.min(200, super.calculateTimeForScrolling(distance));
    }
}
