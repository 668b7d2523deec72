package app.ui

import app.lambdas.MergedClickListener
import app.lambdas.MergedRunnable
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.SystemClock
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.Interpolator
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ftc.FTCVideoRecordNewActivity
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS199S0000000_21

class RecordButton : FrameLayout, View.OnTouchListener {
    private var recordingTime: Long = 0L
    private var isDotEnabled = false
    private var showCenterDot = false
    private var disableExpandAnimation = false
    private var objectContainer: DiContainer? = null
    private var downY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    private var pressState = 0
    private var combineTakePhoto = false
    private var gradientColors: IntArray? = null
    private var gradientPositions: FloatArray? = null
    private var animationStartTime = 0L
    private var pressStartTime = 0L
    private var moveScaledTime = 0L
    private var modeInitialized = false
    private var longPressConsidered = false
    private var releaseTime = 0L
    private var previousPressTime = 0L
    private var isPhotoStyle = false
    private var recordTouchHelper: RecordTouchHelper? = null
    private var isSyntheticTouch = false
    private var hasGradient = false
    private var disableTouchWhenLongPressRecording = false
    private var hasMoveScaled = false
    private var externalTouchHandler: ((MotionEvent) -> Boolean)? = null
    private var activity: Activity? = null
    private var currentScaleMode = 0
    private var pressDownTime = 0L
    private var recordMinLimit = 0L
    private var isPressingByGesture = false
    private var isRecording = false
    private var clipStyle = false
    private var scaleGestureDetector: ScaleGestureDetector? = null
    private var onGestureListener: RecordGestureHandler? = null
    private var recordDelegate: RecordLayoutDelegate? = null
    private var recordLayoutUIChangedListener: ZoomCallback2? = null
    private var disableCaptureOnForcedCancelLongPress = false
    private var shouldDrawBorder = true
    private var photoIdleStyle = PhotoIdleStyle.DEFAULT
    private var pressedRingColor = 0
    private var pressedInnerColor = 0
    private val pressedInnerRadius: Int
    private val idleInnerRadius: Int
    private val dotRadius: Int
    private val outerRadiusIdle: Int
    private val expandRadius: Int
    private val pressedRadius: Int
    private val minRadius: Int
    private val pressExpandRadius: Int
    private val photoRadius: Int
    private val maxRadius: Int
    private val mediumRadius: Int
    private val defaultSize: Int
    private var savedMode = -1
    private val ringBounds = RectF()
    private val easeOutCubicLazy: LazyValue = LazyFactory.create(AFwS199S0000000_21.`get$arr$`(253))
    private val pressThreshold: Float = ViewVisibility4.dpToPx(18.0f, context)
    private val locationInWindow = intArrayOf(0, 0)
    private var shouldInvalidate = true
    private var enablePressRecording = true
    private var minLongPressDuration = 600
    private val longPressRunnable = MergedRunnable(this, 42)
    private val clickListener = MergedClickListener(this, 30)
    private var mode = 3
    private var canTouch = true
    private var shouldDrawInnerCircleInIdle = true
    private var shouldDrawRing = true
    private var animState = 1
    private lateinit var outerPaint: Paint
    private lateinit var ringPaint: Paint
    private lateinit var innerPaint: Paint
    private lateinit var fillPaint: Paint
    private var idleRingColor = 0
    private var recordRingColor = 0
    private var photoCenterColor = 0
    private var photoRingColor = 0
    private var pressedFillColor = 0
    private var pressedOuterColor = 0

    private val easeOutCubic: Interpolator
        get() {
            val value = easeOutCubicLazy.value
            return value as Interpolator
        }
    private val photoShrinkScale: Double
        get() {
            if (photoIdleStyle > PhotoIdleStyle.DEFAULT) {
                return 0.8
            }
            return 0.92
        }
    private val recordLayoutTop: Float
        get() {
            val parent = getParent()
            return if (parent is View) {
                (parent.getY() + getY())
            } else getY()
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val integer = ThemeAttrResolver2.resolveAttr(R.attr.zd, context)
        pressedRingColor = integer ?: 0
        pressedInnerColor = ThemeAttrResolver2.resolveAttr(R.attr.zd, context) ?: 0
        pressedInnerRadius = DimensionUtils2.roundToInt(DpConverter2.dpToPx(18))
        idleInnerRadius = DimensionUtils2.roundToInt(DpConverter2.dpToPx(18))
        dotRadius = DimensionUtils2.roundToInt(DpConverter2.dpToPx(4))
        outerRadiusIdle = RING_SIZE
        expandRadius = DimensionUtils2.roundToInt(DpConverter2.dpToPx(48))
        pressedRadius = DimensionUtils2.roundToInt(DpConverter2.dpToPx(43))
        minRadius = DimensionUtils2.roundToInt(DpConverter2.dpToPx(3))
        DimensionUtils2.roundToInt(DpConverter2.dpToPx(8))
        pressExpandRadius = DimensionUtils2.roundToInt(DpConverter2.dpToPx(32))
        photoRadius = DimensionUtils2.roundToInt(DpConverter2.dpToPx(22))
        maxRadius = DimensionUtils2.roundToInt(DpConverter2.dpToPx(37))
        mediumRadius = DimensionUtils2.roundToInt(DpConverter2.dpToPx(18))
        val defaultSizePx = DpConverter2.dpToPx(100)
        defaultSize = DimensionUtils2.roundToInt(defaultSizePx)
        Paint().apply {
            setStyle(Paint.Style.STROKE)
            setAntiAlias(true)
            val p1 = this
            outerPaint = p1
        }
        Paint().apply {
            setStyle(Paint.Style.STROKE)
            setAntiAlias(true)
            val p2 = this
            ringPaint = p2
        }
        Paint().apply {
            setStyle(Paint.Style.STROKE)
            setAntiAlias(true)
            val p3 = this
            innerPaint = p3
        }
        Paint().apply {
            setStyle(Paint.Style.FILL)
            setAntiAlias(true)
            val p4 = this
            fillPaint = p4
        }
        val context2 = getContext()
        idleRingColor = ThemeAttrResolver2.resolveAttr(R.attr.zd, context2) ?: 0
        recordRingColor = ThemeAttrResolver2.resolveAttr(R.attr.e5, getContext()) ?: 0
        photoCenterColor = ThemeAttrResolver2.resolveAttr(R.attr.e5, getContext()) ?: 0
        photoRingColor = ThemeAttrResolver2.resolveAttr(R.attr.e5, getContext()) ?: 0
        pressedFillColor = ThemeAttrResolver2.resolveAttr(R.attr.e5, getContext()) ?: 0
        pressedOuterColor = ThemeAttrResolver2.resolveAttr(R.attr.yu, getContext()) ?: 0
        applyDefaultPaint()
        setOnTouchListener(this)
    }
    private fun setHasBeenMoveScaled(flag: Boolean) {
        hasMoveScaled = flag
        moveScaledTime = System.currentTimeMillis()
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        throw UnsupportedOperationException()
    }

