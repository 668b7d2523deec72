/*
 * Registers the Spark interceptor with the shared Spark launcher at most once per process while
 * the enable setting is on, and records success in SparkInterceptorState.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.hybrid.IPoiHybridService;
import com.ss.android.ugc.aweme.poi.hybrid.interceptor.settings.TtlsSparkPluginEnableSettings;

public final class PoiHybridServiceImpl implements IPoiHybridService {
    @Override // com.ss.android.ugc.aweme.poi.hybrid.IPoiHybridService
    public final void registerSparkPlugin() {
        if (TtlsSparkPluginEnableSettings.INSTANCE.getEnable()) {
            try {
                if (!SparkInterceptorState.registered) {
                    SparkLauncherHolder.sparkLauncher.registerInterceptor(new SparkInterceptor());
                    // The flag is set only after registration succeeds, so a registration that
                    // throws is reported and tried again on the next call.
                    SparkInterceptorState.registered = true;
                }
            } catch (Exception e) {
                LocalServiceErrorMonitor.INSTANCE.reportError(PoiErrorCode.SPARK_INTERCEPTOR_ERR, e);
            }
        }
    }
}
