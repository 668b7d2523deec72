/*
 * Draws a record button as a white ring around a filled rounded square, whose side and corner
 * radius animate between a large and a small size. A press held past a short delay reports a start
 * through longPressRunnable, and releasing it reports a stop. A click can also report a start,
 * when permission passes and the recording flag is set. Callers supply onPermissionCheck,
 * onRecordStart and onRecordStop; isRecordingActive records whether a start was reported.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R
import clickwrapper.ClickListenerWrapper
import app.ui.click3.TrackingClickListener

class RecordButton2 @JvmOverloads constructor(context: Context, attrs: AttributeSet) : View(context, attrs, 0) {
    private val fillPaint: Paint
    private val strokePaint: Paint
    private val strokeWidth = DensityUtils.dpToPx(3f)
    private val insetPadding = DensityUtils.dpToPx(3f)
    private val bounds = RectF()
    private val defaultRadius = DensityUtils.dpToPx(50f)
    private val defaultSize = DensityUtils.dpToPx(24f)
    private val smallPadding = DensityUtils.dpToPx(4f)

    /**
     * Set once a start has been reported; autoStop and the release path stop only when it is true,
     * and longPressRunnable will not report a second start.
     */
    @Volatile private var isRecordingActive = false
    /**
     * Reset on each ACTION_DOWN and set by longPressRunnable; on release it decides whether this
     * view consumes the event instead of passing it to click handling.
     */
    private var isLongPress = false
    private var recording = false

    /**
     * Zero until the first onLayout sets it to half the inset bounds width; after that the
     * animators drive it.
     */
    private var recordButtonRadius: Float = 0f

    /**
     * Side of the inner square; zero until onLayout sets it to the inset bounds width.
     */
    private var recordButtonWidth: Float = 0f

    fun setRecordButtonRadius(value: Float) {
        recordButtonRadius = value
        invalidate()
    }

    fun setRecordButtonWidth(value: Float) {
        recordButtonWidth = value
        invalidate()
    }

    /**
     * The animator is built on first access to startRecordAnimator and then reused for every
     * start.
     */
    private val startRecordAnimatorHolder = lazy { buildStartAnimator() }
    private val stopRecordAnimatorHolder = lazy { buildStopAnimator() }

    val startRecordAnimator: AnimatorSet by startRecordAnimatorHolder
    val stopRecordAnimator: AnimatorSet by stopRecordAnimatorHolder

    // Runs once the press has been held long enough to count as a long press
    private val longPressRunnable = java.lang.Runnable {
        isLongPress = true
        // A null permission callback, or one that returns false, skips the start; the value false
        // tells onRecordStart this was not an automatic start.
        if (onPermissionCheck?.invoke() == true && !isRecordingActive) {
            isRecordingActive = true
            onRecordStart?.invoke(false)
        }
    }

    var onRecordStart: ((isAutoStart: Boolean) -> Unit)? = null
    var onRecordStop: ((reason: String) -> Unit)? = null
    var onPermissionCheck: (() -> Boolean)? = null

    init {
        fillPaint = Paint().apply {
            style = Paint.Style.FILL
            val resolved = ThemeAttrResolver.resolveColor(R.attr.zd, context)
            color = resolved ?: Color.RED
            isAntiAlias = true
        }

        strokePaint = Paint().apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            isAntiAlias = true
            strokeWidth = this@RecordButton2.strokeWidth
        }

        // Unlike the long-press path, a click reports true to onRecordStart and also plays the
        // shrink animation.
        val raw = View.OnClickListener {
            onPermissionCheck?.invoke().let { ok ->
                if (ok == true) {
                    if (recording) {
                        isRecordingActive = true
                        onRecordStart?.invoke(true)
                        startRecordAnimator.start()
                    }
                }
            }
        }.let { core -> if (ClickWrapSwitch.enabled) ClickListenerWrapper(core) else core }
        val listener = TrackingClickListener(raw)
        if (IoCheck.instance.isOffline()) ViewInjector.instance.injectViewListener(this)
        setOnClickListener(listener)
    }

    /**
     * Does nothing unless a start was reported; otherwise it plays the grow animation and reports
     * the reason "auto".
     */
    fun autoStop() {
        if (!isRecordingActive) return
        stopRecordAnimator.start()
        onRecordStop?.invoke("auto")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Pulling the radius in by half the stroke keeps the whole ring inside the view's width.
        val radius = (width / 2f) - (strokeWidth / 2f)
        canvas.drawCircle(width / 2f, height / 2f, radius, strokePaint)

        // Inner square is laid out around the horizontal center on both axes
        val center = bounds.centerX()
        // Skips the square when half its side exceeds the centre coordinate, since its left and
        // top edges would then be negative.
        if (recordButtonWidth / 2 > center) return
        // With a bounds centre of 50 and a side of 40, the square spans 30 to 70 on both axes.
        val left = center - recordButtonWidth / 2
        val top = left
        val right = center + recordButtonWidth / 2
        val bottom = right
        bounds.set(left, top, right, bottom)
        canvas.drawRoundRect(bounds, recordButtonRadius, recordButtonRadius, fillPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The inset of stroke width plus padding on each side keeps the default inner square clear
        // of the ring.
        bounds.left = strokeWidth + insetPadding
        bounds.right = width - bounds.left
        bounds.top = strokeWidth + insetPadding
        bounds.bottom = height - bounds.top
        // These defaults apply only while the values are zero, so values set by the animators or
        // callers survive a relayout.
        if (recordButtonRadius == 0f) {
            recordButtonRadius = bounds.width() / 2f
        }
        if (recordButtonWidth == 0f) {
            recordButtonWidth = bounds.width()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isLongPress = false
                // longPressRunnable is posted with a delay of 200; releasing earlier removes it,
                // so the event falls through to the default handling and the click listener.
                HandlerHook.viewPostDelay(this, longPressRunnable, 200L)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                HandlerHook.viewRemoveCallbacks(this, longPressRunnable)
                if (isLongPress) {
                    if (isRecordingActive) {
                        stopRecordAnimator.start()
                        onRecordStop?.invoke("long_press")
                    }
                    // A long press consumes the release, so super.onTouchEvent is skipped and no
                    // click fires, even when no recording had started.
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    private fun buildStartAnimator(): AnimatorSet {
        // The ring alpha goes from 255 to 0 while the square shrinks from defaultRadius to
        // defaultSize; each frame sets the side and the corner radius to the same value.
        val fadeAnimator = ValueAnimator.ofInt(0xFF, 0x00).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            addUpdateListener { anim -> strokePaint.alpha = anim.animatedValue as Int }
        }
        val morphAnimator = ValueAnimator.ofFloat(defaultRadius, defaultSize).apply {
            duration = 200
            interpolator = AccelerateInterpolator()
            addUpdateListener { anim ->
                val value = anim.animatedValue as Float
                setRecordButtonWidth(value)
                setRecordButtonRadius(value)
            }
        }
        return AnimatorSet().apply { playTogether(fadeAnimator, morphAnimator) }
    }

    private fun buildStopAnimator(): AnimatorSet {
        // This reverses buildStartAnimator: the square grows back to defaultRadius while the ring
        // fades back to full opacity.
        val fadeAnimator = ValueAnimator.ofInt(0x00, 0xFF).apply {
            duration = 200
            interpolator = AccelerateInterpolator()
            addUpdateListener { anim -> strokePaint.alpha = anim.animatedValue as Int }
        }
        val morphAnimator = ValueAnimator.ofFloat(defaultSize, defaultRadius).apply {
            duration = 200
            interpolator = AccelerateInterpolator()
            addUpdateListener { anim ->
                val value = anim.animatedValue as Float
                setRecordButtonWidth(value)
                setRecordButtonRadius(value)
            }
        }
        return AnimatorSet().apply { playTogether(morphAnimator, fadeAnimator) }
    }
}
