/*
 * Returns the child-mode saved-media kill switch from SettingsManager, or false when it is unset;
 * getInstance() is called before the static lookup.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class ChildModeSavedMediaSetting {
    public static boolean isChildModeSavedMediaDisabled() {
        SettingsManager.getInstance().getClass();
        return SettingsManager.getBooleanValue("disable_child_mode_saved_media_in_private_album_kill_switch", false);
    }
}
