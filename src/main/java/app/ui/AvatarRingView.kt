/*
 * Draws a ring around a child avatar in one of several modes: a gradient ring, a plain themed
 * ring, a failure ring, or progress. Progress shows either as a gradient arc over a track or as a
 * Lottie animation in a lazily added child view. Ring width and the drawing rectangle are
 * recomputed on measure and size changes, and the gradient shader is rebuilt whenever the colors,
 * stops or size change. showLottie and hideRing share saved fields so a temporary Lottie can be
 * undone. With the bar style, setMode(PROGRESS) subscribes to a delayed progress stream that feeds
 * setProgress.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

/**
 * A FrameLayout, so the avatar and the Lottie view sit as children while the ring is painted over
 * them in draw.
 */
class AvatarRingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AvatarView {
    /**
     * Fallback ring width as a share of the measured width, used when neither desiredRingWidth nor
     * avatarSize is set; a measured width of 320 px gives a 10 px ring.
     */
    private val widthRatio: Float = 0.03125f
    private var lottieComposition: LottieData? = null
    private var ringWidth: Float = 0f
    /**
     * When positive, picks the ring width bucket in onMeasure and onSizeChanged.
     */
    private var avatarSize = 0
    private val selfView = this
    override fun getView(): View = selfView

    //Desired ring width
    private var desiredRingWidth: Float = 0f

    private var scheduleId: String? = null
    private var unReadNum: Int? = null

    override fun getScheduleId(): String? = scheduleId
    fun getUnReadNum(): Int? = unReadNum
    override fun setScheduleId(scheduleId: String?) {
        this.scheduleId = scheduleId
    }

    override fun setUnReadNum(unReadNum: Int?) {
        this.unReadNum = unReadNum
    }

    override fun isMine(): Boolean {
        return isMine
    }

    //实际的Padding
    private var ringPadding: Float = 0f

    /**
     * Optional gradient colors; when null, or when its length differs from the stop list,
     * getColorShader falls back to the themed defaults.
     */
    private var colorList: IntArray? = null

    fun getColorList(): IntArray? {
        return colorList
    }

    private var positionList: FloatArray? = null

    fun getPositionList(): FloatArray? {
        return positionList
    }

    /**
     * Resolved once at construction; a missing attribute gives 0, which is fully transparent. Used
     * for OFF and for the progress track.
     */
    private val offColor: Int = ThemeAttrResolver.resolve(R.attr.mr, context) ?: 0

    /**
     * Starts with a stroke width of 0, because ringWidth is still 0 at this point; setRingWidth
     * sets the real width after measuring.
     */
    private val ringPaint: Paint = Paint().apply {
        strokeWidth = ringWidth
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
    }

    private var mode = AvatarMode.NONE

    override fun getMode(): AvatarMode = mode

    private var progress: Float = 0.0f

    fun getProgress(): Float = progress

    /**
     * Fraction drawn by the progress arc, kept apart from progress; setProgress resets it only
     * when a lower value of exactly 0 arrives.
     */
    private var progressValue: Float = 0.0f

    private val ringRect: RectF = RectF()

    private var progressCallback: ((Float) -> Unit)? = null

    /**
     * Delayed progress stream started by setMode; it is disposed on every real mode change, so at
     * most one lives at a time.
     */
    private var progressSubscription: Disposable? = null
    private var progressAnimator: ValueAnimator? = null
    /**
     * Time of the last ACTION_DOWN, checked against the long-press timeout on ACTION_UP.
     */
    private var lastClickTime = 0L

    //进度条会临时修改为lottie，关闭时需要复原
    private var savedMode: AvatarMode = AvatarMode.NONE
    private var savedProgress: Float = 0f
    private var savedComposition: LottieData? = null
    /**
     * True between showLottie and hideRing; it stops a second showLottie from overwriting the
     * saved fields with the temporary Lottie state.
     */
    private var pendingLottieShow = false


    /**
     * Created on first access, which includes the first draw in any mode other than PROGRESS. It
     * fills the parent, starts hidden and is not clickable, so taps reach this view's own touch
     * handling.
     */
    private val lottieViewLazy = lazy {
        LottieView(context).apply {
            visibility = View.GONE
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(this)
            isClickable = false
        }
    }

    private var isMine = true

    /**
     * Defaults to Lottie, but setProgress switches it to PROGRESS_BAR for good whenever no
     * composition is set.
     */
    private var progressMode = ProgressMode.LOTTIE_ANIMATION

