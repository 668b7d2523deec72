/*
 * Looks up the DraftInfoStore service, returning null without a lookup when the registry is null.
 */
package app.ui;

public final class PlatformServiceProvider {
    public static final DraftInfoStore getPlatformService() {
        ServiceRegistry17 registry = ServiceRegistry12.getRegistry();
        return registry != null ? (DraftInfoStore) registry.getService(DraftInfoStore.class) : null;
    }
}
