/*
 * Reads the emoji game experiment config from settings with a built-in default, and fixes its
 * enable flag and version at class load.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialgame.api.experiment.EmojiGameConfig;

public final class EmojiGameConfigHolder {
    public static final EmojiGameConfig config = new EmojiGameConfig(null,0,null,0,15,null);
    public static final boolean isEnabled;
    public static final int expVersion;

    public static EmojiGameConfig getConfig() {
        SettingsManager provider = SettingsManager.getPrimaryProvider();
        Class<EmojiGameConfig> t = EmojiGameConfig.class;
        EmojiGameConfig emojiGameConfig2 = (EmojiGameConfig) provider.getValueOrDefault(t, config, "emoji_game_experiment", false);
        return emojiGameConfig2 == null ? config : emojiGameConfig2;
    }

    static {
        // isEnabled is true only when enable equals 1; both values are read once, so later
        // settings changes don't reach them.
        isEnabled = getConfig().enable == 1;
        expVersion = getConfig().expVersion;
    }

}
