/*
 * Triggers a visible-post exposure report each time the list stops scrolling.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class IdleScrollListener extends ScrollListenerBase {
    public final PostExposureTracker callback;

    public IdleScrollListener(PostExposureTracker tracker) {
        callback = tracker;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE; dragging and settling are ignored.
        if (newState == 0) {
            callback.reportVisiblePosts(recyclerView);
        }
    }
}
