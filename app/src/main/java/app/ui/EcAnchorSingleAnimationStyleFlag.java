/*
 * Returns ec_anchor_single_animation_style through the static SettingsManager read; the getClass()
 * call first throws NullPointerException if getInstance returned null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EcAnchorSingleAnimationStyleFlag {
    public static int getValue() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        settingsManager.getClass();
        return SettingsManager.getIntValue("ec_anchor_single_animation_style", 0);
    }
}
