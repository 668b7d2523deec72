/*
 * Loads the cold-cache extensions config from the primary settings provider under
 * "cold_cache_extensions_exp", using the holder's default when the result is null or the call
 * throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.coldcache.exp.ColdCacheExtensionsConfig;

import kotlin.jvm.functions.Function0;

public final class ColdCacheExtensionsConfigLoader extends Lambda implements Function0 {

    public ColdCacheExtensionsConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object result;
        ColdCacheExtensionsConfig config;
        try {
            config = (ColdCacheExtensionsConfig) SettingsManager2.getPrimaryProvider().getConfig(true,
                "cold_cache_extensions_exp",
                31744,
                ColdCacheExtensionsConfig.class,
                    ColdCacheExtensionsConfigHolder.defaultConfig, 2);
            if (config == null) {
                config = ColdCacheExtensionsConfigHolder.defaultConfig;
            }
            result = config;
        } catch (Throwable throwable2) {
            result = new ResultFailure(throwable2);
        }
        // A failure is replaced with the default, so the return value is a
        // ColdCacheExtensionsConfig and not the failure wrapper.
        if (Result.exceptionOrNull_impl(result) != null) {
            result = ColdCacheExtensionsConfigHolder.defaultConfig;
        }
        return result;
    }
}
