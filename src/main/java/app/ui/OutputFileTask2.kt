/*
 * Saves the captured bitmap as a JPEG at the given path inside a trace span and returns the Long
 * result of saveBitmapAsJpeg unchanged.
 */
package app.ui

import android.graphics.Bitmap

import app.frame.FrameCaptureController

internal class OutputFileTask2(
    private val controller: FrameCaptureController,
    private val bitmap: Bitmap,
    private val filePath: String
) {
    suspend fun runOutputFileTask(): Long {
        TraceLogger.begin("OptimizeTakePhotoProcessor@e73a.onProcess$2\$getOutputFileTask$1")
        // The bitmap and path are fixed at construction, so every call writes the same file.
        val result = controller.saveBitmapAsJpeg(bitmap, filePath)
        TraceLogger.end("OptimizeTakePhotoProcessor@e73a.onProcess$2\$getOutputFileTask$1")
        return result
    }
}