    private fun getPublishLottieView(): LottieView {
        return lottieViewLazy.value
    }

    /**
     * On a size mismatch both arrays are replaced together, so custom colors are dropped when
     * their count differs from the stops. The gradient runs diagonally from the top-left corner to
     * the current width and height, so a shader built before layout covers a zero-size area until
     * onSizeChanged rebuilds it.
     */
    private fun getColorShader(): LinearGradient {
        StringBuilder().append("getColorShader: ").append(colorList?.size).toString()

        var originalColorList = colorList ?: resolveColorList(context)
        var originalPositionList = positionList ?: defaultPositions()

        // @Bug startColor 与 startPos长度不匹配时会崩溃，暂且用此方式兜底.
        if (originalColorList.size != originalPositionList.size) {
            originalColorList = resolveColorList(context)
            originalPositionList = defaultPositions()
        }

        return LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            originalColorList,
            originalPositionList,
            Shader.TileMode.CLAMP
        )
    }

    private var colorShader: LinearGradient? = null

    /**
     * Without setWillNotDraw(false) a FrameLayout skips its own draw pass and no ring would
     * appear; clipToPadding is off so the Lottie child, shifted into the padding, is not clipped.
     */
    init {
        setWillNotDraw(false)
        setClipToPadding(false)
    }

    /**
     * Keeps ringWidth, the paint stroke and ringRect in step; the rect update is skipped while the
     * view has no size yet.
     */
    private fun setRingWidth(width: Float) {
        ringWidth = width
        ringPaint.strokeWidth = width

        updateRingRect(this.width, this.height)

        invalidate()
    }

    /**
     * Stores the size and applies the bucketed stroke width from ringWidthForSize at once;
     * onMeasure and onSizeChanged reapply the same bucket unless desiredRingWidth is positive.
     */
    fun setRingStrokeWidthByAvatarSize(size: Int) {
        avatarSize = size
        val width = roundToPx(avatarSize.dp()).ringWidthForSize().dp()
        ringPaint.strokeWidth = width
        updateRingRect(this.width, this.height)

        invalidate()
    }

    /**
     * The shader is rebuilt at once, so colors whose count differs from the current stops show the
     * defaults; set both lists, and the second call builds the matching gradient.
     */
    override fun setColorList(colorList: IntArray?) {
        this.colorList = colorList

        colorShader = getColorShader()

        invalidate()
    }

    override fun setPositionList(positionList: FloatArray?) {
        this.positionList = positionList

        colorShader = getColorShader()

        invalidate()
    }

    /**
     * Setting the same mode returns early and leaves any running subscription alive. Otherwise the
     * old stream is dropped, and a new one starts only for PROGRESS, when the bar style is in use
     * or no composition is set, after progress is reset to 0. Values arrive after a 300 ms delay,
     * are produced on the IO scheduler and handled on the main thread; errors go to the reporter.
     */
    override fun setMode(mode: AvatarMode) {
        if (this.mode == mode) {
            return
        }

        this.mode = mode

        progressSubscription?.dispose()
        progressSubscription = null
        progressCallback = null

        if (progressMode == ProgressMode.PROGRESS_BAR || lottieComposition == null) {
            if (mode == AvatarMode.PROGRESS) {
                setProgress(0.0f)
                progressSubscription = Observable.create(AvatarProgressEffect(this))
                    .delay(300, TimeUnit.MILLISECONDS).subscribeOn(
                        IoScheduler.scheduler()
                    ).observeOn(MainScheduler.scheduler())
                    .subscribe(object : Consumer<Float> {
                        override fun accept(t1: Float) {
                            setProgress(t1)
                        }
                    }, SocPubAvatarObserveProgress2Reporter.INSTANCE)
            }
        }

        invalidate()
    }

    override fun setProgress(progress: Float) {
        this.progress = progress

        if (lottieComposition == null) {
            progressMode = ProgressMode.PROGRESS_BAR
        }
        when (progressMode) {
            ProgressMode.PROGRESS_BAR -> {
                // A value below the drawn fraction stops any running animator, but only 0 also
                // resets the drawn arc; a lower nonzero value leaves the arc as it was.
                if (progress < progressValue) {
                    progressAnimator?.cancel()
                    progressAnimator?.removeAllUpdateListeners()
                    progressAnimator?.removeAllListeners()
                    if (progress == 0f) {
                        progressValue = progress
                        invalidate()
                    }
                }
            }
            ProgressMode.LOTTIE_ANIMATION -> {
                lottieComposition?.let { lottie ->
                    if (progress > 0f && !getPublishLottieView().isAnimating) {
                        ViewHelper.setVisibility(View.VISIBLE, getPublishLottieView())
                        // Negative padding offsets move the child's top-left corner from the
                        // padded content area to the view's own corner.
                        ViewHelper.setTranslationX(getPublishLottieView(), -paddingLeft.toFloat())
                        ViewHelper.setTranslationY(getPublishLottieView(), -paddingTop.toFloat())
                        getPublishLottieView().setComposition(lottie)
                        // Only the part of the composition between 0.1 and 0.9 is played.
                        getPublishLottieView().setMinAndMaxProgress(0.1f, 0.9f)
                        getPublishLottieView().playAnimation()
                        invalidate()
                    } else if (progress == 1f) {
                        getPublishLottieView().cancelAnimation()
                        ViewHelper.setVisibility(View.GONE, getPublishLottieView())
                        invalidate()
                    }
                }
            }
            else -> {
            }
        }

        progressCallback?.invoke(this.progress)
    }

    fun getDesiredRingWidth(): Float {
        return desiredRingWidth
    }

    fun getDesiredRingPadding(): Float {
        return ringPadding
    }

    fun getLottieComposition(): LottieData? {
        return this.lottieComposition
    }

    fun setDesiredRingPadding(padding: Float) {
        this.ringPadding = padding
    }

    fun setLottieComposition(composition: LottieData?) {
        this.lottieComposition = composition
    }

    fun setDesiredRingWidth(desiredRingWidth: Float) {
        this.desiredRingWidth = desiredRingWidth
    }

    override fun setMine(mine: Boolean) {
        this.isMine = mine
    }

    override fun setProgressMode(progressMode: ProgressMode) {
        this.progressMode = progressMode
    }

    fun getProgressMode() = progressMode

    override fun onModeChanged(
        oldMode: AvatarMode,
        newMode: AvatarMode,
        index: Int,
        animated: Boolean,
        fromUser: Boolean
    ) {
    }

    /**
     * State is saved only when the view is not already in PROGRESS and no Lottie is pending, so
     * the first call's state survives repeated calls. With the default Lottie style, 0.5 starts
     * the animation, and it is also the marker value that hideRing checks.
     */
    override fun showLottie(lottie: LottieData) {
        if (getMode() != AvatarMode.PROGRESS && !pendingLottieShow) {
            savedMode = getMode()
            savedProgress = getProgress()
            savedComposition = lottieComposition
        }

        pendingLottieShow = true
        //渲染Lottie
        lottieComposition = lottie
        setMode(AvatarMode.PROGRESS)
        setProgress(0.5f)
    }



    override fun hideRing() {
        // Restores only when neither mode nor progress changed since showLottie. setProgress runs
        // while the temporary Lottie is still set and may start it again; the cancel and hide
        // below stop it in every case.
        if (pendingLottieShow && getMode() == AvatarMode.PROGRESS && getProgress() == 0.5f) {
            //隐藏时，尝试复原
            setMode(savedMode)
            setProgress(savedProgress)
            lottieComposition = savedComposition
        }
        pendingLottieShow = false

        getPublishLottieView().cancelAnimation()
        ViewHelper.setVisibility(View.GONE, getPublishLottieView())
        invalidate()
    }

    /**
     * super.draw paints the children first, so the ring lands on top of the avatar.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        if (getMode() != AvatarMode.PROGRESS) {
            getPublishLottieView().cancelAnimation()
            ViewHelper.setVisibility(View.GONE, getPublishLottieView())
        }

        when (getMode()) {
            AvatarMode.ON -> {
                // With a shader set, the paint takes only the alpha from its color, so black keeps
                // the gradient fully opaque.
                ringPaint.shader = colorShader
                ringPaint.style = Paint.Style.STROKE
                // 360度, 纯圆环, -90度为12点方向开始
                ringPaint.color = Color.BLACK
                canvas.drawArc(ringRect, -90f, 360f, false, ringPaint)
            }
            AvatarMode.OFF -> {
                ringPaint.style = Paint.Style.STROKE
                ringPaint.shader = null
                ringPaint.color = offColor
                canvas.drawArc(ringRect, -90f, 360f, false, ringPaint)
            }
            AvatarMode.FAIL -> {
                ringPaint.style = Paint.Style.STROKE
                ringPaint.shader = null
                // Resolved on each draw, unlike offColor; 0 if the attribute is missing.
                ringPaint.color = ThemeAttrResolver.resolve(R.attr.z2, context) ?: 0
                canvas.drawArc(ringRect, -90f, 360f, false, ringPaint)
            }
            AvatarMode.PROGRESS -> {
                if (getProgressMode() == ProgressMode.LOTTIE_ANIMATION) {
                    //Lottie 由View渲染
                    return
                }
                ringPaint.style = Paint.Style.STROKE
                ringPaint.shader = null
                ringPaint.color = offColor
                // Full track first, then the gradient arc from 12 o'clock; a progressValue of 0.25
                // sweeps 90 degrees and ends at 3 o'clock.
                canvas.drawArc(ringRect, 0f, 360f, false, ringPaint)

                ringPaint.shader = colorShader
                ringPaint.color = Color.BLACK
                canvas.drawArc(ringRect, -90f, 360f * progressValue, false, ringPaint)
            }
            else -> {
            }
        }
    }

    /**
     * Ring width priority is desiredRingWidth, then the avatarSize bucket, then 1/32 of the
     * measured width. On first layout the view has no size yet, so the rect update in setRingWidth
     * is skipped; onSizeChanged repeats it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = if (desiredRingWidth > 0) {
            desiredRingWidth
        } else {
            if (avatarSize > 0) {
                roundToPx(avatarSize.dp()).ringWidthForSize().dp()
            } else {
                measuredWidth * widthRatio
            }
        }
        setRingWidth(width)
    }

    /**
     * In any mode but NONE, the UP is taken from the children, which then get a cancel. It counts
     * as a click of this view only when the press was shorter than the long-press timeout. DOWN is
     * never intercepted, so it still reaches the children.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            lastClickTime = System.currentTimeMillis()
        }
        if (getMode() != AvatarMode.NONE && event.action == MotionEvent.ACTION_UP) {
            if (System.currentTimeMillis() - lastClickTime < ViewConfiguration.getLongPressTimeout()) {
                performClick()
            }
            return true
        }
        return super.onInterceptTouchEvent(event)
    }

    // 根据圆环宽度与 padding 计算圆环的绘制区域
    fun updateRingRect(width: Int, height: Int) {
        // Keeps the previous rect when the view has no size, the padding is negative, or stroke
        // plus padding leave no room.
        if (width <= 0 || height <= 0 || ringPadding < 0 || width - ringWidth - 2 * ringPadding <= 0 || height - ringWidth - 2 * ringPadding <= 0) {
            return
        }
        // The stroke is centered on the path, so each side is inset by half the width plus the
        // padding: width 100, ring 4 and padding 2 give left 4 and right 96.
        ringRect.left = ringWidth / 2 + ringPadding
        ringRect.top = ringWidth / 2 + ringPadding
        ringRect.right = (width - ringWidth / 2 - ringPadding)
        ringRect.bottom = (height - ringWidth / 2 - ringPadding)
    }

    /**
     * The first rect update uses the old ring width; the shader is then rebuilt for the new size,
     * and setRingWidth recomputes the rect with the new width.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        updateRingRect(w, h)

        if (w <= 0 || h <= 0) {
            return
        }
        colorShader = getColorShader()

        val width = if (desiredRingWidth > 0) {
            desiredRingWidth
        } else {
            if (avatarSize > 0) {
                roundToPx(avatarSize.dp()).ringWidthForSize().dp()
            } else {
                measuredWidth * widthRatio
            }
        }
        setRingWidth(width)
    }

    companion object {
        const val DEFAULT_RING_STYLE = 0

        // 解析不到主题值时退回属性 id 本身
        fun resolveColorList(context: Context): IntArray {
            // Three colors, so custom stops used with these defaults must number three, or they
            // are replaced too.
            return intArrayOf(
                ThemeAttrResolver.resolve(R.attr.ss, context) ?: R.attr.ss,
                ThemeAttrResolver.resolve(R.attr.st, context) ?: R.attr.st,
                ThemeAttrResolver.resolve(R.attr.su, context) ?: R.attr.su,
            )
        }

        /**
         * Picks a width by inclusive thresholds, largest first: 70.dp() is below 96.dp() but at
         * least 64.dp(), which gives 3.5. Callers pass the result through dp().
         */
        fun Int.ringWidthForSize(): Float = when {
            this >= 96.dp() -> 4f
            this >= 64.dp() -> 3.5f
            this >= 44.dp() -> 3f
            this >= 24.dp() -> 2.5f
            else            -> 2f
        }
    }
}
