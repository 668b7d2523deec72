/*
 * Network callback that keeps the observer's activeNetworks set in step with the system. Networks
 * that become available are added when their capabilities include capability 12
 * (NET_CAPABILITY_INTERNET on Android), lost networks are removed, and each change asks the
 * observer to refresh its state.
 */
package app.ui;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.bytedance.effectcreatormobile.infrastructure.network.model.NetworkObserver;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkObserver observer;

    public NetworkStateCallback(final NetworkObserver observer) {
        super();
        this.observer = observer;
    }

    @Override
    public final void onAvailable(final Network network) {
        ConnectivityManager manager = this.observer.connectivityManager;
        // With no connectivity manager, or with no capabilities returned for the network, the
        // callback does nothing.
        if(manager != null) {
            NetworkCapabilities capabilities = ApiHookForAndroid.getNetworkCapabilities(manager, network, new EncodedText("dzBzEgAjS8/YVFkiQFyBYEX3a2w90uwm6aLMSbFiJWE1UvIsGBUlSnj4PBTU1O2EsPSD6WONRQ1LfhnFANcIYVq08EFEGj84wydFbcKR", null));
            if(capabilities != null) {
                NetworkObserver networkObserver = this.observer;
                if(capabilities.hasCapability(12)) {
                    networkObserver.activeNetworks.add(network);
                }

                // The refresh runs even when the network lacks capability 12 and was not added.
                networkObserver.refreshNetworkState();
            }
        }
    }

    @Override
    public final void onLost(final Network network) {
        super.onLost(network);
        // The network is removed whether or not it was added, and the refresh follows either way.
        this.observer.activeNetworks.remove(network);
        this.observer.refreshNetworkState();
    }
}
