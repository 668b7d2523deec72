/*
 * Loads the main-thread trace config from the primary settings provider under the key
 * main_thread_trace_config. When the provider returns null or any exception is thrown, it falls
 * back to MainThreadTraceConfigHolder.defaultConfig.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.diagnosis.MainThreadTraceConfig;

import kotlin.jvm.functions.Function0;

public final class MainThreadTraceConfigFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        MainThreadTraceConfig invoked;
        try {
            SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
            Class<MainThreadTraceConfig> type = MainThreadTraceConfig.class;
            // invoked holds the default before the lookup, so a null setting falls through to the
            // final return and yields the default rather than null.
            invoked = MainThreadTraceConfigHolder.defaultConfig;
            MainThreadTraceConfig setting = settingsManager.getSetting(true, "main_thread_trace_config", 31744, type, invoked, 2);
            if (setting != null) {
                return setting;
            }
        } catch (Exception e) {
            invoked = MainThreadTraceConfigHolder.defaultConfig;
        }
        return invoked;
    }

    public MainThreadTraceConfigFactory() {
        super(0);
    }
}
