package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener11 extends RecyclerView.OnScrollListener {
    // Nested scrolling is only allowed while the list sits at its top.
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // An offset of 0 means the top. Scrolling by even one unit disables nested scrolling.
        recyclerView.setNestedScrollingEnabled(recyclerView.computeVerticalScrollOffset() == 0);
    }
}
