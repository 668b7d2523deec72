/*
 * Settings-key marker for the anchor AI commentary volume; VALUE holds 0.
 */
package app.ui;

import com.bytedance.android.live.annotation.SettingsKey;

@SettingsKey("live_match_ai_commentary_anchor_volume")
public final class AnchorVolumeSettingKey {

    public static final int VALUE = 0;
}
