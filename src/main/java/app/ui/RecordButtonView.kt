/*
 * Draws a round record button and turns touches into record state changes. A press in IDLE posts
 * pressRunnable, which after pressDurationMs moves to RECORDING and stamps recordStartTime unless
 * a scale gesture is running; a release within that window instead bounces the view and calls
 * pressCallback. dispatchDraw paints by state: a white ring and disc when idle, and while
 * recording a growing outer circle and shrinking white disc timed from recordStartTime, requesting
 * frames until scaleDurationMs has passed. Touch events also go to an optional
 * ScaleGestureDetector, held back for 300 ms after each setHasBeenMoveScaled call.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.Interpolator
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.animation.PathInterpolatorCompat
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

class RecordButtonView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0), View.OnTouchListener {
    /**
     * Only IDLE and RECORDING have drawing; every change goes through setStateInternal, which also
     * requests a redraw.
     */
    private var state: RecordState4 = RecordState4.IDLE
    /**
     * Set back to LONG_PRESS_RECORDING by both the ACTION_DOWN handler and the recording draw pass
     * whenever it is CLICK_RECORDING.
     */
    private var recordMode: RecordMode = RecordMode.LONG_PRESS_RECORDING
    /**
     * Uptime of the last ACTION_DOWN; a release no more than pressDurationMs later counts as a
     * tap.
     */
    private var pressStartTime = 0L
    /**
     * Hold time before a press starts recording and also the longest press still treated as a tap:
     * down at 1000 and up at 1140 is a tap.
     */
    private val pressDurationMs = 150L
    /**
     * Resolved once at construction; when null, the progress arc falls back to green and the
     * recording disc to transparent.
     */
    private val themeColor: Int? = ThemeAttrResolver2.resolve(R.attr.zd, context)
    private val touchLocation = intArrayOf(0, 0)
    /**
     * Uptime when RECORDING began; the draw pass measures animation time from it.
     */
    private var recordStartTime = 0L
    /**
     * When true, the white progress background ring is not drawn during recording.
     */
    private var nowStoryCombine = false

    // Pressing
    private var hasBeenMoveScaled: Boolean = false
    /**
     * Wall-clock time of the last setHasBeenMoveScaled call; scale events are held back for 300 ms
     * after it.
     */
    private var moveScaledTimeMillis: Long = 0

    // 触点模式：双指时为 1，多于两指时为 2
    private var scaleMode: Int = 0
    /**
     * When false, ACTION_DOWN in IDLE schedules nothing, so only taps reach pressCallback.
     */
    private var pressRecordingEnabled = true
    /**
     * Runs pressDurationMs after ACTION_DOWN; it does nothing if the state has already left IDLE
     * or a scale gesture is in progress, so pinching never starts recording.
     */
    private val pressRunnable = Runnable {
        if (state == RecordState4.IDLE && (scaleDetector == null || scaleDetector?.isInProgress == false)) {
            recordStartTime = SystemClock.uptimeMillis()
            setStateInternal(RecordState4.RECORDING)
        }
    }

    // 手势检测器
    private var scaleDetector: ScaleGestureDetector? = null
    /**
     * Called on a tap in IDLE, right after the bounce animation starts.
     */
    var pressCallback: ActionListener2? = null

    // ==================== Idle 状态 ====================
    private val targetInnerRadius = DisplayUtils.dpToPxWithContext(36f, getContext())
    /**
     * Theme color, or black when unresolved, at alpha 128 of 255 (about half opacity); fills the
     * recording outer circle.
     */
    private val normalShadowColor = deferredLazy {
        ColorUtils.setAlphaComponent(ThemeAttrResolver2.resolve(R.attr.zd, context) ?: Color.BLACK, 128)
    }

    private val idleInnerPaint = deferredLazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }
    }
    /**
     * Starting radius for both the idle disc and the recording animation.
     */
    private val idleInnerRadius = DpConverter.dp(32.0).toFloat()
    /**
     * Not reassigned in this class, so it stays equal to idleInnerRadius.
     */
    private var currentInnerRadius = idleInnerRadius
    private val idleOuterInset = DpConverter.dp(5.0).toFloat()
    private val idleOuterPaint = deferredLazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = idleOuterInset
        }
    }

    // ==================== Recording 状态 ====================
    private val progressStrokeWidth = DpConverter.dp(6.0).toFloat()

    private val progressPaint = deferredLazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = themeColor ?: Color.GREEN
            style = Paint.Style.STROKE
            strokeWidth = progressStrokeWidth
            strokeCap = Paint.Cap.ROUND
        }
    }
    private val progressBgPaint = deferredLazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = progressStrokeWidth
        }
    }
    private val recordingOuterCirclePaint = deferredLazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { color = normalShadowColor.value.toInt() } }
    private val recordingInnerPaint = deferredLazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = themeColor ?: Color.TRANSPARENT
            style = Paint.Style.FILL
            setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        }
    }
    private val lockCirclePaint = deferredLazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ThemeAttrResolver2.resolve(R.attr.zd, context) ?: Color.WHITE
            style = Paint.Style.FILL
        }
    }
    private val recordingRoundRectPaint = deferredLazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ThemeAttrResolver2.resolve(R.attr.zd, context) ?: Color.WHITE
            style = Paint.Style.FILL
        }
    }

    // 动画
    private val easeOutStandard: DeferredValue2<Interpolator> = deferredLazy { PathInterpolatorCompat.create(0.33f, 1f, 0.68f, 1f) }
    private val scaleDurationMs = 350

    // 尺寸
    private val recordingOuterDiameter = DpConverter.dp(56.0).toFloat()
    /**
     * Scale of the outer circle at the end of the grow animation: a 32 dp radius times 1.87 gives
     * about 59.8 dp.
     */
    private val endScale = 1.87f
    private val recordingInnerRadius = DpConverter.dp(18.0).toFloat()
    /**
     * Final outer radius, equal to what the animated formula yields at progress 1, so the switch
     * to it leaves no jump.
     */
    private val recordingOuterWidth = deferredLazy { idleInnerRadius * endScale }

    /**
     * Inset by half the stroke so the arc stays inside the view; it uses width and height at the
     * time it is built, so the view must be laid out by then.
     */
    private val recordingProgressOvalRect = deferredLazy {
        RectF(
            progressStrokeWidth / 2f, progressStrokeWidth / 2f,
            width - progressStrokeWidth / 2f, height - progressStrokeWidth / 2f
        )
    }
    private val recordingRoundRectCornerRadius = DisplayUtils.dpToPxWithContext(4f, getContext())

    /**
     * Registers itself as touch listener; onTouch returns false, so each event still reaches
     * onTouchEvent.
     */
    init {
        setOnTouchListener(this)
    }

    fun setEnablePressRecording(enable: Boolean) {
        pressRecordingEnabled = enable
    }

    /**
     * Vertical position of the view plus its parent's y when the parent is a View.
     */
    private fun getViewY(): Float {
        val parentView = parent
        return (if (parentView is View) parentView.y else 0.0f) + y
    }

    fun setState(newState: RecordState4) {
        setStateInternal(newState)
    }

    /**
     * Public like setState; both store the state and schedule a redraw without touching the press
     * timer or animations.
     */
    fun setStateInternal(newState: RecordState4) {
        state = newState
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        when (state) {
            RecordState4.IDLE -> {
                // Inset by half the stroke width so the 5 dp ring is drawn fully within the
                // bounds.
                val outerRect = RectF(
                    idleOuterInset / 2f, idleOuterInset / 2f,
                    width - idleOuterInset / 2f, height - idleOuterInset / 2f
                )
                canvas.drawOval(outerRect, idleOuterPaint.value)
                canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), currentInnerRadius, idleInnerPaint.value)
            }

            RecordState4.RECORDING -> {
                // Example: 175 ms after start, rawProgress is 175 / 350 = 0.5.
                val elapsedTime = SystemClock.uptimeMillis() - recordStartTime
                val rawProgress = elapsedTime.toFloat() / scaleDurationMs

                // 动画进度：未超过 1 时按控制点 (0, 0)、(1, 1) 的三次贝塞尔曲线缓动
                var easeProgress = rawProgress
                // The curve reduces to 3t² − 2t³: t = 0.5 gives 0.5 and t = 0.25 gives 0.15625;
                // values above 1 pass through unchanged.
                if (!(rawProgress > 1f)) {
                    val t = easeProgress.toDouble()
                    val oneMinusT = 1 - t
                    val tSquared = t * t
                    val oneMinusTSquared = oneMinusT * oneMinusT
                    val three = 3.0
                    easeProgress = (oneMinusTSquared * oneMinusT * 0.0 + oneMinusTSquared * three * t * 0.0 +
                        three * oneMinusT * tSquared * 1.0 + tSquared * t * 1.0).toFloat()
                }

                // 外圈：缩放动画
                val outerRadius = if (easeProgress < 1f) {
                    // Grows from currentInnerRadius toward endScale times it; at ease 0.5 a 32 dp
                    // radius becomes 32 × 1.435 ≈ 45.9 dp.
                    currentInnerRadius * (1 + (endScale - 1) * easeProgress)
                } else {
                    recordingOuterCircleWidth
                }
                canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), outerRadius, recordingOuterCirclePaint.value)

                // 进度底环
                if (!nowStoryCombine) {
                    // Radius minus half the stroke so the ring's outer edge meets the outer
                    // circle's edge.
                    canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), outerRadius - progressStrokeWidth / 2f, progressBgPaint.value)
                }

                // 第一阶段：内圈半径由当前值过渡到目标半径的一半
                if (elapsedTime <= scaleDurationMs) {
                    // Moves from currentInnerRadius to half of targetInnerRadius (36 / 2 = 18 dp);
                    // at ease 0.5, starting from 32 dp, that is 25 dp. The white disc is no longer
                    // drawn after scaleDurationMs.
                    val r = currentInnerRadius + easeProgress * (targetInnerRadius / 2f - currentInnerRadius)
                    canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), r, idleInnerPaint.value)
                }

                // 第二阶段：录制内圈
                if (elapsedTime <= scaleDurationMs * 2) {
                    // The themed disc of recordingInnerRadius is drawn over the white disc in
                    // every recording frame.
                    canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), recordingInnerRadius, recordingInnerPaint.value)
                } else {
                    canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), recordingInnerRadius, recordingInnerPaint.value)
                }

                // Any recording frame with non-negative elapsed time turns click mode back into
                // long-press mode.
                if (recordMode == RecordMode.CLICK_RECORDING && elapsedTime >= 0L) {
                    recordMode = RecordMode.LONG_PRESS_RECORDING
                }

                // 进度环：缩放动画结束后绘制，否则继续重绘
                val progress = 0f
                // After the grow animation, the arc starts at the top (-90°) with a sweep of
                // progress percent of 360°, and drawing stops requesting frames; before that,
                // invalidate keeps the animation running.
                if (rawProgress >= 1f) {
                    canvas.drawArc(recordingProgressOvalRect.value, -90f, 360 * (progress / 100), false, progressPaint.value)
                    return
                }
                invalidate()
            }
        }
    }

    /**
     * Outer radius once the grow animation is over.
     */
    val recordingOuterCircleWidth: Float get() = recordingOuterWidth.value.toFloat()

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }

    /**
     * Returns false when disabled or for a down in a state other than IDLE or RECORDING, which
     * leaves the rest of that gesture undelivered; otherwise every event is consumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        if (!isEnabled) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                event.x
                event.y
                pressStartTime = SystemClock.uptimeMillis()
                when (state) {
                    RecordState4.IDLE -> {
                        if (pressRecordingEnabled) {
                            // Deferred so that a short press can still be a tap; ACTION_UP within
                            // the window cancels it.
                            HandlerHook.viewPostDelay(this, pressRunnable, pressDurationMs)
                        }
                    }

                    // A new press while recording from a click turns the mode into long-press.
                    RecordState4.RECORDING -> if (recordMode == RecordMode.CLICK_RECORDING) {
                        recordMode = RecordMode.LONG_PRESS_RECORDING
                    }

                    else -> return false
                }
            }

            MotionEvent.ACTION_MOVE -> {
                event.y
                event.x
                if (scaleMode == 0 || scaleMode == 1) {
                    if (pressCallback != null) {
                        getViewY()
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                when (state) {
                    RecordState4.IDLE -> {
                        // Tap test: released within pressDurationMs of the down.
                        if (SystemClock.uptimeMillis() - pressStartTime <= pressDurationMs) {
                            // Bounce: scales the view to 92% and back over 200 ms.
                            ValueAnimator.ofFloat(1f, 0.92f, 1f).apply {
                                duration = 200L
                                addUpdateListener { animation ->
                                    val scale = animation.animatedValue as Float
                                    scaleX = scale
                                    scaleY = scale
                                }
                                start()
                            }

                            pressCallback?.onAction()
                            // Cancels the pending start so the tap does not also begin recording.
                            HandlerHook.viewRemoveCallbacks(this, pressRunnable)
                        }
                    }

                    RecordState4.RECORDING -> {
                    }
                }

                // Clearing the flag also restamps moveScaledTimeMillis, so scale events stay
                // blocked for 300 ms after such a release.
                if (scaleMode == 0 || scaleMode == 1) {
                    if (hasBeenMoveScaled) {
                        setHasBeenMoveScaled(false)
                    }
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // Two fingers set mode 1 and more than two set mode 2; the mode goes back to 0
                // only through setCurrentScaleMode.
                if (event.pointerCount == 2) {
                    scaleMode = 1
                } else if (event.pointerCount > 2) {
                    scaleMode = 2
                }
            }
        }
        if (scaleDetector != null) {
            val t = System.currentTimeMillis()
            // Example: after setHasBeenMoveScaled at time 1000, an event at 1200 is dropped and
            // one at 1300 is forwarded.
            if (t - moveScaledTimeMillis >= 300L) {
                scaleDetector?.onTouchEvent(event)
            }
        }
        return true
    }

    /**
     * Stamps the current time on every call, whether the flag goes on or off, starting the 300 ms
     * scale block.
     */
    fun setHasBeenMoveScaled(bol: Boolean) {
        hasBeenMoveScaled = bol
        moveScaledTimeMillis = System.currentTimeMillis()
    }

    fun setNowStoryCombine(nowStoryCombine: Boolean) {
        this.nowStoryCombine = nowStoryCombine
    }

    /**
     * Detector that receives forwarded events; while its gesture is in progress, pressRunnable
     * will not start recording.
     */
    fun setScaleGestureDetector(scaleDetector: ScaleGestureDetector?) {
        this.scaleDetector = scaleDetector
    }

    fun setCurrentScaleMode(mode: Int) {
        scaleMode = mode
    }

    fun setCanTouch(canTouch: Boolean) {
    }

    fun setPressingByGestureTouch(pressing: Boolean) {
    }

    // 兼容但不生效
    fun setGestureListener(gestureListener: BannerMarker) {
    }

}
