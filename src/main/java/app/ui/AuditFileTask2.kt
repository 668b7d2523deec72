/*
 * Produces a smaller JPEG for audit: it waits for the scaled bitmap, shrinks it to the first audit
 * width while keeping the aspect ratio, and writes it to the path held in the shared box.
 */
package app.ui

import android.graphics.Bitmap

import com.bytedance.common.utility.BitmapUtils

import app.frame.FrameCaptureController

internal class AuditFileTask2(
    private val scaledBitmapAsync: Async<Pair<Bitmap, Long>>,
    private val controller: FrameCaptureController,
    private val outputFilePathContainer: ValueBox<String>
) {
    suspend fun runAuditFileTask(): Long? {
        TraceLogger.begin("OptimizeTakePhotoProcessor@e73a.onProcess$2\$getAuditFileTask$1")
        val bitmap = scaledBitmapAsync.await().first
        // With no bitmap, the shared path is cleared to null and no file is written, so readers of
        // the box see no audit file.
        val l = if (bitmap == null) {
            outputFilePathContainer.element = null
            null
        } else {
            var auditShortSide = TakePhotoSettings.auditSizes[0]
            val width = bitmap.width
            var height = bitmap.height
            // Example: an audit width of 720 on a 1440x1920 bitmap gives a height of
            // 720*(1920/1440)=960, while a bitmap narrower than 720 keeps its size.
            if (auditShortSide < width) {
                height = (auditShortSide * (height * 1.0 / width)).toInt()
            } else {
                auditShortSide = width
            }

            val resizedBitmap = BitmapUtils.resizeBitmap(bitmap, auditShortSide, height)
            // requireNotNull throws if no path was put in the box before this runs.
            controller.saveBitmapAsJpeg(resizedBitmap, requireNotNull(outputFilePathContainer.element))
        }
        TraceLogger.end("OptimizeTakePhotoProcessor@e73a.onProcess$2\$getAuditFileTask$1")
        return l
    }
}
