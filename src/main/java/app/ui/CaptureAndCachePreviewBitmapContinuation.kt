/*
 * Captures a preview frame, then continues on the main dispatcher with
 * CacheCapturedPreviewBitmapContinuation.
 */
package app.ui

import android.graphics.Bitmap

class CaptureAndCachePreviewBitmapContinuation(
    private val previewComponent: PreviewComponent2,
    private val callback: () -> Unit,
) {
    suspend fun run() {
        // The box carries the captured bitmap to the next continuation, which reads it there.
        val previewBitmap = ValueBox<Bitmap>()
        previewBitmap.element = previewComponent.captureFrameBitmap()
        CoroutineLauncher6.withContext(CoroutineDispatchers.mainDispatcher, CacheCapturedPreviewBitmapContinuation(previewComponent, callback, previewBitmap))
    }
}
