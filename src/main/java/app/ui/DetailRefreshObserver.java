/*
 * Network state observer for a detail page container. When the new state is AVAILABLE, it asks the
 * fragment's RefreshAbility to refresh. It then disposes the assem's pending disposable and
 * removes the assem's refresh task from NetworkMonitor's task queue.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.detail.prefab.DetailPageContainerAssem;
import com.ss.android.ugc.aweme.prefab.ability.RefreshAbility;

public final class DetailRefreshObserver implements StateObserver {

    public final DetailPageContainerAssem assem;

    public DetailRefreshObserver(DetailPageContainerAssem detailPageContainerAssem) {
        this.assem = detailPageContainerAssem;
    }

    @Override
    public final void onChange(NetworkState2 oldState, NetworkState2 newState) {
        // Any other new state is ignored, and oldState is never read.
        if (newState == NetworkState2.AVAILABLE) {
            DetailPageContainerAssem detailPageContainerAssem = this.assem;
            Fragment fragment = FragmentUtils2.getFragment(detailPageContainerAssem);
            if (fragment != null) {
                // If the fragment is gone or no RefreshAbility is registered in its scope, no
                // refresh happens, but the cleanup below still runs.
                RefreshAbility refreshAbility = AbilityRegistry.getAbility(AbilityScope.forFragment(fragment, null), RefreshAbility.class, null);
                if (refreshAbility != null) {
                    refreshAbility.refresh();
                }
            }
            Disposable disposable = this.assem.disposable;
            // Dispose is skipped when the disposable is null or has already been disposed.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            TaskQueue6 queue = NetworkMonitor.taskQueue;
            DetailRefreshObserver refreshObserver = this.assem.refreshTask;
            if (refreshObserver == null) {
                refreshObserver = null;
            }
            queue.removeObserver(refreshObserver);
        }
    }
}
