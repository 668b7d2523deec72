/*
 * On each scroll, reads the first completely visible item position and, when it differs from the
 * presenter's cachedPosition, sets a PageIndexUpdater state on the presenter's view model and
 * caches the new value.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class FirstVisibleItemTracker extends ScrollListenerBase {
    private final LinearLayoutManager layoutManager;
    private final SpaceFeedPresenter presenter;

    public FirstVisibleItemTracker(LinearLayoutManager manager, SpaceFeedPresenter feedPresenter) {
        layoutManager = manager;
        presenter = feedPresenter;
    }

    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        SpaceFeedPresenter feedPresenter = presenter;
        // For example, scrolling while item 4 stays first sends nothing; reaching item 5 sends one
        // update and caches 5.
        if (feedPresenter.cachedPosition != findFirstCompletelyVisibleItemPosition) {
            AssemViewModel assemViewModel = feedPresenter.viewModel;
            assemViewModel.setState(new PageIndexUpdater(findFirstCompletelyVisibleItemPosition));
            presenter.cachedPosition = findFirstCompletelyVisibleItemPosition;
        }
    }
}
