/*
 * Returns profile_social_link_data_flow_id_settings through the static SettingsManager read; the
 * getClass() call first throws NullPointerException if getInstance returned null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class ProfileSocialLinkFlowFlag {
    public static final boolean isEnabled() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        settingsManager.getClass();
        return SettingsManager.getBooleanValue("profile_social_link_data_flow_id_settings", true);
    }
}
