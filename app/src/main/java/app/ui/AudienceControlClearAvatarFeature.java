package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Reads the "audience_control_clear_avatar" setting; defaults to true.
 */
public final class AudienceControlClearAvatarFeature {

    public static final boolean isEnabled() {
        SettingsManager mp = SettingsManager.LIZLLL();
        // Read on each call; no value is held in this class.
        return mp.LIZ("audience_control_clear_avatar", true);
    }
}
