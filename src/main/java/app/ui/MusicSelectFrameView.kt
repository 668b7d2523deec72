/*
 * Draws a rounded selection frame with a handle centred on each side edge, and reports the
 * horizontal span the waveform should use inside it. The frame's extent lives in the inherited
 * selectFrameRect. onMeasure takes the view width from that rect. onDraw insets the rect to stroke
 * the border, restores it, then lays out both handles. A disabled handle is not drawn, and the
 * wave span then reaches the frame edge instead of the handle. Callers change the flags and must
 * invalidate to redraw.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS596S0100000_34

// Bit 2 of flags drops the attribute set.
class MusicSelectFrameView(context: Context, attributeSet: AttributeSet?, flags: Int) :
        BaseSelectFrameView(context, if ((flags and 2) != 0) null else attributeSet, 0) {
    /**
     * The two disable flags are read by onDraw and by getStartForWave/getEndForWave. Changing them
     * does not redraw the view by itself.
     */
    var disableLeftHandle = false
    var disableRightHandle = false
    private var frameSelected = false
    var curOperateHandle: HandleSide? = null
    private var clipping = false
    private val paint = Paint()
    /**
     * Every dimension is converted from dp once, at construction.
     */
    private val strokeWidth = DpConverter2.dpToPx(1)
    private val frameCornerRadius = DpConverter2.dpToPx(12)
    private val handleHalfWidth = DpConverter2.dpToPx(19)
    private val handleHeight = DpConverter2.dpToPx(52)
    private val handleInset = DpConverter2.dpToPx(12)
    private val innerInsetX = DpConverter2.dpToPx(6)
    private val innerInsetY = DpConverter2.dpToPx(8)
    private val outerCornerRadius = DpConverter2.dpToPx(8)
    private val innerCornerRadius = DpConverter2.dpToPx(2)
    /**
     * These are scratch rects reused on every draw to avoid allocating in onDraw. outerHandleRect
     * and innerHandleRect are shared by both handles.
     */
    private val innerHandleRect = RectF()
    private val leftHandleRect = RectF()
    private val rightHandleRect = RectF()
    private val outerHandleRect = RectF()

    override var onInterceptTouchListener: ((MotionEvent) -> Unit)? = AwS596S0100000_34(this, 111)

    /**
     * Flags 4 leave bit 2 clear, so the attribute set is passed on.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 4)

    init {
        paint.setAntiAlias(true)
    }

    /**
     * The inner edge of the drawn left handle is left + 19dp − 12dp. A frame starting at 0
     * therefore gives a wave start of 7dp. With the handle disabled, the wave starts just inside
     * the 1dp stroke.
     */
    fun getStartForWave(): Int {
        if (disableLeftHandle) {
            return (selectFrameRect.left + strokeWidth).toInt()
        }

        return (selectFrameRect.left + handleHalfWidth - handleInset).toInt()
    }

    /**
     * This mirrors getStartForWave: with the handle shown, the end is right − 7dp; with it
     * disabled, the end is right − 1dp.
     */
    fun getEndForWave(): Int {
        if (disableRightHandle) {
            return (selectFrameRect.right - strokeWidth).toInt()
        }

        return (selectFrameRect.right - handleHalfWidth + handleInset).toInt()
    }

    fun setFrameSelected(frameSelected: Boolean) {
        this.frameSelected = frameSelected
    }

    fun setClipping(clipping: Boolean) {
        this.clipping = clipping
    }

    override fun onDraw(canvas: Canvas) {
        // The rect is inset by one stroke width and stroked at twice that width. Half the stroke
        // falls outside the path, so the border's outer edge lands on the original frame bounds.
        selectFrameRect.top = strokeWidth
        selectFrameRect.bottom = measuredHeight.toFloat() - strokeWidth
        selectFrameRect.left = strokeWidth + selectFrameRect.left
        selectFrameRect.right = selectFrameRect.right - strokeWidth
        val resolveColorAttr = resolveColorAttr(context, R.attr.zd)
        if (resolveColorAttr != null) {
            paint.setColor(resolveColorAttr)
        }
        paint.setStyle(Paint.Style.STROKE)
        paint.setStrokeWidth(strokeWidth * 2.0f)
        // An unselected frame is drawn at alpha 100 out of 255.
        paint.setAlpha(if (!frameSelected) 100 else 255)
        canvas.drawRoundRect(
                selectFrameRect,
                frameCornerRadius,
                frameCornerRadius,
                paint
        )
        // Left and right are restored here. Otherwise each draw would shrink the frame by another
        // stroke width, and the handles and wave bounds would drift inward. Top and bottom are
        // overwritten on every draw, so they need no restore.
        selectFrameRect.left = selectFrameRect.left - strokeWidth
        selectFrameRect.right = strokeWidth + selectFrameRect.right
        paint.setAlpha(255)
        paint.setStyle(Paint.Style.FILL)
        // For a 60dp-tall view, bottom − top is 58dp, so the handle top is (58 − 52) / 2 = 3dp.
        val handleTop = (selectFrameRect.bottom - selectFrameRect.top - handleHeight) / 2.0f
        // The left hit area is 38dp wide, centred on the frame's left edge.
        leftHandleRect.set(
                selectFrameRect.left - handleHalfWidth,
                handleTop,
                selectFrameRect.left + handleHalfWidth,
                handleHeight + handleTop
        )
        // The visible handle is 12dp inside the hit area, so it is 14dp by 28dp. Its inner grip
        // (below) is 2dp by 12dp.
        outerHandleRect.set(
                leftHandleRect.left + handleInset,
                leftHandleRect.top + handleInset,
                leftHandleRect.right - handleInset,
                leftHandleRect.bottom - handleInset
        )
        innerHandleRect.set(
                outerHandleRect.left + innerInsetX,
                outerHandleRect.top + innerInsetY,
                outerHandleRect.right - innerInsetX,
                outerHandleRect.bottom - innerInsetY
        )
        if (!disableLeftHandle) {
            // The outer handle is filled with whatever colour the paint already holds, the frame
            // colour if that attribute resolved.
            canvas.drawRoundRect(
                    outerHandleRect,
                    outerCornerRadius,
                    outerCornerRadius,
                    paint
            )
            val resolveColorAttr2 = resolveColorAttr(context, R.attr.ys)
            if (resolveColorAttr2 != null) {
                paint.setColor(resolveColorAttr2)
            }
            canvas.drawRoundRect(
                    innerHandleRect,
                    innerCornerRadius,
                    innerCornerRadius,
                    paint
            )
        }
        // The shared rects are recomputed for the right edge, so the left handle must be fully
        // drawn before this point.
        rightHandleRect.set(
                selectFrameRect.right - handleHalfWidth,
                handleTop,
                selectFrameRect.right + handleHalfWidth,
                handleHeight + handleTop
        )
        outerHandleRect.set(
                rightHandleRect.left + handleInset,
                rightHandleRect.top + handleInset,
                rightHandleRect.right - handleInset,
                rightHandleRect.bottom - handleInset
        )
        innerHandleRect.set(
                outerHandleRect.left + innerInsetX,
                outerHandleRect.top + innerInsetY,
                outerHandleRect.right - innerInsetX,
                outerHandleRect.bottom - innerInsetY
        )
        if (!disableRightHandle) {
            // The frame colour is set again because the left grip may have left the paint set to
            // the grip colour.
            val resolveColorAttr3 = resolveColorAttr(context, R.attr.zd)
            if (resolveColorAttr3 != null) {
                paint.setColor(resolveColorAttr3)
            }
            canvas.drawRoundRect(
                    outerHandleRect,
                    outerCornerRadius,
                    outerCornerRadius,
                    paint
            )
            val resolveColorAttr4 = resolveColorAttr(context, R.attr.ys)
            if (resolveColorAttr4 != null) {
                paint.setColor(resolveColorAttr4)
            }
            canvas.drawRoundRect(
                    innerHandleRect,
                    innerCornerRadius,
                    innerCornerRadius,
                    paint
            )
        }
    }

    companion object {
        @JvmStatic
        fun resolveColorAttr(context: Context, attr: Int?): Int? {
            if (attr == null) {
                return null
            }
            return ThemeColorUtils.resolveColor(attr, context)
        }
    }

    /**
     * The width comes from the frame rect, not from the measure spec. The height takes the spec's
     * size whatever its mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
                (selectFrameRect.right - selectFrameRect.left).toInt(),
                View.MeasureSpec.getSize(heightMeasureSpec)
        )
    }
}
