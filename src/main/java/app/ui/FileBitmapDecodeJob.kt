/*
 * Decodes an image file into a bitmap scaled down toward the requested width and height,
 * optionally mirrored left to right. It returns null in four cases: the file is missing, either
 * size is zero or less, decoding yields nothing, or an exception is caught and logged.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

fun fileBitmapDecodeJob(filePath: String, width: Int, height: Int, mirror: Boolean): Bitmap? {
    TraceLogger.begin("BulletinViewExtsKt@7a10.loadFileImage\$1\$bitmap\$1")
    var bitmap: Bitmap? = null
    try {
        if (LocalFile(filePath).exists()) {
            if (width > 0 && height > 0) {
                val options = BitmapFactory.Options()
                // The first pass reads only the image dimensions into options.
                // calculateInSampleSize uses them to pick a sample size, and the second pass
                // decodes the pixels at that reduced scale.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(filePath, options)
                options.inSampleSize = ViewImageUtils.calculateInSampleSize(options, width, height)
                options.inJustDecodeBounds = false
                val rawBitmap = BitmapFactory.decodeFile(filePath, options)
                if (rawBitmap != null) {
                    if (mirror) {
                        val matrix = Matrix()
                        // Scaling x by -1 flips the image horizontally, and createBitmap applies
                        // this to the whole source rectangle.
                        matrix.postScale(-1.0f, 1.0f)
                        val copy = Bitmap.createBitmap(rawBitmap, 0, 0, rawBitmap.width, rawBitmap.height, matrix, true)
                        // createBitmap can return the source itself. The raw bitmap is therefore
                        // recycled, and the recycle recorded, only when a separate copy was made.
                        if (copy != rawBitmap) {
                            rawBitmap.recycle()
                            BitmapCrashChecker.recordBitmapRecyclePoint(rawBitmap)
                        }
                        bitmap = copy
                    } else {
                        bitmap = rawBitmap
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Any exception leaves bitmap null. The log records the path, the requested size and the
        // message.
        BulletinUtils.logBoard(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("decodeBitmapFromFile error, imagePath: ").append(filePath).append(", width: ").append(width).append(", height: ").append(height).append(". ").append(e.message)))
    }
    TraceLogger.end("BulletinViewExtsKt@7a10.loadFileImage\$1\$bitmap\$1")
    return bitmap
}
