/*
 * Handles fake messages of type 6, using the shared inline message store to decide whether to
 * clear them and to find the last message uuid, and wiping that store when the user closes one.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.feature.push.DMPushInlineMsgManager
import java.util.concurrent.TimeUnit

class InlineMsgPushHandler : FakeMessageStore {
    override fun types(): Set<Int> = setOf(6)

    override fun shouldClear(msg: ChatMessage2): Boolean {
        // A message whose extra is exactly true is always kept.
        val extra = msg.extra as? Boolean
        if (extra == true) {
            return false
        }
        val conversationId = SessionInfoHelper.getSessionInfo(msg)?.conversationId
        var expired = false
        // Only the conversation of the last inline message is checked against the one-day window
        if (conversationId == DMPushInlineMsgManager.inlineMsgStore().getString("key_last_conversation_id", "0")) {
            // The default of 1 makes a missing timestamp look very old, so it counts as expired.
            val time = DMPushInlineMsgManager.inlineMsgStore().getLong(conversationId, 1)
            if (System.currentTimeMillis() - time >= TimeUnit.DAYS.toMillis(1)) {
                expired = true
            }
        }
        // Clearing is reported unless the message is in the last inline conversation and that
        // conversation's time is at least a day old.
        return !expired
    }

    override fun lastMsgUuid(msg: ChatMessage2): String? {
        // An empty stored uuid is returned as null.
        return DMPushInlineMsgManager.inlineMsgStore().getString("key_last_msg_uuid", "")
            .takeIf { it.isNotEmpty() }
    }

    override fun clearFakeMessage(msg: ChatMessage2) {
        // 标记用户点了x号
        DMPushInlineMsgManager.closeTimeStore()
            .storeLong("key_inline_msg_close_time", System.currentTimeMillis())
        // This also removes the last conversation id and last uuid read above.
        DMPushInlineMsgManager.inlineMsgStore().clear()
    }
}
