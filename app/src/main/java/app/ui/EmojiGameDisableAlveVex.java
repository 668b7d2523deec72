package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Reads emoji_game_disable_inner_push through the static SettingsManager.getBoolean, once, at
 * class initialization.
 */
public final class EmojiGameDisableAlveVex {
    public final static boolean enabled;

    static {
        boolean enabled1 = EmojiGameDisableAlveVex.enabled;
        // Throws NullPointerException, which aborts initialization, if getInstance() returns null.
        SettingsManager.getInstance().getClass();
        enabled = SettingsManager.getBoolean("emoji_game_disable_inner_push", true);
    }
}
