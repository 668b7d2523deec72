/*
 * Looks up the PopupProvider service from the shared registry by its class.
 */
package app.ui;

public final class LiveServiceProvider {
    public static final PopupProvider getLiveService() {
        return (PopupProvider) ServiceRegistry12.getRegistry().getService(PopupProvider.class);
    }
}
