/*
 * Turns each RGBA frame into a bitmap, scales it with a target size of 256, and hands it to the
 * callback. A null buffer sends null instead.
 */
package app.ui

import android.graphics.Bitmap
import java.nio.ByteBuffer

class FrameBitmapProcessor(
    private val onBitmap: (Bitmap?) -> Unit,
) : FrameProcessor2 {
    private val targetSize: Int = 256

    override fun processFrame(
        rgba: ByteBuffer?,
        width: Int,
        height: Int,
        orientation: Int
    ): Boolean {
        if (rgba == null) {
            onBitmap(null)
            return false
        }

        val raw = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The buffer is rewound to position 0 first, so the copy reads from the start of the
        // frame.
        raw.copyPixelsFromBuffer(rgba.position(0))

        val down = BitmapUtils2.scaleBitmap(raw, 0, targetSize)
        onBitmap(down)
        return false
    }

}
