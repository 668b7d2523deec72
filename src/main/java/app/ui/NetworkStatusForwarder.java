/*
 * Adapts network change events into NetworkStatusCallback calls. On each event it ignores the
 * status passed in and reads the current status from INetworkStateService through ServiceManager.
 * It converts that status with the injected NetworkUtilDependencyService and hands the result to
 * the target.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.dependency.network.NetworkUtilDependencyService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.network.spi.INetworkStateService;

public final class NetworkStatusForwarder implements NetworkChangeListener {
    public final NetworkStatusCallback target;
    public final NetworkUtilDependencyService networkUtil;

    public NetworkStatusForwarder(NetworkStatusCallback networkStatusCallback, NetworkUtilDependencyService networkUtilDependencyService) {
        this.target = networkStatusCallback;
        this.networkUtil = networkUtilDependencyService;
    }

    @Override
    public final void onEvent(NetworkStatus networkStatus) {
        NetworkStatusCallback networkStatusCallback = this.target;
        NetworkUtilDependencyService networkUtilDependencyService = this.networkUtil;
        // Because the event argument is not used, the callback receives the service's status at
        // delivery time, which may differ from the status in the event.
        networkStatusCallback.onNetworkStatus(networkUtilDependencyService.convertStatus(((INetworkStateService) ServiceManager.get().getService(INetworkStateService.class)).getNetworkStatus()));
    }
}
