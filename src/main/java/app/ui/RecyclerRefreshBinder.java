/*
 * Connects a RecyclerView to a refresh layout whose enabled state then follows whether the list is
 * at its top. A null argument makes the call do nothing.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerRefreshBinder {
    public static final void bindScrollRefresh(RecyclerView recyclerView, RefreshLayout refreshLayout) {
        if (recyclerView == null || refreshLayout == null) {
            return;
        }
        // Set OVER_SCROLL_ALWAYS (0)
        recyclerView.setOverScrollMode(0);
        // Add scroll listener
        RefreshScrollListener listener = new RefreshScrollListener(recyclerView, refreshLayout);
        // Each call adds another listener, so binding the same pair twice registers two listeners.
        recyclerView.addOnScrollListener(listener);
    }
}
