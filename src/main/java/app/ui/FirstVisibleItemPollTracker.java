/*
 * Scroll listener that pushes the first completely visible position into the feed manager's view
 * model. The manager's cachedPosition ensures a PageIndexUpdaterAlt state change is sent only when
 * that position changes.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class FirstVisibleItemPollTracker extends ScrollListenerBase {
    private final LinearLayoutManager layoutManager;
    private final SpaceFeedManager feedManager;

    public FirstVisibleItemPollTracker(LinearLayoutManager manager, SpaceFeedManager manager2) {
        layoutManager = manager;
        feedManager = manager2;
    }

    public final void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        // With no item fully visible this is RecyclerView.NO_POSITION (-1), which is compared,
        // sent and cached like any other position.
        int findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        SpaceFeedManager feedManager2 = feedManager;
        if (feedManager2.cachedPosition != findFirstCompletelyVisibleItemPosition) {
            AssemViewModel assemViewModel = feedManager2.viewModel;
            assemViewModel.setState(new PageIndexUpdaterAlt(findFirstCompletelyVisibleItemPosition));
            feedManager.cachedPosition = findFirstCompletelyVisibleItemPosition;
        }
    }
}
