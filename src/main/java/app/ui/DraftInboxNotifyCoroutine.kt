/*
 * Sends a draft inbox notification for the given tracker id through the draft notification API,
 * between trace enter and exit calls.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.api.DraftNotificationApi

suspend fun sendInboxNotification(trackerId: String) {
    TraceEvent.i("DraftNotificationServiceImpl@2582.sendInboxNotification${'$'}1")
    DraftNotificationApi.api.sendDraftNotification(trackerId)
    TraceEvent.o("DraftNotificationServiceImpl@2582.sendInboxNotification${'$'}1")
}
