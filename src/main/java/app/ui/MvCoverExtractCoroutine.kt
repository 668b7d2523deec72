/*
 * Extracts an MV cover frame from the request's editor on the background dispatcher and brackets
 * the work with monitor start and end entries. It uses the getImages path when coverWithoutSeek is
 * set and the seek path otherwise.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.withContext

suspend fun MvCoverStrategy.extract(
    request: CoverExtractionRequest
): Bitmap? {
    TraceLogger.begin("MvCoverStrategy@3a4d.extract\$2")
    CoverExtractionMonitor.logStrategyStart("MvCover", request)
    // A missing editor throws here, before timing starts, so no end entry is logged for it.
    val editor = request.editor ?: throw FrameProcessException("VEEditor required for MV strategy", null)
    val startTime = System.currentTimeMillis()

    val bitmap = try {
        val result = if (request.coverWithoutSeek) {
            // Use getImages when coverWithoutSeek is true
            withContext(CoroutineDispatchers.backgroundDispatcher) {
                extractWithGetImages(editor, request)
            }
        } else {
            // Use seekWithResult with CallBack to get frame data
            withContext(CoroutineDispatchers.backgroundDispatcher) {
                extractWithSeekAndGetDisplay(editor, request)
            }
        }

        val elapsedTime = System.currentTimeMillis() - startTime
        CoverExtractionMonitor.logStrategyEnd("MvCover", elapsedTime, true, emptyMap())

        result
    } catch (e: Exception) {
        val elapsedTime = System.currentTimeMillis() - startTime
        CoverExtractionMonitor.logStrategyEnd("MvCover", elapsedTime, false, emptyMap())
        throw FrameProcessException("MV cover extraction failed", e)
    }
    TraceLogger.end("MvCoverStrategy@3a4d.extract\$2")
    return bitmap
}
