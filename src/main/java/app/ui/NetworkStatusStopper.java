/*
 * A one-shot listener: when the network becomes STRONG, it unregisters itself, launches
 * NetworkStopJob on the IO dispatcher and clears NetworkObserverHolder.registered. It ignores
 * every other status.
 */
package app.ui;

import com.ss.android.ugc.aweme.network.spi.INetworkStateService;

public final class NetworkStatusStopper implements NetworkChangeListener {
    @Override
    public final void onEvent(NetworkStatus networkStatus) {
        switch (networkStatus) {
            case STRONG:
                ((INetworkStateService) NetworkObserverHolder.serviceLazy.getValue()).removeNetworkChangeObserver(this);
                CoroutineLauncher.launch(CoroutineScopeFactory.createScope(CoroutineDispatchers.io), null, null, new NetworkStopJob(null), 3);
                NetworkObserverHolder.registered = false;
                return;
            default:
                return;
        }
    }
}
