/*
 * Task that unregisters LivePodcastDataManager as a network observer before prefetching, so its
 * later strength callbacks stop scheduling further prefetches.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostNetwork;

public final class NetworkStrongRemover implements Task5 {
    public static final NetworkStrongRemover INSTANCE = new NetworkStrongRemover();

    @Override
    public final void run() {
        IHostNetwork hostNetwork = ServiceLocator26.getService(IHostNetwork.class);
        hostNetwork.removeNetworkChangeObserver(LivePodcastDataManager.INSTANCE);
        LivePodcastDataManager.prefetchPodcastData("network_strong");
    }
}
