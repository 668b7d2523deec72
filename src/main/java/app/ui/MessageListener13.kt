/*
 * Relays IM message callbacks from the SDK to the containers of the holder's pigeon through
 * runOnContainers. List loads, received messages, updates, changes and deletions are forwarded,
 * and the remaining callbacks do nothing. Deletion also logs each monitored message and, when a
 * start time is stored in its extras, logs a latency measured against an estimated server clock.
 */
package app.ui

import android.os.SystemClock
import app.ui.ContainerHelper.runOnContainers
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

class MessageListener13(val holder: PigeonHolder) : MessageListenerBase() {
    /**
     * errCode is not forwarded; only the conversation, the list and the time reach the containers.
     */
    override fun onMessageListLoaded(errCode: Int, conversationUrl: String, list: List<ChatMessage4?>?, time: Long?) {
        holder.pigeon.runOnContainers {
            onMessageListLoaded(conversationUrl,list,time)
        }
    }

    override fun onMessageStatusChanged(conversationMessage: ChatMessage4?, code: Int) {
    }

    override fun onMessageReceived(errCode: Int, type: ContentType2, chatMessage: ChatMessage4?) {
        holder.pigeon.runOnContainers { onMessageReceived(errCode,type,chatMessage) }
    }

    override fun onMessageRead(msg: ChatMessage4?) {
    }

    override fun onMessageRecalled(msg: ChatMessage4?) {
    }

    override fun onMessageChanged(msg: ChatMessage4?, isFromWs: Boolean) {
    }

    override fun onMessagesUpdated(msgs: List<ChatMessage4?>?, hasMore: Boolean) {
        holder.pigeon.runOnContainers { onMessagesUpdated(msgs,hasMore) }
    }

    override fun onMessagesChanged(msgs: List<ChatMessage4?>?, changeInfo: ChangeInfo2?) {
        holder.pigeon.runOnContainers { onMessagesChanged(msgs,changeInfo) }
    }

    override fun onMessagesDeleted(msgs: List<ChatMessage4>?, errCode: Int, dataSet: AdapterDataSet?) {
        // Containers are notified before any monitoring logs are written.
        holder.pigeon.runOnContainers { onMessagesDeleted(msgs,errCode,dataSet) }
        msgs?.forEach { message ->
            if (TabSpanTracker.isMonitored(message)){
                PigeonDependProvider.getDepend().getLogger().log("rd_im_message_receive") { message.toMessageReceiveJson() }
            }
            if (TabSpanTracker.isMonitored(message)) {
                // A message without a stored start time skips only the timing step; return@forEach
                // moves on to the next message.
                val startTimeText = message.ext["monitor_send_message_start_time"]
                    ?: return@forEach
                // Any Throwable from parsing or logging ends the timing step for this message
                // only.
                try {
                    val startTime = CastLongProtector.parseLong(startTimeText)
                    // If both bases are positive, server time is estimated as serverTimeBase plus
                    // the time elapsed since elapsedBase. For example, base 1,000,000 with
                    // elapsedBase 5,000 and elapsedRealtime 8,000 gives 1,003,000. Otherwise the
                    // device wall clock is used.
                    val endTime = TimeBase2.serverTimeBase.let { base ->
                        if (base > 0 && TimeBase2.elapsedBase > 0) base + (SystemClock.elapsedRealtime() - TimeBase2.elapsedBase)
                        else System.currentTimeMillis()
                    }
                    // Latency is logged only when both times are positive and errCode is 0. With
                    // start 1,002,500 and end 1,003,000, the logged latency is 500.
                    if (startTime > 0 && endTime > 0 && errCode == 0) {
                        PigeonDependProvider.getDepend().getLogger()
                            .log("rd_im_msg_receive") { message.toMessageMonitorView(endTime - startTime) }
                    }
                } catch (_: Throwable) {
                }
            }
        }
    }

    override fun onMessageInserted(msg: ChatMessage4?) {
    }

    override fun onConversationChanged(
        conversation: ConversationHandle,
        messages: List<ChatMessage4>?,
        extras: Map<String, Map<String, String>>?,
        reason: Int
    ) {
    }

    override fun onConversationUpdated(
        conversation: ConversationHandle,
        link: ChatMessage4?,
        inboxParticipants: Map<String, List<MessageContent>>?,
        outBoxParticipants: Map<String, List<MessageContent>>?,
        inBoxViewIndex: Long?,
        outBoxViewIndex: Long?
    ) {
    }

    override fun onConversationEvent(conversation: ConversationHandle, code: Int, info: ConversationEventInfo?) {
    }

    override fun onEventFinished(event: String) {
    }
}
