/*
 * Loads the cold-cache expired config from the primary settings provider under
 * "cold_cache_expired_setting", substituting the holder's default when the provider returns null
 * or throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.ab.abs.ColdCacheExpiredConfig;

import kotlin.jvm.functions.Function0;

public final class ColdCacheExpiredConfigLoader extends Lambda implements Function0 {

    public ColdCacheExpiredConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object result;
        ColdCacheExpiredConfig config;
        try {
            config = (ColdCacheExpiredConfig) SettingsManager2.getPrimaryProvider().getConfig(true,
                "cold_cache_expired_setting",
                31744,
                ColdCacheExpiredConfig.class,
                    ColdCacheExpiredConfigHolder.defaultConfig, 2);
            if (config == null) {
                config = ColdCacheExpiredConfigHolder.defaultConfig;
            }
            result = config;
        } catch (Throwable throwable2) {
            result = new ResultFailure(throwable2);
        }
        // A failure result is swapped for the default here, so the caller gets a config object and
        // not the failure wrapper.
        if (Result.exceptionOrNull_impl(result) != null) {
            result = ColdCacheExpiredConfigHolder.defaultConfig;
        }
        return result;
    }
}
