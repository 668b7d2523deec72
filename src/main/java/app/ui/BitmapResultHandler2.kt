/*
 * Routes a possibly null bitmap result to onBitmap when present, otherwise calls onEmpty with no
 * argument.
 */
package app.ui

import android.graphics.Bitmap

class BitmapResultHandler2(
    val onEmpty: () -> Unit,
    onBitmap: TextPieceImageCallback
) : BitmapReadyCallback {
    val onBitmap: (Bitmap) -> Unit = onBitmap

    override fun onBitmapReady(bitmap: Bitmap?) {
        if (bitmap != null) onBitmap.invoke(bitmap) else onEmpty.invoke()
    }
}
