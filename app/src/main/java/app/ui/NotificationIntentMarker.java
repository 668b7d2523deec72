/*
 * Tags an Intent as launched from a notification and attaches a fresh random UUID, keeping each
 * issued UUID in a shared static list.
 */
package app.ui;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class NotificationIntentMarker {

    public static final List<String> notificationUuids = new ArrayList<>();

    /**
     * 标记来源于通知
     */
    public static void markFromNotification(Intent intent) {
        intent.putExtra("from_notification", true);
        
        // 生成唯一标识
        String uuid = UUID.randomUUID().toString();
        // The UUID is recorded before the extra is set, so the list gains one entry per call.
        notificationUuids.add(uuid);
        intent.putExtra("from_notification_uuid", uuid);
    }
}
