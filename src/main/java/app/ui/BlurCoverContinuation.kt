/*
 * Builds a blurred copy of a header cover bitmap that has a darkened bottom band, then hands it to
 * a GameHeaderView on the main dispatcher. The bitmap is first copied at its own size and then
 * blurred with a RenderScript intrinsic blur of radius 20. A black gradient is then drawn over the
 * bottom band, and the blurred pixels are kept only where that band has alpha. If scaling fails,
 * ClearScaledCoverJob runs on the IO dispatcher; if blurring fails, ClearBlurCoverJob does. The
 * early returns also end the trace section that was opened at the start.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BlurCoverContinuation(bitmap: Bitmap, header: GameHeaderView) {
    TraceLogger.begin("GameHeaderView@dc6.blurAndGradientCover\$1")
    // Dividing by 1 keeps the original dimensions, so createScaledBitmap yields a filtered copy of
    // the same size.
    val newWidth: Int = (bitmap.width / 1)
    val newHeight: Int = (bitmap.height / 1)
    val scaledBitmap: Bitmap
    try {
        scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    } catch (e: Exception) {
        withContext(IoDispatcher.dispatcher) { ClearScaledCoverJob(header) }
        Logger26.e("GameHeaderView", "get scaled bitmap error: " + e.message)
        TraceLogger.end("GameHeaderView@dc6.blurAndGradientCover\$1")
        return
    }
    // This stays null if any RenderScript step throws, and that routes control to the clearing
    // branch below.
    var blurredBitmap: Bitmap? = null
    try {
        val rs = RenderScript.create(header.context)
        val inputAllocation = Allocation.createFromBitmap(rs, scaledBitmap)
        val outputAllocation = Allocation.createTyped(rs, inputAllocation.type)
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        blurScript.setRadius(20f)
        blurScript.setInput(inputAllocation)
        blurScript.forEach(outputAllocation)
        blurredBitmap = Bitmap.createBitmap(scaledBitmap.width, scaledBitmap.height, Bitmap.Config.ARGB_8888)
        // The output is copied into the ARGB_8888 bitmap before the allocations, script and
        // context are destroyed.
        outputAllocation.copyTo(blurredBitmap)
        inputAllocation.destroy()
        outputAllocation.destroy()
        blurScript.destroy()
        rs.destroy()
    } catch (e: Exception) {
        ViewUtils5.logException(e)
        Logger26.w("GameHeaderView", "blur bitmap error: " + e.message)
        blurredBitmap = null
    }

    if (blurredBitmap == null) {
        withContext(IoDispatcher.dispatcher) { ClearBlurCoverJob(header) }
        TraceLogger.end("GameHeaderView@dc6.blurAndGradientCover\$1")
        return
    } else {
        var resultBitmap: Bitmap? = null
        blurredBitmap.config?.let {
            resultBitmap = Bitmap.createBitmap(blurredBitmap.width, blurredBitmap.height, it)
            val canvas = Canvas(resultBitmap!!)
            val paint = Paint()
            val shadowHeight = blurredBitmap.height.toFloat()
            // The unscaled band height is 200dp plus the panel's measured height minus its top
            // padding. With no panel view it falls back to 220dp and 0 padding, so the band is
            // 200dp plus 220dp, or 420dp converted to pixels.
            val expandHeightDiff: Int = DisplayUtils3.dpToPx(200f).toInt() + ((header.panelView?.measuredHeight ?: DisplayUtils3.dpToPx(220f).toInt()) - (header.panelView?.paddingTop ?: 0))
            // This converts header pixels into bitmap pixels by the ratio of bitmap height to
            // expandedHeaderHeight. For example, a band of 840, a bitmap height of 1000 and an
            // expanded height of 1200 give 840 * 1000 / 1200 = 700.
            val gradientHeight = expandHeightDiff * shadowHeight / header.expandedHeaderHeight
            // Darken the bottom part of the cover with a gradient, then keep the blurred pixels only under it
            paint.shader = LinearGradient(0f, blurredBitmap.height.toFloat(), 0f, (blurredBitmap.height - gradientHeight), intArrayOf(0xFF000000.toInt(), (minOf(255, maxOf(0, (255 * 0.9f).toInt())) shl 24), 0), floatArrayOf(0f, 0.62f, 1f), Shader.TileMode.CLAMP)
            // The gradient runs from opaque black at the bottom edge, through black at alpha 229
            // (255 * 0.9 truncated) at 62% of the band, to transparent at the band's top.
            canvas.drawRect(0f, (blurredBitmap.height - gradientHeight), blurredBitmap.width.toFloat(), blurredBitmap.height.toFloat(), paint)
            paint.shader = null
            // With SRC_ATOP the result keeps the destination's alpha. Opaque blurred pixels
            // therefore show at the gradient's alpha, fading out toward the band's top, and
            // everything above the band stays transparent.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
            // The source and destination rects are the same, so the blurred pixels are copied in
            // place; gradientHeight is truncated to whole pixels here.
            val bottomRect = Rect(0, (blurredBitmap.height - gradientHeight.toInt()), blurredBitmap.width, blurredBitmap.height)
            canvas.drawBitmap(blurredBitmap, bottomRect, bottomRect, paint)
        }

        val blurBitmap = resultBitmap
        run {
            // A null result, from a blurred bitmap with no config, ends the trace without updating
            // the header.
            if (blurBitmap == null) TraceLogger.end("GameHeaderView@dc6.blurAndGradientCover\$1")
            else {
                // The finished bitmap is handed over on the main dispatcher, and the trace ends
                // after that returns.
                withContext(Dispatchers.Main) { BlurCoverSetter(blurBitmap, header) }
                TraceLogger.end("GameHeaderView@dc6.blurAndGradientCover\$1")
            }
        }
    }
}
