/*
 * Looks up the NetworkService implementation from the shared registry by its class.
 */
package app.ui;

public final class NetworkServiceProvider {
    public static final NetworkService getNetworkService() {
        return (NetworkService) ServiceRegistry12.getRegistry().getService(NetworkService.class);
    }
}
