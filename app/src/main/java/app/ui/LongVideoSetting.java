/*
 * Reads the long-video allowance from SettingsManager and returns false when the setting is
 * absent.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class LongVideoSetting {
    public static final boolean isLongVideoAllowed() {
        SettingsManager.getInstance().getClass();
        return SettingsManager.getBooleanValue("allow_long_video", false);
    }
}
