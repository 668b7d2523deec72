/*
 * Looks up the PrefabDataSource service, returning null without a lookup when the registry itself
 * is null.
 */
package app.ui;

public final class AccountServiceProvider2 {
    public static final PrefabDataSource getAccountService() {
        ServiceRegistry17 registry = ServiceRegistry12.getRegistry();
        return registry != null ? (PrefabDataSource) registry.getService(PrefabDataSource.class) : null;
    }
}
