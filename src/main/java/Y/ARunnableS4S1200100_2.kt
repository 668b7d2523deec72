/*
 * Finishes one tracked request in a FullyRenderedLogger's rendering state. Mode 0 records an API
 * request ending and mode 1 an image request ending. The constructor stores the logger and status
 * in swapped slots depending on the mode, and each apply method casts them back in that same
 * layout, so the mode fixes how first and second are read. Each apply method updates the matching
 * pending request, then calls checkPageFinished so the logger can re-check whether the page is
 * done.
 */
package Y

import app.ui.ExceptionFilter
import app.ui.PageType4
import app.ui.RequestStatus2
import app.ui.TraceLogger
import com.ss.android.ugc.aweme.ecommerce.core.services.FullyRenderedLogger

/**
 * FullyRenderedLogger 的 onApiEnd / onImageRequestEnded 回调任务
 */
class ARunnableS4S1200100_2(duration: Long, status: RequestStatus2, logger: FullyRenderedLogger?, key: String, val mode: Int): Runnable {
    /**
     * Holds the RequestStatus2 in mode 0 and the logger in any other mode, while first holds the
     * other one; run acts only on modes 0 and 1.
     */
    var second: Any? = null
    var key: String = ""
    var first: Any? = null
    var duration: Long = 0L

    init {
        when (mode) {
            0 -> {
                this.key = key
                this.first = logger
                this.second = status
                this.duration = duration
            }
            else -> {
                this.first = status
                this.key = key
                this.second = logger
                this.duration = duration
            }
        }
    }

    companion object {
        @JvmStatic
        fun runApiEnd(task: ARunnableS4S1200100_2) {
            TraceLogger.begin("FullyRenderedLogger@7d0c.onApiEnd\$1")
            try {
                task.applyApiEnd()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.end("FullyRenderedLogger@7d0c.onApiEnd\$1")
        }

        @JvmStatic
        fun runImageRequestEnded(task: ARunnableS4S1200100_2) {
            TraceLogger.begin("FullyRenderedLogger@7d0c.onImageRequestEnded\$1")
            try {
                task.applyImageRequestEnded()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.end("FullyRenderedLogger@7d0c.onImageRequestEnded\$1")
        }
    }

    override fun run() {
        when (mode) {
            0 -> {
                runApiEnd(this)
                return
            }
            1 -> {
                runImageRequestEnded(this)
                return
            }
        }
    }

    override fun toString(): String {
        return "" + mode + "_" + super.toString()
    }



    fun applyApiEnd() {
        val logger = first as FullyRenderedLogger
        val renderingParams = logger.renderingParams
        renderingParams?.apiRequests?.let { requestList ->
            val apiPath: String = key
            // Matches a request whose path is the key itself, or whose path is the primaryApi of
            // the first equivalence entry listing the key among its equivalentApis, so an
            // equivalent endpoint completes the primary's request; only the first match in list
            // order is updated.
            val pendingRequest = requestList.find { apiPath == it.path || logger.getConfigData().serverEquivalentApiConfig.find { equivalentApi -> equivalentApi.equivalentApis.contains(apiPath) }?.primaryApi == it.path }
            if (pendingRequest != null) {
                val requestStatus = second as RequestStatus2
                val cacheHit = first as FullyRenderedLogger
                // A request already marked SUCCESS is left unchanged, so a later callback for the
                // same path cannot overwrite it.
                if (pendingRequest.status == RequestStatus2.SUCCESS) return
                pendingRequest.status = requestStatus
                pendingRequest.duration = duration
                pendingRequest.endTime = System.currentTimeMillis()
                cacheHit.renderingParams?.let { page ->
                    if (page.pageType == PageType4.DEAL_RUNTIME) {
                        // The sub-page name is looked up by the incoming key, not by the matched
                        // request's path.
                        page.subPageName = cacheHit.getConfigData().dealsToSubPageNames.get(apiPath)
                    }
                }
                cacheHit.checkPageFinished()
            }
        }
    }

    fun applyImageRequestEnded() {
        val renderingParams = (second as FullyRenderedLogger).renderingParams
        renderingParams?.imageRequests?.let { requestList ->
            val imageUri = key
            // Only exact path matches that are not yet finished are taken, so when the list holds
            // the same URI twice, successive callbacks complete the entries in list order.
            val pendingRequest = requestList.find { it.path == imageUri && !it.status.isFinished() }
            if (pendingRequest != null) {
                val status = first as RequestStatus2
                val cacheHit = second as FullyRenderedLogger
                pendingRequest.status = status
                pendingRequest.duration = duration
                // With startTime 1000 and duration 250 the end time is 1250; without a start time
                // the current clock is used.
                pendingRequest.endTime = pendingRequest.startTime?.let { it + duration } ?: System.currentTimeMillis()
                cacheHit.checkPageFinished()
            }
        }
    }

}
