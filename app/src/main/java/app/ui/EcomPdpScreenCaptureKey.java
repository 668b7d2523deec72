/*
 * Returns the boolean setting ecom_pdp_screen_capture_and_app_switch_key from SettingsManager,
 * which stays false until the setting turns it on.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EcomPdpScreenCaptureKey {
    public static final boolean isEcomPdpScreenCaptureKeyEnabled() {
        SettingsManager companion = SettingsManager.getInstance();
        companion.getClass();
        return SettingsManager.getBooleanValue("ecom_pdp_screen_capture_and_app_switch_key", false);
    }
}
