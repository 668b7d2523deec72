/*
 * Task that, when run, clears the stored privacy_settings_reminder record through
 * PrivacySettingsRepository.
 */
package app.ui;

public final class PrivacyReminderCacheClearTask implements ActionTask {
    public static final PrivacyReminderCacheClearTask INSTANCE = new PrivacyReminderCacheClearTask();

    @Override
    public final void run() {
        PrivacySettingsRepository.INSTANCE.getClass();
        PrivacySettingsRepository.clearRecord("privacy_settings_reminder");
    }
}
