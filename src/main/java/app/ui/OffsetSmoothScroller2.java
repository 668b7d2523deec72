/*
 * Smooth scroller for a PowerList that shifts the target by a fixed horizontal offset, and mirrors
 * both the offset and the horizontal preference when the list is laid out right-to-left.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OffsetSmoothScroller2 extends SmoothScrollerBase {
    public final RecyclerView recyclerView;
    public final int offset;

    public OffsetSmoothScroller2(int offset, Context context, PowerList powerList) {
        super(context);
        this.recyclerView = powerList;
        this.offset = offset;
    }

    @Override
    public final void onTargetFound(View view, RecyclerViewState recyclerViewState, RecyclerAction action) {
        // The base handling runs first; this method then issues its own update using the offset
        // distance.
        super.onTargetFound(view, recyclerViewState, action);
        // Example with offset 20: left-to-right gives the base dx + 20, and right-to-left gives
        // the base dx - 20.
        int dx = calculateDxToMakeVisible(getHorizontalDirection(), view) + (RtlUtils4.isRtl(this.recyclerView) ? -this.offset : this.offset);
        int dy = calculateDyToMakeVisible(getVerticalDirection(), view);
        int time = calculateTimeForDeceleration((int) Math.sqrt((dx * dx) + (dy * dy)));
        if (time > 0) {
            action.update(-dx, -dy, decelerateInterpolator, time);
        }
    }

    @Override
    public final int getHorizontalDirection() {
        return RtlUtils4.isRtl(this.recyclerView) ? 1 : -1;
    }
}
