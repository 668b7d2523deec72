/*
 * Acts as a FrameSegment that fits each incoming bitmap into a fixed Size with margins. It passes
 * either the new bitmap or the unchanged input to onResult.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.Size

class ResizeBitmapProcessor(
    private val size: Size,
    private val onResult: (Bitmap) -> Unit
) : FrameSegment {
    override fun transform(key: FrameCacheKey?, bitmap: Bitmap) {
        var bitmap = bitmap
        if (!(bitmap.getWidth() == size.getWidth() && bitmap.getHeight() == size.getHeight())) {
            val targetWidth = size.getWidth()
            val targetHeight = size.getHeight()
            // A zero-sized source or target leaves the input untouched, so onResult still receives
            // a bitmap on every path.
            if (bitmap.width > 0 && bitmap.height > 0 && targetWidth > 0 && targetHeight > 0
                && (bitmap.width != targetWidth || bitmap.height != targetHeight)
            ) {
                // Fit the bitmap inside the target size, centred and keeping its aspect ratio
                val output = Bitmap.createBitmap(targetWidth, targetHeight, bitmap.config ?: Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)
                val targetWidthF = targetWidth.toFloat()
                val targetHeightF = targetHeight.toFloat()
                // The smaller ratio keeps both axes inside the target. For example, 200x100 into
                // 100x100 gives min(0.5, 1.0) = 0.5, so the image is drawn at 100x50 with left 0
                // and top 25.
                val scale = Math.min(targetWidthF / bitmap.width, targetHeightF / bitmap.height)
                val scaledWidth = bitmap.width * scale
                val scaledHeight = scale * bitmap.height
                val left = (targetWidthF - scaledWidth) / 2
                val top = (targetHeightF - scaledHeight) / 2
                canvas.drawBitmap(
                    bitmap,
                    null,
                    RectF(left, top, scaledWidth + left, scaledHeight + top),
                    Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                )
                bitmap = output
            }
        }
        onResult.invoke(bitmap)
    }
}
