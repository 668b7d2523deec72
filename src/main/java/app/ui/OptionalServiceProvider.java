/*
 * Looks up the LiveSessionView service, returning null without a lookup when the registry is null.
 */
package app.ui;

public final class OptionalServiceProvider {
    public static final LiveSessionView getOptionalService() {
        ServiceRegistry17 registry = ServiceRegistry12.getRegistry();
        return registry != null ? (LiveSessionView) registry.getService(LiveSessionView.class) : null;
    }
}
