/*
 * Creates one shared ProviderManagerImpl lazily on the first ensureManager call and keeps it in a
 * static field.
 */
package app.ui;

public final class ProviderManagerHolder {
    public static ProviderManagerImpl providerManager;

    public static final void ensureManager() {
        if (providerManager == null) {
            providerManager = new ProviderManagerImpl();
        }
    }
}
