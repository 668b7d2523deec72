/*
 * Emits pendingSongs' size and the larger of that and ackCount as a QueueCountEvent, then clears
 * pendingSongs.
 */
package app.ui

suspend fun KaraokeQueueMessageActionHandler.onQueueOpen() {
    TraceSection.begin("KaraokeQueueMessageActionHandler@e96f.onQueueOpen\$1")
    try {
        dispatcher.emitState(QueueCountEvent(pendingSongs.size, maxOf(pendingSongs.size, ackCount)))
        pendingSongs.clear()
    } finally {
        TraceSection.end("KaraokeQueueMessageActionHandler@e96f.onQueueOpen\$1")
    }
}
