package app.ui;

/**
 * Caches local_notification_action as an int at class initialization.
 */
public final class LocalNotificationAction {
    public final static int value;

    static {
        int value1 = LocalNotificationAction.value;
        value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "local_notification_action", true);
    }
}
