/*
 * Collects the parts of a feed controller in public fields that callers set directly, then
 * assembles them in build. build checks the four required parts, turns off item animation and
 * creates the FeedController, then copies the layout manager, span count, callback, tab config and
 * page tag onto it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.android.livesdk.feed.viewmodel.TabFeedViewModel;

public final class FeedControllerBuilder {

    public LifecycleOwner lifecycleOwner;
    public RecyclerView recyclerView;
    public FeedItemAdapter adapter;
    public TabFeedViewModel viewModel;
    public RecyclerView.LayoutManager layoutManager;
    public int spanCount = 2;
    public String pageTag;
    public ItemSpacingDecoration5 tabConfig;
    public ReadyCallback callback;

    public FeedControllerBuilder() {
        // Default layout is a vertical staggered grid with two spans; a caller can replace it
        // before calling build.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, 1);
        manager.LJJIL(0);
        layoutManager = manager;
    }

    public final FeedController build() {
        if (recyclerView == null) {
            throw new IllegalStateException("recyclerView must not be null");
        }
        // Runs before the remaining checks, so a build that then throws for a missing adapter,
        // view model or owner still leaves the animator cleared.
        recyclerView.setItemAnimator(null);
        
        if (adapter == null) {
            throw new IllegalStateException("adapter must not be null");
        }
        
        if (viewModel == null) {
            throw new IllegalStateException("viewModel must not be null");
        }
        
        if (lifecycleOwner == null) {
            throw new IllegalStateException("lifecycleOwner must not be null");
        }
        
        FeedController ctrl = new FeedController(lifecycleOwner, adapter, recyclerView, viewModel);
        
        ctrl.layoutManager = layoutManager;
        // spanCount only reaches a staggered grid manager; any other layout manager ignores it,
        // and layoutManager itself is not checked for null.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager)layoutManager).LJJJ(spanCount);
        }
        
        ctrl.callback = callback;
        ctrl.tabConfig = tabConfig;
        ctrl.pageTag = pageTag;
        return ctrl;
    }

}
