/*
 * Smooth scroller that aligns a target view to the leading edge of the list. It flips the
 * horizontal preference under a right-to-left locale and always uses preference -1 vertically.
 */
package app.ui;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LeadingSmoothScroller extends SmoothScrollerBase {
    /**
     * Added to dx before the time is computed; the only constructor sets it to 0.
     */
    public final int horizontalOffset;

    public LeadingSmoothScroller(Context context) {
        super(context);
        this.horizontalOffset = 0;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        RecyclerView.LayoutManager layoutManager = attachedLayoutManager;
        if (layoutManager instanceof LinearLayoutManager) {
            // Direction vectors come from a LinearLayoutManager; any other layout manager yields
            // null.
            return ((LinearLayoutManager) layoutManager).computeScrollVectorForPosition(i);
        }
        return null;
    }

    @Override
    public final void onTargetFound(View view, RecyclerViewState recyclerViewState, RecyclerAction action) {
        int dx = calculateDxToMakeVisible(getHorizontalDirection(), view) + this.horizontalOffset;
        int dy = calculateDyToMakeVisible(getVerticalDirection(), view);
        int time = calculateTimeForDeceleration((int) Math.sqrt((dx * dx) + (dy * dy)));
        // A time of zero or less leaves the action untouched.
        if (time > 0) {
            action.update(-dx, -dy, decelerateInterpolator, time);
        }
    }

    @Override
    public final int getHorizontalDirection() {
        // Follows the locale, not the layout direction of the RecyclerView itself.
        return RtlUtils4.isRtlLocale() ? 1 : -1;
    }

    @Override
    public final int getVerticalDirection() {
        return -1;
    }
}
