/*
 * Loads the player cold-cache fetch config from the primary settings provider under
 * "player_cold_cache_fetch_setting", with ColdCacheConfig2.defaultConfig as both the fallback
 * argument and the substitute.
 */
package app.ui;

import com.ss.android.ugc.aweme.coldcache.exp.PlayerColdCacheFetchConfig;

import kotlin.jvm.functions.Function0;

public final class PlayerColdCacheFetchConfigLoader extends Lambda implements Function0 {

    public PlayerColdCacheFetchConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object result;
        PlayerColdCacheFetchConfig config;
        try {
            config = (PlayerColdCacheFetchConfig) SettingsManager2.getPrimaryProvider().getConfig(true,
                "player_cold_cache_fetch_setting",
                31744,
                PlayerColdCacheFetchConfig.class,
                    ColdCacheConfig2.defaultConfig, 2);
            // A null provider result is replaced with the same default passed in as the fallback
            // argument.
            if (config == null) {
                ColdCacheConfig2.INSTANCE.getClass();
                config = ColdCacheConfig2.defaultConfig;
            }
            result = config;
        } catch (Throwable throwable2) {
            result = new ResultFailure(throwable2);
        }
        // A failure result is replaced with the default, so the caller always receives a config
        // object and never the failure wrapper.
        if (Result.exceptionOrNull_impl(result) != null) {
            ColdCacheConfig2.INSTANCE.getClass();
            result = ColdCacheConfig2.defaultConfig;
        }
        return result;
    }
}
