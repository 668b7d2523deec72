/*
 * Runs two reporter calls inside one begin/end trace span. The first checks latency across the new
 * and all messages. The second reports the received messages, passing on the query map and the
 * callback.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessAutoMessage

suspend fun reportMessageReceivePerformance(
    newMessages: List<ChatMessage4>,
    allMessages: List<ChatMessage4>,
    messageMap: Map<String, List<BusinessAutoMessage>>,
    onContentValid: (queryId: String) -> Unit
) {
    TraceLogger.begin("IMBusinessPerformanceAnalytics@4654.reportMessageReceivePerformance\$1")
    AutoReplyLatencyReporter.checkLatency(newMessages, allMessages)
    AutoReplyLatencyReporter.reportReceivedMessages(
        newMessages,
        messageMap,
        onContentValid
    )
    // Uses the same label as the begin call so that the span it opened is closed.
    TraceLogger.end("IMBusinessPerformanceAnalytics@4654.reportMessageReceivePerformance\$1")
}
