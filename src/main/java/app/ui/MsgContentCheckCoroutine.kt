/*
 * Goes through new messages that carry an auto-reply latency extension and finds the stored auto
 * message for each one, by query id and then by client id. It compares their content, reports any
 * mismatch and then invokes the callback. A message is skipped if any lookup fails or if parsing
 * throws. The whole loop runs inside one trace span.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.im.b2c.landing.BusinessAutoMessage

suspend fun checkMessageContent(
    newMessages: List<ChatMessage4>,
    messageMap: Map<String, List<BusinessAutoMessage>>,
    onContentValid: (queryId: String) -> Unit
) {
    TraceLogger.begin("IMBusinessPerformanceAnalytics@4654.onUpdateMsgCheckMessageContent\$1")
    for (chatMsg in newMessages) {
        // Messages without a positive id are skipped before their extension is read.
        if (chatMsg.msgId <= 0) continue
        val latencyExt = chatMsg.ext["a:auto_reply_latency"]
        if (latencyExt.isNullOrEmpty()) continue
        // A failure while checking one message is ignored and the next message is checked
        try {
            val latencyData = GsonUtils.fromJson<Map<String, String>>(
                latencyExt,
                object : TypeToken<Map<String, String>>() {}.type
            ) ?: continue
            val queryId = latencyData["query_client_message_id"] ?: continue
            val queryMessages = messageMap[queryId] ?: continue
            val matchMessage = queryMessages.find { it.clientMsgId == chatMsg.uuid } ?: continue
            // A null stored contentPB counts as empty, so it matches only an empty UTF-8 decode of
            // the incoming bytes. A null incoming contentPB never matches.
            val isContentValid = matchMessage.content == chatMsg.content &&
                (matchMessage.contentPB ?: "") == chatMsg.contentPB?.utf8()
            StringBuilderUtils.finish(
                StringBuilderUtils.newBuilder()
                    .append("content valid: ").append(isContentValid)
                    .append(", it: ").append(chatMsg.content)
            )
            if (!isContentValid) {
                AutoReplyLatencyReporter.reportContentInvalid(chatMsg, queryId, "content_invalid")
            }
            // Invoked for every matched message, whether or not its content matched.
            onContentValid(queryId)
        } catch (e: Exception) {
            continue
        }
    }
    TraceLogger.end("IMBusinessPerformanceAnalytics@4654.onUpdateMsgCheckMessageContent\$1")
}
