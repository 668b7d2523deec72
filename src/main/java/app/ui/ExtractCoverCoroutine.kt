/*
 * Extracts a cover for a request and logs the outcome. When both width and height are -1, the
 * width is first filled in from a settings value. Cancellation is only logged, while any other
 * exception is logged and handed to the request's error listener on the main thread.
 */
package app.ui

import java.util.concurrent.CancellationException

/**
 * 协程方式提取封面
 */
suspend fun extractCover(request: CoverExtractionRequest) {
    try {
        val compareDefaultReduce = SettingsManager2.getPrimaryProvider().getInt(
            31744,
            -1,
            "studio_cover_extraction_reduce_resolution",
            true
        )
        // Only the width is filled in here; the height stays -1.
        if (request.width == -1 && request.height == -1) {
            request.width = compareDefaultReduce
        }
        val result = CoverExtractionManager.extract(request)

        if (result.success) {
            ToolsLog.info(
                CoverRefactorLogger.COVER_EXTRACTION, "CoverExtractionManager",
                "Cover extraction completed successfully"
            )
        } else {
            // The failure text prefers the error's message and falls back to the extras "error"
            // entry when that entry is a String.
            ToolsLog.warn(
                CoverRefactorLogger.COVER_EXTRACTION, "CoverExtractionManager",
                "Cover extraction failed: ${result.error?.message ?: result.extras["error"] as? String}"
            )
        }
    } catch (e: CancellationException) {
        // This catch comes before the generic Exception handler, so a cancellation is only logged
        // and never reaches the error listener.
        ToolsLog.info(
            CoverRefactorLogger.COVER_EXTRACTION, "CoverExtractionManager",
            "Cover extraction cancelled"
        )
    } catch (e: Exception) {
        ToolsLog.error(
            CoverRefactorLogger.COVER_EXTRACTION, "CoverExtractionManager",
            "Cover extraction error", e
        )
        // The listener is posted to the main handler rather than called on the coroutine's thread.
        request.errorListener?.let { listener ->
            MainHandlerUtils.post { listener(e) }
        }
    }
}
