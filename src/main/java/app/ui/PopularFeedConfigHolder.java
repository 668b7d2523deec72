/*
 * Reads the popular-feed config from the settings store under "popular_feed" and returns a
 * built-in default when the lookup yields null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.popularfeed.settings.PopularFeedConfig;
import com.ss.android.ugc.aweme.popularfeed.settings.WelcomePopup;

public final class PopularFeedConfigHolder {
    /**
     * Default: a WelcomePopup with three empty strings, and null for the two trailing fields.
     */
    public static final PopularFeedConfig defaultConfig =
        new PopularFeedConfig(new WelcomePopup("", "", ""), null, null);

    public static final PopularFeedConfig getPopularFeedConfig() {
        Object config = SettingsManager.getInstance().getValue("popular_feed",
                PopularFeedConfig.class, defaultConfig);
        // Replacing null keeps the cast below from returning null.
        if (config == null) {
            config = defaultConfig;
        }
        return (PopularFeedConfig) config;
    }
}
