/*
 * Reports connectivity from NetworkMonitor after making sure the app context is initialised; any
 * exception counts as no network.
 */
package app.ui;

public final class NetworkAvailabilityChecker implements NetworkStatus {
    @Override
    public final boolean isNetworkAvailable() {
        AppContextHolder.ensureInit();
        try {
            return NetworkMonitor.INSTANCE.isConnected();
        } catch (Exception ignored) {
            return false;
        }
    }
}
