/*
 * Adds network interceptors to a NetworkConfigBuilder in a fixed order: the Spark security
 * interceptor always, traffic coloring when SecurityConfigSettings enables it, the RegionStore2
 * observer, the sandbox service's interceptor if it returns one, and the third-party network
 * monitor when the bpea_3rd_network_event setting is on. The order of the addInterceptor calls is
 * the order in which they are added.
 */
package app.ui;

import com.bytedance.hybrid.spark.security.impl.SparkSecurityTTNetIntercept;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.pumbaa.hybrid.governance.network.HybridTrafficColoringInterceptor;
import com.ss.android.ugc.aweme.compliance.sandbox.api.services.ISandboxService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.legoImp.task.pumbaa.ThirdNetMonitorInterceptor;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NetworkInterceptorInstaller extends _0mlQ implements Function1<NetworkConfigBuilder, Unit> {
    public NetworkInterceptorInstaller() {
        super(1);
    }
    
    @Override
    public Unit invoke(NetworkConfigBuilder builder) {
        builder.addInterceptor(new SparkSecurityTTNetIntercept());
        
        if (SecurityConfigSettings.getConfig().enabled) {
            builder.addInterceptor(new HybridTrafficColoringInterceptor());
        }
        
        builder.addInterceptor(RegionStore2.observer);
        
        ISandboxService sandboxService = ServiceManager.get().getService(ISandboxService.class);
        RequestInterceptor sandboxInterceptor = sandboxService.LIZIZ();
        if (sandboxInterceptor != null) {
            builder.addInterceptor(sandboxInterceptor);
        }
        
        boolean monitorEnabled = false;
        // Any Throwable while reading the setting, errors included, leaves the monitor off instead
        // of aborting the installation after the earlier interceptors were already added.
        try {
            SettingsManager.LIZLLL();
            monitorEnabled = SettingsManager.LIZ("bpea_3rd_network_event", false);
        } catch (Throwable e) {
            monitorEnabled = false;
        }
        
        if (monitorEnabled) {
            builder.addInterceptor(new ThirdNetMonitorInterceptor());
        }
        
        // Unit.INSTANCE is returned because the builder is changed in place.
        return Unit.INSTANCE;
    }
}
