/*
 * Thin static helpers over NotificationManager that read the active status-bar notifications and
 * the current interruption (do-not-disturb) filter.
 */
package app.ui;

import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class NotificationUtils2 {

    /**
     * 获取当前活动的通知列表
     */
    public static List<StatusBarNotification> getActiveNotificationList(NotificationManager notificationManager) {
        StatusBarNotification[] statusBarNotifications = notificationManager.getActiveNotifications();
        // A null array becomes an empty mutable list, so callers never get null.
        if (statusBarNotifications == null) {
            return new ArrayList<>();
        } else {
            // Arrays.asList gives a fixed-size list backed by the array, so adding or removing
            // items throws.
            return Arrays.asList(statusBarNotifications);
        }
    }

    /**
     * 获取当前免打扰过滤级别
     */
    public static int getInterruptionFilter(NotificationManager notificationSettings) {
        return notificationSettings.getCurrentInterruptionFilter();
    }
}
