/*
 * Load-more callback for a MusicListPanel. When the panel's view-model state reports more items,
 * it shows the adapter's loading footer and launches AiAdapterLoadCoroutine on the host fragment's
 * lifecycle scope with the main dispatcher.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

public final class MoreMusicLoadMoreAction implements LoadMoreCallback {
    public final MusicListPanel state;

    public MoreMusicLoadMoreAction(MusicListPanel musicListPanel) {
        this.state = musicListPanel;
    }

    @Override
    public final void onLoadMore() {
        // With no more pages nothing happens, not even the loading indicator.
        if (this.state.getViewModel().state.hasMore) {
            LoadMoreController2 loadMoreController2 = this.state.musicAdapter;
            // The adapter may not be set yet; the load is still launched without a footer.
            if (loadMoreController2 != null) {
                loadMoreController2.showLoadMoreLoading();
            }
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.state.getHostFragment().lifecycleOwner);
            CoroutineDispatchers dispatchers = CoroutineDispatchersHolder.INSTANCE;
            CoroutineLauncher6.launch(lifecycleScope, MainDispatcherLoader.dispatcher, null, new AiAdapterLoadCoroutine(this.state, null), 2);
        }
    }
}
