/*
 * Reads the EcomPreloadPauseConfig settings object once, during class initialization, and derives
 * three boolean switches from it. Because every field is static final, settings changes made after
 * the class loads are not seen.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.loadretreat.EcomPreloadPauseConfig;

public final class AppConfig {
    public static final boolean rePrioritizeTasks;
    public static final EcomPreloadPauseConfig preloadPauseConfig;
    public static final boolean preloadPauseEnabled;
    public static final boolean cancelTasksWhenDestroyed;

    static {
        EcomPreloadPauseConfig config = new EcomPreloadPauseConfig(false, false, 0, 0, false);

        SettingsProvider provider = SettingsProvider.getPrimaryProvider();

        // If the provider returns null, the default built above stays in use.
        Object obj = provider.getObject(EcomPreloadPauseConfig.class, config, "ec_preload_pause_exp", true);
        if (obj != null) {
            config = (EcomPreloadPauseConfig) obj;
        }
        preloadPauseConfig = config;
        boolean enable = preloadPauseConfig.enable;
        preloadPauseEnabled = enable;
        // Both derived flags require enable; with enable false and cancelExecuteTaskWhenDestroyed
        // true, cancelTasksWhenDestroyed is still false.
        cancelTasksWhenDestroyed = enable && preloadPauseConfig.cancelExecuteTaskWhenDestroyed;
        rePrioritizeTasks = enable && preloadPauseConfig.rePrioritizeTasks;
    }
}
