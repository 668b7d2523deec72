package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // 0 is SCROLL_STATE_IDLE, so the views are checked again once scrolling stops.
        if (i == 0) {
            ViewAttachTracker.checkViews(recyclerView);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // While scrolling, only deltas over 10 px on either axis trigger a check. This limits how
        // often the check runs.
        if (Math.abs(i) > 10 || Math.abs(i2) > 10) {
            ViewAttachTracker.checkViews(recyclerView);
        }
    }
}
