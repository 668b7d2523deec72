/*
 * Reads the profile event bundle setting as a boolean, passing false as the default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class ProfileEventSettings {
    public static final boolean isProfileEventBundleEnabled() {
        SettingsManager.getInstance().getClass();
        return SettingsManager.getBooleanValue("profile_event_bundle_setting", false);
    }
}
