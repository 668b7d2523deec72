/*
 * Shows a dimmed overlay for a step-by-step guide, cutting a hole over a target view and placing a
 * hint text (and, for the pinch step, an animation) near it. Each setter (setKeyframeMask,
 * showTrackMask, setPinchGestureMask) stores a MaskType in curStepState, computes targetRect and
 * moves the hint, then onDraw and onTouchEvent branch on that state. hideMask clears the state so
 * nothing is drawn. Rectangles come from getLocationOnScreen, so they are screen coordinates.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class GuideMaskView constructor(context: Context) : FrameLayout(context, null, 0) {
    var anchorView: View? = null
    /**
     * Selects the drawing and touch behaviour; null means onDraw draws nothing and touches are not
     * filtered.
     */
    var curStepState: MaskType? = null
        private set
    val clearPaint = Paint()
    val linePaint = Paint()
    /**
     * Area cut out of the mask and, in keyframe and gesture modes, the area where touches pass
     * through.
     */
    var targetRect: Rect? = null
    /**
     * Only used in track mode, as the area where touches pass through.
     */
    var trackRect: Rect? = null

    val bgDrawableLazy = LazyFactory2.create { GradientDrawable().apply { setColor(-1711276033) } }
    private val bgDrawable: Drawable?
        get() = bgDrawableLazy.value as Drawable?

    val keyframeText = "Add Keyframe"
    val scrollText = "Scroll the video"
    val pinchText = "Try pinch or move"

    val hintView = TuxTextView(context)

    /**
     * Created on first use; setPinchGestureMask adds it as a child once.
     */
    val lottieViewLazy = LazyFactory2.create { AnimationView(context) }

    init {
        // ViewGroups skip onDraw by default, and the mask is painted in onDraw.
        setWillNotDraw(false)
        // CLEAR erases pixels, which punches the hole into the saved layer in onDraw.
        this.clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        val attrValue = ThemeAttrResolver2.resolveColor(R.attr.e5, context)
        this.linePaint.color = attrValue ?: -1
        hintView.apply {
            UIUtils2.setVisibility(this, 4)
            UIUtils2.applyLayoutParams(this, FrameLayout.LayoutParams(-2, -2))
            setTextColorRes(R.attr.e5)
            setTuxFont(42)
        }
        this@GuideMaskView.addView(hintView)
    }

    private fun getLottieView(): AnimationView = lottieViewLazy.value as AnimationView

    fun drawBackground(canvas: Canvas) {
        val drawable = this.bgDrawable
        // Bounds are reset to the full view size on every draw, so the dim layer follows size
        // changes.
        drawable?.setBounds(Rect(0, 0, this.width, this.height))
        this.bgDrawable?.draw(canvas)
    }

    /**
     * Besides hiding, cancels both the animation view and any view property animation, and nulls
     * the step so a later redraw stays empty.
     */
    fun hideMask() {
        val oldVisibility = this.visibility
        this.visibility = View.GONE
        VisibilityChangeNotifier.onVisibilityChanged(oldVisibility, View.GONE, this)
        getLottieView().cancelAnimation()
        this.animate().cancel()
        this.curStepState = null
    }

    /**
     * The hole covers the track layout while touches pass through inside the scroll controller's
     * rectangle, so the user can scroll while the hint points at the track.
     */
    fun showTrackMask(view: ItemTrackLayout, anchorView: ScrollController2) {
        this.curStepState = MaskType.TRACK_MASK
        val location = IntArray(2)
        this.updateTargetRect(view, location)
        this.invalidate()
        this.hintView.text = scrollText
        val params = FrameLayout.LayoutParams(-2, -2).apply {
            gravity = Gravity.TOP or Gravity.START
        }
        // Hint sits 11dp below the track's bottom edge and starts 9dp past the screen's horizontal
        // middle.
        val top = location[1] + view.height + RoundUtils.roundToInt(DimenUtils.dpToPx(11))
        RtlUtils4.setMarginsRelative(
            params,
            this.context,
            DensityUtils6.getScreenWidth(this.context) / 2 + RoundUtils.roundToInt(DimenUtils.dpToPx(9)),
            top,
            null,
            0,
            true
        )
        UIUtils2.applyLayoutParams(this.hintView, params)
        this.hintView.requestLayout()
        UIUtils2.applyVisibility(4, getLottieView())
        // Stores the track layout, not the scroll controller parameter that shadows this field's
        // name.
        this.anchorView = view
        val location2 = IntArray(2)
        anchorView.getLocationOnScreen(location2)
        this.trackRect = Rect(location2[0], location2[1], location2[0] + anchorView.width, location2[1] + anchorView.height)
    }

    fun updateTargetRect(view: View, location: IntArray) {
        view.getLocationOnScreen(location)
        this.targetRect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        getLottieView().cancelAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stepState = this.curStepState ?: return
        if (stepState == MaskType.KEYFRAME_MASK) {
            // The layer keeps the CLEAR drawing confined to the mask, so the hole shows the
            // content beneath instead of erasing the window.
            val sl_count = canvas.saveLayer(null, null, 31)
            this.drawBackground(canvas)
            this.targetRect?.let { rect ->
                val centerX = rect.centerX().toFloat()
                val centerY = rect.centerY().toFloat()
                // A 22dp circle centred on the 34x42dp target rectangle set by setKeyframeMask.
                val radius = RoundUtils.roundToInt(DimenUtils.dpToPx(22)).toFloat()
                canvas.drawCircle(centerX, centerY, radius, this.clearPaint)
            }
            canvas.restoreToCount(sl_count)
            // Drawn after restoring, so the line is not clipped by the hole; it rises 44dp from
            // the target's top edge toward the hint.
            this.targetRect?.let { rect ->
                canvas.drawLine(
                    rect.centerX().toFloat(),
                    rect.top.toFloat(),
                    rect.centerX().toFloat(),
                    (rect.top - RoundUtils.roundToInt(DimenUtils.dpToPx(44))).toFloat(),
                    this.linePaint
                )
            }
        } else if (stepState == MaskType.TRACK_MASK) {
            val sl_count = canvas.saveLayer(null, null, 31)
            this.drawBackground(canvas)
            this.targetRect?.let { rect -> canvas.drawRect(rect, this.clearPaint) }
            canvas.restoreToCount(sl_count)
        } else if (stepState == MaskType.GESTURE_MASK) {
            // The gesture step only dims; no hole is cut.
            this.drawBackground(canvas)
        }
    }

    /**
     * Returning false inside the allowed rectangle lets the touch reach views under the mask;
     * elsewhere the default handling applies.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        when (this.curStepState) {
            MaskType.KEYFRAME_MASK, MaskType.GESTURE_MASK -> {
                this.targetRect?.let { rect ->
                    if (rect.contains(event.x.toInt(), event.y.toInt())) return false
                }
            }
            MaskType.TRACK_MASK -> {
                this.trackRect?.let { rect ->
                    if (rect.contains(event.x.toInt(), event.y.toInt())) return false
                }
            }
            else -> { }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Takes a screen x/y pair, builds a 34x42dp target there, shows the mask and positions the
     * hint above the guide line.
     */
    fun setKeyframeMask(view: IntArray) {
        this.curStepState = MaskType.KEYFRAME_MASK
        this.targetRect = Rect(
            view[0],
            view[1],
            RoundUtils.roundToInt(DimenUtils.dpToPx(34)) + view[0],
            view[1] + RoundUtils.roundToInt(DimenUtils.dpToPx(42))
        )
        val oldVisibility = this.visibility
        this.visibility = View.VISIBLE
        VisibilityChangeNotifier.onVisibilityChanged(oldVisibility, View.VISIBLE, this)
        invalidate()
        val textWidth = hintView.paint.measureText(keyframeText)
        // Distance from the end edge to the target's centre: the centre x itself in RTL, the view
        // width minus it otherwise.
        var centerX = if (RtlUtils4.isRtl(this.context)) this.targetRect?.centerX() ?: 0
        else this.width - (this.targetRect?.centerX() ?: 0)
        val circleRadius = textWidth / 2
        val halfPadding = RoundUtils.roundToInt(DimenUtils.dpToPx(12))
        // Centres the text over the target by subtracting half its width, or clamps to 12dp near
        // the edge. Example: width 1080, centre 900 gives 180; text 200 wide gives 100; with 12dp
        // as 36px, 180 > 136 so the margin is 80.
        if (centerX.toFloat() > halfPadding + circleRadius) {
            centerX = (centerX.toFloat() - circleRadius).toInt()
        } else {
            centerX = RoundUtils.roundToInt(DimenUtils.dpToPx(12))
        }
        UIUtils2.setVisibility(hintView, 0)
        val params = FrameLayout.LayoutParams(-2, -2).apply {
            gravity = Gravity.BOTTOM or Gravity.END
        }
        // Bottom margin counts up from the view's bottom to the target's top, plus 44dp for the
        // line and 4dp gap, so the text sits just above the line's end.
        RtlUtils4.setMarginsRelative(
            params,
            context,
            null,
            null,
            centerX,
            this.height - view[1] + RoundUtils.roundToInt(DimenUtils.dpToPx(44)) + RoundUtils.roundToInt(DimenUtils.dpToPx(4)),
            true
        )
        UIUtils2.applyLayoutParams(hintView, params)
        hintView.requestLayout()
        hintView.text = keyframeText
        UIUtils2.applyVisibility(4, getLottieView())
    }

    fun setPinchGestureMask(view: View) {
        this.curStepState = MaskType.GESTURE_MASK
        this.invalidate()
        val location = IntArray(2)
        this.updateTargetRect(view, location)
        // Layout params are only created once; later calls reuse and adjust them.
        if (getLottieView().layoutParams == null) getLottieView().layoutParams = FrameLayout.LayoutParams(-2, RoundUtils.roundToInt(DimenUtils.dpToPx(120)))
        (getLottieView().layoutParams as? FrameLayout.LayoutParams)?.let {
            it.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            // Centres the animation vertically on the target. Example: top 500, height 400,
            // animation height 360 gives a margin of 520.
            it.topMargin = location[1] + (view.height - it.height) / 2
        }
        UIUtils2.applyVisibility(0, getLottieView())
        getLottieView().requestLayout()
        getLottieView().repeatCount = -1
        getLottieView().playAnimation()
        if (getLottieView().parent == null) this@GuideMaskView.addView(getLottieView())
        this.hintView.text = this@GuideMaskView.pinchText
        val params = FrameLayout.LayoutParams(-2, -2).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        val hintAreaHeight = RoundUtils.roundToInt(DimenUtils.dpToPx(120))
        // Places the hint directly under the animation: the same centred offset plus the 120dp
        // animation height, 880 in the example above.
        RtlUtils4.setMarginsRelative(
            params,
            context,
            null,
            location[1] + (view.height - hintAreaHeight) / 2 + RoundUtils.roundToInt(DimenUtils.dpToPx(120)),
            null,
            null,
            true
        )
        UIUtils2.applyLayoutParams(this.hintView, params)
        this.hintView.requestLayout()
    }
}
