/*
 * Returns cta_radius_settings through the static SettingsManager read, after a getClass() call
 * that throws NullPointerException if getInstance returned null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class CtaRadiusSettingsFlag {
    public static boolean isEnabled() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        settingsManager.getClass();
        return SettingsManager.getBooleanValue("cta_radius_settings", true);
    }
}
