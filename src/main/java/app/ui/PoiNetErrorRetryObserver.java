/*
 * Network observer for a POI detail page container. On a change to AVAILABLE, it tells the
 * fragment's refresh-callback ability to retry with the reason net_error_retry. It then disposes
 * the assem's pending disposable and removes the assem's registered refresh task from
 * NetworkMonitor's queue. The steps match DetailRefreshObserver, except that onRetry is called
 * instead of refresh.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.abilities.ContainerEventDispatcher$RefreshActionCallBackAbility;
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailPageContainerAssem;

public final class PoiNetErrorRetryObserver implements StateObserver {
    public final PoiDetailPageContainerAssem assem;

    public PoiNetErrorRetryObserver(PoiDetailPageContainerAssem poiDetailPageContainerAssem) {
        this.assem = poiDetailPageContainerAssem;
    }

    @Override
    public final void onChange(NetworkState2 oldState, NetworkState2 newState) {
        // Any other new state is ignored, whatever the old state was.
        if (newState == NetworkState2.AVAILABLE) {
            PoiDetailPageContainerAssem poiDetailPageContainerAssem = this.assem;
            Fragment fragment = FragmentUtils2.getFragment(poiDetailPageContainerAssem);
            if (fragment != null) {
                // If the fragment or the ability is missing, no retry is sent, but the cleanup
                // below still runs.
                ContainerEventDispatcher$RefreshActionCallBackAbility ability = AbilityRegistry.getAbility(AbilityScope.forFragment(fragment, null), ContainerEventDispatcher$RefreshActionCallBackAbility.class, null);
                if (ability != null) {
                    ability.onRetry("net_error_retry");
                }
            }
            Disposable disposable = this.assem.disposable;
            // Dispose is skipped when the disposable is null or already disposed.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            TaskQueue6 queue = NetworkMonitor.taskQueue;
            PoiNetErrorRetryObserver poiNetErrorRetryObserver = this.assem.refreshTask;
            if (poiNetErrorRetryObserver == null) {
                poiNetErrorRetryObserver = null;
            }
            queue.removeObserver(poiNetErrorRetryObserver);
        }
    }
}
