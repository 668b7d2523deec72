/*
 * A callback that receives the converted NetworkStatusResult delivered by NetworkStatusForwarder
 * on each network change.
 */
package app.ui;

public interface NetworkStatusCallback {
    void onNetworkStatus(NetworkStatusResult networkStatusResult);
}
