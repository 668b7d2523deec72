/*
 * Reads the interaction-pause state from the user's privacy settings.
 */
package app.ui;

public final class PauseInteractionHelper {
    public static final int DEFAULT_DAYS = 0;

    /**
     * Paused only when pause_interaction_from is 1 or 2; a missing setting defaults to 0, which
     * counts as not paused.
     */
    public static boolean isPaused() {
        PrivacySettingsRepository.INSTANCE.getClass();
        int intSetting = PrivacySettingsHelper.getIntSetting(PrivacySettingsRepository.getUserSettings(), "pause_interaction_from", 0);
        if (intSetting == 2 || intSetting == 1) {
            return true;
        }
        return false;
    }

    /**
     * Treats pause_interaction_end_in as seconds and converts it to whole days, rounding up. For
     * example, 90000 gives 1 with remainder 3600, so 2, while 86400 gives exactly 1.
     */
    public static int getPauseDays() {
        PrivacySettingsRepository.INSTANCE.getClass();
        int intSetting = PrivacySettingsHelper.getIntSetting(PrivacySettingsRepository.getUserSettings(), "pause_interaction_end_in", 0);
        int i = intSetting / 86400;
        if (intSetting % 86400 != 0) {
            return i + 1;
        }
        return i;
    }
}
