/*
 * Suspends until the widget's camera control returns the current preview bitmap, or returns null
 * when no control can be made or the request throws, with a trace section around the wait. A
 * missing cameraControl is created from dataChannel through ComposerRegistry and stored on the
 * widget for later calls.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewGuestLayoutZoomSurfaceWidget
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun PreviewGuestLayoutZoomSurfaceWidget.requireCurBitmap(): Bitmap? {
        TraceEvent.beginSection("PreviewGuestLayoutZoomSurfaceWidget@44fd.requireCurBitmap\$2")
        // The continuation is resumed once on each path: directly with null, or later by the
        // bitmap callback, so the caller stays suspended until captureCurrentBitmap delivers.
        val result = suspendCoroutine<Bitmap?> { continuation ->
                if (cameraControl == null) {
                        cameraControl = ComposerRegistry.create(dataChannel)
                }
                // Read into a local so the null check and the call use the same value.
                val control = cameraControl
                if (control == null) {
                        continuation.resume(null)
                } else {
                        try {
                                control.captureCurrentBitmap { bitmap ->
                                        continuation.resume(bitmap)
                                }
                        } catch (error: Throwable) {
                                LiveLogger.warn(previewView, "requireCurBitmap failed $error")
                                continuation.resume(null)
                        }
                }
        }
        // Reached only after resumption, closing the section opened with the same name.
        TraceEvent.end("PreviewGuestLayoutZoomSurfaceWidget@44fd.requireCurBitmap\$2")
        return result
}
