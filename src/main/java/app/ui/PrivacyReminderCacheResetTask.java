/*
 * Task whose run clears the stored privacy_settings_reminder record, taking the same steps as
 * PrivacyReminderCacheClearTask.
 */
package app.ui;

public final class PrivacyReminderCacheResetTask implements ActionTask {
    public static final PrivacyReminderCacheResetTask INSTANCE = new PrivacyReminderCacheResetTask();

    @Override
    public final void run() {
        PrivacySettingsRepository.INSTANCE.getClass();
        PrivacySettingsRepository.clearRecord("privacy_settings_reminder");
    }
}
