/*
 * Holds the NotificationGuideChecker that created it, for dismiss listeners and popups.
 */
package app.ui;

public final class GuideDialogCallback implements GuideCallback {
    public final NotificationGuideChecker host;

    public GuideDialogCallback(NotificationGuideChecker notificationGuideChecker) {
        this.host = notificationGuideChecker;
    }
}
