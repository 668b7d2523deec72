/*
 * Registry of host hooks reached through the static instance field. BridgeServiceInitializer fills
 * every field before publishing it, and bridge methods such as GetApiParamsMethod and
 * HideLoadingMethod read networkDepend and styleUIDepend from it, treating a null instance or null
 * hook as unavailable.
 */
package app.ui;

import com.bytedance.sdk.xbridge.runtime.depend.IHostContextDepend;
import com.bytedance.sdk.xbridge.runtime.depend.IHostLogDepend;
import com.bytedance.sdk.xbridge.runtime.depend.IHostNetworkDepend;
import com.bytedance.sdk.xbridge.runtime.depend.IHostOpenDepend;
import com.bytedance.sdk.xbridge.runtime.depend.IHostPermissionDepend;
import com.bytedance.sdk.xbridge.runtime.depend.IHostStyleUIDepend;
import com.bytedance.sdk.xbridge.runtime.depend.IHostThreadPoolExecutorDepend;
import com.bytedance.sdk.xbridge.runtime.depend.IHostUserDepend;

public final class HostDependencies {
    /**
     * Null until BridgeServiceInitializer publishes a set; only the first published set is kept.
     */
    public static HostDependencies instance;

    public IHostPermissionDepend permissionDepend;

    public IHostStyleUIDepend styleUIDepend;

    public HostPopupDepend popupDepend;

    public IHostContextDepend contextDepend;

    public IHostLogDepend logDepend;

    public IHostNetworkDepend networkDepend;

    public BridgeCloseHandler closeHandler;

    public IHostThreadPoolExecutorDepend threadPoolDepend;

    public PluginHost pluginHost;

    public RouterHolder routerHolder;

    public IHostUserDepend userDepend;

    public IHostOpenDepend openDepend;

    public MetricsHolder metricsHolder;

    public HostDependencies() {
    }
}
