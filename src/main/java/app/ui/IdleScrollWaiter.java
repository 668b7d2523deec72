/*
 * Asks the impression tracker to record the visible items whenever scrolling comes to rest.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class IdleScrollWaiter extends ScrollListenerBase {
    public final SubSpaceImpressionTracker callback;

    public IdleScrollWaiter(SubSpaceImpressionTracker tracker) {
        callback = tracker;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE; the other scroll states do nothing.
        if (newState == 0) {
            callback.trackVisible(recyclerView);
        }
    }
}
