/*
 * Supplies the cold-cache sort configuration from the primary settings provider, falling back to
 * CacheSettings.defaultConfig both when the lookup returns null and when it throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.coldcache.exp.PlayerColdCacheSortConfig;

import kotlin.jvm.functions.Function0;

public final class ColdCacheSortConfigLoader extends LambdaBase implements Function0 {

    public ColdCacheSortConfigLoader() {
        super(0);
    }

    // 读取冷缓存排序配置，读取失败时回退到默认配置
    @Override
    public final Object invoke() {
        Object objCreateFailure;
        try {
            SettingsManager settingsManager = SettingsManager.getPrimaryProvider();
            // The default is passed to getSetting too, and this variable then holds either the
            // config or an OutcomeFailure, which the exceptionOrNull check below turns into the
            // default.
            objCreateFailure = CacheSettings.defaultConfig;
            PlayerColdCacheSortConfig config = (PlayerColdCacheSortConfig) settingsManager.getSetting(
                    true,
                    "player_cold_cache_sort_setting",
                    31744,
                    PlayerColdCacheSortConfig.class,
                    objCreateFailure,
                    2);
            if (config != null) {
                objCreateFailure = config;
            }
            Outcome.constructor_impl(objCreateFailure);
        } catch (Throwable th) {
            objCreateFailure = new OutcomeFailure(th);
            Outcome.constructor_impl(objCreateFailure);
        }
        if (Outcome.exceptionOrNull_impl(objCreateFailure) == null) {
            return objCreateFailure;
        }
        return CacheSettings.defaultConfig;
    }
}
