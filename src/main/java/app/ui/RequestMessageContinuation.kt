/*
 * Turns a message action into a one-line text summary chosen by its runtime type, and emits it
 * with the action as a ChatMessageEvent inside a trace section.
 */
package app.ui

suspend fun KaraokeRequestMessageActionHandler.handleRequestMessage(action: MessageAction) {
    TraceSection.begin("KaraokeRequestMessageActionHandler@773c.handle\$2")
    try {
        val s: String
        // Checks run in order and the first matching type decides the text: snapshot states report
        // reqCount, update states their type, and queue-list actions the message type and total.
        if (action is QueueSnapshotState) {
            val sb = StringBuilderUtils.newStringBuilder().append("RequestMessage: reqCount: ")
            s = StringBuilderUtils.build(
                sb.append(action.reqCount).append(", songListSize: ")
                    .append(action.songList.size)
            )
        } else {
            if (action is QueueUpdateState) {
                val sb2 = StringBuilderUtils.newStringBuilder().append("RequestForSelfMessage: type: ")
                s = StringBuilderUtils.build(
                    sb2.append(action.type).append(", songListSize: ")
                        .append(action.songList.size)
                )
            } else {
                if (action is KaraokeQueueListMessageAction) {
                    val sb3 = StringBuilderUtils.newStringBuilder().append("QueueListMessage: type: ")
                    s = StringBuilderUtils.build(
                        sb3.append(action.message.type).append(", songListSize: ")
                            .append(
                                action.message.songList.size
                            ).append(", totalCount: ").append(action.message.totalQueueCount)
                    )
                } else {
                    // Any other action still emits a ChatMessageEvent, with empty text.
                    s = ""
                }
            }
        }
        dispatcher.emitState(ChatMessageEvent(s, action))
    } finally {
        TraceSection.end("KaraokeRequestMessageActionHandler@773c.handle\$2")
    }
}
