/*
 * Runs as a task that adds one image request to the tracked page's image list. Checks are applied
 * in turn, and each can stop it: no path, no page name, no tracked page, a page not in the page's
 * business scenes, a path that is already recorded, or a start that is too late after the APIs.
 * run wraps the work in a trace section and swallows throwables that ExceptionGuard accepts.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.services.FullyRenderedLogger

/**
 * 图片请求记录
 */
class ImageRequestRecorder(
    val skipCheck: Boolean,
    val path: String?,
    val pageName: String?,
    val logger: FullyRenderedLogger,
) : Runnable {

    private fun recordImageRequest() {
        if (skipCheck) {
            return
        }
        if (path.isNullOrEmpty()) {
            return
        }
        if (pageName.isNullOrEmpty()) {
            return
        }
        // With no tracked page there is nowhere to record, so the request is dropped.
        val pageParams = logger.pageParams ?: return
        if (!pageParams.ecBizScenes.contains(pageName)) {
            // 不在配置的页面范围，不做记录
            return
        }
        if (pageParams.imageRequests.any { it.path == path }) {
            // 已经记录过相同路径的请求，跳过
            return
        }
        // This is non-null only once all API requests have finished, so images are always recorded
        // while any API is still running. For example, with an API end of 1000 and a threshold of
        // 500, a start at 1400 is kept and one at 1600 is skipped.
        val apiEndTime = pageParams.getLatestApiEndTime()
        if (apiEndTime != null && apiEndTime + pageParams.timeThreshold < System.currentTimeMillis()) {
            // 图片请求晚于接口结束时间加阈值，跳过
            return
        }

        // The request is stored as STARTED with no end time, which keeps getLatestMeaningfulEnd
        // null until its status becomes finished.
        pageParams.imageRequests.add(
            RequestData(
                path,
                startTimestamp = System.currentTimeMillis(),
                status = RenderStatus.STARTED
            )
        )
    }

    override fun run() {
        RunnableTracer.beginSection("FullyRenderedLogger@7d0c.onImageRequestStarted\$1")
        try {
            recordImageRequest()
        } catch (e: Throwable) {
            // Throwables that ExceptionGuard does not accept are rethrown to the caller.
            if (!ExceptionGuard.shouldCatch(e)) {
                throw e
            }
        }
        RunnableTracer.endSection("FullyRenderedLogger@7d0c.onImageRequestStarted\$1")
    }
}
