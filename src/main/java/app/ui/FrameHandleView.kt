/*
 * Draws a rounded selection frame with a grip handle on its left and right edges, and claims
 * touches that land on either handle. onDraw first fixes the inherited selectFrameRect's top and
 * bottom to the view height, strokes the frame, then lays out each handle. leftHandleRect and
 * rightHandleRect are both drawn and hit-tested: they are written during drawing and read by the
 * intercept listener. Because of this, touches are only claimed once a draw has placed the
 * handles. One Paint is recoloured between every draw, so the order of color changes and draws
 * matters. FeatureGate picks between two handle styles; it is queried on each use, not cached.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import com.ss.android.ugc.tiktok.lite.R
import unnamed.FeatureGate

class FrameHandleView(context: Context, set: AttributeSet): TouchCallbackView(context, set, 0) {
    var curOperateHandle: OperateHandle? = null
    /**
     * Backs onInterceptTouchListener; the init block installs a default that returns true for any
     * point inside either handle rect.
     */
    private var interceptListener: ((MotionEvent) -> Boolean)? = null
    val strokePaint: Paint = Paint()
    /**
     * Half the frame stroke: onDraw strokes at twice this value and, in the old style, insets the
     * frame's top and bottom by this much.
     */
    val strokeWidth = dp2px(1f)
    private val cornerRadius = dp2px(6f)

    /**
     * Handle size values depend on FeatureGate and are read once at construction, so a flag change
     * takes effect only in a new view.
     */
    private val handleWidth = (if (FeatureGate.isNewCutoutSelectStyleEnable()) 20f else 19f).dp
    private val verticalInset = (if (FeatureGate.isNewCutoutSelectStyleEnable()) -5f else 0f).dp
    private val handleHeight = (if (FeatureGate.isNewCutoutSelectStyleEnable()) 62f else 52f).dp
    private val edgeInset = (if (FeatureGate.isNewCutoutSelectStyleEnable()) 17f else 12f).dp
    private val innerHorizontalInset = (if (FeatureGate.isNewCutoutSelectStyleEnable()) 13f else 12f).dp
    private val handleInsetX = dp2px(6f)
    private val handleInsetY = dp2px(8f)
    private val handleCornerRadius = dp2px(8f)
    private val innerCornerRadius = dp2px(2f)
    /**
     * These rects are reused on every draw to avoid allocating inside onDraw; shadowRect and
     * innerRect are rewritten for each handle.
     */
    private val innerRect = RectF()
    private val leftHandleRect = RectF()
    private val rightHandleRect = RectF()
    private val shadowRect = RectF()

    /**
     * Returns null when no attribute is given or the resolver yields nothing, and callers then
     * leave the paint's current color in place.
     */
    private fun resolveThemeColor(context: Context, attrRes: Int?): Int? = attrRes?.let {
        ThemeAttrResolver.resolve(it, context)
    }

    private fun applyStrokeColor() {
        resolveThemeColor(context, R.attr.e5)?.let { strokePaint.color = it }
    }

    override var onInterceptTouchListener: ((MotionEvent) -> Boolean)?
        get() = interceptListener
        set(value) {
            interceptListener = value
        }

    init {
        strokePaint.isAntiAlias = true
        // Before the first onDraw both handle rects are empty, so contains returns false and no
        // touch is claimed.
        interceptListener = { event ->
            leftHandleRect.contains(event.x, event.y) || rightHandleRect.contains(event.x, event.y)
        }
    }
    override fun onDraw(canvas: Canvas) {
        // A stroke is centred on its path, so with width 2 × strokeWidth and a top of strokeWidth
        // the outer half reaches exactly y = 0 instead of being clipped.
        selectFrameRect.top = if (FeatureGate.isNewCutoutSelectStyleEnable()) toIntPx(ScreenUtils.dp2px(6f)).toFloat() else strokeWidth
        selectFrameRect.bottom = measuredHeight.toFloat() - if (FeatureGate.isNewCutoutSelectStyleEnable()) toIntPx(ScreenUtils.dp2px(6f)).toFloat() else strokeWidth

        // Resets the paint to the frame color, since the previous draw left it on the R.attr.ds
        // inner color.
        applyStrokeColor()
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth * 2f
        canvas.drawRoundRect(selectFrameRect, cornerRadius, cornerRadius, strokePaint)
        // New style: each handle straddles the frame edge, but a clip hides whatever lies inside
        // the frame beyond handedWidth.
        if (FeatureGate.isNewCutoutSelectStyleEnable()) {
            // A narrow frame shrinks the visible part of each handle to half its width
            val handedWidth = if ((selectFrameRect.right - selectFrameRect.left) / 2 > handleWidth) {
                handleWidth
            } else {
                (selectFrameRect.right - selectFrameRect.left) / 2
            }

            strokePaint.style = Paint.Style.FILL
            leftHandleRect.set(
                selectFrameRect.left - handleWidth,
                selectFrameRect.top + verticalInset,
                selectFrameRect.left + handedWidth,
                selectFrameRect.top + verticalInset + handleHeight
            )

            // save/restore keeps this clip from limiting the right handle and later drawing.
            canvas.save()
            canvas.clipRect(
                leftHandleRect.left,
                leftHandleRect.top,
                (selectFrameRect.left + handedWidth).toFloat(),
                leftHandleRect.bottom
            )

            val visibleInnerLeft = selectFrameRect.left + handleWidth
            val visibleInnerRight = selectFrameRect.right - handleWidth
            // The grip is centred on the frame's left edge: it spans from left − 20dp + 13dp to
            // left + 20dp − 13dp, giving 14dp wide. Its height is 62dp − 2 × 17dp = 28dp.
            shadowRect.set(selectFrameRect.left - handleWidth + innerHorizontalInset,
                leftHandleRect.top + edgeInset,
                visibleInnerLeft - innerHorizontalInset,
                leftHandleRect.bottom - edgeInset
            )
            // The inner bar is 14dp − 2 × 6dp = 2dp wide and 28dp − 2 × 8dp = 12dp tall.
            innerRect.set(
                shadowRect.left + handleInsetX,
                shadowRect.top + handleInsetY,
                shadowRect.right - handleInsetX,
                shadowRect.bottom - handleInsetY
            )
            // Must be reapplied before every grip, because the inner bar's color stays on the
            // paint afterwards.
            applyStrokeColor()
            canvas.drawRoundRect(shadowRect, handleCornerRadius, handleCornerRadius, strokePaint)
            resolveThemeColor(context, R.attr.ds)?.let { strokePaint.color = it }
            canvas.drawRoundRect(innerRect, innerCornerRadius, innerCornerRadius, strokePaint)
            canvas.restore()

            // Mirrors the left handle around the frame's right edge, using the same handedWidth
            // limit.
            rightHandleRect.set(
                selectFrameRect.right - handedWidth,
                selectFrameRect.top + verticalInset,
                selectFrameRect.right + handleWidth,
                selectFrameRect.top + verticalInset + handleHeight
            )

            canvas.save()
            canvas.clipRect(
                selectFrameRect.right - handedWidth,
                rightHandleRect.top,
                rightHandleRect.right,
                rightHandleRect.bottom
            )

            // Centred on the right edge: from right − 20dp + 13dp to right + 20dp − 13dp.
            shadowRect.set(visibleInnerRight + innerHorizontalInset,
                rightHandleRect.top + edgeInset,
                (selectFrameRect.right + handleWidth - innerHorizontalInset),
                rightHandleRect.bottom - edgeInset
            )
            innerRect.set(
                shadowRect.left + handleInsetX,
                shadowRect.top + handleInsetY,
                shadowRect.right - handleInsetX,
                shadowRect.bottom - handleInsetY
            )
            applyStrokeColor()
            canvas.drawRoundRect(shadowRect, handleCornerRadius, handleCornerRadius, strokePaint)
            resolveThemeColor(context, R.attr.ds)?.let { strokePaint.color = it }
            canvas.drawRoundRect(innerRect, innerCornerRadius, innerCornerRadius, strokePaint)
            canvas.restore()
        } else {
            // Old style: there is no clip, and each handle spans handleWidth (19dp) on both sides
            // of the frame edge, so 38dp in total.
            strokePaint.style = Paint.Style.FILL
            leftHandleRect.set(
                selectFrameRect.left - handleWidth,
                selectFrameRect.top + verticalInset,
                selectFrameRect.left + handleWidth,
                selectFrameRect.top + verticalInset + handleHeight
            )
            // The grip is 38dp − 2 × 12dp = 14dp wide and 52dp − 2 × 12dp = 28dp tall. This is the
            // same size as in the new style.
            shadowRect.set(leftHandleRect.left + innerHorizontalInset,
                leftHandleRect.top + edgeInset,
                leftHandleRect.right - innerHorizontalInset,
                leftHandleRect.bottom - edgeInset
            )
            innerRect.set(
                shadowRect.left + handleInsetX,
                shadowRect.top + handleInsetY,
                shadowRect.right - handleInsetX,
                shadowRect.bottom - handleInsetY
            )
            // No color is set before this draw, so it uses the stroke color applied at the start
            // of onDraw.
            canvas.drawRoundRect(shadowRect, handleCornerRadius, handleCornerRadius, strokePaint)
            resolveThemeColor(context, R.attr.ds)?.let { strokePaint.color = it }
            canvas.drawRoundRect(innerRect, innerCornerRadius, innerCornerRadius, strokePaint)


            rightHandleRect.set(
                selectFrameRect.right - handleWidth,
                selectFrameRect.top + verticalInset,
                selectFrameRect.right + handleWidth,
                selectFrameRect.top + verticalInset + handleHeight
            )
            shadowRect.set(rightHandleRect.left + innerHorizontalInset,
                rightHandleRect.top + edgeInset,
                rightHandleRect.right - innerHorizontalInset,
                rightHandleRect.bottom - edgeInset
            )

            innerRect.set(
                shadowRect.left + handleInsetX,
                shadowRect.top + handleInsetY,
                shadowRect.right - handleInsetX,
                shadowRect.bottom - handleInsetY
            )
            // Switches the paint back from the inner color left by the left handle.
            applyStrokeColor()
            canvas.drawRoundRect(shadowRect, handleCornerRadius, handleCornerRadius, strokePaint)
            resolveThemeColor(context, R.attr.ds)?.let { strokePaint.color = it }
            canvas.drawRoundRect(innerRect, innerCornerRadius, innerCornerRadius, strokePaint)
        }
    }
}
