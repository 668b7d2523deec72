/*
 * On a STRONG or WEAK network status, tries a prefetch when idle and then unregisters the network
 * observer; any other status keeps it registered.
 */
package app.ui;

import com.ss.android.ugc.aweme.bottomtab.repo.LiveTabDataManager;

public final class LiveTabLifecycleObserver implements EventListener8 {
    @Override
    public final void onEvent(NetworkStatus3 networkStatus3) {
        if (networkStatus3 == NetworkStatus3.STRONG || networkStatus3 == NetworkStatus3.WEAK) {
            LiveTabDataManager.INSTANCE.tryPrefetchIfIdle();
            LiveTabDataManager.unregisterNetworkObserver();
        }
    }
}
