/*
 * Draws a remotely loaded image inside text as a span with a fixed height and a width that is
 * fixed, derived from an aspect ratio, or measured from the loaded image. The constructor creates
 * the holder and starts its load, with this span as the request listener. bind then supplies the
 * element to refresh and the drawable callback. When the image arrives, onImageSet either computes
 * the measured width and asks the element to lay out again, or just invalidates it. getSize widens
 * the line's font metrics to fit the image, and draw places it vertically.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.view.View
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class InlineAnimationSpan(
    context: Context,
    useSystemFontForFallback: Boolean,
    unselectedOptions: Any?,
    loader: Loader2?,
    url: String,
    val tag: String,
    val fixedWidth: Int,
    val fixedHeight: Int,
    val aspectRatio: Float,
    selectedOptions: Any?
) : ReplacementSpan(), InlineSpanBase, ImageRequestListener2 {
    /**
     * Width measured from the loaded image and scaled to fixedHeight. It stays 0 until onImageSet
     * sets it, and the width getter uses it only when neither a fixed width nor an aspect ratio
     * applies.
     */
    var intrinsicWidth = 0
    /**
     * Held weakly so the span does not keep the element alive; onImageSet does nothing to it once
     * it has been collected.
     */
    var animatedRef = WeakReference<AnimatedElement<*>?>(null)
    val holder = ImageUtils.createHolder(context, useSystemFontForFallback, unselectedOptions, loader).apply {
        hierarchy?.setActualImageScaleType(ImageScaleType.FIT_XY)
        requestListener = this@InlineAnimationSpan
        extraOptions = selectedOptions
        setImageUri(url)
    }

    override fun getDrawable() = holder.drawable

    override fun attach(view: View?) {
        SpanLogger.report(null, { "attach is not supported" }, SpanLogConfig.get())
    }

    override fun reset() {
        holder.release()
    }

    override fun bind(element: AnimatedElement<*>?, callback: Drawable.Callback?) {
        animatedRef = WeakReference(element)
        // The width may still be 0 before the image arrives; onImageSet sets the bounds again once
        // the measured width is known.
        holder.drawable?.setBounds(0, 0, width, fixedHeight)
        holder.drawable?.callback = callback
    }

    override fun cancelLoad() {
        holder.cancel()
    }

    override fun onRequestSubmit(request: ImageRequest4?) {
    }

    override fun onFailure(e: Throwable?) {
    }

    override fun onImageSet(drawable: Drawable, result: ImageResultRef?) {
        // Once intrinsicWidth is non-zero, or when the width is fixed, later results only redraw
        // the element instead of relaying it out.
        if (fixedWidth < 0 && intrinsicWidth == 0) {
            val info = ImageUtils.imageInfoOf(result)
            // Example: a 200x100 image with fixedHeight 40 gives 200/100*40 = 80. Missing info or
            // a zero height leaves the value at 0, so the next result tries again.
            intrinsicWidth = if (info == null || info.height == 0) 0 else (info.width.toFloat() / info.height * fixedHeight).toInt()
            holder.drawable?.setBounds(0, 0, width, fixedHeight)
            animatedRef.get()?.relayout()
        } else {
            animatedRef.get()?.invalidateSelf()
        }
    }

    val width: Int
        get() = when {
            fixedWidth >= 0 -> fixedWidth
            // Example: fixedHeight 40 and aspectRatio 1.5 give 60, truncated toward zero by toInt.
            fixedHeight > 0 && aspectRatio > 0 -> (fixedHeight * aspectRatio).toInt()
            else -> intrinsicWidth
        }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (tag == HIDDEN) return
        holder.drawable?.let {
            canvas.save()
            // If the line box is exactly the image height, the image starts at its top. Otherwise
            // it is centred on the midpoint of the paint's ascent and descent around the baseline
            // y.
            val offsetY = if (bottom - top == fixedHeight) {
                top.toFloat()
            } else {
                y + (paint.fontMetricsInt.ascent + paint.fontMetricsInt.descent - fixedHeight) / 2f
            }

            canvas.translate(x, offsetY.roundToInt().toFloat())
            it.draw(canvas)
            canvas.restore()
        }
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        if (fmi != null) {
            // All-zero metrics are read from the paint first, so that the widening below starts
            // from real text metrics.
            if (fmi.ascent == 0 && fmi.descent == 0 && fmi.top == 0 && fmi.bottom == 0) {
                paint.getFontMetricsInt(fmi)
            }
            val height = fmi.descent - fmi.ascent
            // Example: ascent -30, descent 10 and fixedHeight 60 give top -30 + (40-60)/2 = -40
            // and bottom 20. Ascent and top become -40, and descent and bottom become 20. The
            // metrics only ever grow.
            val top = fmi.ascent + (height - fixedHeight) / 2
            val bottom = top + fixedHeight
            if (top < fmi.ascent) fmi.ascent = top
            if (top < fmi.top) fmi.top = top
            if (bottom > fmi.descent) fmi.descent = bottom
            if (bottom > fmi.bottom) fmi.bottom = bottom
        }
        return width
    }

    companion object {
        private const val HIDDEN = "hidden"
    }
}
