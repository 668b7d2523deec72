/*
 * Handles a send-message update. When send metrics are on and a trace is pending for the message
 * uuid, it reports the current status. The pending trace is removed once the status reaches 2 or
 * 3.
 */
package app.ui

fun onSendMessage(message: ChatMessage4) {
    TraceLogger.begin("MessageModelObservable\$Listener@e708.onSendMessage\$1")
    val uuid = message.uuid
    // The flag is compared to true, so a null flag counts as off.
    val trace = if (SendMetrics.enabled == true) SendMetrics.pending[uuid] else null
    if (trace != null) {
        val status = message.msgStatus
        trace.report(PairHashMapper.toHashMap(
            kotlin.Pair("stage", "message_model_observable"),
            kotlin.Pair("step", "on_send_message"),
            kotlin.Pair("result", status.toString()),
            kotlin.Pair("time", trace.timestamp())
        ))
    }
    val finalStatus = message.msgStatus
    // Any other status keeps the trace, so later updates can report again.
    if (finalStatus == 2 || finalStatus == 3) {
        val finishUuid = message.uuid
        SendMetrics.pending.remove(finishUuid)
    }
    TraceLogger.end("MessageModelObservable\$Listener@e708.onSendMessage\$1")
}
