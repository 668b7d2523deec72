package app.ui;

/**
 * Caches local_notification_pre_set_days at class initialization, passing 3 where siblings pass 0.
 */
public final class LocalNotificationPreSetDays {
    public final static int value;

    static {
        int value1 = LocalNotificationPreSetDays.value;
        value = SettingsManager2.getPrimaryProvider().getInt(31744, 3, "local_notification_pre_set_days", true);
    }
}
