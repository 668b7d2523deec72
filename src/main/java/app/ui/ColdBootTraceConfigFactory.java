/*
 * Loads the cold-boot trace config from the primary settings provider under the key
 * cold_boot_trace_config. When the provider returns null or any exception is thrown, it falls back
 * to ColdBootTraceConfigHolder.defaultConfig.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.diagnosis.MainThreadTraceConfig;

import kotlin.jvm.functions.Function0;

public final class ColdBootTraceConfigFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        MainThreadTraceConfig invoked;
        try {
            SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
            Class<MainThreadTraceConfig> type = MainThreadTraceConfig.class;
            // invoked holds the default before the lookup, so a null setting falls through to the
            // final return and yields the default.
            invoked = ColdBootTraceConfigHolder.defaultConfig;
            MainThreadTraceConfig safeGet = settingsManager.getSetting(true, "cold_boot_trace_config", 31744, type, invoked, 2);
            if (safeGet != null) {
                return safeGet;
            }
        } catch (Exception e) {
            invoked = ColdBootTraceConfigHolder.defaultConfig;
        }
        return invoked;
    }

    public ColdBootTraceConfigFactory() {
        super(0);
    }
}
