/*
 * Declares the settings key MatchStatusObserver reads directly, defaulting to false.
 */
package app.ui;

import com.bytedance.android.live.annotation.SettingsKey;

@SettingsKey("live_match_ai_commentary_anchor_lyrax_enable")
public final class AiCommentaryAnchorLyraxSetting {
   public static final int DEFAULT = 0;
}
