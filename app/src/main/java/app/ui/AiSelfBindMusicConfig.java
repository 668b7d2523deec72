/*
 * Reads one boolean setting once, when the class loads, and keeps it as a constant for the life of
 * the process.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class AiSelfBindMusicConfig {
    public static final boolean enabled;

    static {
        boolean previous = AiSelfBindMusicConfig.enabled;
        enabled = SettingsManager.getPrimaryProvider().getBoolean(31744, "ai_self_bind_music_challenge", true, false);
    }
}
