/*
 * Loads the ForestStrategy config, preferring a JSON copy cached in the "ab_repo_cold_boot" Keva
 * repo when cold boot is enabled, and otherwise asking the settings manager with a built-in
 * default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.settings.ForestStrategy;

public final class ForestStrategyHolder {
    public static final ForestStrategyHolder INSTANCE = new ForestStrategyHolder();
    /**
     * Default handed to the settings lookup below; its twenty constructor arguments are kept
     * exactly as given.
     */
    public static final ForestStrategy defaultStrategy = new ForestStrategy(
        0, null, false, false, false, 0, null, null,
        false, false, false, false, false,
        0.0f, Long.MAX_VALUE, false, false, 20, 0.1f, 0.1f
    );

    public static ForestStrategy loadStrategy() {
        ForestStrategy strategy;
        // The cached JSON is tried only when cold boot is enabled and the key exists; a null parse
        // result falls through to the settings lookup.
        if (ColdBootChecker.isColdBootEnabled()
                && Keva.getRepo("ab_repo_cold_boot").contains("forest_strategy_settings")) {
            strategy = (ForestStrategy) GsonProtectorUtils.fromJson(
                JsonParser2.getGson(),
                Keva.getRepo("ab_repo_cold_boot").getString("forest_strategy_settings", ""),
                ForestStrategy.class
            );
            if (strategy != null) {
                return strategy;
            }
        }
        // The settings manager's result for the same key, with defaultStrategy as the supplied
        // default, is returned directly.
        strategy = (ForestStrategy) SettingsManager.LIZLLL().LJIIIIZZ(
            "forest_strategy_settings",
            ForestStrategy.class,
            defaultStrategy
        );
        return strategy;
    }
}
