/*
 * Reads the studio_put_away_privacy_settings boolean from the ExperimentManager.
 */
package app.ui;

public final class PutAwayPrivacySwitch {
    public static boolean isPutAwayPrivacyEnabled() {
        return ExperimentManager.getInstance().getBooleanValue(31744, "studio_put_away_privacy_settings", true, false);
    }
}
