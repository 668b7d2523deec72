package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Reads the "aigc_effect_icon_rounding_killswitch" setting; defaults to false.
 */
public final class AigcEffectIconRoundingFeature {

    public static boolean isEnabled() {
        // Looked up on each call; this class keeps no copy.
        SettingsManager mp = SettingsManager.LIZLLL();
        return mp.LIZ("aigc_effect_icon_rounding_killswitch", false);
    }
}
