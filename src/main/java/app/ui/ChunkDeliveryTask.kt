/*
 * Carries one finished streamed response to the listener: the handler posts it to the main thread,
 * where run brackets deliver with tracer begin and end markers, and deliver copies every field
 * into a RequestResult for onChunk.
 */
package app.ui

class ChunkDeliveryTask(
    private val listener: NetResultListener,
    private val statusCode: Int,
    private val headers: LinkedHashMap<String, String>,
    private val chunkId: Int,
    private val data: Any?,
    private val encoding: String,
    private val metrics: Map<String, Long>,
    private val isPiper: BooleanHolder
) : Runnable {

    fun deliver() {
        val chunkResult = RequestResult()
        chunkResult.code = statusCode
        chunkResult.headers = headers
        chunkResult.chunkId = chunkId
        chunkResult.data = data
        // Only the base64 case sets encoding; any other value leaves that field as RequestResult
        // initialises it.
        if (encoding == "base64") {
            chunkResult.encoding = "base64"
        }
        chunkResult.metrics = metrics
        chunkResult.usePiper = isPiper.element
        listener.onChunk(chunkResult, "")
    }

    override fun run() {
        RunnableTracer.begin("XRequestMethod@868e.realHandle\$streamResponseCallback\$1\$handleConnection\$6")
        try {
            deliver()
        } catch (e: Throwable) {
            if (!ThrowableGuard.shouldSwallow(e)) {
                throw e
            }
        }
        RunnableTracer.end("XRequestMethod@868e.realHandle\$streamResponseCallback\$1\$handleConnection\$6")
    }
}
