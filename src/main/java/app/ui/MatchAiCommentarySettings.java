/*
 * Reads the boolean setting under the annotation's key from SettingsManager, with false as the
 * default value.
 */
package app.ui;

import com.bytedance.android.live.annotation.SettingsKey;
import com.bytedance.android.live_settings.SettingsManager;

@SettingsKey("live_match_ai_commentary_anchor_enable")
public final class MatchAiCommentarySettings {

    public static boolean isMatchAiCommentaryAnchorEnabled() {
        return SettingsManager.INSTANCE.getBooleanValue("live_match_ai_commentary_anchor_enable", false);
    }
}
