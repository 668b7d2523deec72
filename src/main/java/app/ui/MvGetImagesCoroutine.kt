/*
 * Requests one frame through the editor's getImages call, then suspends until
 * ExtractedFrameListener completes the shared deferred. The wait is bounded to 30 seconds.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.vesdk.VEEditor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

suspend fun MvCoverStrategy.extractWithGetImages(
    editor: EditorState3,
    request: CoverExtractionRequest
): Bitmap {
    TraceLogger.begin("MvCoverStrategy@3a4d.extractWithGetImages\$2")
    val deferred = CompletableDeferred<Bitmap?>()

    val bitmap = try {
        // Call prepare() before getImages()
        editor.prepare()

        // Sizes of zero or below become -1 before being passed to getImages.
        val width = if (request.width <= 0) -1 else request.width
        val height = if (request.height <= 0) -1 else request.height
        val flags = VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL
        val timeStamps = intArrayOf(request.timeStamp)

        // Use ExtractedFrameListener for getImages
        editor.getImages(timeStamps, width, height, flags, ExtractedFrameListener(deferred, this, request)
        ).also { result ->
            if (result != 0) {
                // A non-zero return code is treated as failure before any wait begins.
                throw FrameProcessException("getImages failed with result: $result", null)
            }
        }

        // Wait for result with timeout
        withTimeoutOrNull(30000L) {
            // A timeout and a listener that completes with null both yield null here, and both end
            // in the same timeout exception.
            deferred.await()
        } ?: throw FrameProcessException("getImages timeout after ${30000L / 1000} seconds", null)
    } catch (e: Exception) {
        // Fail the pending result if it is still open
        if (!deferred.isCompleted) {
            // Completing it here makes a later completion by the listener return false and have no
            // effect.
            deferred.completeExceptionally(e)
        }
        throw e
    }
    TraceLogger.end("MvCoverStrategy@3a4d.extractWithGetImages\$2")
    return bitmap
}
