/*
 * Timeline drag callback that fixes speed-segment and background-color rows in place and defers
 * every other row to TimelineTouchCallback.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterTouchCallback extends TimelineTouchCallback {

    public FilterTouchCallback(SegmentListAdapter adapter) {
        super(adapter);
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Zero movement flags mean the row can be neither dragged nor swiped.
        if (viewHolder instanceof SpeedSegmentViewHolder) {
            return 0;
        }
        if (viewHolder instanceof BgColorViewHolder) {
            return 0;
        }

        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        // The target is checked, so other rows cannot be dropped onto these fixed rows either.
        if (viewHolder2 instanceof SpeedSegmentViewHolder) {
            return false;
        }
        if (viewHolder2 instanceof BgColorViewHolder) {
            return false;
        }

        // The parent's result is ignored; once past the guards, the move is always reported as
        // accepted.
        super.onMove(recyclerView, viewHolder, viewHolder2);
        return true;
    }
}
