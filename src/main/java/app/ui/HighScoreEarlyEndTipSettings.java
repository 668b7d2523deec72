package app.ui;

import com.bytedance.android.live.annotation.SettingsKey;

/**
 * Holder for the high_score_early_end_tip settings key. Its only member is the int DEFAULT.
 */
@SettingsKey("high_score_early_end_tip")
public final class HighScoreEarlyEndTipSettings {

    public static final int DEFAULT = 0;
}
