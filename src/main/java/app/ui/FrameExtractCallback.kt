/*
 * Turns a raw frame buffer into an ARGB_8888 bitmap and passes it to callback. It returns 0 on
 * success, and passes null and returns -1 when data is null or an exception is thrown.
 */
package app.ui

import android.graphics.Bitmap
import java.nio.ByteBuffer

class FrameExtractCallback(private val callback: (Bitmap?) -> Unit) : FrameCallback {
    override fun process(data: ByteArray?, flags: Int, width: Int, height: Int, timestamp: Float): Int {
        if (data == null) {
            callback(null)
            return -1
        }
        try {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val buffer = ByteBuffer.wrap(data)
            bitmap.copyPixelsFromBuffer(buffer)
            callback(bitmap)
            return 0
        } catch (e: Exception) {
            callback(null)
            return -1
        }
    }
}
