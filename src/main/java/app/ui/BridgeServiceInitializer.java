/*
 * Builds and publishes default host hook sets for both the BaseHostDependencies and
 * HostDependencies slots, then logs two finish markers. Each set is built only while its static
 * instance is still null, so repeated calls keep what is already registered. The
 * BaseHostDependencies set gets a security-wrapped thread pool only when the traffic-coloring
 * settings have both enabled and contextPassEnabled true; otherwise its threadPoolDepend stays
 * null. The HostDependencies set always gets a plain ThreadPoolDepend.
 */
package app.ui;

import com.bytedance.pumbaa.hybrid.governance.network.HybridTrafficColoringModel;

public final class BridgeServiceInitializer {
    public static void init() {
        if (BaseHostDependencies.instance == null) {
            BaseHostDependencies dependencies = new BaseHostDependencies();
            dependencies.frameworkDepend = new DefaultFrameworkDepend();
            dependencies.contextDepend = new DefaultContextDepend();
            dependencies.userDepend = new FlowCallbackHolder();
            dependencies.routerDepend = new BtmTokenSchemaHandler();
            dependencies.networkDepend = new DefaultNetworkDepend();
            dependencies.styleUIDepend = new DefaultStyleUIDepend();
            dependencies.logDepend = new DefaultLogDepend();
            dependencies.mediaDepend = new DefaultMediaDepend();
            dependencies.openDepend = new DefaultOpenDepend();
            dependencies.permissionDepend = new DefaultPermissionDepend();
            dependencies.httpMockHandler = new DefaultHttpMockHandler();
            // Both flags must be true: for example enabled true with contextPassEnabled false
            // leaves threadPoolDepend null.
            HybridTrafficColoringModel settings = SecurityConfigSettings.get();
            if (settings.enabled) {
                boolean contextPassEnabled = settings.contextPassEnabled;
                if (contextPassEnabled) {
                    dependencies.threadPoolDepend = new SecureThreadPoolDepend();
                }
            }
            // Published only after every field is set; if another set was registered first, this
            // one is dropped.
            dependencies.registerInstance();
        }

        // The whole set is built before the second null check below, so a set built here may be
        // discarded if one was published meanwhile.
        if (HostDependencies.instance == null) {
            HostDependencies dependencies = new HostDependencies();
            dependencies.permissionDepend = new PermissionDepend();
            dependencies.styleUIDepend = new HostStyleUIDepend();
            dependencies.popupDepend = new DefaultPopupDepend();
            dependencies.userDepend = new FlowCallbackHolderB();
            dependencies.contextDepend = new HostContextDependImpl();
            dependencies.logDepend = new DefaultHostLogDepend();
            dependencies.networkDepend = new DefaultHostNetworkDepend();
            dependencies.closeHandler = new DefaultCloseHandler();
            dependencies.pluginHost = new DefaultPluginHost();
            dependencies.threadPoolDepend = new ThreadPoolDepend();
            dependencies.routerHolder = new DefaultRouterHolder();
            dependencies.openDepend = new HostOpenDepend();
            dependencies.metricsHolder = new DefaultMetricsHolder();
            // Only the first initialized set is published
            synchronized (dependencies) {
                if (HostDependencies.instance == null) {
                    HostDependencies.instance = dependencies;
                }
            }
        }

        // Both markers are logged on every call, even when both sets already existed.
        BridgeTraceLogger.printTrack("true", "BDXBridgeServiceInitializer_finish");
        BridgeTraceLogger.printTrack("true", "XBridgeServiceInitializer_finish");
    }
}
