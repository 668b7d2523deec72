/*
 * Inverts the ecom_common_popup_preload_switch boolean, so a stored true yields false; getClass()
 * first throws if getInstance returned null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EcomCommonPopupPreloadFlag {
    public static final boolean isEnabled() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        settingsManager.getClass();
        return !SettingsManager.getBooleanValue("ecom_common_popup_preload_switch", false);
    }
}
