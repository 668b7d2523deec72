/*
 * Reads the group shot inbox config from the settings manager under a fixed key and falls back to
 * a shared default built once.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.exp.groupshot.DMAIGroupShotInboxConfig;

public final class GroupShotInboxConfigHolder {
    public static final DMAIGroupShotInboxConfig DEFAULT = new DMAIGroupShotInboxConfig(null, null, 0, null, 0, 0, 63, null);

    public static final DMAIGroupShotInboxConfig getInboxConfig() {
        DMAIGroupShotInboxConfig value = (DMAIGroupShotInboxConfig) SettingsManager.getInstance().getValueSafely("im_group_shot_feature_inbox_config", DMAIGroupShotInboxConfig.class, DEFAULT);
        // Settings may still return null, and in that case the default is used, so this method
        // never returns null.
        if (value != null) {
            return value;
        }
        return DEFAULT;
    }
}
