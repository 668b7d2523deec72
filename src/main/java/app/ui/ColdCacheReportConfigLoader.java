/*
 * Loads the cold-cache report config from the primary settings provider under
 * "cold_cache_report_exp", falling back to ColdCacheConfigs.defaultConfig on a null result or any
 * Throwable.
 */
package app.ui;

import com.ss.android.ugc.aweme.coldcache.exp.ColdCacheReportConfig;

import kotlin.jvm.functions.Function0;

public final class ColdCacheReportConfigLoader extends Lambda implements Function0 {

    public ColdCacheReportConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object result;
        ColdCacheReportConfig config;
        try {
            config = (ColdCacheReportConfig) SettingsManager2.getPrimaryProvider().getConfig(true,
                "cold_cache_report_exp",
                31744,
                ColdCacheReportConfig.class,
                    ColdCacheConfigs.defaultConfig, 2);
            if (config == null) {
                config = ColdCacheConfigs.defaultConfig;
            }
            result = config;
        } catch (Throwable throwable2) {
            result = new ResultFailure(throwable2);
        }
        // Swaps a failure result for the default so callers receive a config object.
        if (Result.exceptionOrNull_impl(result) != null) {
            result = ColdCacheConfigs.defaultConfig;
        }
        return result;
    }
}
