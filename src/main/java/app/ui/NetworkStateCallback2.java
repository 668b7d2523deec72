/*
 * Network callback that forwards connectivity changes to a NetworkConditionExecutor as AVAILABLE
 * or UNAVAILABLE results.
 */
package app.ui;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback2 extends ConnectivityManager.NetworkCallback {
    public final NetworkConditionExecutor executor;

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Cellular, Wi-Fi or Ethernet transport.
        if (networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(3)) {
            // Other transports report nothing, and each qualifying capability change reports
            // AVAILABLE again, so the executor can see repeats.
            this.executor.onResult(ExecutorResult.AVAILABLE);
        }
    }

    @Override
    public final void onLost(Network network) {
        // Any lost network reports UNAVAILABLE, without checking the transports tested above.
        this.executor.onResult(ExecutorResult.UNAVAILABLE);
    }

    public NetworkStateCallback2(NetworkConditionExecutor networkConditionExecutor) {
        this.executor = networkConditionExecutor;
    }
}
