/*
 * Returns the add-video time in seconds from the shared settings manager, passing 30 as the
 * default value.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class MixTimeConfig {

    public static final int getAddVideoTimeSeconds() {
        SettingsManager manager = SettingsManager.getInstance();
        int defaultValue = 30;
        return manager.getIntValue("mix_show_add_video_time_conf", defaultValue);
    }
}
