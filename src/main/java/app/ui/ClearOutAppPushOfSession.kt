/*
 * Dismisses every active notification whose "conversation_id" extra equals the given conversation
 * id, and reports each dismissal to the cancel reporter along with the post type and notification
 * source. While it scans, it collects the non-empty group keys and the ids of the matched
 * notifications in insertion-ordered sets. If a setting allows it and at least one group was seen,
 * it passes both sets to the push API's cancelGroupIfEmpty. Any exception is caught and only
 * turned into a log message.
 */
package app.ui

import android.app.NotificationManager
import android.content.Context
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.awemepushapi.IPushApi
import java.util.LinkedHashSet
import X.CancelNotificationReporter
import X.OutAppPushDmServiceImpl
import X.SettingsProvider
import X.StringBuilderUtils
import X.SystemServiceHelper

internal suspend fun ClearOutAppPushOfSession(
    context: Context,
    conversationId: String,
    notificationSource: Int,
    service: OutAppPushDmServiceImpl,
    postType: String) {
    try {
        val notificationManager =
            SystemServiceHelper.getSystemService(context, NotificationManager::class.java)
        // The array may be null, and the let below then skips the scan entirely.
        val list = notificationManager.getActiveNotifications()
        val groups: MutableSet<String> = LinkedHashSet<String>()
        val groupIds: MutableSet<Int> = LinkedHashSet<Int>()

        list?.let {
            for (statusBarNotification in list) {
                val sessionId = statusBarNotification.getNotification()
                    .extras
                    .getString("conversation_id", "")
                // Matching uses exact string equality against the extra, read with an empty-string
                // default.
                if (conversationId == sessionId) {
                    val group = statusBarNotification.getNotification().getGroup() ?: ""
                    // A null group is mapped to an empty string above and skipped here, so
                    // ungrouped matches add only their id.
                    if (group.length > 0) {
                        groups.add(group)
                    }
                    // The id is recorded for every match, grouped or not, and is handed to
                    // cancelGroupIfEmpty with the groups.
                    groupIds.add(statusBarNotification.getId())
                    notificationManager.cancel(
                        statusBarNotification.getTag(),
                        statusBarNotification.getId()
                    )
                    // The report runs once for each cancelled notification, so three matching
                    // notifications produce three reports.
                    CancelNotificationReporter.cancelDmNotification(
                        service.cancelReporter.value,
                        postType,
                        notificationSource
                    )
                }
            }
        }
        // This branch needs both the setting to be on and at least one group collected.
        if (SettingsProvider.getPrimaryProvider()
                .getBooleanSetting(31744, "im_push_clear_summary_if_empty", true, false) &&
            !groups.isEmpty()
        ) {
            (ServiceManager.get().getService(IPushApi::class.java)).cancelGroupIfEmpty(
                context,
                groups,
                groupIds
            )
        }
    } catch (e: Exception) {
        // The message is built from the exception's string form.
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("IMOutAppPushServiceImpl.clearOutAppPushOfSession() error: ")
                .append(e)
        )
    }
}