    override fun setOnLongClickListener(l: View.OnLongClickListener?) {
        throw UnsupportedOperationException()
    }

    companion object {
        @JvmField
        val RING_SIZE: Int = DimensionUtils2.roundToInt(DpConverter2.dpToPx(58))
    }

    fun getOnGestureListener(): RecordGestureHandler? {
        return onGestureListener
    }

    fun setOnGestureListener(listener: RecordGestureHandler?) {
        onGestureListener = listener
    }

    val recordListener: RecordLayoutCallbacks?
        get() {
            val recordLayoutDelegate = recordDelegate
            return recordLayoutDelegate
        }

    fun setRecordListener(listener: RecordLayoutCallbacks?) {
        val recordLayoutDelegateVar = null
        if (listener != null) {
            recordDelegate = RecordLayoutDelegate(this, listener)
        } else {
            recordDelegate = recordLayoutDelegateVar
        }
    }

    fun getRecordLayoutUIChangedListener(): ZoomCallback2? {
        return recordLayoutUIChangedListener
    }

    fun setRecordLayoutUIChangedListener(listener: ZoomCallback2?) {
        recordLayoutUIChangedListener = listener
    }

    fun getScaleGestureDetector(): ScaleGestureDetector? {
        return scaleGestureDetector
    }

    fun setScaleGestureDetector(detector: ScaleGestureDetector?) {
        scaleGestureDetector = detector
    }

    fun getDisableCaptureOnForcedCancelLongPress(): Boolean {
        return disableCaptureOnForcedCancelLongPress
    }

    fun setDisableCaptureOnForcedCancelLongPress(disable: Boolean) {
        disableCaptureOnForcedCancelLongPress = disable
    }

    fun setShouldDrawBorder(value: Boolean) {
        val oldValue = shouldDrawBorder
        shouldDrawBorder = value
        if (oldValue != value) {
            invalidate()
        }
    }

    fun setMinDurationForLongPressConsideration(duration: Int) {
        minLongPressDuration = duration
    }

    fun setEnablePressRecording(flag: Boolean) {
        enablePressRecording = flag
    }

    fun setCombineTakePhoto(combine: Boolean) {
        combineTakePhoto = combine
    }

