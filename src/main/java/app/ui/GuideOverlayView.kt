/*
 * Draws a full-size guide overlay that covers everything with a background drawable, cuts a
 * rounded hole over one target view, draws a line up from the target and shows a tip above it.
 * setAnimationView and setEditorView choose the step, record the target's on-screen rectangle,
 * show the overlay and position the tip. onDraw and onTouchEvent then read curStep, targetRect and
 * highlightRect. Nothing beyond the base FrameLayout is drawn until one of those setters sets
 * curStep, and taps inside the target during either step go to stepCallBack.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class GuideOverlayView(context: Context) : FrameLayout(context, null, 0) {

    val maskPaint = Paint()
    val linePaint = Paint()
    var targetRect: Rect? = null
    var targetView: View? = null
    val tipTextView = TuxTextView(context)
    val maxTextWidth = 180.dpToPx().toPx()

    /**
     * Both tip strings come from the same format resource ijt and differ only in the inserted
     * string.
     */
    val editorText = context.getString(R.string.ijt, context.getString(R.string.ijv))
    val animationText = context.getString(R.string.ijt, context.getString(R.string.iju))
    var highlightRect: RectF? = null

    var stepCallBack: GuideStepCallBack? = null
    var curStep: GuideStep? = null

    val bgDrawableLazy = lazyFactory {
        ContextCompat.getDrawable(context, R.drawable.welcome_guide_bg)
    }
    private val bgDrawable: Drawable? by bgDrawableLazy

    init {
        // FrameLayout skips onDraw by default; this turns drawing back on so the overlay can paint
        // its mask and line.
        setWillNotDraw(false)
        maskPaint.apply {
            // CLEAR erases pixels instead of painting them, which is how the highlight hole is
            // cut.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        linePaint.apply {
            // Falls back to white when resolveColor returns null for attribute e5.
            color = resolveColor(R.attr.e5, context) ?: Color.WHITE
        }
        tipTextView.apply {
            visibility = View.INVISIBLE
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextColorRes(R.attr.e5)
            setTuxFont(42)
        }
        addView(tipTextView)
    }

    val lottieViewLazy = lazyFactory {
        LottieView(context)
    }
    private val lottieView by lottieViewLazy

    /**
     * Fills location with screen coordinates for the caller to reuse. The rectangle is then used
     * unchanged as drawing and touch coordinates, which match only when this overlay starts at the
     * screen's top-left.
     */
    fun computeTargetRect(targetView: View, location: IntArray) {
        targetView.getLocationOnScreen(location)
        targetRect = Rect(
            location[0],
            location[1],
            location[0] + targetView.width,
            location[1] + targetView.height
        )
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val step = curStep
        if (step == null) {
            return
        }
        // The offscreen layer lets the CLEAR paint make the hole transparent inside the layer, so
        // the content underneath shows through once restoreToCount composites it.
        val saveCount = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)
        bgDrawable?.setBounds(Rect(0, 0, width, height))
        bgDrawable?.draw(canvas)

        when (step) {
            GuideStep.GUIDE_CUT, GuideStep.GUIDE_ANIMATION -> {
                // The hole is cut only when targetRect is set, but its shape comes from
                // highlightRect; both setters assign the two together.
                if (targetRect != null) {
                    highlightRect?.run {
                        canvas.drawRoundRect(
                            this,
                            10.dpToPx().toPx().toFloat(),
                            10.dpToPx().toPx().toFloat(),
                            maskPaint
                        )
                    }
                }
                // The line is drawn after the layer is restored, so the CLEAR paint cannot erase
                // it. It runs upward from the target's top centre by 44.dpToPx().toPx(), the same
                // length that the tip's bottom margin leaves room for.
                canvas.restoreToCount(saveCount)
                targetRect?.run {
                    canvas.drawLine(
                        centerX().toFloat(),
                        top.toFloat(),
                        centerX().toFloat(),
                        (top - 44.dpToPx().toPx()).toFloat(),
                        linePaint
                    )
                }
            }
            else -> {
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        // A tap inside the target during either guide step is reported and then left unconsumed by
        // returning false; other taps get FrameLayout's default handling.
        if (targetRect?.contains(event.x.toInt(), event.y.toInt()) == true) {
            val step = curStep
            if (step != null && (step == GuideStep.GUIDE_ANIMATION || step == GuideStep.GUIDE_CUT)) {
                stepCallBack?.onStepClick(step)
                return false
            }
        }
        return super.onTouchEvent(event)
    }

    fun setAnimationView(view: View) {
        tipTextView.visibility = View.VISIBLE
        curStep = GuideStep.GUIDE_ANIMATION
        targetView = view
        val location = IntArray(2)
        computeTargetRect(view, location)
        highlightRect = RectF(
            location[0].toFloat(),
            location[1].toFloat(),
            (location[0] + view.width).toFloat(),
            (location[1] + view.height).toFloat()
        )
        // The old visibility is read before the change so animateVisibility receives both the
        // previous and the new state.
        val visibility = getVisibility()
        setVisibility(View.VISIBLE)
        AttachInfoRecomputeHelper.animateVisibility(visibility, View.VISIBLE, this)
        invalidate()
        // Measures the text with the tip's current paint; when it is wider than maxTextWidth, the
        // tip gets a minimum text size of 13.
        val textWidth = tipTextView.paint.measureText(animationText)
        if (textWidth > maxTextWidth) {
            tipTextView.setMinTextSize(13f)
        }
        val actualWidth = minOf(textWidth, maxTextWidth.toFloat())
        // Centres the tip over the target in left-to-right layouts, and ends it at the target's
        // centre in RTL. Example: a target centre of 500 and a text width of 200 give a start
        // margin of 400, or 300 in RTL.
        val offset = (targetRect?.centerX() ?: 0) - actualWidth / 2
        val rtlOffset = (targetRect?.centerX() ?: 0) - actualWidth
        val layoutX = if (RtlUtils.isRtl(context)) rtlOffset else offset
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM or Gravity.START
        }
        // Measured from the overlay's bottom, the margin places the tip's bottom edge above the
        // target's top by the line length plus 4.dpToPx(). With height 2000 and a target top of
        // 1500, the margin is 500 plus those two lengths.
        RtlUtils.setMarginsRelative(
            layoutParams,
            context,
            layoutX.toInt(),
            null,
            null,
            height - location[1] + 44.dpToPx().toPx() + 4.dpToPx().toPx(),
            true
        )
        tipTextView.layoutParams = layoutParams
        tipTextView.requestLayout()
        tipTextView.text = animationText
    }

    fun setEditorView(view: View) {
        curStep = GuideStep.GUIDE_CUT
        targetView = view
        val location = IntArray(2)
        computeTargetRect(view, location)
        highlightRect =
            RectF(
                location[0].toFloat(), location[1].toFloat(),
                (location[0] + view.width).toFloat(), (location[1] + view.height).toFloat()
            )
        val visibility = getVisibility()
        setVisibility(View.VISIBLE)
        AttachInfoRecomputeHelper.animateVisibility(visibility, View.VISIBLE, this)
        invalidate()
        val textWidth = tipTextView.paint.measureText(editorText)
        val leftSpace = if (RtlUtils.isRtl(context)) {
            targetRect?.centerX() ?: 0
        } else {
            width - (targetRect?.centerX() ?: 0)
        }
        if (!(leftSpace > textWidth / 2 + 12.dpToPx().toPx())) {
            12.dpToPx().toPx()
        }
        // In the editor step the tip always starts 12.dpToPx().toPx() from the start edge instead
        // of centring over the target, and it wraps to at most two lines within maxTextWidth.
        val actualWidth = 12.dpToPx().toPx()
        tipTextView.visibility = View.VISIBLE
        tipTextView.setMaxWidth(maxTextWidth)
        tipTextView.setMaxLines(2)

        if (textWidth > maxTextWidth) {
            tipTextView.setMinTextSize(13f)
        }
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM or Gravity.START
        }
        RtlUtils.setMarginsRelative(
            layoutParams,
            context,
            actualWidth,
            null,
            null,
            height - location[1] + 44.dpToPx().toPx() + 4.dpToPx().toPx(),
            true
        )
        tipTextView.layoutParams = layoutParams
        tipTextView.requestLayout()
        tipTextView.text = editorText
        lottieView.setVisibility(View.INVISIBLE)
    }
}
