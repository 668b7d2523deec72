/*
 * Draws a resource bitmap scaled to the view's height, shifted right by offsetX and clipped to
 * clipRect. Nothing is drawn until a caller widens clipRect from its empty start, and onDraw sets
 * the clip bottom and destination size on each pass.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class ClippedBitmapView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val srcBitmap: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.sd, null)
    }
    val paint = Paint()
    val destRect = Rect()
    val clipRect = Rect(0, 0, 0, 0)
    val srcRect = Rect(0, 0, 0, 0)

    var offsetX = 0

    fun getEndPosition() = clipRect.right.toFloat()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Reading srcBitmap runs the lazy decode, so a view whose clip stayed empty is not decoded
        // just to be recycled.
        if (clipRect.width() <= 0) {
            return
        }
        srcBitmap.takeIf { !it.isRecycled }?.let { BitmapUtils.recycle(it) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (clipRect.width() <= 0) return
        // Keeps the aspect ratio: a height of 100 with a 200x50 bitmap gives right = 100*200/50 =
        // 400.
        destRect.right = measuredHeight * srcBitmap.width / srcBitmap.height
        destRect.bottom = measuredHeight
        clipRect.bottom = measuredHeight
        canvas.save()
        canvas.translate(offsetX.toFloat(), 0f)
        canvas.clipRect(clipRect)
        canvas.drawBitmap(srcBitmap, srcRect, destRect, paint)
        canvas.restore()
    }

    var duraion = 0L
}
