/*
 * Draws alignment guide lines over its own area while points are dragged, and reports which guides
 * matched. applyGuides takes the bounds of the points, compares them with contentRect and the view
 * centre within 2 px, or their first-two-point angle with 0, ±90 and ±45 degrees within 1 degree,
 * and turns single bits of guideFlags on or off. Each setter changes one bit and posts a redraw,
 * and onDraw draws a line for each set bit. setupLayout must run before applyGuides, because
 * contentRect stays null until then. Edge results are also passed to a lazily created fake feed
 * view.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.os.Vibrator
import android.view.View
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS402S0200000_8
import tasks.ViewActionRunnable

class FeedGuideLayout(context: Context) : FrameLayout(context, null), FakeFeedHost {
    /**
     * Bit set of the guides currently shown; the set* methods change single bits, and onDraw reads
     * them.
     */
    var guideFlags = 0
    val paint: Paint
    val sideMarginPx: Int
    /**
     * Holds the last bounds computed by applyGuides, already shifted by deltaX; onDraw draws the
     * dashed guides through its centre.
     */
    var targetRect: RectF = RectF()
    /**
     * Null until setupLayout runs; while it is null, applyGuides returns -1 and changes no guide.
     */
    var contentRect: RectF? = null
    val fakeFeedViewLazy = LazyFactory2.lazy(AwS402S0200000_8(context, this, 106))
    val bottomInsetPx: Float
    val dashEffect: DashPathEffect
    val vibrator: Vibrator?
    override var enableFakeFeedView: Boolean = false
    override var enableStoryFakeFeedView: Boolean = false
    override var enableABRollFakeFeedView: Boolean = false
    var deltaX: Int = 0
    init {
        val strokeWidthPx = DisplayUtils.dpToPx(1.5f, context).toInt()
        sideMarginPx = DisplayUtils.dpToPx(56f, context).toInt()
        paint = Paint()
        paint.color = GUIDE_COLOR
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidthPx.toFloat()
        setWillNotDraw(false)
        // 201dp: the bottom guide line and the bottom of contentRect both sit this far above the
        // view's bottom.
        bottomInsetPx = DisplayUtils.dpToPx(201f, context)
        // Dashes of 2dp with 1dp gaps, used only for the target-based guides.
        dashEffect = DashPathEffect(floatArrayOf(DisplayUtils.dpToPx(2f, context), DisplayUtils.dpToPx(1f, context)), 0f)
        // May be null, in which case vibrateOnce does nothing.
        vibrator = ViewUtils5.getSystemServiceSafe(context, "vibrator") as Vibrator?
        HandlerHook.viewPost(this, ViewActionRunnable(this, 131))
        enableFakeFeedView = true
    }
    /**
     * In RTL layouts the left guide sits at the 56dp side margin, otherwise at 8dp; the right
     * margin mirrors this, e.g. width 1080 px with a 112 px margin in LTR gives 968 px.
     */
    private fun getLeftViewXMargin(): Float {
        return if (DisplayUtils.isRtlLayout(context)) sideMarginPx.toFloat() else DisplayUtils.dpToPx(8f, context)
    }
    private fun getRightViewXMargin(): Float {
        return if (DisplayUtils.isRtlLayout(context)) (width - DisplayUtils.dpToPx(8f, context)) else (width - sideMarginPx).toFloat()
    }
    private fun getMFakeFeedView(): ContentPanelCallback? {
        return fakeFeedViewLazy.value as ContentPanelCallback?
    }
    /**
     * Snaps values within 1 of 0, 45, -45 or ±90; for example 44.5 becomes 45, and both 89.6 and
     * -89.6 become 90, since that test uses the absolute value.
     */
    override fun mapScale(x: Float): Float {
        if (kotlin.math.abs(x - 0f) < 1f) return 0f
        if (kotlin.math.abs(kotlin.math.abs(x) - 90f) < 1f) return 90f
        if (kotlin.math.abs(x - 45f) < 1f) return 45f
        return if (kotlin.math.abs(x - -45f) < 1f) -45f else x
    }
    /**
     * Returns -1 when no guide matches or input is missing, 3 when a centre guide matches in
     * non-snap mode, and 4 when an angle guide matches in snap mode. Snap mode leaves the centre
     * guides unchanged, and non-snap mode leaves the angle guides unchanged.
     */
    override fun applyGuides(points: Array<PointF>?, snap: Boolean, allowEdge: Boolean): Int {
        var result = -1
        if (points == null) return result
        val r = PointBoundsHelper.boundsOf(points)
        targetRect = r
        if (r.isEmpty) return result
        // targetRect refers to this same object, so the offset also moves the lines onDraw draws
        // from it.
        r.offset(deltaX.toFloat(), 0f)
        val content = contentRect ?: return result
        guideFlags = guideFlags and GUIDE_LEFT.inv()
        postInvalidate()
        if (allowEdge && kotlin.math.abs(r.right - content.right) < 2f) {
            setRightEdgeGuide(true)
        } else {
            setRightEdgeGuide(false)
        }
        // Without edge snapping the bottom guide is only cleared
        if (!allowEdge) {
            setBottomGuide(false)
        } else if (kotlin.math.abs(r.bottom - content.bottom) < 2f) setBottomGuide(true) else setBottomGuide(false)

        // In RTL the left content edge counts, otherwise the right; reaching or passing the edge,
        // or coming within 2 px of it, sets the visible state.
        val visibleEdge = if (DisplayUtils.isRtlLayout(context)) (r.left <= content.left || kotlin.math.abs(r.left - content.left) < 2f) else (r.right >= content.right || kotlin.math.abs(r.right - content.right) < 2f)
        val bottomVisible = r.bottom >= content.bottom || kotlin.math.abs(r.bottom - content.bottom) < 2f

        getMFakeFeedView()?.setVisibleState(visibleEdge)
        getMFakeFeedView()?.setHighlightState(bottomVisible)

        // The rect's vertical centre is compared with height / 2; with height 2000 and a rect from
        // 900 to 1099, the centre 999.5 is 0.5 px off, so the mid horizontal guide is shown and 3
        // is returned.
        if (!snap) {
            if (kotlin.math.abs(kotlin.math.abs(r.bottom - r.top) / 2f + r.top - height / 2f) < 2f) {
                setMidHorizontalGuide(true)
                result = 3
            } else {
                setMidHorizontalGuide(false)
            }
            if (kotlin.math.abs(kotlin.math.abs(r.right - r.left) / 2f + r.left - width / 2f) < 2f) {
                setMidVerticalGuide(true)
                result = 3
            } else {
                setMidVerticalGuide(false)
            }
            return result
        }

        // Angle of the line through the first two points, rounded to whole degrees
        val dx = points[1].x - points[0].x
        val dy = points[1].y - points[0].y
        // atan gives -90 to 90 degrees; when dx is 0 the division is infinite and gives ±90, and
        // when both deltas are 0 it gives NaN, which rounds to 0. For points (0,0) and (100,101)
        // the angle is 45.28, which rounds to 45.
        val angle = Math.round((Math.atan(dy.toDouble() / dx) / Math.PI * 180).toFloat())
        val angleScaled = angle.toFloat()
        if (kotlin.math.abs(angleScaled - 0f) < 1f) {
            setTargetHorizontalGuide(true)
            result = 4
        } else setTargetHorizontalGuide(false)
        if (kotlin.math.abs(kotlin.math.abs(angleScaled) - 90f) < 1f) {
            setTargetVerticalGuide(true)
            result = 4
        } else setTargetVerticalGuide(false)
        if (kotlin.math.abs(angleScaled - 45f) < 1f) {
            setDiagonalLeftGuide(true)
            result = 4
        } else setDiagonalLeftGuide(false)
        if (kotlin.math.abs(angleScaled - -45f) < 1f) {
            setDiagonalRightGuide(true)
            result = 4
        } else setDiagonalRightGuide(false)
        return result
    }
    /**
     * Shifts the bounds by x only; when a centre is within 1 px of the view centre, that
     * coordinate of the result becomes the remaining distance to the centre instead of the input.
     * With height 1000 and a rect from 490 to 509, y becomes 0.5. Null points give (0, 0).
     */
    override fun snapPoint(points: Array<PointF>?, x: Float, y: Float): PointF {
        if (points == null) return PointF(0f, 0f)
        val r = PointBoundsHelper.boundsOf(points)
        r.offset(x, 0f)
        val result = PointF()
        result.x = x
        result.y = y
        if (kotlin.math.abs(kotlin.math.abs(r.bottom - r.top) / 2f + r.top - height / 2f) < 1f) {
            result.y = height / 2f - ((r.bottom - r.top) / 2f + r.top)
        }
        if (kotlin.math.abs(kotlin.math.abs(r.right - r.left) / 2f + r.left - width / 2f) < 1f) {
            result.x = width / 2f - ((r.right - r.left) / 2f + r.left)
        }
        return result
    }
    override fun mapRect(rect: RectF): RectF = RectF(0f, 0f, 0f, 0f)
    override fun getContentView(): View = this
    /**
     * Turns every guide bit and every fake feed state off; each setter posts its own redraw.
     */
    override fun resetLayout() {
        guideFlags = guideFlags and GUIDE_LEFT.inv()
        postInvalidate()
        setBottomGuide(false)
        setRightEdgeGuide(false)
        setMidHorizontalGuide(false)
        setMidVerticalGuide(false)
        setTargetHorizontalGuide(false)
        setTargetVerticalGuide(false)
        setDiagonalLeftGuide(false)
        setDiagonalRightGuide(false)
        getMFakeFeedView()?.setHighlightState(false)
        getMFakeFeedView()?.setVisibleState(false)
        getMFakeFeedView()?.setSelectedState(false)
        getMFakeFeedView()?.setActiveState(false)
        getMFakeFeedView()?.setEnabledState(false)
    }
    /**
     * contentRect is computed once from the width and height at call time, so it keeps those
     * values if the view is resized later.
     */
    fun setupLayout() {
        this.resetLayout()
        val lp = FrameLayout.LayoutParams(-1, -1)
        ViewAttachTracker.track(this)
        layoutParams = lp
        contentRect = RectF(getLeftViewXMargin(), 0f, getRightViewXMargin(), (height.toFloat() - bottomInsetPx))
    }
    fun setBottomGuide(enable: Boolean) {
        guideFlags = if (enable) {
            // Vibrates only when the bit goes from off to on, so repeated true calls while the
            // guide stays matched do not vibrate again; the other vibrating setters follow the
            // same pattern.
            if (((guideFlags and GUIDE_BOTTOM)).toInt() != 64) vibrateOnce()
            guideFlags or GUIDE_BOTTOM
        } else {
            guideFlags and GUIDE_BOTTOM.inv()
        }
        postInvalidate()
    }
    fun setTargetHorizontalGuide(enable: Boolean) {
        guideFlags = if (enable) {
            if (((guideFlags and FLAG_TARGET_CENTER)).toInt() != 8) vibrateOnce()
            guideFlags or FLAG_TARGET_CENTER
        } else {
            guideFlags and FLAG_TARGET_CENTER.inv()
        }
        postInvalidate()
    }
    fun setMidHorizontalGuide(enable: Boolean) {
        // The mid guides use bits 32 and 16 directly and never vibrate.
        guideFlags = if (enable) guideFlags or 32 else guideFlags and 32.inv()
        postInvalidate()
    }
    fun setDiagonalLeftGuide(enable: Boolean) {
        // Turns the FLAG_DIAGONAL_RIGHT bit on or off, which onDraw draws through the target
        // centre with y increasing as x increases, the +45 degree case.
        guideFlags = if (enable) {
            if (((guideFlags and FLAG_DIAGONAL_RIGHT)).toInt() != 2) vibrateOnce()
            guideFlags or FLAG_DIAGONAL_RIGHT
        } else {
            guideFlags and FLAG_DIAGONAL_RIGHT.inv()
        }
        postInvalidate()
    }
    fun setRightEdgeGuide(enable: Boolean) {
        guideFlags = if (enable) {
            if (((guideFlags and GUIDE_RIGHT)).toInt() != 128) vibrateOnce()
            guideFlags or GUIDE_RIGHT
        } else {
            guideFlags and GUIDE_RIGHT.inv()
        }
        postInvalidate()
    }
    fun setDiagonalRightGuide(enable: Boolean) {
        // Turns the FLAG_DIAGONAL_LEFT bit on or off, drawn through the target centre with y
        // decreasing as x increases, the -45 degree case.
        guideFlags = if (enable) {
            if (((guideFlags and FLAG_DIAGONAL_LEFT)).toInt() != 1) vibrateOnce()
            guideFlags or FLAG_DIAGONAL_LEFT
        } else {
            guideFlags and FLAG_DIAGONAL_LEFT.inv()
        }
        postInvalidate()
    }
    fun setTargetVerticalGuide(enable: Boolean) {
        guideFlags = if (enable) {
            if (((guideFlags and FLAG_TARGET_GUIDE)).toInt() != 4) vibrateOnce()
            guideFlags or FLAG_TARGET_GUIDE
        } else {
            guideFlags and FLAG_TARGET_GUIDE.inv()
        }
        postInvalidate()
    }
    fun setMidVerticalGuide(enable: Boolean) {
        guideFlags = if (enable) guideFlags or 16 else guideFlags and 16.inv()
        postInvalidate()
    }
    /**
     * A 30 ms pulse; any Throwable from the vibrator is caught and dropped, so a failure there
     * does not reach the caller.
     */
    fun vibrateOnce() {
        val v = vibrator ?: return
        try {
            v.vibrate(30L)
        } catch (_: Throwable) {
        }
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Guides from fixed positions are drawn solid; the path effect is switched to dashed
        // before the lines that pass through targetRect.
        paint.pathEffect = null
        if ((guideFlags and GUIDE_LEFT) == GUIDE_LEFT) {
            canvas.drawLine(getLeftViewXMargin(), 0f, getLeftViewXMargin(), height.toFloat(), paint)
        }
        if ((guideFlags and GUIDE_RIGHT) == GUIDE_RIGHT) {
            canvas.drawLine(getRightViewXMargin(), 0f, getRightViewXMargin(), height.toFloat(), paint)
        }
        if ((guideFlags and GUIDE_BOTTOM) == GUIDE_BOTTOM) {
            canvas.drawLine(0f, height.toFloat() - bottomInsetPx, width.toFloat(), height.toFloat() - bottomInsetPx, paint)
        }
        if ((guideFlags and 32) == 32) {
            canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
        }
        if ((guideFlags and 16) == 16) {
            canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), paint)
        }
        paint.pathEffect = dashEffect
        if ((guideFlags and FLAG_TARGET_CENTER) == FLAG_TARGET_CENTER) {
            val r = targetRect
            if (r != null) {
                canvas.drawLine(0f, r.centerY(), width.toFloat(), targetRect.centerY(), paint)
            }
        }
        if ((guideFlags and FLAG_TARGET_GUIDE) == FLAG_TARGET_GUIDE) {
            val r = targetRect
            if (r != null) {
                canvas.drawLine(r.centerX(), 0f, targetRect.centerX(), height.toFloat(), paint)
            }
        }
        if ((guideFlags and FLAG_DIAGONAL_RIGHT) == FLAG_DIAGONAL_RIGHT && targetRect != null) {
            // With height 1000 and target centre (300, 600), the line runs from (0, 300) to (700,
            // 1000), passing through the centre at slope 1.
            canvas.drawLine(
                0f,
                height.toFloat() - (height.toFloat() - targetRect.centerY() + targetRect.centerX()),
                targetRect.centerX() + (height.toFloat() - targetRect.centerY()),
                height.toFloat(),
                paint
            )
        }
        if ((guideFlags and FLAG_DIAGONAL_LEFT) == FLAG_DIAGONAL_LEFT && targetRect != null) {
            // With width 800, height 1000 and centre (300, 600), the offset is 500 + 400 = 900, so
            // the line runs from (800, 100) to (-100, 1000) through the centre.
            canvas.drawLine(
                width.toFloat(),
                height.toFloat() - (width - targetRect.centerX() + (height - targetRect.centerY())),
                width - (width - targetRect.centerX() + (height - targetRect.centerY())),
                height.toFloat(),
                paint
            )
        }
    }
    companion object {
        // Bit flags of the guide lines currently shown
        const val GUIDE_LEFT = 256
        const val GUIDE_RIGHT = 128
        const val GUIDE_BOTTOM = 64
        const val FLAG_TARGET_CENTER = 8
        const val FLAG_TARGET_GUIDE = 4
        const val FLAG_DIAGONAL_RIGHT = 2
        const val FLAG_DIAGONAL_LEFT = 1
        const val GUIDE_COLOR = -16717825
    }
}
