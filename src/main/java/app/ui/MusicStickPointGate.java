/*
 * Decides whether music stick point is on from its flag, the account's restriction and the
 * recognition argument.
 */
package app.ui;

public final class MusicStickPointGate {
    public static final int defaultFlag = 0;

    public static boolean isEnabled(boolean turnOnRecognition, int sourceFlag) {
        // Bit 0 of sourceFlag cancels turnOnRecognition, so sourceFlag 1 with recognition true can
        // still return true.
        if ((sourceFlag & 1) != 0) {
            turnOnRecognition = false;
        }

        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        return settings.getBooleanValue(31744, "enable_music_stick_point", true, false)
                && !ServiceLocator30.getLocator().getAccountService().isRestricted()
                && !turnOnRecognition;
    }
}
