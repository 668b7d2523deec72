/*
 * Measures how long auto-replies took and flags auto-replies whose client ID does not match the
 * runtime business message they answer. launchLatencyCheck gives the message lists and callback to
 * MessageReceiveReportCoroutine on a scope running on the IO dispatcher. checkLatency and
 * checkMessageIdErrors each read a message's a:auto_reply_latency ext as a string map and use its
 * query_client_message_id to find the outgoing message it answers. reportedUuids lets each loaded
 * UUID through checkLatency once. sendTimes is only read here, by reportPerformance, and neither
 * collection is locked.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.b2c.landing.BusinessAutoMessage
import com.ss.android.ugc.aweme.im.service.analytics.IIMMessageAnalytics

/**
 * Auto-reply latency and message ID validation reporter.
 *
 * Tracks reported UUIDs so that each auto-reply message is reported only once.
 */
object AutoReplyLatencyReporter {

    /**
     * A UUID is added before its ext is read, so a message with a missing or malformed latency ext
     * is also never checked again; nothing here removes entries.
     */
    @JvmField
    val reportedUuids = LinkedHashSet<String>()

    // Uptime recorded per sent message UUID, used for the send and reply durations.
    @JvmField
    val sendTimes = LinkedHashMap<String, Long>()

    /**
     * Starts no work when either list is empty; otherwise the callback may run on an IO thread
     * rather than the caller's.
     */
    @JvmStatic
    fun launchLatencyCheck(
        loadedMessages: List<ChatMessage4>,
        runtimeBusinessMessages: Map<String, List<BusinessAutoMessage>>?,
        sentMessages: List<ChatMessage4>,
        onRemoveRuntimeBusinessMessage: (String) -> Unit,
    ) {
        if (loadedMessages.isEmpty() || sentMessages.isEmpty()) return
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher),
            block = MessageReceiveReportCoroutine(
                loadedMessages = loadedMessages,
                sentMessages = sentMessages,
                runtimeBusinessMessages = runtimeBusinessMessages,
                onRemoveRuntimeBusinessMessage = onRemoveRuntimeBusinessMessage,
            ),
        )
    }

    suspend fun checkLatency(
        loadedMessages: List<ChatMessage4>,
        sentMessages: List<ChatMessage4>,
    ) {
        // Read once, so every message in a pass is measured against the same instant;
        // send_sdk_time must use the same uptime clock for the difference to mean anything.
        val now = SystemClock.uptimeMillis()
        loadedMessages.forEach { msg ->
            if (reportedUuids.contains(msg.uuid)) return@forEach
            reportedUuids.add(msg.uuid)

            val autoReplyLatency = msg.ext["a:auto_reply_latency"]
            if (autoReplyLatency.isNullOrEmpty()) return@forEach
            try {
                val autoReplyInfo = GP.fromJson<Map<String, String>>(
                    autoReplyLatency, StringMapTypeTokenCopy().type,
                ) ?: return@forEach
                val queryClientMessageId = autoReplyInfo["query_client_message_id"] ?: return@forEach

                val sentMessage = sentMessages.find { it.uuid == queryClientMessageId } ?: return@forEach
                // A missing or non-numeric send_sdk_time becomes 0, making totalDuration equal to
                // the current uptime itself.
                val startTime = sentMessage.localExt["send_sdk_time"]?.toLongOrNull() ?: 0L

                val totalDuration = now - startTime
                // Keeps 0 to 600000 ms inclusive; for example, a start of 1000 and now of 4500
                // gives 3500, which is reported, while negative or larger values are dropped
                // silently.
                if (totalDuration >= 0 && totalDuration < 600001) {
                    reportPerformance(msg, sentMessage, totalDuration, autoReplyInfo)
                }
            } catch (e: Exception) {
                // Skip this message and go on with the next one.
            }
        }
    }

    /**
     * Skips messages with a non-positive msgId and does not consult reportedUuids, so calling it
     * again can report the same message twice.
     */
    suspend fun checkMessageIdErrors(
        loadedMessages: List<ChatMessage4>,
        runtimeBusinessMessages: Map<String, List<BusinessAutoMessage>>?,
        onRemoveRuntimeBusinessMessage: (String) -> Unit,
    ) {
        loadedMessages.forEach { msg ->
            if (msg.msgId <= 0) return@forEach

            val autoReplyLatency = msg.ext["a:auto_reply_latency"]
            if (autoReplyLatency.isNullOrEmpty()) return@forEach
            try {
                val autoReplyInfo = GP.fromJson<Map<String, String>>(
                    autoReplyLatency, StringMapTypeTokenAlt().type,
                ) ?: return@forEach
                val queryClientMessageId = autoReplyInfo["query_client_message_id"] ?: return@forEach

                // A business message without contentPB matches only when the loaded message's
                // contentPB decodes to an empty string; a null contentPB on the loaded message
                // never equals "".
                val clientMessage = runtimeBusinessMessages?.get(queryClientMessageId)?.find { bzMsg ->
                    val contentPb = bzMsg.contentPB ?: ""
                    bzMsg.content == msg.content && contentPb == msg.contentPB?.utf8()
                }

                if (clientMessage != null && clientMessage.clientMsgId != msg.uuid) {
                    reportInvalidMessage(msg, queryClientMessageId, "msg_id_invalid")
                }

                // Runs whether or not a match or mismatch was found, once a query id was parsed;
                // an exception thrown before this point leaves the runtime entry in place.
                onRemoveRuntimeBusinessMessage(queryClientMessageId)
            } catch (e: Exception) {
                // Skip this message and go on with the next one.
            }
        }
    }

    suspend fun reportInvalidMessage(
        chatMessage: ChatMessage4,
        queryClientMessageId: String,
        invalidType: String,
    ) {
        val params = mutableMapOf<String, Any>()
        params["message_id"] = chatMessage.msgId.toString()
        params["message_type"] = chatMessage.msgType.toString()
        // A message without a:src is reported with an empty source rather than omitting the key.
        params["message_src"] = chatMessage.ext["a:src"] ?: ""
        params["set_by"] = MessageHelper.getSetBy(chatMessage)
        params["query_client_message_id"] = queryClientMessageId
        params["invalid_type"] = invalidType
        pluggableSpiForReal(IIMMessageAnalytics::class.java)?.enrichAnalytics(chatMessage, params)
        SystemModules.eventSender.sendEvent("im_auto_reply_message_check_result", params)
    }

    suspend fun reportPerformance(
        chatMessage: ChatMessage4,
        sentMessage: ChatMessage4,
        duration: Long,
        autoReplyInfo: Map<String, String>,
    ) {
        val params = mutableMapOf<String, Any>()
        params["total_duration"] = duration.toString()
        params["message_id"] = chatMessage.msgId.toString()
        params["message_type"] = chatMessage.msgType.toString()
        params["message_src"] = chatMessage.ext["a:src"] ?: ""
        params["set_by"] = MessageHelper.getSetBy(chatMessage)

        // An absent sendTimes entry counts as 0, making the difference negative so the field is
        // omitted; for example, 5200 minus a start of 5000 reports 200.
        val sendSdkTime = sendTimes[sentMessage.uuid] ?: 0L
        val startTime = sentMessage.localExt["send_sdk_time"]?.toLongOrNull() ?: 0L
        val sendDuration = sendSdkTime - startTime
        if (sendDuration > 0) {
            params["send_message_duration"] = sendDuration.toString()
        }

        // A fresh clock read, so within one pass this can exceed checkLatency's total by the time
        // spent getting here.
        val nowTime = SystemClock.uptimeMillis()
        val sentTime = sendTimes[sentMessage.uuid]
        if (sentTime != null && sentTime > 0) {
            val replyDuration = nowTime - sentTime
            if (replyDuration > 0) {
                params["reply_message_duration"] = replyDuration.toString()
            }
        }

        // Copied last, so any key in the reply's ext map overrides a computed field of the same
        // name, such as message_id.
        params.putAll(autoReplyInfo)
        pluggableSpiForReal(IIMMessageAnalytics::class.java)?.enrichAnalytics(chatMessage, params)
        val sender = SystemModules.eventSender
        sender.trackEventAll("im_auto_reply_message_perf", params)
    }
}
