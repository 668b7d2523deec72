/*
 * Draws an image inside text as a span whose width and height are fixed, derived from the other
 * side and an aspect ratio, or taken from the intrinsic fields. attach starts a load only while no
 * drawable is held, either through the given loader or through a request built from the URL;
 * callbacks tie the result to the view and this span. It then takes the hierarchy's top-level
 * drawable and makes the view its callback. getSize widens the line's font metrics around the
 * image, and draw centres the image in the line box.
 */
package app.ui

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.view.View
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class InlineImageSpan2(resources: Resources,
                       val visibilityTag: String,
                       val fixedWidth: Int,
                       val fixedHeight: Int,
                       val aspectRatio: Float,
                       val imageUrl: String,
                       val perfSession: PerfSession4,
                       val loader: Loader2?,
                       val extras: Map<String, Any?>?
) : ReplacementSpan(), InlineSpanBase {
    val drawableHolder: ImageHierarchyHolder = ImageHierarchyHolder(HierarchyBuilder(resources).build()).apply {
        hierarchy.setActualImageScaleType(ImageScaleType.FIT_XY)
    }
    var intrinsicWidth = 0
    var intrinsicHeight = 0

    /**
     * Held weakly so the span does not keep the host view alive.
     */
    var hostView = WeakReference<View?>(null)
    @JvmField
    var drawable: Drawable? = null

    override fun getDrawable() = drawable

    override fun attach(view: View?) {
        val inlineImageSpanCallbacks = InlineImageSpanCallbacks(view, this)
        hostView = WeakReference(view)
        // Loading and drawable setup happen only while no drawable is held; later attach calls
        // only point the callback at the new view.
        if (drawable == null) {
            if (loader != null) {
                // A non-null view is required whenever a load starts, because view!! throws
                // otherwise.
                loader.load(imageUrl, view!!.context, ImageSourceType.INLINE_IMAGE, Pair(width, height), perfSession, extras, inlineImageSpanCallbacks)
            } else {
                val request = ImageRequestFactory4.load(imageUrl)
                request.context = view!!.context
                // The request size is overridden only when both sides are positive; otherwise the
                // request keeps its own sizing.
                if (width > 0 && height > 0) {
                    val requestWidth = width
                    val requestHeight = height
                    request.overrideWidth = requestWidth
                    request.overrideHeight = requestHeight
                }
                request.bitmapConfig(BitmapCallback(inlineImageSpanCallbacks, 1))
            }
            drawableHolder.topLevelDrawable()?.also {
                drawable = it

                // Bounds stay unset while either side is 0 or negative, for example while the
                // intrinsic size is still 0.
                if (width > 0 && height > 0) {
                    it.setBounds(0, 0, width, height)
                }
            }
        }

        drawable?.callback = view
        drawable?.callback = view
    }

    override fun reset() {
        // The released check lets reset be called repeatedly while releasing the holder only once.
        if (!drawableHolder.released) {
            drawableHolder.release()
        }
    }

    override fun bind(element: AnimatedElement<*>?, callback: Drawable.Callback?) {
        SpanLogger.report(null, { "bind is not supported" }, SpanLogConfig.get())
    }

    override fun cancelLoad() {
        drawableHolder.cancel()
    }

    val height: Int
        get() = when {
            fixedHeight >= 0 -> fixedHeight
            // Example: fixedWidth 90 and aspectRatio 1.5 give a height of 60, rounded to the
            // nearest integer.
            fixedWidth > 0 && aspectRatio > 0 -> (fixedWidth / aspectRatio).roundToInt()
            else -> intrinsicHeight
        }
    val width: Int
        get() = when {
            fixedWidth >= 0 -> fixedWidth
            fixedHeight > 0 && aspectRatio > 0 -> (fixedHeight * aspectRatio).roundToInt()
            else -> intrinsicWidth
        }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (visibilityTag == HIDDEN) return
        drawable?.let {
            canvas.save()
            // Example: a line box with top 0, bottom 100 and height 60 translates the image down
            // by (100-60)/2 = 20.
            canvas.translate(x, ((bottom - top - height) / 2f + top).roundToInt().toFloat())
            it.draw(canvas)
            canvas.restore()
        }
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        if (fmi != null) {
            // Example: ascent -30, descent 10 and height 20 give top (40-20)/2 - 30 = -20 and
            // bottom 0. That fits inside the text, so nothing changes. Unlike InlineAnimationSpan,
            // all-zero metrics are used as given.
            val top = (fmi.descent - fmi.ascent - height) / 2 + fmi.ascent
            val bottom = height + top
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
