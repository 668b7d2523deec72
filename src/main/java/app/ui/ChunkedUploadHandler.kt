/*
 * Receives numbered binary chunks over HTTP POST and hands them to a bridge callback strictly in
 * sequence order. Each request body is read in full, then, under one lock, it is either delivered
 * at once when its number equals nextSequence or parked in pendingChunks; each delivery advances
 * nextSequence and drains any parked chunks that have become due. A request may block up to ten
 * seconds for the callback's result and return it Base64-encoded. The sequence state is shared by
 * all requests, and CommandHandler2 resets it on a start command.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object ChunkedUploadHandler {

    // Chunks that arrived ahead of their turn, keyed by sequence number.
    val pendingChunks = ConcurrentHashMap<Int, PendingChunk>()
    /**
     * Number of the next chunk allowed through; starts at 0 and grows by one per delivered chunk.
     */
    var nextSequence: Int = 0
    /**
     * Guards the check-and-advance of nextSequence together with pendingChunks updates, so two
     * requests cannot both deliver the same number.
     */
    private val lock = ReentrantLock()

    fun handleUpload(
        request: HttpRequest3,
        callback: BridgeCallback7?,
        waitForResult: Boolean
    ): HttpResponse3 {
        // The cast gives access to headers and the body stream; any other HttpRequest3 type throws
        // ClassCastException.
        val impl = request as HttpRequestImpl
        when {
            // Header keys are looked up in lower case and content-type must match exactly, so a
            // value with a charset suffix falls through to 405.
            impl.method == HttpMethod7.POST &&
                    impl.headers["content-type"] == "application/octet-stream" -> {

                // The requestid header carries the chunk's sequence number.
                val sequenceStr = impl.headers["requestid"]
                    ?: return CorsResponses.corsResponse(
                        HttpStatus2.BAD_REQUEST,
                        "text/plain",
                        "缺少sequence header"
                    )

                val sequence = try {
                    CastIntegerProtector.parseInt(sequenceStr)
                } catch (e: NumberFormatException) {
                    return CorsResponses.corsResponse(
                        HttpStatus2.BAD_REQUEST,
                        "text/plain",
                        "无效的sequence格式"
                    )
                }

                val contentLengthStr = impl.headers["content-length"]
                    ?: return CorsResponses.corsResponse(
                        HttpStatus2.BAD_REQUEST,
                        "text/plain",
                        "缺少Content-Length header"
                    )

                val contentLength = try {
                    CastIntegerProtector.parseInt(contentLengthStr)
                } catch (e: NumberFormatException) {
                    return CorsResponses.corsResponse(
                        HttpStatus2.BAD_REQUEST,
                        "text/plain",
                        "无效的Content-Length格式"
                    )
                }

                if (contentLength < 0) {
                    return CorsResponses.corsResponse(
                        HttpStatus2.BAD_REQUEST,
                        "text/plain",
                        "Content-Length不能为负数"
                    )
                }

                val inputStream = impl.inputStream
                val binaryData = if (contentLength == 0) {
                    ByteArray(0)
                } else {
                    val output = ByteArrayOutputStream()
                    // The buffer is capped at 8192 bytes and each read asks only for what is still
                    // owed; e.g. Content-Length 20000 needs at least three reads of 8192, 8192 and
                    // 3616.
                    val chunkBuffer = ByteArray(minOf(contentLength, 8192))
                    var totalRead = 0
                    while (totalRead < contentLength) {
                        val read = inputStream.read(chunkBuffer, 0, minOf(chunkBuffer.size, contentLength - totalRead))
                        // End of stream before the declared length leaves totalRead short, which
                        // the check below turns into a 400.
                        if (read == -1) break
                        output.write(chunkBuffer, 0, read)
                        totalRead += read
                    }

                    if (totalRead != contentLength) {
                        return CorsResponses.corsResponse(
                            HttpStatus2.BAD_REQUEST,
                            "text/plain",
                            "读取的数据长度与Content-Length不符"
                        )
                    }
                    output.toByteArray()
                }

                // Released once by the wrapped callback after it stores the result, so resultData
                // is set before the waiting branch reads it.
                val latch = CountDownLatch(1)
                var resultData: ByteArray? = null

                val wrappedCallback: (ByteArray?) -> Unit = { result ->
                    resultData = result
                    latch.countDown()
                }

                lock.withLock {
                    // Example: nextSequence 2 and chunk 3 arrives first, so it is parked; when 2
                    // arrives it is delivered, nextSequence becomes 3 and drainPending delivers
                    // the parked 3, leaving 4.
                    if (sequence == nextSequence) {
                        // With a null callback the chunk is not delivered, yet nextSequence still
                        // advances.
                        callback?.deliver(binaryData, wrappedCallback)
                        nextSequence++
                        drainPending(callback)
                    } else {
                        val chunk = PendingChunk(
                            sequence = sequence,
                            bytes = binaryData,
                            callback = wrappedCallback
                        )
                        // A repeated sequence number replaces the earlier parked chunk; a number
                        // below nextSequence is stored but never matched by drainPending.
                        pendingChunks[sequence] = chunk
                    }
                }

                if (waitForResult) {
                    // The await's timeout flag is not checked; a null resultData, from a timeout
                    // or from the callback passing null, picks the error branch.
                    latch.await(10, TimeUnit.SECONDS)
                    val result = resultData
                    return if (result != null) {
                        CorsResponses.corsResponse(HttpStatus2.OK, "text/plain", Base64.getEncoder().encodeToString(result))
                    } else {
                        // Drains again under the lock before reporting the error, so parked chunks
                        // that became due are still delivered.
                        lock.withLock { drainPending(callback) }
                        CorsResponses.corsResponse(
                            HttpStatus2.INTERNAL_ERROR,
                            "text/plain",
                            "处理超时或未返回数据"
                        )
                    }
                } else {
                    // Without waiting, the reply is an empty 200 even when the chunk was only
                    // parked.
                    return CorsResponses.corsResponse(HttpStatus2.OK, "text/plain", "")
                }
            }

            else -> {
                return CorsResponses.corsResponse(
                    HttpStatus2.METHOD_NOT_ALLOWED,
                    "text/plain",
                    "不支持的请求类型"
                )
            }
        }
    }

    // Delivers queued chunks in order for as long as the next expected sequence is waiting.
    private fun drainPending(callback: BridgeCallback7?) {
        // Callers hold the lock; the loop stops at the first gap, e.g. parked 3, 4 and 6 with
        // nextSequence 3 delivers 3 and 4 and stops at 5.
        while (pendingChunks.containsKey(nextSequence)) {
            val next = pendingChunks.remove(nextSequence)
            next?.let {
                callback?.deliver(it.bytes, it.callback)
                nextSequence++
            }
        }
    }

}
