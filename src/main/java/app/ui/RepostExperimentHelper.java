/*
 * Combines the repost experiment value, the repost mode and a rollback flag into yes-or-no answers
 * about which repost behaviour is active.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class RepostExperimentHelper {
    public static final int DEFAULT_VALUE = 0;

    /**
     * True only when the experiment value is non-zero and the mode is 0 or MODE_ENABLED.
     */
    public static boolean isRepostEnabled() {
        if (RepostExperimentConfig.getRepostExperimentValue() == 0) {
            return false;
        }
        if (RepostModeConfig.getMode() != 0) {
            if (RepostModeConfig.getMode() != RepostModeConfig.MODE_ENABLED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Without rollback this matches isRepostEnabled but accepts MODE_PANEL instead; with rollback
     * only group 2 or an explicit MODE_PANEL passes, so a zero experiment value can still return
     * true.
     */
    public static boolean isRepostModeEnabled() {
        if (!RepostRiskChangeRollbackHolder.isRollbackEnabled()) {
            if (RepostExperimentConfig.getRepostExperimentValue() == 0) {
                return false;
            }
            if (RepostModeConfig.getMode() != 0) {
                if (RepostModeConfig.getMode() != RepostModeConfig.MODE_PANEL) {
                    return false;
                }
            }
            return true;
        }
        return RepostExperimentConfig.isSecondGroup() || RepostModeConfig.getMode() == RepostModeConfig.MODE_PANEL;
    }

    /**
     * Without rollback only a zero experiment value matters; with rollback the mode must also be
     * 0.
     */
    public static boolean isRepostPanelEnabled() {
        if (!RepostRiskChangeRollbackHolder.isRollbackEnabled()) {
            return RepostExperimentConfig.getRepostExperimentValue() == 0;
        }
        return RepostExperimentConfig.getRepostExperimentValue() == 0 && RepostModeConfig.getMode() == 0;
    }

    public static boolean isConvertToActionEnabled() {
        SettingsManager.getInstance();
        // With default 1, conversion stays on unless the setting exists and holds another value.
        return SettingsManager.getIntValue("tt_repost_convert_to_action", 1) == 1;
    }
}
