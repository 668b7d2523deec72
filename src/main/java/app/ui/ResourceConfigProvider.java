/*
 * Looks up the PrefabRemoteService service, returning null without a lookup when the registry is
 * null.
 */
package app.ui;

public final class ResourceConfigProvider {
    public static final PrefabRemoteService getResourceConfig() {
        ServiceRegistry17 registry = ServiceRegistry12.getRegistry();
        return registry != null ? (PrefabRemoteService) registry.getService(PrefabRemoteService.class) : null;
    }
}
