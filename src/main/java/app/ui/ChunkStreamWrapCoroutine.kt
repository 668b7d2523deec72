/*
 * Feeds a subscription's chunks into a shared ChunkBuffer and records completion and failure each
 * at most once. Each is announced to the current observers, and then the observer list is cleared.
 * The completed and failed flags are checked and set under a lock on the buffer.
 */
package app.ui

/**
 * Subscribes to the source stream, recording chunks and failures in the buffer
 * and notifying its observers.
 */
suspend fun wrapChunkStream(source: ApiResponse3<String>, buffer: ChunkBuffer) {
    TraceLogger.begin("ChunkPreloadCacheManager@55.wrapChunkStream\$8")
    var chunkCount = 0
    try {
        TimeLogger.rec()
        source.subscribe(object : IObserver {
            override fun onNext(chunk: String) {
                buffer.items.add(chunk)
                chunkCount++
                buffer.observers.forEach { it.onNew(chunk) }
            }

            override fun onCompleted1() {
                synchronized(buffer) {
                    // A repeated completion callback finds the flag already set and does nothing.
                    if (!buffer.completed) {
                        buffer.completed = true
                        TimeLogger.rec()
                        buffer.observers.forEach { it.onSuccess() }
                        buffer.observers.clear()
                    }
                }
            }

            override fun onError1(err: Throwable) {
                synchronized(buffer) {
                    if (!buffer.failed) {
                        // The error is stored in items as an ErrorResult, after any chunks already
                        // received.
                        buffer.items.add(ErrorResult(err))
                        buffer.failed = true
                        TimeLogger.rec()
                        buffer.observers.forEach { it.onFailed(err) }
                        buffer.observers.clear()
                    }
                }
            }
        })
    } catch (e: Throwable) {
        // A throw from subscribe itself is recorded the same way as an onError1 callback.
        synchronized(buffer) {
            if (!buffer.failed) {
                buffer.items.add(ErrorResult(e))
                buffer.failed = true
                TimeLogger.rec()
                buffer.observers.forEach { it.onFailed(e) }
                buffer.observers.clear()
            }
        }
    }
    TraceLogger.end("ChunkPreloadCacheManager@55.wrapChunkStream\$8")
}
