/*
 * Looks up the ServiceFactory implementation from the shared registry by its class.
 */
package app.ui;

public final class MusicServiceProvider {
    public static final ServiceFactory getMusicService() {
        return (ServiceFactory) ServiceRegistry12.getRegistry().getService(ServiceFactory.class);
    }
}
