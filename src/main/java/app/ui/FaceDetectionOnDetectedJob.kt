/*
 * Handles one face-detection hit. It captures a frame, optionally crops it to the face rect, saves
 * it on the background dispatcher and, if the manager is still running, passes a DetectionResult
 * to the listener. manager.isProcessing is shared state that lets only one hit be in flight at a
 * time. It is set here and cleared before the call returns after capturing.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Rect
import com.ss.android.vesdk.faceinfo.VEFaceAttribute
import kotlin.coroutines.suspendCoroutine

suspend fun faceDetectionOnDetected(
    manager: FaceDetectionManagerImpl,
    options: DetectionOptions,
    rect: Rect,
    faceRecord: FaceRecord,
    attribute: VEFaceAttribute,
    listener: DetectionListener
) {
    TraceLogger.begin("FaceDetectionManagerImpl@fed.onDetected\$1")
    // A hit arriving while another is in flight is dropped. The trace is ended so that begin and
    // end stay paired.
    if (manager.isProcessing) {
        TraceLogger.end("FaceDetectionManagerImpl@fed.onDetected\$1")
        return
    }
    manager.isProcessing = true
    try {
    // Suspends until CaptureCallback resumes the continuation with a bitmap or null.
    val bitmap: Bitmap? = suspendCoroutine { continuation ->
        val effectController = manager.detector.recorder().getEffectController()
        val captureRect = manager.captureRect
        effectController.captureFrame(
            captureRect.right,
            captureRect.bottom,
            CaptureCallback(continuation)
        )
    }

    if (bitmap == null) {
        manager.isProcessing = false
        TraceLogger.end("FaceDetectionManagerImpl@fed.onDetected\$1")
        return
    }

    var resultBitmap = if (!options.needCrop) {
        bitmap
    } else {
        manager.cropBitmap(bitmap, rect)
    }


    val imagePath = CoroutineLauncher4.runWith(Dispatchers2.background, SavePhotoCoroutine(resultBitmap, options, manager, null)) as String

    // Checked after the suspending save, because the manager may have stopped meanwhile. A stopped
    // manager reports nothing.
    if (manager.isRunning){
        val result = DetectionResult(
            faceRecord.faceId,
            faceRecord.score,
            faceRecord.quality,
            attribute.boyProb,
            options.mode,
            imagePath,
            resultBitmap
        )

        listener.onResult(result)

        // In single-shot mode the first delivered result stops the manager.
        if (!options.continuous){
            manager.stop()
        }
    }

    } finally {
        // Runs in finally so a throwing capture, crop or save cannot leave isProcessing stuck at
        // true.
        manager.isProcessing = false
    }
    TraceLogger.end("FaceDetectionManagerImpl@fed.onDetected\$1")
}
