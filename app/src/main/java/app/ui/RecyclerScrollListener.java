/*
 * Re-runs ViewAttachTracker.checkViews on the RecyclerView when scrolling settles and on any
 * scroll step larger than 10 px.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The views are checked again once scrolling stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ViewAttachTracker.checkViews(recyclerView);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A step counts if either axis moves more than 10 px: dx=3, dy=12 triggers a check, but
        // dx=dy=10 does not.
        if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
            ViewAttachTracker.checkViews(recyclerView);
        }
    }
}
