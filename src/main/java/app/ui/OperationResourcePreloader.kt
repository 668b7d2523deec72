/*
 * Collects preload callbacks for each URL, logs one preload event per URL once both its fetch
 * result and its detail JSON have arrived, and lets a caller wait for those reports. Creating an
 * instance registers it as the global callback. waitForReady waits up to 5 seconds for pending
 * URLs, then clears all state and unregisters, so an instance serves a single round.
 * onFetchFinished marks a URL as pending, and reportIfReady removes it, completing the ready
 * signal when no URLs remain.
 */
package app.ui

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class OperationResourcePreloader() : ResourceCallback {

    private val responses = ConcurrentHashMap<String, ImageReportContext>()
    /**
     * Holds only URLs whose fetch has finished, so detail data on its own never makes a URL
     * pending.
     */
    private val pendingUrls = Collections.synchronizedSet(mutableSetOf<String>())
    private val readyDeferred = CompletableDeferred<Unit>()

    init {
        ResourceCallbackHolder.callback = this
    }

    override fun onComplete() {
    }

    override suspend fun waitForReady() {
        // With nothing pending it returns at once, and since the timeout result is ignored, the
        // cleanup below runs either way.
        if (pendingUrls.isNotEmpty()) {
            withTimeoutOrNull(5000) {
                readyDeferred.await()
            }
        }
        responses.clear()
        pendingUrls.clear()
        ResourceCallbackHolder.callback = null
    }

    override fun onRequestStarted(maxCount: Int){
        EventLogger.log(
            "rd_tiktokec_operation_resource_request",
            mapOf(
                "max_count" to maxCount,
                "status" to 4,
            )
        )
    }

    override fun onDetailData(url: String, data: org.json.JSONObject) {
        // Either callback may arrive first, and getOrPut makes both of them fill the same context
        // for a URL.
        val ctx = responses.getOrPut(url) { ImageReportContext(url) }
        ctx.detailData = data
        reportIfReady(ctx)
    }

    override fun onRequestResult(status: Int, maxCount: Int, code: Int, message: String?) {
        EventLogger.log(
            "rd_tiktokec_operation_resource_request",
            mapOf(
                "max_count" to maxCount,
                "status" to status,
                "code" to code,
                "message" to (message ?: "")

            )
        )
    }

    override fun onFetchFinished(duration: Long, url: String, bizScene: String, result: Boolean) {
        val ctx = responses.getOrPut(url) { ImageReportContext(url) }
        ctx.preloadResult = result
        ctx.bizScene = bizScene
        ctx.duration = duration
        pendingUrls.add(url)
        reportIfReady(ctx)
    }

    private fun reportIfReady(ctx: ImageReportContext) {
        val result = ctx.preloadResult
        val detail = ctx.detailData
        // Both parts must be present, and the atomic flag blocks a second report when callbacks
        // repeat or race.
        if (result != null && detail != null && ctx.reported.compareAndSet(false, true)) {
            val url = ctx.url
            val bizScene = ctx.bizScene
            val success = if(result) 1 else 0
            val allInExclusions = StringUtils.isExcluded("download_duration")
            val hasDurationInExclusions = StringUtils.isExcluded("content_length")
            // A download_duration that is missing, zero or excluded yields 0, which skips logging
            // but still clears the URL below.
            val downloadDuration = if (!allInExclusions && detail.has("download_duration")) {
                detail.optLong("download_duration", 0)
            } else {
                0L
            }
            // The logged duration is the one from the fetch callback, not download_duration.
            val duration = ctx.duration

            if (downloadDuration != 0L) {
                // File size falls back to 0 when content_length is absent or excluded.
                val fileSize = if (!hasDurationInExclusions && detail.has("content_length")) {
                    detail.optLong("content_length", 0)
                } else {
                    0L
                }
                val logParams = mutableMapOf(
                    "url" to url,
                    "biz_scene" to (bizScene ?: "unknown"),
                    "success" to success,
                    "file_size" to fileSize,
                    "duration" to duration,
                )
                ErrorEvent(logParams)

                EventLogger.log(
                    "rd_tiktokec_operation_resource_preload",
                    logParams
                )
            }

            pendingUrls.remove(ctx.url)
            responses.remove(ctx.url)

            // For example, with two URLs pending, the first report leaves one, and the second
            // empties the set and releases waitForReady.
            if (pendingUrls.isEmpty() && !readyDeferred.isCompleted) {
                readyDeferred.complete(Unit)
            }
        }
    }
}
