package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class CoverEffectSwitch {
    /**
     * Whether the "enable_cover_effect" setting equals 1, read with 0 as the default.
     */
    public static final boolean isCoverEffectEnabled() {
        // Any value other than 1, including the default 0, means disabled.
        return SettingsManager.getInstance().getIntValue("enable_cover_effect", 0) == 1;
    }
}
