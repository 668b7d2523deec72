/*
 * Stops the spinner of its swipe layout when the layout is set and its LLILLIZIL flag is true.
 * Otherwise it does nothing, including when no layout has been assigned.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshStopper {
    public InterceptSwipeRefreshLayout swipeLayout;

    public final void stopRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = this.swipeLayout;
        if (swipeRefreshLayout != null && swipeRefreshLayout.LLILLIZIL) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
