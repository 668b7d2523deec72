/*
 * Declares the settings key for audience AI commentary, with a default value of 0 in enabled.
 */
package app.ui;

import com.bytedance.android.live.annotation.SettingsKey;

@SettingsKey("live_match_ai_commentary_audience_enable")
public final class AudienceAiCommentarySetting
{
    public static final int enabled;

    static {
        enabled = 0;
    }
}
