/*
 * Task that, when run, fetches the privacy settings from PrivacySettingsManager and then clears
 * the stored age_down_reminder record.
 */
package app.ui;

public final class AgeDownCacheClearTask implements ActionTask {
    public static final AgeDownCacheClearTask INSTANCE = new AgeDownCacheClearTask();

    @Override
    public final void run() {
        PrivacySettingsManager.INSTANCE.getClass();
        PrivacySettingsManager.getSettings().getClass();
        PrivacySettingsRepository.clearRecord("age_down_reminder");
    }
}
