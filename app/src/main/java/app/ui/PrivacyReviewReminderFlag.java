/*
 * Returns the raw privacy_setting_review_reminder int from the primary settings provider on each
 * call.
 */
package app.ui;

public final class PrivacyReviewReminderFlag {
    public static int getValue() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "privacy_setting_review_reminder", true);
    }
}
