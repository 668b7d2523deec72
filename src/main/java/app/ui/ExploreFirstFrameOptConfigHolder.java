/*
 * Loads the explore feed first-frame config once at class load, and falls back to an all-off,
 * all-zero default when settings return null.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.experiment.ExploreFirstFrameOptConfig;

public final class ExploreFirstFrameOptConfigHolder {
    public static final ExploreFirstFrameOptConfig config;

    static {
        // The same default is passed to getObject, so it is both the settings default and the null
        // fallback.
        ExploreFirstFrameOptConfig defaultConfig = new ExploreFirstFrameOptConfig(false, 0, 0, 0L, 0L);
        ExploreFirstFrameOptConfig configured = (ExploreFirstFrameOptConfig) SettingsManager2.getPrimaryProvider().getObject(
                ExploreFirstFrameOptConfig.class, defaultConfig, "explore_feed_first_frame_optimize", true
        );
        if (configured != null) {
            defaultConfig = configured;
        }
        config = defaultConfig;
    }
}
