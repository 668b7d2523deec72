package app.ui

import Y.AAListenerS324S0100000_30
import Y.ACListenerS148S0100000_30
import Y.ALAdapterS10S0100000_12
import Y.ALAdapterS11S0100000_13
import Y.ALAdapterS11S0200000_13
import Y.ARunnableS94S0200000_28
import Y.ARunnableS96S0200000_30
import Y.ARunnableS98S0100000_13
import Y.AUListenerS248S0100000_13

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.touchpoint.api.model.ProgressInfo
import com.bytedance.touchpoint.api.model.TimeInfo
import com.bytedance.touchpoint.api.model.TimerPendant
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS211S0000000_30
import kotlin.jvm.internal.AwS131S0101000_30
import kotlin.jvm.internal.AwS154S0201000_30
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS557S0100000_30

open class PendantAwardView : DraggablePendantView2 {

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun playPressAnimation(view: PausableAnimationViewAlt?, function: (() -> Any?)?) {
            val sX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f)
            val sY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f)
            val sX2 = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f)
            val sY2 = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f)
            sX.duration = 100L
            sY.duration = 100L
            sX2.duration = 100L
            sY2.duration = 100L
            val pressDown = AnimatorSet()
            pressDown.playTogether(sX, sY)
            pressDown.setInterpolator(InterpolatorFactory3.standard())
            val release = AnimatorSet()
            release.playTogether(sX2, sY2)
            release.setInterpolator(AccelerateInterpolator(2.5f))
            val fullSet = AnimatorSet()
            fullSet.playSequentially(pressDown, release)
            fullSet.addListener(AAListenerS324S0100000_30(function, 4))
            fullSet.start()
        }
    }

    val pendantLayout: android.view.View
        get() = pendantLayoutLazy.value as View

    val shapeBubbleView: ShapeBubbleView
        get() = shapeBubbleViewLazy.value as ShapeBubbleView

    private val progressLayout: View
        get() = progressLayoutLazy.value as View

    val centerAwardLayout: View
        get() = centerAwardLayoutLazy.value as View

    val centerAwardBg: View
        get() = centerAwardBgLazy.value as View

    val centerAwardText: TuxTextView
        get() = centerAwardTextLazy.value as TuxTextView

    val longBubbleLayout: android.view.View
        get() = longBubbleLayoutLazy.value as View

    val breathLottieView: PausableAnimationViewAlt
        get() = breathLottieViewLazy.value as PausableAnimationViewAlt

    val rewardLottieView: PausableAnimationViewAlt
        get() = rewardLottieViewLazy.value as PausableAnimationViewAlt

    val lottieView: PausableAnimationViewAlt
        get() = lottieViewLazy.value as PausableAnimationViewAlt

    val progressBarTimerView: CircleProgressCallback
        get() = progressBarTimerViewLazy.value as CircleProgressCallback

    val bonusTextView: android.widget.TextView
        get() = bonusTextViewLazy.value as TextView

    private val arrowView: TuxIconView
        get() = arrowViewLazy.value as TuxIconView

    val coinTextView: android.widget.TextView
        get() = coinTextViewLazy.value as TextView

    private val topRewardsView: app.ui.ToggleView
        get() = topRewardsViewLazy.value as ToggleView

    val timer: TaskTimer2?
        get() = timerLazy.value as TaskTimer2?

    val timerCloseView: android.widget.ImageView
        get() = timerCloseViewLazy.value as ImageView

    var previousConsumeTime = 0
    @JvmField
    var pendingAction: ARunnableS96S0200000_30? = null
    @JvmField
    var popupWindow: app.ui.Popup2? = null
    @JvmField
    var claimable = false
    @JvmField
    var awardShowing = false
    var hasBreathLottie = false
    @JvmField
    var fallbackComposition: AnimationComposition? = null
    @JvmField
    var composition: AnimationComposition? = null
    @JvmField
    var bubbleShown = false
    var baseRightX = 0f
    @JvmField
    var clientControlCloseable = false
    var timerPendant: TimerPendant? = null
    var subViewListener: app.ui.CloseViewClickListener? = null
    @JvmField
    var coinValue = 0
    @JvmField
    var anchorView: View? = null
    @JvmField
    var tipTextView: TextView? = null
    @JvmField
    var overlayView: View? = null
    @JvmField
    var pendantStyle: PendantStyle? = null
    @JvmField
    var gradientColors: IntArray? = null
    @JvmField
    var animatingBeforePause = false
    var resourceLoadSuccess = true
    var breathLottieLoadSuccess = true
    @JvmField
    var pendantEnabled = true

    @JvmField
    val timerLazy: LazyValue<*> = LazyValues.create(AFwS211S0000000_30.`get$arr$`(29))

    open var closeViewLocation = 2

    @JvmField
    val progressBarTimerViewLazy: LazyValue<*> = LazyValues.create(AwS557S0100000_30(this, 53))

    @JvmField
    val lottieViewLazy: LazyValue<*> = LazyValues.create(AwS557S0100000_30(this, 52))

    @JvmField
    val breathLottieViewLazy: LazyValue<*> = LazyValues.create(AwS557S0100000_30(this, 49))

    @JvmField
    val rewardLottieViewLazy: LazyValue<*> = LazyValues.create(AwS557S0100000_30(this, 54))

    @JvmField
    val bonusTextViewLazy: LazyValue<*> = LazyValues.create(AwS557S0100000_30(this, 48))

    @JvmField
    val pendantLayoutLazy: LazyValue<*> = LazyValues.create(AwS540S0100000_13(this, 72))

    @JvmField
    val centerAwardLayoutLazy: LazyValue<*> = LazyValues.create(AwS540S0100000_13(this, 69))

    @JvmField
    val centerAwardBgLazy: LazyValue<*> = LazyValues.create(AwS540S0100000_13(this, 68))

    @JvmField
    val centerAwardTextLazy: LazyValue<*> = LazyValues.create(AwS540S0100000_13(this, 70))

    @JvmField
    val progressLayoutLazy: LazyValue<*> = LazyValues.create(AwS540S0100000_13(this, 73))

    @JvmField
    val timerCloseViewLazy: LazyValue<*> = LazyValues.create(AwS557S0100000_30(this, 55))

    @JvmField
    val longBubbleLayoutLazy: LazyValue<*> = LazyValues.create(AwS540S0100000_13(this, 71))

    @JvmField
    val coinTextViewLazy: LazyValue<*> = LazyValues.create(AwS557S0100000_30(this, 50))

    @JvmField
    val topRewardsViewLazy: LazyValue<*> = LazyValues.create(AwS540S0100000_13(this, 75))

    @JvmField
    val arrowViewLazy: LazyValue<*> = LazyValues.create(AwS557S0100000_30(this, 47))

    @JvmField
    val shapeBubbleViewLazy: LazyValue<*> = LazyValues.create(AwS540S0100000_13(this, 74))

    @JvmField
    var progressBackground: android.graphics.drawable.GradientDrawable? = null

    constructor(context: android.content.Context, attrs: android.util.AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        ViewUtils5.inflate(ViewUtils5.layoutInflaterFrom(context), R.layout.fwf, this, true)
        if (this.progressBackground == null) {
            val c = ColorParser6.resolveAttrColor(R.attr.jk, context)
            this.progressBackground = createGradientDrawable(c, c)
            this.layoutPending = true
        }
        if (RtlUtils2.isRtl()) {
            ViewUtils5.setRotation(arrowView, 180f)
        }
    }

    final override fun onDragEnd() {
        if (this.animatingBeforePause && !this.shrink) {
            foldTimerPendant(RtlUtils2.isRtl())
        }
    }

    final override fun onDragStart() {
        this.animatingBeforePause = this.shrink
    }

    final override fun onDragging() {
        if (this.shrink && this.animatingBeforePause) {
            unfoldTimerPendant(null, RtlUtils2.isRtl())
        }
    }

    final override fun onTouchUp() {
        if (this.animatingBeforePause && !this.shrink) {
            foldTimerPendant(RtlUtils2.isRtl())
        }
    }

    final override fun shouldDockRight(): Boolean {
        return this.coinTextView.getVisibility() == 0
    }

    final override fun hasTabBarOffset(): Boolean {
        return !isLeftEdge() &&
                this.coinTextView.getMeasuredWidth() > DimensionUtils2.round(DpConverter2.dpToPx(48))
    }

    fun applyLayoutParams() {
        val layoutParams = getLayoutParams()
        if (layoutParams is android.widget.FrameLayout.LayoutParams) {
            (layoutParams as android.widget.FrameLayout.LayoutParams).topMargin =
                DimensionUtils2.round(DpConverter2.dpToPx(6))
            ViewAttachTracker.beforeUpdate(this)
            setLayoutParams(layoutParams)
        }
        val layoutParams2 = this.pendantLayout.getLayoutParams()
        if (layoutParams2 is android.widget.FrameLayout.LayoutParams) {
            val frameLayout = layoutParams2 as android.widget.FrameLayout.LayoutParams
            frameLayout.width = DimensionUtils2.round(DpConverter2.dpToPx(46))
            frameLayout.height = DimensionUtils2.round(DpConverter2.dpToPx(46))
            frameLayout.topMargin = DimensionUtils2.round(DpConverter2.dpToPx(0))
        }
        ViewUtils5.setLayoutParamsSafely(this.pendantLayout, layoutParams2)
        val layoutParams3 = this.progressLayout.getLayoutParams()
        if (layoutParams3 is android.widget.FrameLayout.LayoutParams) {
            val frameLayout2 = layoutParams3 as android.widget.FrameLayout.LayoutParams
            frameLayout2.width = DimensionUtils2.round(DpConverter2.dpToPx(38))
            frameLayout2.height = DimensionUtils2.round(DpConverter2.dpToPx(38))
        }
        ViewUtils5.setLayoutParamsSafely(this.progressLayout, layoutParams3)
        val layoutParams4 = this.shapeBubbleView.getLayoutParams()
        if (layoutParams4 is android.widget.FrameLayout.LayoutParams) {
            val frameLayout3 = layoutParams4 as android.widget.FrameLayout.LayoutParams
            frameLayout3.topMargin = DimensionUtils2.round(DpConverter2.dpToPx(4))
            frameLayout3.height = DimensionUtils2.round(DpConverter2.dpToPx(38))
        }
        this.shapeBubbleView.setShapeRadius(DpConverter2.dpToPx(19))
        this.shapeBubbleView
            .setShapeBgColor(ColorParser6.parseColor(ColorParser6.INSTANCE, "#99000000"))
        val shapeBubble: View = this.shapeBubbleView
        ViewAttachTracker.beforeUpdate(shapeBubble)
        shapeBubble.setLayoutParams(layoutParams4)
        this.layoutPending = false
    }

    fun offsetByBubbleTransition() {
        if (!isLeftEdge()) {
            val newX = this.baseRightX + this.shapeBubbleView.transitionX
            ViewAttachTracker.beforeUpdate(this)
            setX(newX)
        }
    }

    fun createGradientDrawable(color1: Int, color2: Int): android.graphics.drawable.GradientDrawable {
        val drawable = android.graphics.drawable.GradientDrawable()
        drawable.setGradientType(android.graphics.drawable.GradientDrawable.SWEEP_GRADIENT)
        drawable.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE)
        this.gradientColors = intArrayOf(color1, color2)
        drawable.setColors(this.gradientColors)
        drawable.setCornerRadius(
            DimensionUtils2.round(DpConverter2.dpToPx(28)).toFloat()
        )
        return drawable
    }

    open fun showProgressAward(data: ProgressInfo?, timeInfo: TimeInfo?,
                               flag: Int, convertRewardText: Boolean) {
        this.previousConsumeTime = 0
        ViewUtils5.setProgressVisibility(this.progressBarTimerView, 4)
        this.awardShowing = true
        if (flag == 0) {
            var repeat = 0
            if (timeInfo?.enableLoopAnimation == true) {
                repeat = Int.MAX_VALUE
            }
            ViewUtils5.setLottieVisibility(this.lottieView, 0)
            this.breathLottieView.pauseAnimation()
            ViewUtils5.setLottieVisibility(this.breathLottieView, 8)
            playPopAnimation(this.lottieView, AwS154S0201000_30(this, data, repeat, 1))
        }
        val coinAmount: Int = data?.awardAmount ?: 0
        updateCoinDisplay(true, coinAmount, false, false, flag)
    }

    open fun showBonusState(playLottie: Boolean, convertRewardText: Boolean, coinAmount: Int?,
                            flag: Int, hideBonus: Boolean, consumeTime: Boolean) {
        previousConsumeTime = 0
        ViewUtils5.setProgressVisibility(this.progressBarTimerView, 4)
        this.awardShowing = false
        if (playLottie) {
            ViewUtils5.setLottieVisibility(this.lottieView, 0)
            ViewUtils5.setLottieVisibility(this.breathLottieView, 8)
            playLottieOnce(coinAmount, null)
        }
        val coinValue = coinAmount ?: this.coinValue
        updateCoinDisplay(convertRewardText, coinValue, hideBonus, consumeTime, flag)
    }

    fun foldTimerPendant(autoCollapse: Boolean) {
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("foldTimerPendant, coinTextView visible: ").append(
                this.coinTextView.getVisibility() == 0
            )
        )
        setCanDrag(true)
        this.shapeBubbleView.dismiss()
        ViewUtils5.setTextVisibility(this.coinTextView, 8)
        animateFold(null, true, autoCollapse)
        setShrink(true)
        ViewUtils5.setViewVisibility(8, this.longBubbleLayout)
    }

    fun hideShapeBubble(flag: Boolean) {
        if (this.shapeBubbleView.getVisibility() == 8) {
            return
        }
        this.bubbleShown = false
        if (flag) {
            this.shapeBubbleView.dismissWithAnimation(AwS557S0100000_30(this, 51))
            return
        }
        val shapeBubble: View = this.shapeBubbleView
        val fromVis = shapeBubble.getVisibility()
        shapeBubble.setVisibility(8)
        VisibilityAnimator.onVisibilityChanged(fromVis, 8, shapeBubble)
        restoreScale()
    }

    fun loadLottieAnimations(iconData: FileInput?, listener: LottieLoadListener6?,
                             rewardData: FileInput?, extraData: FileInput?,
                             iconKey: String?, rewardKey: String?,
                             extraKey: String?, breathKey: String?,
                             breathData: FileInput?) {
        try {
            val v1 = this.lottieView
            val task = LottiePreloader.load(iconData, iconKey)
            task.addListener(CompositionSetListener(this, v1, listener))
            task.addFailureListener(ResultCallback62(1))
            if (extraData != null) {
                val task2 = LottiePreloader.load(extraData, extraKey)
                task2.addListener(CompositionAssignListener(this, listener))
                task2.addFailureListener(ResultCallback62(2))
            }
            if (rewardData != null) {
                val v2 = this.rewardLottieView
                val task3 = LottiePreloader.load(rewardData, rewardKey)
                task3.addListener(SimpleCompositionSetListener(v2, listener))
                task3.addFailureListener(ResultCallback62(3))
            }
            if (breathData != null) {
                val v3 = this.breathLottieView
                val task4 = LottiePreloader.load(breathData, breathKey)
                task4.addListener(CompositionSetNoFlagListener(v3, listener))
                task4.addFailureListener(ResultCallback62(4))
            }
        } catch (e: Exception) {
            ViewUtils5.printStackTrace(e)
        }
    }

    fun isAnyPanelShowing(): Boolean {
        if (this.shapeBubbleView.getVisibility() == 0) {
            return true
        }
        val bubble = this.longBubbleLayout
        if (bubble != null && bubble.getVisibility() == 0) {
            return true
        }
        val pop = this.popupWindow
        return pop != null && pop.isShowing()
    }

    open fun playPopAnimation(view: PausableAnimationViewAlt?, function: (() -> Any?)?) {
        val sX = android.animation.ObjectAnimator.ofFloat(
            view, "scaleX", 1f, 1.1f
        )
        sX.duration = 100L
        val sY = android.animation.ObjectAnimator.ofFloat(
            view, "scaleY", 1f, 1.1f
        )
        sY.duration = 100L
        val sX2 = android.animation.ObjectAnimator.ofFloat(
            view, "scaleX", 1.1f, 1f
        )
        sX2.duration = 100L
        val sY2 = android.animation.ObjectAnimator.ofFloat(
            view, "scaleY", 1.1f, 1f
        )
        sY2.duration = 100L
        val enterUp = android.animation.AnimatorSet()
        enterUp.playTogether(sX, sY)
        enterUp.setInterpolator(InterpolatorFactory.cubicBezier(0.5f, 1f, 0.89f, 1f))
        val enterDown = android.animation.AnimatorSet()
        enterDown.playTogether(sX2, sY2)
        enterDown.setInterpolator(InterpolatorFactory3.standard())
        val fullSet = android.animation.AnimatorSet()
        fullSet.playSequentially(enterUp, enterDown)
        fullSet.addListener(AAListenerS324S0100000_30(function, 3))
        fullSet.start()
    }

    open fun playLottieOnce(coinAmount: Int?, listener: AwS131S0101000_30?) {
        val lv = this.lottieView
        lv.setRepeatCount(0)
        lv.setRepeatMode(android.animation.ValueAnimator.RESTART)
        lv.removeAllAnimatorListeners()
        lv.addAnimatorListener(ALAdapterS11S0200000_13(listener, this, 0))
        lv.playAnimation()
    }

    fun restoreScale() {
        if (isLeftEdge()) {
            ViewUtils5.setPendantScaleX(this, 1.0f)
            val shapeBubble: View = this.shapeBubbleView
            ViewAttachTracker.beforeUpdate(shapeBubble)
            shapeBubble.setScaleX(1.0f)
            ViewUtils5.setLottieScaleX(this.lottieView, 1.0f)
        } else {
            ViewUtils5.setPendantScaleX(this, 1.0f)
            val adjustedX = getX() - this.shapeBubbleView.transitionX
            ViewAttachTracker.beforeUpdate(this)
            setX(adjustedX)
            ViewUtils5.setLottieScaleX(this.lottieView, 1.0f)
            this.shapeBubbleView.setMirrored(false)
            val toggleViews: Array<android.view.View> =
                arrayOf(this.topRewardsView, this.progressBarTimerView)
            for (i in toggleViews.indices) {
                val tv = toggleViews[i]
                ViewAttachTracker.beforeUpdate(tv)
                tv.setScaleX(1.0f)
            }
        }
    }

    open fun onCoinTextUpdated(text: String?, color: String?) {
    }

    fun updateCoinDisplay(convertRewardText: Boolean, coinAmount: Int, hideBonus: Boolean,
                          consumeTime: Boolean, flag: Int) {
        this.claimable = consumeTime
        if (consumeTime) {
            val tv = this.coinTextView
            val ps = this.timerPendant
            tv.setText(ps?.rewardText)
            val ps2 = this.timerPendant
            val bgColors: MutableList<String> = ps2?.awardTextBGColor ?: ArrayList()
            if (bgColors.isEmpty() || bgColors.size < 2) {
                bgColors.add("#FFAF37")
                bgColors.add("#FFAF37")
            }
            val v2 = this.coinTextView
            val shape = android.graphics.drawable.GradientDrawable()
            shape.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE)
            shape.setCornerRadius(
                ViewVisibility4.dpToPx(8.0f, context)
            )
            val intColors = ArrayList<Int>(
                CollectionUtils2.collectionSizeOrDefault(bgColors, 10)
            )
            for (c in bgColors) {
                intColors.add(ColorParser6.parseColor(ColorParser6.INSTANCE, c))
            }
            val drawable = shape
            drawable.setColors(ListUtils17.toIntArray(intColors))
            v2.setBackground(drawable)
        } else {
            val ps = this.timerPendant
            val bubbleBgColors: MutableList<String> = ps?.textBGColors ?: ArrayList()
            if (bubbleBgColors.isEmpty() || bubbleBgColors.size < 2) {
                val textColor: String = this.timerPendant?.textBGColor ?: "#FFAF37"
                bubbleBgColors.add(textColor)
                val bgColor2: String = this.timerPendant?.textBGColor ?: "#FFAF37"
                bubbleBgColors.add(bgColor2)
            }
            this.coinTextView.setShadowLayer(
                1.0f, 3.0f, 3.0f, ColorParser6.parseColor(ColorParser6.INSTANCE, "#FF7C02")
            )
            val v3 = this.coinTextView
            val shape = android.graphics.drawable.GradientDrawable()
            shape.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE)
            shape.setCornerRadius(
                ViewVisibility4.dpToPx(8.0f, context)
            )
            val intColors = ArrayList<Int>(
                CollectionUtils2.collectionSizeOrDefault(bubbleBgColors, 10)
            )
            for (c in bubbleBgColors) {
                intColors.add(ColorParser6.parseColor(ColorParser6.INSTANCE, c))
            }
            val drawable = shape
            drawable.setColors(ListUtils17.toIntArray(intColors))
            v3.setBackground(drawable)
        }
        val ps = this.timerPendant
        if (ps != null && ps.bottomTexShow == true) {
            ViewUtils5.setTextVisibility(
                this.coinTextView,
                if (convertRewardText && coinAmount > 0 &&
                    (flag == 0 || flag == 2)
                ) 0 else 8
            )
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("showCoinWithAnimation, isShrink: ").append(
                    this.shrink
                ).append(", coinTextView.isVisible: ").append(
                    this.coinTextView.getVisibility() == 0
                )
            )
            val mgr = TouchPointManager3.instance
            val holder = ShareCoinHolder.getInstance()
            val textData = holder.timerConfig
            val pendantData = textData?.timerPendant
            val lottieName = pendantData?.rewardLottieName
            val missingRewardLottie = (textData != null && pendantData != null &&
                    lottieName != null && lottieName.length != 0) xor true
            if (convertRewardText && !consumeTime) {
                when (flag) {
                    0 -> if (!missingRewardLottie && hideBonus) {
                        this.coinTextView.setText(coinAmount.toString())
                        val sx = android.animation.ObjectAnimator.ofFloat(
                            this.coinTextView, "scaleX", 1f, 1.15f, 1f
                        )
                        sx.duration = 600L
                        val sy = android.animation.ObjectAnimator.ofFloat(
                            this.coinTextView, "scaleY", 1f, 1.15f, 1f
                        )
                        sy.duration = 600L
                        val bounce = android.animation.AnimatorSet()
                        bounce.play(sx).with(sy)
                        bounce.start()
                    } else {
                        // Counts the coin text up from the previous amount, then bounces it.
                        val anim = android.animation.ValueAnimator.ofInt(this.coinValue, coinAmount)
                        anim.duration = 1000L
                        anim.addUpdateListener(AUListenerS248S0100000_13(this, 15))
                        this.coinValue = coinAmount
                        anim.setStartDelay(600L)
                        anim.start()
                        val sx = android.animation.ObjectAnimator.ofFloat(
                            this.coinTextView, "scaleX", 1f, 1.15f, 1f
                        )
                        sx.duration = 600L
                        val sy = android.animation.ObjectAnimator.ofFloat(
                            this.coinTextView, "scaleY", 1f, 1.15f, 1f
                        )
                        sy.duration = 600L
                        val bounce = android.animation.AnimatorSet()
                        bounce.play(sx).with(sy).after(600L)
                        bounce.start()
                    }
                }
                if (1 == flag) {
                    this.coinTextView.setText(coinAmount.toString())
                }
            }
            postCoinUpdate()
            if (this.shapeBubbleView.getVisibility() == 0) {
                ViewUtils5.setTextVisibility(this.coinTextView, 8)
            }
        }
    }

    fun animateCoinVisibility(animate: Boolean) {
        val ps = this.timerPendant
        if (ps == null || ps.bottomTexShow != true || this.shrink) {
            return
        }
        if (animate) {
            if (this.coinTextView.getVisibility() != 8 && this.coinTextView.getAlpha() == 1.0f) {
                postCoinUpdate()
                return
            }
            val rawText = this.coinTextView.getText()?.toString()
            val text = if (rawText != null) rawText.trim() else ""
            if (text.length == 0 || text == "0") {
                ViewUtils5.setTextVisibility(this.coinTextView, 8)
            } else {
                ViewUtils5.setTextVisibility(this.coinTextView, 0)
            }
            val alpha = android.animation.ObjectAnimator.ofFloat(
                this.coinTextView, "alpha", 0.0f, 1.0f
            )
            alpha.duration = 350L
            ViewUtils5.startAnimator(alpha)
        } else {
            if (this.coinTextView.getVisibility() == 0) {
                val alpha = android.animation.ObjectAnimator.ofFloat(
                    this.coinTextView, "alpha", 1.0f, 0.0f
                )
                alpha.duration = 350L
                ViewUtils5.startAnimator(alpha)
                alpha.addListener(ALAdapterS11S0100000_13(this, 6))
            }
        }
        postCoinUpdate()
    }

    fun setTopRewardsText(text: String?) {
        ToggleView.bindText(this.topRewardsView, text)
    }

    fun animateFold(endListener: java.lang.Runnable?, fold: Boolean, animateLong: Boolean) {
        val start = if (fold) 1f else 0f
        val end = if (fold) 0f else 1f
        val animator = android.animation.ValueAnimator.ofFloat(start, end)
        animator.duration = 350L
        animator.interpolator = android.view.animation.AccelerateDecelerateInterpolator()
        animator.addUpdateListener(
            AnimatorUpdateHandler(this, fold, animateLong)
        )
        // Folding prefers its own composition and falls back to the default one.
        val comp = if (fold) this.composition else null
        val composition = comp ?: this.fallbackComposition
        if (composition != null) {
            val current = this.lottieView.getComposition()
            if (composition != current) {
                this.lottieView.setComposition(composition)
            }
        }
        this.lottieView.pauseAnimation()
        this.lottieView.setProgress(0f)
        animator.addListener(
            ALAdapterS10S0100000_12(endListener, 2)
        )
        animator.start()
    }

    fun postCoinUpdate() {
        HandlerHook.viewPost(
            this.coinTextView,
            ARunnableS98S0100000_13(this, 14)
        )
    }

    // Mirrors the pendant horizontally while it is not docked at the left edge.
    fun switchSide() {
        if (isLeftEdge()) {
            ViewUtils5.setLottieScaleX(this.lottieView, 1.0f)
            ViewUtils5.setPendantScaleX(this, 1.0f)
            this.shapeBubbleView.setMirrored(false)
            val toggleViews: Array<android.view.View> =
                arrayOf(this.topRewardsView, this.progressBarTimerView)
            for (i in toggleViews.indices) {
                val tv = toggleViews[i]
                ViewAttachTracker.beforeUpdate(tv)
                tv.setScaleX(1.0f)
            }
        } else {
            if (this.baseRightX == 0f) {
                this.baseRightX = getX()
            }
            val adjustedX = getX() + this.shapeBubbleView.transitionX
            ViewAttachTracker.beforeUpdate(this)
            setX(adjustedX)
            ViewUtils5.setLottieScaleX(this.lottieView, -1.0f)
            ViewUtils5.setPendantScaleX(this, -1.0f)
            this.shapeBubbleView.setMirrored(true)
            val toggleViews: Array<android.view.View> =
                arrayOf(this.topRewardsView, this.progressBarTimerView)
            for (i in toggleViews.indices) {
                val tv = toggleViews[i]
                ViewAttachTracker.beforeUpdate(tv)
                tv.setScaleX(-1.0f)
            }
        }
        this.shapeBubbleView.updateArrowPosition()
    }

    fun unfoldTimerPendant(onComplete: java.lang.Runnable?, fromDrag: Boolean) {
        setCanDrag(true)
        setShrink(false)
        if (onComplete == null) {
            val ps = this.timerPendant
            if (ps != null && ps.bottomTexShow == true) {
                val text = this.coinTextView.getText().toString()
                val hide = text == "0" || text.length == 0
                ViewUtils5.setTextVisibility(
                    this.coinTextView,
                    if (hide) 8 else 0
                )
            }
        }
        ViewUtils5.setViewVisibility(0, this.pendantLayout)
        animateFold(
            ARunnableS94S0200000_28(onComplete, this, 5),
            false,
            fromDrag
        )
        ViewUtils5.setLottieVisibility(this.rewardLottieView, 8)
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("unFoldTimerPendant, coinTextView visible: ").append(
                this.coinTextView.getVisibility() == 0
            )
        )
    }

    // Resizes the pendant, its background and the progress ring for the given fold progress.
    fun updateLayoutForProgress(progress: Float, flag: Boolean, expanded: Boolean) {
        val marginTop = DimensionUtils2.round(DpConverter2.dpToPx(30))
        val bgW = 22.0f * progress + 34f
        val bgH = 18.0f * progress + 38f
        val pxH = DimensionUtils2.round(DpConverter2.dpToPx(bgH))
        val pxW = DimensionUtils2.round(DpConverter2.dpToPx(bgW))
        val progressSize = DimensionUtils2.round(DpConverter2.dpToPx(56f))
        val diff = progressSize - pxW
        val marginTopPx = marginTop + diff / 2
        val lp = this.pendantLayout.getLayoutParams()
          as android.widget.FrameLayout.LayoutParams
        lp.width = pxH
        lp.height = pxW
        var startMargin = 0
        if (!flag) {
            startMargin = DimensionUtils2.round(DpConverter2.dpToPx(8))
        }
        lp.setMarginStart(startMargin)
        lp.topMargin = marginTopPx
        ViewUtils5.setLayoutParamsSafely(this.pendantLayout, lp)
        val halfW = DimensionUtils2.round(DpConverter2.dpToPx(bgW)) / 2.0f
        val halfH = halfW * progress
        val gradient = android.graphics.drawable.GradientDrawable()
        gradient.setGradientType(android.graphics.drawable.GradientDrawable.SWEEP_GRADIENT)
        gradient.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE)
        gradient.setColors(this.gradientColors)
        val radii = FloatArray(8)
        if (expanded) {
            radii[0] = halfW
            radii[1] = halfW
            radii[2] = halfH
            radii[3] = halfH
            radii[4] = halfH
            radii[5] = halfH
            radii[6] = halfW
            radii[7] = halfW
        } else {
            radii[0] = halfH
            radii[1] = halfH
            radii[2] = halfW
            radii[3] = halfW
            radii[4] = halfW
            radii[5] = halfW
            radii[6] = halfH
            radii[7] = halfH
        }
        gradient.setCornerRadii(radii)
        if (flag) {
            this.pendantLayout.setBackground(gradient)
            this.progressLayout.setBackground(null)
        } else {
            this.progressLayout.setBackground(gradient)
            this.pendantLayout.setBackground(null)
        }
        val bgSize = 14.0f * progress + 34f
        val pg = this.progressLayout.getLayoutParams()
            as android.widget.FrameLayout.LayoutParams
        pg.width = DimensionUtils2.round(DpConverter2.dpToPx(bgSize))
        pg.height = DimensionUtils2.round(DpConverter2.dpToPx(bgSize))
        val scale = if (flag) 0.60714287f else 1.0f
        ViewUtils5.setScaleX(this.centerAwardLayout, scale)
        ViewUtils5.setScaleY(this.centerAwardLayout, scale)
        val translationX = if (flag) {
            DimensionUtils2.round(DpConverter2.dpToPx(2)).toFloat()
        } else {
            0f
        }
        ViewUtils5.setTranslationX(this.centerAwardLayout, translationX)
        if (flag) {
            pg.gravity = 8388613
        } else {
            pg.gravity = 17
        }
        val lottie: View = this.lottieView
        if (lottie.getVisibility() == 0) {
            val lottieLp = lottie.getLayoutParams()
              as android.view.ViewGroup.MarginLayoutParams
            lottieLp.setMarginStart(
                if (flag) DimensionUtils2.round(DpConverter2.dpToPx(2)) else 0
            )
            ViewAttachTracker.beforeUpdate(lottie)
            lottie.setLayoutParams(lottieLp)
        }
        ViewUtils5.setLayoutParamsSafely(this.progressLayout, pg)
        val closeOffsetDp = if (flag) -10.0f else -14.0f
        val pendantLp = this.pendantLayout.getLayoutParams()
          as android.widget.FrameLayout.LayoutParams
        val closeOffset = DimensionUtils2.round(DpConverter2.dpToPx(closeOffsetDp))
        val startX = pendantLp.leftMargin.toFloat() + pendantLp.width
        val startY = pendantLp.topMargin - closeOffset - this.timerCloseView.getHeight()
        val closeLp = this.timerCloseView.getLayoutParams()
          as android.view.ViewGroup.MarginLayoutParams
        RtlUtils4.updateMargins(closeLp, context, (startX + closeOffset).toInt(), startY, null, null, true)
        ViewUtils5.setImageLayoutParams(this.timerCloseView, closeLp)
    }

    fun updateTimerCloseView() {
        if (this.clientControlCloseable ||
            this.timerPendant?.canBeClosed == true
        ) {
            ViewUtils5.setImageVisibility(0, this.timerCloseView)
            ViewUtils5.setOnClickListener(
                this.timerCloseView,
                ACListenerS148S0100000_30(this, 17)
            )
            if (this.closeViewLocation == 1) {
                val closeLp = this.timerCloseView.getLayoutParams()
                if (closeLp is android.widget.FrameLayout.LayoutParams) {
                    val params = closeLp
                      as android.view.ViewGroup.MarginLayoutParams
                    params.setMarginEnd(params.getMarginStart())
                    params.setMarginStart(0)
                    ViewUtils5.setImageLayoutParams(this.timerCloseView, params)
                }
            }
        } else {
            ViewUtils5.setImageVisibility(8, this.timerCloseView)
        }
    }

    public final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (this.lottieView.isAnimating()) {
            this.lottieView.cancelAnimation()
        }
    }

    final override fun onTouchEvent(event: android.view.MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    fun setClaimable(value: Boolean) {
        this.claimable = value
    }

    fun setClientControlCloseable(value: Boolean) {
        this.clientControlCloseable = value
        updateTimerCloseView()
    }

    fun setProgressBackgroundColor(colors: List<String>?) {
        try {
            this.progressBackground = createGradientDrawable(
                Color.parseColor(colors!![0]), Color.parseColor(colors[1])
            )
            this.progressLayout.setBackground(this.progressBackground)
        } catch (e: Throwable) {
        }
    }

    fun setProgressForegroundColor(colors: List<String>?) {
        this.progressBarTimerView.setProgressForegroundColor(colors)
    }

    fun setShapeBubbleMaxWidth(width: Int) {
        this.shapeBubbleView.setMaxWidth(width)
    }

    fun setShapeBubbleSecondRowText(text: String?) {
        if (text != null && text.length != 0) {
            this.shapeBubbleView.setSecondRowContent(text)
        }
    }
}
