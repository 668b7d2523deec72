/*
 * Holds the default feed play progress continue config, built with six source page names, and a
 * lazy value that loads the configured one through PlayProgressConfigLoader.
 */
package app.ui;

public final class PlayProgressConfigs {

    public static final PlayProgressConfigs INSTANCE = new PlayProgressConfigs();

    public static final app.ui.LazyValue CONFIG_LAZY;
    public static final com.ss.android.ugc.aweme.feed.experiment.FeedPlayProgressContinueConfig CONFIG;

    static {
        CONFIG = new com.ss.android.ugc.aweme.feed.experiment.FeedPlayProgressContinueConfig(0, 0L, 0L, 16, app.ui.ListUtils16.listOf(new String[]{"homepage_hot", "others_homepage", "personal_homepage", "landscape_mode", "account_history", "collection_video"}));
        // CONFIG is assigned first because the loader reads it as its fallback; if the lazy value
        // ran during class initialisation before that assignment, its fallback would be null.
        CONFIG_LAZY = app.ui.LazyFactory2.lazy(new app.ui.PlayProgressConfigLoader());
    }
}
