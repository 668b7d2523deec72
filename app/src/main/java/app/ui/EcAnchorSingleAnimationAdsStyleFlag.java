/*
 * Returns ec_anchor_single_animation_style_ads through the static SettingsManager read; the
 * getClass() call first throws NullPointerException if getInstance returned null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EcAnchorSingleAnimationAdsStyleFlag {
    public static int getValue() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        settingsManager.getClass();
        return SettingsManager.getIntValue("ec_anchor_single_animation_style_ads", 0);
    }
}
