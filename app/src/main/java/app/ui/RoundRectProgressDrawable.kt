/*
 * Draws a pill-shaped progress bar: a rounded background across the whole bounds, then a rounded
 * foreground whose length follows a 0–1 progress fraction. The foreground starts at the left edge,
 * or at the right edge when the layout is right-to-left. setProgress clamps and stores the
 * fraction and asks for a redraw, and draw reads the stored value each time it runs. Both colors
 * are looked up from theme attributes on every draw.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

class RoundRectProgressDrawable(val context: Context) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0f
    private val cornerRadius = DpConverter2.toPx(200)
    /**
     * Read once, on the first draw, because of `lazy`, so a later change of layout direction is
     * not picked up by this instance.
     */
    private val isRtlValue: Boolean by lazy {
        DisplayUtils3.isRtl()
    }

    // 设置进度，范围 0~1
    fun setProgress(progress: Float) {
        // Out-of-range input is pinned, e.g. 1.4 becomes 1.0 and -0.2 becomes 0.0; an unchanged
        // value returns early with no redraw.
        val newProgress = progress.coerceIn(0.0f, 1.0f)
        if (this.progress == newProgress) {
            return
        }
        // The value is stored even when no redraw follows, so a detached view still shows it on
        // its next draw.
        this.progress = newProgress

        // 只有当 Drawable 已经附加到 View 时才进行重绘
        val callback = callback
        if (callback is View && (callback as View).isAttachedToWindow) {
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        val bounds = getBounds()
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()

        // 背景（带圆角）
        paint.color = ThemeAttrResolver2.resolveColor(R.attr.e8, context) ?: 0

        // The rect starts at the origin with the bounds' size, not at bounds.left/top.
        canvas.drawRoundRect(RectF(0f, 0f, width, height), cornerRadius, cornerRadius, paint)

        // 前景（带圆角进度）
        if (progress > 0) {
            paint.color = ThemeAttrResolver2.resolveColor(R.attr.e5, context) ?: 0
            // The bar is never shorter than its height, so even a tiny progress shows a full round
            // end; e.g. width 300, height 20, progress 0.5 gives 0.5 * 280 + 20 = 160, and
            // progress 1 gives 300.
            val progressWidth = progress.coerceIn(0.0f, 1.0f) * (width - height) + height
            if (!isRtlValue) {
                canvas.drawRoundRect(
                    RectF(
                        0f,
                        0f,
                        progressWidth,
                        height
                    ), cornerRadius, cornerRadius, paint
                )
            } else {
                // Mirrored for right-to-left: the same length is anchored to the right edge
                // instead.
                canvas.drawRoundRect(
                    RectF(
                        width - progressWidth,
                        0f,
                        width,
                        height
                    ), cornerRadius, cornerRadius, paint
                )
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Always reported as translucent, because both layers have rounded corners that leave the
     * bounds partly uncovered.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
