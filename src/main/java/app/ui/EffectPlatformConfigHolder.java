/*
 * Returns the PanelConfigProvider from the registry and fails fast with IllegalArgumentException
 * when the registry is null or holds no such provider.
 */
package app.ui;

public final class EffectPlatformConfigHolder {
    public static final PanelConfigProvider getConfigProvider() {
        ServiceRegistry17 registry = ServiceRegistry12.getRegistry();
        PanelConfigProvider configProvider = registry != null ? (PanelConfigProvider) registry.getService(PanelConfigProvider.class) : null;
        if (configProvider != null) {
            return configProvider;
        }
        throw new IllegalArgumentException("please implement IEffectPlatformConfigProvider");
    }
}