    fun getActivity(): Activity? {
        return activity
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun getCurrentScaleMode(): Int {
        return currentScaleMode
    }

    fun setCurrentScaleMode(scaleMode: Int) {
        currentScaleMode = scaleMode
    }

    fun getMode(): Int {
        return mode
    }

    fun getPhotoCenterColor(): Int {
        return photoCenterColor
    }

    fun setPhotoCenterColor(color: Int) {
        photoCenterColor = color
    }

    fun getRecordMinLimit(): Long {
        return recordMinLimit
    }

    fun setRecordMinLimit(limit: Long) {
        recordMinLimit = limit
    }

    fun getShouldDrawInnerCircleInIdle(): Boolean {
        return shouldDrawInnerCircleInIdle
    }

    fun setShouldDrawInnerCircleInIdle(flag: Boolean) {
        shouldDrawInnerCircleInIdle = flag
        invalidate()
    }

    fun getShouldDrawRing(): Boolean {
        return shouldDrawRing
    }

    fun setShouldDrawRing(flag: Boolean) {
        shouldDrawRing = flag
        invalidate()
    }

    fun setClipStyle(flag: Boolean) {
        clipStyle = flag
        invalidate()
    }

    fun setDisableExpandAnimation(disable: Boolean) {
        disableExpandAnimation = disable
    }

    fun setDisableTouchWhenLongPressRecording(disable: Boolean) {
        disableTouchWhenLongPressRecording = disable
    }

    fun setExternalTouchEventHandler(handler: ((MotionEvent) -> Boolean)?) {
        externalTouchHandler = handler
    }

    fun setObjectContainer(container: DiContainer?) {
        objectContainer = container
        if (recordTouchHelper == null && container != null) {
            recordTouchHelper = RecordTouchHelper(container)
        }
    }

    fun setPhotoIdleStyle(style: PhotoIdleStyle) {
        val oldStyle = photoIdleStyle
        if (style == oldStyle) {
            return
        }
        val defaultStyle = PhotoIdleStyle.DEFAULT
        if (style == defaultStyle) {
            if (oldStyle > defaultStyle) {
                applyDefaultPaint()
            }
            photoIdleStyle = defaultStyle
            invalidate()
            return
        }
        photoIdleStyle = style
        invalidate()
    }

    fun setPressingByGestureTouch(pressing: Boolean) {
        isPressingByGesture = pressing
    }

    fun setRecording(recording: Boolean) {
        isRecording = recording
    }

    fun setRecordingTime(time: Long) {
        recordingTime = time
    }

    fun computeOuterRadius(state: Int, startTime: Long): Int {
        val recordLayoutUIChangedListener2: ZoomCallback2?
        if (state != 1 && state != 6 && state != 7 && state != 13 && state != 14) {
            if (state == 2) {
                val start = if (disableExpandAnimation) pressedRadius else outerRadiusIdle
                val interplateProgress = interpolate((SystemClock.uptimeMillis() - startTime) / 350f, pressedRadius, start)
                recordLayoutUIChangedListener2 = recordLayoutUIChangedListener
                if (recordLayoutUIChangedListener2 != null) {
                    recordLayoutUIChangedListener2.onZoom(interplateProgress)
                }
                return interplateProgress
            }
            if (state == 3) {
                val n = if (disableExpandAnimation) pressedRadius else outerRadiusIdle
                val recordLayoutUIChangedListener3 = recordLayoutUIChangedListener
                if (recordLayoutUIChangedListener3 != null) {
                    recordLayoutUIChangedListener3.onZoom(n)
                }
                return n
            }
            if (state == 9) {
                val start = if (disableExpandAnimation) pressedRadius else outerRadiusIdle
                val interplateProgress2 = interpolate((SystemClock.uptimeMillis() - startTime) / 350f, start, expandRadius)
                val recordLayoutUIChangedListener4 = recordLayoutUIChangedListener
                if (recordLayoutUIChangedListener4 != null) {
                    recordLayoutUIChangedListener4.onZoom(interplateProgress2)
                }
                return interplateProgress2
            }
            if (state == 10) {
                val n3 = expandRadius
                val recordLayoutUIChangedListener5 = recordLayoutUIChangedListener
                if (recordLayoutUIChangedListener5 != null) {
                    recordLayoutUIChangedListener5.onZoom(n3)
                }
                return n3
            }
            if (state == 11) {
                val interplateProgress3 = interpolate((SystemClock.uptimeMillis() - startTime) / 350f, expandRadius, outerRadiusIdle)
                val recordLayoutUIChangedListener6 = recordLayoutUIChangedListener
                if (recordLayoutUIChangedListener6 != null) {
                    recordLayoutUIChangedListener6.onZoom(interplateProgress3)
                }
                return interplateProgress3
            }
            if (state == 12) {
                val interplateProgress4 = interpolate((SystemClock.uptimeMillis() - startTime) / 350f, expandRadius, pressedRadius)
                val recordLayoutUIChangedListener7 = recordLayoutUIChangedListener
                if (recordLayoutUIChangedListener7 != null) {
                    recordLayoutUIChangedListener7.onZoom(interplateProgress4)
                }
                return interplateProgress4
            }
            if (state != 4) {
                return 0
            }
            val start = if (disableExpandAnimation) pressedRadius else outerRadiusIdle
            val interplateProgress5 = interpolate((SystemClock.uptimeMillis() - startTime) / 350f, start, expandRadius)
            val recordLayoutUIChangedListener8 = recordLayoutUIChangedListener
            if (recordLayoutUIChangedListener8 != null) {
                recordLayoutUIChangedListener8.onZoom(interplateProgress5)
            }
            return interplateProgress5
        }
        val n2 = pressedRadius
        val recordLayoutUIChangedListener9 = recordLayoutUIChangedListener
        if (recordLayoutUIChangedListener9 != null) {
            recordLayoutUIChangedListener9.onZoom(n2)
        }
        return n2
    }

    fun computeInnerRadius(state: Int, startTime: Long): Int {
        val uptimeMillis = SystemClock.uptimeMillis()
        val toRadius = pressedRadius - minRadius
        val n = 0
        val ratio = (uptimeMillis - startTime) / 350f
        return if (state != 1 && state != 6 && state != 7 && state != 13 && state != 14) {
            if (state == 2) {
                interpolate(ratio, toRadius, n)
            } else if (state == 12) {
                interpolate(ratio, n, toRadius)
            } else if (state == 4) {
                interpolate(ratio, n, toRadius)
            } else {
                n
            }
        } else {
            toRadius
        }
    }

    fun interpolate(ratio: Float, n: Int, n2: Int): Int {
        val interplateMeasure = easeOutCubic.getInterpolation(ratio)
        return (n + ((n2 - n) * interplateMeasure).toInt())
    }

    fun computeCenterRadius(state: Int, startTime: Long): Int {
        val interplateProgress: Int
        val min = Math.min(1.0f,
                ((SystemClock.uptimeMillis().toFloat() - startTime) / 50f))
        if (state == 13) {
            val n2 = maxRadius
            interplateProgress = interpolate(min, n2, (n2 * photoShrinkScale).toInt())
        } else {
            interplateProgress = if (state == 14) {
                val n2 = maxRadius
                interpolate(min, (n2 * photoShrinkScale).toInt(), n2)
            } else {
                val n2 = 0
                if (state != 1 && state != 6 && state != 7) {
                    n2
                } else {
                    maxRadius
                }
            }
        }
        return interplateProgress
    }

    fun setPressState(state: Int) {
        pressState = state
        pressStartTime = SystemClock.uptimeMillis()
    }

    fun getCanTouch(): Boolean {
        return canTouch
    }

    fun setCanTouch(touch: Boolean) {
        canTouch = touch
    }

    fun setAnimationMode(state: Int) {
        animState = state
        animationStartTime = -1L
    }

    fun dispatchSyntheticTouch(action: Int, keyEvent: KeyEvent): Boolean {
        if (isPressingByGesture) {
            return false
        }
        var centerX = getX()
        centerX += getMeasuredWidth().toFloat() / 2f
        var centerY = getY()
        centerY += getMeasuredHeight().toFloat() / 2f
        val obtain = MotionEvent.obtain(
                keyEvent.getDownTime(), keyEvent.getEventTime(), action, centerX, centerY, keyEvent.getMetaState())
        isSyntheticTouch = true
        return onTouchEvent(obtain)
    }

    fun isLongEnoughToRecord(): Boolean {
        val limit = recordMinLimit
        return limit == 0L || recordingTime > limit
    }

    fun setModeTemporarily(mode: Int) {
        super.setOnClickListener(clickListener)
        savedMode = this.mode
        this.mode = mode
    }

    fun finishRecordingAnimation() {
        if (savedMode != -1) {
            this.mode = savedMode
            savedMode = -1
            invalidate()
        }
        if (animState == 3 || animState == 2 || animState == 11 || animState == 13 || animState == 14) {
            isRecording = false
            if (animState == 13 || animState == 14) {
                setAnimationMode(4)
            } else if (recordingTime > 0L) {
                setAnimationMode(9)
            } else {
                setAnimationMode(4)
            }
            invalidate()
        }
    }

    fun cancelRecording() {
        if (savedMode != -1) {
            this.mode = savedMode
            savedMode = -1
            invalidate()
        }
        setHasBeenMoveScaled(false)
        val recordLayoutDelegate = recordDelegate
        recordLayoutDelegate?.onCancel()
        if (animState == 3 || animState == 2 || animState == 11 || animState == 13 || animState == 14) {
            if (animState == 13 || animState == 14) {
                setAnimationMode(4)
            } else if (recordingTime > 0L) {
                setAnimationMode(9)
            } else {
                setAnimationMode(4)
            }
        }
        val recordLayoutDelegate2 = recordDelegate
        recordLayoutDelegate2?.onRecordEnd(true)
        releaseTime = System.currentTimeMillis()
        invalidate()
    }

    fun endPressAnimation() {
        if (!(animState != 10 && animState != 9 && animState != 3)) {
            if (photoIdleStyle > PhotoIdleStyle.DEFAULT) {
                setAnimationMode(1)
                setPressState(0)
            } else {
                setAnimationMode(12)
            }
            isRecording = false
            invalidate()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val width = if (widthSpecMode != 1073741824) defaultSize else widthSpecSize
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        val height = if (heightSpecMode != 1073741824) defaultSize else heightSpecSize
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, 1073741824),
                MeasureSpec.makeMeasureSpec(height, 1073741824))
    }
    fun setModeWithFlags(mode: Int, isPhotoStyle: Boolean, isDotEnabled: Boolean, showCenterDot: Boolean) {
        this.isDotEnabled = isDotEnabled
        this.showCenterDot = showCenterDot
        this.isPhotoStyle = isPhotoStyle
        shouldInvalidate = true
        if (!modeInitialized) {
            this.mode = mode
            invalidate()
            super.setOnClickListener(clickListener)
            modeInitialized = true
        } else if (this.mode != mode) {
            this.mode = mode
            if (mode == 1) {
                applyGradientPaint()
                super.setOnClickListener(clickListener)
                setAnimationMode(6)
            } else {
                applyDefaultPaint()
                super.setOnClickListener(clickListener)
                setAnimationMode(7)
            }
            invalidate()
        }
    }

