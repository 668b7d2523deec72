/*
 * Supplies the popular-video config from the primary settings provider, using a fixed default when
 * it is absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.settings.PopularVideoConfig;

public final class PopularVideoConfigProvider {
    
    public static final PopularVideoConfig defaultConfig;

    static {
        defaultConfig = new PopularVideoConfig(5000L, 0.5f, 2000L);
    }

    public static final PopularVideoConfig getPopularVideoConfig() {
        PopularVideoConfig popularVideoConfig = (PopularVideoConfig) SettingsManager2.getPrimaryProvider().getSetting(PopularVideoConfig.class, defaultConfig, "ec_anchor_bottom_button_popular_video_config", true);
        // A null lookup result is also replaced by the default, so callers never receive null.
        return popularVideoConfig == null ? defaultConfig : popularVideoConfig;
    }
}
