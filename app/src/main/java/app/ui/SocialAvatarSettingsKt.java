/*
 * Reads the social avatar entrance control boolean from SettingsManager, passing false as the
 * default value.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class SocialAvatarSettingsKt {
    public static boolean isSocialAvatarEntranceEnabled() {
        SettingsManager.getInstance().getClass();
        return SettingsManager.getBooleanValue("social_avatar_entrance_control_improvement", false);
    }
}
