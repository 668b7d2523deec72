/*
 * Gets a cover frame by pausing the editor and seeking to the request's timestamp with a
 * SeekFrameListener. It then suspends until that listener completes the deferred, for at most 30
 * seconds.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

suspend fun MvCoverStrategy.extractWithSeekAndGetDisplay(
    editor: EditorState3,
    request: CoverExtractionRequest
): Bitmap {
    TraceLogger.begin("MvCoverStrategy@3a4d.extractWithSeekAndGetDisplay\$2")
    val deferred = CompletableDeferred<Bitmap?>()

    editor.pause()

    val bitmap = try {
        val listener = SeekFrameListener(deferred, this, request)

        // Call seekWithResult to trigger frame callback
        val seekResult = if (request.width > 0) {
            editor.seekWithResult(request.timeStamp, request.width, listener)
        } else {
            editor.seekWithResult(request.timeStamp, listener)
        }
        seekResult.also { result ->
            if (result != 0) {
                throw FrameProcessException("seekWithResult failed with result: $result", null)
            }
        }

        // Wait for result with timeout
        withTimeoutOrNull(30000L) {
            // A null result, whether from the timeout or from the listener, is reported as a
            // timeout.
            deferred.await()
        } ?: throw FrameProcessException("seekWithResult timeout after ${30000L / 1000} seconds", null)
    } catch (e: Exception) {
        // Fail the pending result if it is still open
        if (!deferred.isCompleted) {
            // Closing the deferred on failure means any late completion from the listener is
            // ignored.
            deferred.completeExceptionally(e)
        }
        throw e
    }
    TraceLogger.end("MvCoverStrategy@3a4d.extractWithSeekAndGetDisplay\$2")
    return bitmap
}
