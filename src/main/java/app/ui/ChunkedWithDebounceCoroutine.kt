/*
 * While the scope is active, each round waits for the next produced item or a debounce timeout,
 * buffers it, and emits a copy of the buffer in chunks.
 */
package app.ui

import kotlin.coroutines.coroutineContext

suspend fun CoroutineContextHolder.ChunkedWithDebounceCoroutine(
    source: FlowSource3<Any>,
    buffer: MutableList<Any>,
    maxSize: Int,
    collector: FlowCollector<List<Any>>,
    debounceMillis: Long
) {
    TraceLogger.begin("MessageSearchContentUpdateBufferKt@6a78.chunkedWithDebounce\$1\$1")
    // Sources that are not Flow4 are wrapped in ChannelFlowOperator so produceImpl can be called.
    val producer = ((source as? Flow4<Any>) ?: ChannelFlowOperator(source, null, 0, null, 14)).produceImpl(this)
    while (CoroutineScopeFactory2.isActive(this)) {
        val awaiter = CoroutineAwaiter2(coroutineContext)
        awaiter.watch(producer.receiveNext(), ChunkedDebounceResultContinuation(null))
        DebounceHelper.debounce(awaiter, debounceMillis, ChunkedDebounceNoopContinuation(null))
        // A null result means the round ended without an item.
        val item = awaiter.await()
        if (item != null) {
            buffer.add(item)
        }
        // Flush when the chunk is full, or when a round yields no item while something is buffered.
        if (buffer.size >= maxSize || (item == null && buffer.isNotEmpty())) {
            // A copy is emitted before clearing. With maxSize 3, the third item triggers the emit.
            collector.emit(ArrayList(buffer))
            buffer.clear()
        }
    }
    TraceLogger.end("MessageSearchContentUpdateBufferKt@6a78.chunkedWithDebounce\$1\$1")
}
