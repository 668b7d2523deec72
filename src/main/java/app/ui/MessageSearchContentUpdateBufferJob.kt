package app.ui

object MessageSearchContentUpdateBufferJob {
    suspend fun collectUpdates(buffer: MessageSearchContentUpdateBuffer) {
        TraceLogger.begin("MessageSearchContentUpdateBuffer@d3ec.<init>$1")
        val asFlow = FlowUtils.asFlow(buffer.channel)
        // Groups the channel's messages by size or by time before they are handed to the buffer.
        val chunkFlow = BlockFlow(ChunkedEmitBlock(asFlow, buffer.chunkSize, buffer.debounceMillis, null))
        // Suspends while the chunked flow emits, and each emitted chunk goes to the buffer.
        chunkFlow.collect(SyncCollector(buffer))
        TraceLogger.end("MessageSearchContentUpdateBuffer@d3ec.<init>$1")
    }
}
