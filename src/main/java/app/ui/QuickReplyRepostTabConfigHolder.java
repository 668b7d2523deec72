/*
 * Reads the quick-reply reposts tab experiment config from the primary settings provider under its
 * key.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.experiment.QuickReplyRepostTabConfig;

public final class QuickReplyRepostTabConfigHolder {
    /**
     * Fallback config built with all six constructor arguments zero.
     */
    public static final QuickReplyRepostTabConfig DEFAULT_CONFIG = new QuickReplyRepostTabConfig(0, 0, 0, 0, 0, 0);

    public static QuickReplyRepostTabConfig getConfig() {
        SettingsManager2 providerSettingsManager2 = SettingsManager2.getPrimaryProvider();
        QuickReplyRepostTabConfig defaultConfig = DEFAULT_CONFIG;
        QuickReplyRepostTabConfig value = (QuickReplyRepostTabConfig) providerSettingsManager2.getConfigValue(QuickReplyRepostTabConfig.class, defaultConfig, "dm_muf_quick_reply_reposts_tab_config", true);
        // A null from the provider is replaced by the default, so callers never get null.
        return value == null ? defaultConfig : value;
    }

    public static boolean isLikeEnabled() {
        // Like counts as enabled only when enableLike is exactly 1.
        return getConfig().getEnableLike() == 1;
    }
}
