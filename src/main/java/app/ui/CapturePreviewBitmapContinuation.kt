/*
 * Captures a preview frame, then passes the bitmap and callback to BitmapCaptureSuspendLambda on
 * the main dispatcher.
 */
package app.ui

import android.graphics.Bitmap

class CapturePreviewBitmapContinuation(
    private val previewComponent: PreviewComponent2,
    private val callback: (Bitmap) -> Unit,
) {
    suspend fun run() {
        val bitmap = previewComponent.captureFrameBitmap()
        CoroutineLauncher6.withContext(CoroutineDispatchers.mainDispatcher, BitmapCaptureSuspendLambda(bitmap, callback))
    }
}
