/*
 * Reads the active-status reminder frequency settings from SettingsManager and falls back to a
 * built-in default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.im.common.experiment.RemindUserTurnActiveStatusFrequencyControl;

public final class ActiveStatusConfigHolder {
    /**
     * Fallback config, used both as the default passed to the settings lookup and when that lookup
     * yields null.
     */
    public static final RemindUserTurnActiveStatusFrequencyControl DEFAULT_CONFIG =
            new RemindUserTurnActiveStatusFrequencyControl(7, 5, 14, 2, 1, 2, false);

    public static RemindUserTurnActiveStatusFrequencyControl getActiveStatusConfig() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        RemindUserTurnActiveStatusFrequencyControl config = (RemindUserTurnActiveStatusFrequencyControl)
                settingsManager.getValue("tt_remind_user_active_status_config", RemindUserTurnActiveStatusFrequencyControl.class, DEFAULT_CONFIG);
        // Because DEFAULT_CONFIG is non-null, callers always receive a non-null config.
        return config != null ? config : DEFAULT_CONFIG;
    }
}
