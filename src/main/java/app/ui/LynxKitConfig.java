/*
 * Immutable bundle of the kit's configuration sections; each one is passed once to the constructor
 * and exposed as a public final field.
 */
package app.ui;

public final class LynxKitConfig {
    public static final int VERSION_CODE = 0;

    public final NavigationConfig2 schemaConfig;
    public final ResourceConfig resourceConfig;
    /**
     * HybridLynxInitializer.initLynx reads this through MonitorFactory.config and sets up nothing
     * when it is null; only a LynxKitConfig2 instance drives the actual setup.
     */
    public final LynxConfig lynxConfig;
    /**
     * Must be non-null for initLynx to go on; otherwise it logs a missing ResourceConfig error.
     */
    public final ForestInitParams forestConfig;
    public final CacheConfig cacheConfig;
    public final MonitorConfig monitorConfig;
    public final ImageConfig imageConfig;
    public final FontConfig fontConfig;
    public final RouteConfig routeConfig;
    public final FeatureSource loggerConfig;
    public final BridgeSettings bridgeConfig;

    /**
     * Stores every argument as given, with no null checks.
     */
    public LynxKitConfig(NavigationConfig2 schemaConfig, ResourceConfig resourceConfig,
                         LynxConfig lynxConfig, ForestInitParams forestConfig,
                         CacheConfig cacheConfig, MonitorConfig monitorConfig,
                         ImageConfig imageConfig, FontConfig fontConfig,
                         RouteConfig routeConfig, FeatureSource loggerConfig,
                         BridgeSettings bridgeConfig) {
        this.schemaConfig = schemaConfig;
        this.resourceConfig = resourceConfig;
        this.lynxConfig = lynxConfig;
        this.forestConfig = forestConfig;
        this.cacheConfig = cacheConfig;
        this.monitorConfig = monitorConfig;
        this.imageConfig = imageConfig;
        this.fontConfig = fontConfig;
        this.routeConfig = routeConfig;
        this.loggerConfig = loggerConfig;
        this.bridgeConfig = bridgeConfig;
    }
}