    fun applyGradientPaint() {
        if (hasGradient && gradientColors != null) {
            val width = getMeasuredWidth().toFloat()
            val height = getMeasuredHeight().toFloat()
            val colors = requireNotNull(gradientColors)
            val gradientPositions2 = gradientPositions
            outerPaint?.setShader(
                    LinearGradient(
                            0.0f,
                            0.0f,
                            width,
                            height,
                            colors,
                            gradientPositions2,
                            Shader.TileMode.CLAMP))
            ringPaint?.setColor(photoRingColor)
        } else {
            outerPaint?.setShader(null)
            outerPaint?.setColor(photoCenterColor)
            ringPaint?.setColor(photoRingColor)
        }
    }

    fun applyDefaultPaint() {
        outerPaint?.setShader(null)
        outerPaint?.setColor(idleRingColor)
        fillPaint?.setColor(pressedFillColor)
        innerPaint?.setColor(pressedOuterColor)
        ringPaint?.setColor(recordRingColor)
    }

    public override fun dispatchDraw(canvas: Canvas) {
        if (animState == 6) {
            outerPaint?.setColor(if (isPhotoStyle) photoCenterColor else idleRingColor)
            ringPaint?.setColor(if (isPhotoStyle) photoRingColor else recordRingColor)
        }
        if (animState == 7) {
            outerPaint?.setColor(if (isPhotoStyle) photoCenterColor else idleRingColor)
            ringPaint?.setColor(if (isPhotoStyle) photoRingColor else recordRingColor)
        }
        if (mode == 1) {
            val uptimeMillis = SystemClock.uptimeMillis()
            if (animationStartTime == -1L) animationStartTime = uptimeMillis
            if (animState == 2) {
                outerPaint?.setColor(pressedRingColor)
                ringPaint?.setColor(pressedInnerColor)
            }
            if (animState == 2 && uptimeMillis - animationStartTime > 350L) {
                setAnimationMode(3)
            }
            if (animState == 9 && uptimeMillis - animationStartTime > 350L) {
                setAnimationMode(10)
                invalidate()
            }
            if (animState == 11 && uptimeMillis - animationStartTime > 350L) {
                setAnimationMode(3)
                invalidate()
            }
            if ((animState == 4 || animState == 12) && uptimeMillis - animationStartTime > 350L) {
                applyDefaultPaint()
                setAnimationMode(1)
                invalidate()
            }
            if (animState == 13 && uptimeMillis - animationStartTime > 50L) {
                setAnimationMode(14)
            }
            if (animState == 14 && uptimeMillis - animationStartTime > 50L) {
                setAnimationMode(1)
            }
            if (isPhotoStyle) {
                applyGradientPaint()

                val cx = measuredWidth / 2
                val cy = measuredHeight / 2
                val innerR = computeInnerRadius(1, animationStartTime)
                val outerR = computeOuterRadius(1, animationStartTime)
                val midR = (innerR + outerR) / 2

                ringPaint?.setStrokeWidth((outerR - innerR).toFloat())
                ringPaint?.setPathEffect(null)
                canvas.drawCircle(cx.toFloat(), cy.toFloat(), midR.toFloat(), ringPaint)

                val centerR = computeCenterRadius(animState, animationStartTime)
                outerPaint?.setStyle(Paint.Style.FILL)
                canvas.drawCircle(cx.toFloat(), cy.toFloat(), centerR.toFloat(), outerPaint)
                outerPaint?.setStyle(Paint.Style.STROKE)
            } else {
                val cx = measuredWidth / 2
                val cy = measuredHeight / 2
                val innerR = computeInnerRadius(animState, animationStartTime)
                val outerR = computeOuterRadius(animState, animationStartTime)
                val midR = (innerR + outerR) / 2

                if (animState == 1 || animState == 6 || animState == 7) {
                    ringPaint?.setStrokeWidth((outerR - innerR).toFloat())
                    ringPaint?.setPathEffect(null)
                    canvas.drawCircle(cx.toFloat(), cy.toFloat(), midR.toFloat(), ringPaint)
                } else {
                    innerPaint?.setStrokeWidth((outerR - innerR).toFloat())
                    innerPaint?.setPathEffect(null)
                    canvas.drawCircle(cx.toFloat(), cy.toFloat(), midR.toFloat(), innerPaint)
                }

                val animRadius: Int = if (animState == 1 || animState == 6 || animState == 7) {
                    maxRadius
                } else if (animState == 2 || animState == 11) {
                    val p = (SystemClock.uptimeMillis() - animationStartTime) / 350f
                    interpolate(p, maxRadius, idleInnerRadius)
                } else if (animState == 3) {
                    if (pressState == 0) idleInnerRadius
                    else if (pressState == 2) {
                        val p = (SystemClock.uptimeMillis() - animationStartTime) / 350f
                        interpolate(p, idleInnerRadius, photoRadius)
                    } else if (pressState == 1) photoRadius
                    else 0
                } else if (animState == 4 || animState == 9) {
                    if (pressState == 0) {
                        val p = (SystemClock.uptimeMillis() - animationStartTime) / 350f
                        interpolate(p, idleInnerRadius, maxRadius)
                    } else if (pressState == 2) {
                        val p = (SystemClock.uptimeMillis() - animationStartTime) / 350f
                        interpolate(p, idleInnerRadius, maxRadius)
                    } else if (pressState == 1) {
                        val p = (SystemClock.uptimeMillis() - animationStartTime) / 350f
                        interpolate(p, photoRadius, maxRadius)
                    } else 0
                } else if (animState == 10) {
                    maxRadius
                } else if (animState == 12) {
                    maxRadius
                } else {
                    0
                }

                val centerRadius: Int = if (animState == 1 || animState == 10 || animState == 12 || animState == 6 || animState == 7) {
                    maxRadius
                } else if (animState == 2) {
                    val p = (SystemClock.uptimeMillis() - animationStartTime) / 350f
                    interpolate(p, maxRadius, idleInnerRadius)
                } else if (animState == 11) {
                    val p = (SystemClock.uptimeMillis() - animationStartTime) / 350f
                    interpolate(p, maxRadius, idleInnerRadius)
                } else if (animState == 3) {
                    val p = (SystemClock.uptimeMillis() - animationStartTime) / 350f
                    if (pressState == 2) {
                        interpolate(p, idleInnerRadius, photoRadius)
                    } else if (pressState == 0) {
                        idleInnerRadius
                    } else {
                        mediumRadius
                    }
                } else if (animState == 4 || animState == 9) {
                    val p = (SystemClock.uptimeMillis() - animationStartTime) / 350f
                    if (pressState == 1) {
                        interpolate(p, mediumRadius, maxRadius)
                    } else {
                        interpolate(p, idleInnerRadius, maxRadius)
                    }
                } else {
                    0
                }

                outerPaint?.setStyle(Paint.Style.FILL)
                ringBounds.left = (cx - centerRadius).toFloat()
                ringBounds.top = (cy - centerRadius).toFloat()
                ringBounds.right = (cx + centerRadius).toFloat()
                ringBounds.bottom = (cy + centerRadius).toFloat()
                if (animState == 3 && pressState == 1) {
                    canvas.drawRoundRect(ringBounds, animRadius.toFloat(), animRadius.toFloat(), fillPaint)
                } else {
                    canvas.drawRoundRect(ringBounds, animRadius.toFloat(), animRadius.toFloat(), outerPaint)
                }
                outerPaint?.setStyle(Paint.Style.STROKE)
            }
            if (animState != 1 && animState != 3 && animState != 10) {
                invalidate()
            }
        } else {
            canvas.save()
            val currentTime = SystemClock.uptimeMillis()
            if (animationStartTime == -1L) animationStartTime = currentTime
            if (animState == 2) {
                outerPaint?.setColor(pressedRingColor)
                ringPaint?.setColor(pressedInnerColor)
            }
            if (animState == 2 && currentTime - animationStartTime > 350L) {
                setAnimationMode(3)
                setPressState(0)
                invalidate()
            }
            if (animState == 9 && currentTime - animationStartTime > 350L) {
                setAnimationMode(10)
                setPressState(0)
                longPressConsidered = false
                invalidate()
            }
            if (animState == 11 && currentTime - animationStartTime > 350L) {
                setAnimationMode(3)
                setPressState(0)
                invalidate()
            }
            if ((animState == 4 || animState == 12) && currentTime - animationStartTime > 350L) {
                applyDefaultPaint()
                setAnimationMode(1)
                setPressState(0)
                longPressConsidered = false
                invalidate()
            }
            if (animState == 3) {
                if (pressState == 0) {
                    if (isPressingByGesture && currentTime - pressDownTime > 350L && !longPressConsidered) {
                        setPressState(2)
                    }
                } else if (pressState == 2) {
                    if (currentTime - pressStartTime > 350L) {
                        setPressState(1)
                        recordDelegate?.setListener(CountdownMode.PRESS)
                    }
                    invalidate()
                }
            }
            if (animState == 13 && currentTime - animationStartTime > 50L) {
                setAnimationMode(14)
            }
            if (animState == 14 && currentTime - animationStartTime > 50L) {
                setAnimationMode(1)
            }
            val ps = pressState
            if (animState == 1 && photoIdleStyle > PhotoIdleStyle.DEFAULT) {
                when (photoIdleStyle) {
                    PhotoIdleStyle.STORY -> {
                        if (!ShaderEnabledFlag.enabled) {
                            val integer = ThemeAttrResolver2.resolveAttr(R.attr.zi, getContext())
                            photoCenterColor = integer ?: 0

                            val integer2 = ThemeAttrResolver2.resolveAttr(R.attr.e5, getContext())
                            photoRingColor = integer2 ?: 0
                        } else {
                            val colorConfig = StoryServiceDelegate.instance.getStoryLoader().getSettings().colorConfig
                            if (colorConfig.isShader) {
                                val shaderConfig = ColorConfigUtils.toGradient(colorConfig, getContext())
                                if (shaderConfig != null) {
                                    val colors = shaderConfig.colors
                                    val positions = shaderConfig.positions
                                    gradientColors = colors
                                    gradientPositions = positions
                                    LinearGradient(
                                            0.0f,
                                            0.0f,
                                            measuredWidth.toFloat(),
                                            measuredHeight.toFloat(),
                                            colors,
                                            positions,
                                            Shader.TileMode.CLAMP)
                                    hasGradient = true
                                }
                                val integer2 = ThemeAttrResolver2.resolveAttr(R.attr.e5, getContext())
                                photoRingColor = integer2 ?: 0
                            } else {
                                val integer = ThemeAttrResolver2.resolveAttr(R.attr.zi, getContext())
                                photoCenterColor = integer ?: 0

                                val integer2 = ThemeAttrResolver2.resolveAttr(R.attr.e5, getContext())
                                photoRingColor = integer2 ?: 0
                            }
                        }
                    }
                    PhotoIdleStyle.PHOTO -> {
                        hasGradient = false
                        photoCenterColor = -1
                        photoRingColor = -1
                    }
                    else -> {
                        hasGradient = false
                    }
                }
                applyGradientPaint()
            }
            val cx = measuredWidth / 2
            val cy = measuredHeight / 2
            val innerR = computeInnerRadius(animState, animationStartTime)
            val outerR = computeOuterRadius(animState, animationStartTime)

            if (shouldDrawRing) {
                val midR = (innerR + outerR) / 2
                if (animState == 1 || animState == 6 || animState == 7 || animState == 13 || animState == 14) {
                    if (ps == 0 || ps == 1 || ps == 2) {
                        ringPaint?.setStrokeWidth((outerR - innerR).toFloat())
                        ringPaint?.setPathEffect(null)
                        ThemeAttrResolver2.resolveAttr(R.attr.dw, getContext())?.let { shadowColor ->
                            ringPaint?.setShadowLayer(ViewVisibility4.dpToPx(12.0f, getContext()), 0.0f, 2.0f, shadowColor)
                        }
                        if (clipStyle) {
                            val rect = RectF(
                                    (cx - midR).toFloat(),
                                    (cy - midR).toFloat(),
                                    (cx + midR).toFloat(),
                                    (midR + cy).toFloat())
                            ringPaint?.setStrokeCap(Paint.Cap.ROUND)
                            ringPaint?.setAntiAlias(true)
                            canvas.drawArc(rect, -116f, 112f, false, ringPaint)
                            canvas.drawArc(rect, 4f, 112f, false, ringPaint)
                            canvas.drawArc(rect, 124f, 112f, false, ringPaint)
                        } else {
                            canvas.drawCircle(cx.toFloat(), cy.toFloat(), midR.toFloat(), ringPaint)
                        }
                        ringPaint?.clearShadowLayer()
                    }
                } else if (ps == 0 || ps == 1 || ps == 2) {
                    innerPaint?.setStrokeWidth((outerR - innerR).toFloat())
                    innerPaint?.setPathEffect(null)
                    canvas.drawCircle(cx.toFloat(), cy.toFloat(), midR.toFloat(), innerPaint)
                }
            }

            if (animState == 13 || animState == 14) {
                val centerR = computeCenterRadius(animState, animationStartTime)
                outerPaint?.setStyle(Paint.Style.FILL)
                if (shouldDrawInnerCircleInIdle) {
                    canvas.drawCircle(cx.toFloat(), cy.toFloat(), centerR.toFloat(), outerPaint)
                }
            } else if (photoIdleStyle == PhotoIdleStyle.DEFAULT && !isDotEnabled) {
                val animRadius: Int = when {
                    animState == 1 || animState == 6 || animState == 7 -> maxRadius
                    animState == 2 -> {
                        val p = (SystemClock.uptimeMillis() - animationStartTime) * 1f / 350f
                        interpolate(p, maxRadius, dotRadius)
                    }
                    animState == 11 -> {
                        val p = (SystemClock.uptimeMillis() - animationStartTime) * 1f / 350f
                        interpolate(p, pressExpandRadius, dotRadius)
                    }
                    animState == 3 -> {
                        if (pressState == 0) dotRadius
                        else if (pressState == 2) {
                            val p = (SystemClock.uptimeMillis() - pressStartTime) * 1f / 350f
                            interpolate(p, dotRadius, photoRadius)
                        } else if (pressState == 1) photoRadius else 0
                    }
                    animState == 4 || animState == 9 -> {
                        if (pressState == 0) {
                            val p = (SystemClock.uptimeMillis() - animationStartTime) * 1f / 350f
                            interpolate(p, dotRadius, pressExpandRadius)
                        } else if (pressState == 2) {
                            val p = (SystemClock.uptimeMillis() - animationStartTime) * 1f / 350f
                            interpolate(p, dotRadius, pressExpandRadius)
                        } else if (pressState == 1) {
                            val p = (SystemClock.uptimeMillis() - animationStartTime) * 1f / 350f
                            interpolate(p, photoRadius, pressExpandRadius)
                        } else 0
                    }
                    animState == 10 -> pressExpandRadius
                    animState == 12 -> maxRadius
                    else -> 0
                }

                val centerRadius: Int = if (animState == 1 || animState == 12 || animState == 6 || animState == 7) {
                    maxRadius
                } else if (animState == 10) {
                    pressExpandRadius
                } else if (animState == 11) {
                    val p = (SystemClock.uptimeMillis() - animationStartTime) * 1f / 350f
                    interpolate(p, pressExpandRadius, idleInnerRadius)
                } else if (animState == 2) {
                    val p = (SystemClock.uptimeMillis() - animationStartTime) * 1f / 350f
                    interpolate(p, maxRadius, idleInnerRadius)
                } else if (animState == 3) {
                    if (pressState == 2) {
                        val p = (SystemClock.uptimeMillis() - pressStartTime) * 1f / 350f
                        interpolate(p, idleInnerRadius, photoRadius)
                    } else if (pressState == 0) idleInnerRadius else photoRadius
                } else if (animState == 4 || animState == 9) {
                    if (pressState == 0) {
                        val p = (SystemClock.uptimeMillis() - animationStartTime) * 1f / 350f
                        interpolate(p, idleInnerRadius, pressExpandRadius)
                    } else {
                        val p = (SystemClock.uptimeMillis() - animationStartTime) * 1f / 350f
                        interpolate(p, photoRadius, pressExpandRadius)
                    }
                } else {
                    0
                }

                outerPaint?.setStyle(Paint.Style.FILL)
                ringBounds.left = (cx - centerRadius).toFloat()
                ringBounds.top = (cy - centerRadius).toFloat()
                ringBounds.right = (cx + centerRadius).toFloat()
                ringBounds.bottom = (centerRadius + cy).toFloat()

                if (animState == 3 && (pressState == 1 || ps == 2)) {
                    ringBounds.left = ringBounds.left + 0f
                    ringBounds.right = ringBounds.right + 0f
                    if (animRadius.toFloat() >= pressThreshold) {
                        outerPaint?.setColor(pressedFillColor)
                    }
                    canvas.drawRoundRect(ringBounds, animRadius.toFloat(), animRadius.toFloat(), outerPaint)
                } else if (ps == 0 && animState == 3) {
                    ringBounds.left = (cx - pressedInnerRadius).toFloat()
                    ringBounds.top = (cy - pressedInnerRadius).toFloat()
                    ringBounds.right = (cx + pressedInnerRadius).toFloat()
                    ringBounds.bottom = (pressedInnerRadius + cy).toFloat()
                    outerPaint?.setColor(idleRingColor)
                    canvas.drawRoundRect(ringBounds, dotRadius.toFloat(), dotRadius.toFloat(), outerPaint)
                } else if (animState == 2 || animState == 11 || ps == 2) {
                    outerPaint?.setColor(idleRingColor)
                    canvas.drawRoundRect(ringBounds, animRadius.toFloat(), animRadius.toFloat(), outerPaint)
                } else {
                    outerPaint?.setColor(idleRingColor)
                    if (shouldDrawInnerCircleInIdle) {
                        canvas.drawRoundRect(ringBounds, animRadius.toFloat(), animRadius.toFloat(), outerPaint)
                    }
                }
            } else {
                val animRadius: Int = if (animState == 1 || animState == 6 || animState == 7) {
                    maxRadius
                } else if (animState == 2) {
                    val p = (SystemClock.uptimeMillis() - animationStartTime) * 1f / 350f
                    interpolate(p, maxRadius, photoRadius)
                } else if (animState == 11) {
                    val p = (SystemClock.uptimeMillis() - animationStartTime) * 1f / 350f
                    interpolate(p, pressExpandRadius, photoRadius)
                } else if (animState == 3) {
                    photoRadius
                } else if (animState == 4 || animState == 9) {
                    val p = (SystemClock.uptimeMillis() - animationStartTime) * 1f / 350f
                    interpolate(p, photoRadius, pressExpandRadius)
                } else if (animState == 10) {
                    pressExpandRadius
                } else if (animState == 12) {
                    maxRadius
                } else {
                    0
                }

                val centerRadius: Int = if (animState == 1 || animState == 12 || animState == 6 || animState == 7) {
                    maxRadius
                } else if (animState == 10) {
                    pressExpandRadius
                } else if (animState == 11) {
                    val p = (SystemClock.uptimeMillis() - animationStartTime) * 1f / 350f
                    interpolate(p, pressExpandRadius, photoRadius)
                } else if (animState == 2) {
                    val p = (SystemClock.uptimeMillis() - animationStartTime) * 1f / 350f
                    interpolate(p, maxRadius, photoRadius)
                } else if (animState == 3) {
                    photoRadius
                } else if (animState == 4 || animState == 9) {
                    val p = (SystemClock.uptimeMillis() - animationStartTime) * 1f / 350f
                    interpolate(p, photoRadius, pressExpandRadius)
                } else {
                    0
                }

                outerPaint?.setStyle(Paint.Style.FILL)
                ringBounds.left = (cx - centerRadius).toFloat()
                ringBounds.top = (cy - centerRadius).toFloat()
                ringBounds.right = (cx + centerRadius).toFloat()
                ringBounds.bottom = (centerRadius + cy).toFloat()

                if (animState == 3 && (pressState == 1 || ps == 2)) {
                    ringBounds.left = ringBounds.left + 0f
                    ringBounds.right = ringBounds.right + 0f
                    canvas.drawRoundRect(ringBounds, animRadius.toFloat(), animRadius.toFloat(), fillPaint)
                } else if (ps == 0 && animState == 3) {
                    canvas.drawRoundRect(ringBounds, animRadius.toFloat(), animRadius.toFloat(), fillPaint)
                } else if (animState == 2 || animState == 11 || ps == 2) {
                    canvas.drawRoundRect(ringBounds, animRadius.toFloat(), animRadius.toFloat(), fillPaint)
                } else {
                    if (shouldDrawInnerCircleInIdle) {
                        canvas.drawRoundRect(ringBounds, animRadius.toFloat(), animRadius.toFloat(), outerPaint)
                    }
                }
            }
            outerPaint?.setStyle(Paint.Style.STROKE)
            canvas.restore()
            if (animState != 1 && animState != 3 && animState != 10) {
                invalidate()
            }
        }
        if (animState == 6) {
            setAnimationMode(1)
            mode = 1
        } else if (animState == 7) {
            setAnimationMode(1)
            mode = 3
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!canTouch) {
            return false
        }

        if (onGestureListener == null) {
            return false
        }

        val touchHandler = onGestureListener

        if (event.getPointerCount() == 2) {
            when (event.getAction() and 255) {
                6 -> {
                    // Action: ACTION_POINTER_UP
                    touchHandler?.onTrackUpdate(event, locationInWindow)
                    touchHandler?.onTrackPointerRemoved(event, locationInWindow)
                }
                2 -> {
                    // Action: ACTION_MOVE
                    touchHandler?.onTrackCancel(event, locationInWindow)
                }
                5 -> {
                    // Action: ACTION_POINTER_DOWN
                    touchHandler?.onTrackBegin(event, locationInWindow)
                    touchHandler?.onTrackPointerAdded(event, locationInWindow)
                }
            }
            return false
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // An external handler, if set, takes over all touch handling
        externalTouchHandler?.let { return it.invoke(event) }

        val dot = isDotEnabled
        if ((isRecording && dot && !showCenterDot) || !canTouch) {
            return false
        }

        if (!isEnabled()) {
            return true
        }

        val action = event.getAction()

        // On ACTION_DOWN the record delegate or the touch helper may swallow the press
        if (action == 0) {
            if (recordDelegate?.isReady() == true) {
                return true
            }
            val helper = recordTouchHelper
            if (helper != null && helper.interceptsTouch()) {
                return true
            }
        }

        // Track scale mode
        if (action == 261) {  // ACTION_POINTER_DOWN
            currentScaleMode = 1
        } else if (action == 517) {  // ACTION_POINTER_UP
            currentScaleMode = 2
        }

        // Outside mode 3 the view behaves like a plain clickable view
        if (mode != 3) {
            // Debounce check
            if (action == 0 && System.currentTimeMillis() - releaseTime < 300L) {
                return true
            }

            // Reset the press kind on ACTION_DOWN
            if (action == 0) {
                recordDelegate?.setListener(CountdownMode.NONE)
            }

            // Handle scale gesture
            if (scaleGestureDetector != null) {
                val timeSinceMove = System.currentTimeMillis() - moveScaledTime
                if (timeSinceMove >= 300L) {
                    scaleGestureDetector?.onTouchEvent(event)
                }
            }

            requestFocus()
            return super.onTouchEvent(event)
        }

        // Mode 3: press-driven recording
        val currentTime = SystemClock.uptimeMillis()

        when (action) {
            0 -> {  // ACTION_DOWN
                if (!isSyntheticTouch) {
                    isPressingByGesture = true
                }
                pressDownTime = SystemClock.uptimeMillis()
                event.getX()
                downY = event.getY()
                downRawX = event.getRawX()
                downRawY = event.getRawY()

                if (animState == 1) {
                    previousPressTime = pressDownTime
                    if (combineTakePhoto) {
                        if (enablePressRecording) {
                            HandlerHook.viewPostDelay(this, longPressRunnable, 200L)
                        }
                    } else {
                        longPressRunnable.run()
                    }
                } else if (animState == 4) {
                    val hasValidCamera = CameraSceneFinder.findCameraScene(activity) != null
                        || activity is FTCVideoRecordNewActivity
                    val container = objectContainer
                    val cameraController = if (activity != null && hasValidCamera && container != null) {
                        (container.getService(LiveCameraApi::class.java, null) as CameraRecordView).getRecordController()
                    } else null

                    if (activity == null || !hasValidCamera || cameraController == null || !cameraController.isActive()) {
                        recordDelegate?.onRecordPressed()
                        recordDelegate?.onRecordStart()
                        setAnimationMode(2)
                        setPressState(0)
                        longPressConsidered = false
                        invalidate()
                    }
                } else if (animState == 3 || animationStartTime == 2L) {
                    if (pressState == 0 && isLongEnoughToRecord()) {
                        recordDelegate?.onRecordEnd(false)
                        setAnimationMode(9)
                        invalidate()
                    }
                } else if (animState == 10) {
                    getLocationOnScreen(locationInWindow)
                    recordDelegate?.onRecordPressed()
                    recordDelegate?.onRecordStart()
                    setAnimationMode(11)
                    invalidate()
                }

                if (!isLongEnoughToRecord() && pressDownTime != previousPressTime) {
                    val context = activity
                    if (context != null) {
                        val message = context.getString(R.string.hyb, recordMinLimit / 1000)
                        val builder = CreativeToastBuilder()
                        builder.message(message)
                        ToastHelper7.show(activity, 3023, builder)
                    }
                }
            }
            1, 3 -> {  // ACTION_UP or ACTION_CANCEL
                isSyntheticTouch = false
                isPressingByGesture = false

                val eventParams = EventParams7().apply {
                    putString("enter_from", "video_shoot_page")
                    putNumber(AudioRouteUtils.getVolumeRatio(), "volume_value")
                    putString("scene", "record_lightening")
                }
                EventTracker43.trackEventAll(
                    "tool_performance_volume",
                    eventParams.params
                )

                if (pressState == 0) {
                    // No drag or long press yet
                    if (animState == 1 && combineTakePhoto && !disableCaptureOnForcedCancelLongPress) {
                        HandlerHook.viewRemoveCallbacks(this, longPressRunnable)
                        setAnimationMode(13)
                        invalidate()
                        recordDelegate?.onRecordPressed()
                        recordDelegate?.onRecordFinish(currentTime - pressDownTime > 600L)
                    }

                    if ((animState == 3 || animState == 2 || animState == 11) &&
                        (!combineTakePhoto || currentTime - pressDownTime >= minLongPressDuration || pressDownTime != previousPressTime)) {
                        if (currentTime - pressDownTime < 350L) {
                            // Short tap
                            setHasBeenMoveScaled(false)
                            recordDelegate?.onCancel()
                            longPressConsidered = true
                            setPressState(0)
                            recordDelegate?.setListener(CountdownMode.CLICK)
                            recordDelegate?.onRecordPressed()
                        } else {
                            // Held longer than a tap
                            recordDelegate?.onPreviewStart()
                        }
                    } else if ((animState == 3 || animState == 2 || animState == 11) &&
                               combineTakePhoto && currentTime - pressDownTime < minLongPressDuration &&
                               pressDownTime == previousPressTime) {
                        // Released before the long-press threshold of the press that started recording
                        recordDelegate?.onRecordEnd(false)
                        setAnimationMode(9)
                    }
                    disableCaptureOnForcedCancelLongPress = false
                } else {
                    // Press already turned into a drag or long press
                    if ((currentScaleMode == 0 || currentScaleMode == 1) && hasMoveScaled) {
                        setHasBeenMoveScaled(false)
                        recordDelegate?.onCancel()
                    }
                    if (isLongEnoughToRecord() && !disableTouchWhenLongPressRecording) {
                        recordDelegate?.onRecordEnd(false)
                        setAnimationMode(9)
                    }
                }
                invalidate()
            }
            2 -> {  // ACTION_MOVE
                if (animState == 3 || animState == 2) {
                    event.getX()
                    val y = event.getY()
                    val deltaY = y - downY
                    if (pressState == 0) {
                        val dx = (event.getRawX() - downRawX).toDouble()
                        val dy = (event.getRawY() - downRawY).toDouble()
                        if (Math.sqrt(dx * dx + dy * dy) > defaultSize / 2 && !longPressConsidered) {
                            setPressState(2)
                        } else if (longPressConsidered) {
                            setHasBeenMoveScaled(false)
                            recordDelegate?.onCancel()
                        }
                    } else {
                        if (currentScaleMode == 0 || currentScaleMode == 1) {
                            recordDelegate?.onMove(-deltaY, recordLayoutTop)
                            setHasBeenMoveScaled(true)
                        }
                    }
                }
                invalidate()
            }
        }

        // Forward to the scale detector unless a move-scale just happened
        if (scaleGestureDetector != null) {
            val timeSinceMove = System.currentTimeMillis() - moveScaledTime
            if (timeSinceMove >= 300L) {
                scaleGestureDetector?.onTouchEvent(event)
            }
        }

        return true
    }
}
