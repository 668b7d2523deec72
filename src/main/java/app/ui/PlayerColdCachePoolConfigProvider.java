/*
 * Supplies the player cold-cache pool config when invoked as a Kotlin Function0. It uses a fixed
 * cold-cache config when the gate is on and otherwise reads the settings provider.
 */
package app.ui;

import com.ss.android.ugc.aweme.coldcache.exp.PlayerColdCachePoolConfig;

import kotlin.jvm.functions.Function0;

/** Player cold-cache pool config provider; falls back to the default config if the read fails. */
public final class PlayerColdCachePoolConfigProvider extends PlayerCoreSettings2 implements Function0 {

    public PlayerColdCachePoolConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object result;
        try {
            if (ColdCacheGate.isColdCacheEnabled()) {
                result = PlayerColdCachePoolSettings.coldCacheConfig;
            } else {
                result = SettingsManager2.getPrimaryProvider().getConfig(true,
                        "player_cold_cache_pool_setting", 31744,
                        PlayerColdCachePoolConfig.class,
                        PlayerColdCachePoolSettings.defaultConfig, 2);
                // A null from getConfig falls back to defaultConfig.
                if (result == null) result = PlayerColdCachePoolSettings.defaultConfig;
            }
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            // Catching Throwable covers failures in both the gate check and the settings read.
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        // A result carrying an exception, such as the one the catch block builds, is replaced by
        // defaultConfig; any other value is returned as is.
        return Result2.exceptionOrNull_impl(result) != null
                ? PlayerColdCachePoolSettings.defaultConfig : result;
    }
}
