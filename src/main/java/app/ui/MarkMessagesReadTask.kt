package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMReadMessageAnalytics

/**
 * Background task extracted from [IMReadMessageAnalytics.reportReadMessage].
 *
 * After an 800 ms delay, collects message UUIDs recorded in
 * [IMReadMessageAnalytics.readUuids], resolves them from [ImMessageRepository],
 * filters out already-read messages, marks remaining messages with the
 * `key_local_ext_has_read` flag, hands them to [ImMessageRepository.insertMessages],
 * and clears the read UUID set.
 */
class MarkMessagesReadTask(
    private val messageService: ImMessageRepository
) {

    suspend operator fun invoke() {
        TraceSection.begin("IMReadMessageAnalytics@1b58.reportReadMessage\$1\$7")
        // A new report cancels this job while it waits. The queued uuids survive the cancel and
        // are handled by the next run.
        KtDelayHelper.delay(800L)
        if (IMReadMessageAnalytics.readUuids.isNotEmpty()) {
            val allUnreadMessages = ArrayList<ChatMessage>()
            for (uuid in IMReadMessageAnalytics.readUuids) {
                // Uuids with no stored message are skipped, but they are still cleared below.
                val message = messageService.getMessageByUuid(uuid)
                if (message != null) {
                    allUnreadMessages.add(message)
                }
            }
            val unreadMessages = ArrayList<ChatMessage>()
            for (m in allUnreadMessages) {
                // Messages already flagged are left out, so they are not written again.
                if (m.localExt["key_local_ext_has_read"] == null) {
                    unreadMessages.add(m)
                }
            }
            for (m in unreadMessages) {
                m.localExt["key_local_ext_has_read"] = "1"
            }
            messageService.insertMessages(UpdateReason("flag message as read"), unreadMessages, true)
            // The queue is cleared only after the insert call. A run cancelled earlier leaves it
            // intact.
            IMReadMessageAnalytics.readUuids.clear()
        }
        TraceSection.end("IMReadMessageAnalytics@1b58.reportReadMessage\$1\$7")
    }
}
