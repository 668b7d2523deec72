/*
 * Supplies the feed play progress continue config as a Function0 body. It asks the settings
 * manager for "feed_play_progress_continue_config" and returns PlayProgressConfigs.CONFIG whenever
 * the result is null. PlayProgressConfigs passes an instance of it to LazyFactory2.lazy.
 */
package app.ui;

public final class PlayProgressConfigLoader extends app.ui.AbstractLambda implements kotlin.jvm.functions.Function0<java.lang.Object> {

    // Reads the setting, falling back to the default config when it is absent
    @Override
    public final Object invoke() {
        com.bytedance.ies.abmock.SettingsManager manager = com.bytedance.ies.abmock.SettingsManager.getInstance();
        java.lang.Class<com.ss.android.ugc.aweme.feed.experiment.FeedPlayProgressContinueConfig> configClass = com.ss.android.ugc.aweme.feed.experiment.FeedPlayProgressContinueConfig.class;

        com.ss.android.ugc.aweme.feed.experiment.FeedPlayProgressContinueConfig defaultConfig = app.ui.PlayProgressConfigs.CONFIG;
        // CONFIG serves both as getValue's default and as the null fallback below, so the result
        // is non-null whenever CONFIG has been assigned.
        Object value = manager.getValue("feed_play_progress_continue_config", configClass, defaultConfig);
        if (value != null) {
            return value;
        }
        return defaultConfig;
    }

    public PlayProgressConfigLoader() {
        super(0);
    }
}
