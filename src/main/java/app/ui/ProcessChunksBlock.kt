/*
 * Feeds pending chunks one at a time to the typewriter proxy, pausing between them. Processing
 * ends when a completed chunk arrives or the list runs out.
 */
package app.ui

suspend fun processPendingChunks(chunks: List<PendingChunk>, proxy: ChunkTypewriter) {
    TraceLogger.begin("MessageChunkProxy@dc87.processChunksWithCoroutine\$1");
    // 逐个处理chunks，相邻chunk之间延迟
    for ((index: Int, chunk: PendingChunk) in chunks.withIndex()) {
        val event: Int = chunk.data.event;
        // Event 4 takes the patch path and event 5 the completed path; any other value takes the
        // generic path.
        if (event != 4) {
            if (event != 5) {
                proxy.handleChunk(chunk, "processChunksWithCoroutine else");
            } else {
                // A completed chunk ends the loop at once, so any later chunks in the list are
                // never handled.
                proxy.handleChunk(chunk, "processChunksWithCoroutine completed");
                proxy.finishProcessing();
                TraceLogger.end("MessageChunkProxy@dc87.processChunksWithCoroutine\$1");
                return;
            }
        } else {
            proxy.handleChunk(chunk, "processChunksWithCoroutine patch");
        }

        // No pause follows the last chunk: with three chunks, delays follow only indexes 0 and 1.
        if (index < chunks.size - 1) {
            val delayMillis: Long = proxy.chunkDelayMillis;
            DelayHelper2.delay(delayMillis);
        }
    }

    proxy.finishProcessing();
    TraceLogger.end("MessageChunkProxy@dc87.processChunksWithCoroutine\$1");
}
