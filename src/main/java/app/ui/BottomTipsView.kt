package app.ui

import lambdas.AutoEnterCancelListener
import lambdas.FadeAnimatorListener
import lambdas.FadeUpdateListener
import lambdas.GlintEndAdapter
import lambdas.HighlightAnimatorAdapter
import lambdas.HighlightStartRunnable
import lambdas.HighlightUpdateListener
import lambdas.SubTipsHideRunnable

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.exp.LivePreviewLivingIconAnimatorOptConfig
import com.ss.android.ugc.tiktok.lite.R

import java.util.ArrayList

import kotlinx.coroutines.JobSupport

import kotlin.jvm.internal.AFwS180S0000000_6
import kotlin.jvm.internal.AwS530S0100000_3
import kotlin.jvm.internal.AwS533S0100000_6

class BottomTipsView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {
    @JvmField
    val curRefreshRateLazy: Lazy<Any?> = lazy(AFwS180S0000000_6.`get$arr$`(361))
    var previewContextData: PreviewContextData? = null

    var tvHighlightLiveSubTips: TuxTextView? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(
                    R.id.yxp
                )
                field = view
            }
            return view
        }
    var tvLiveHighlightCountDown: TuxTextView? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(
                    R.id.yxo
                )
                field = view
            }
            return view
        }

    @JvmField
    val subTitleHelperLazy: Lazy<Any?> = lazy(AFwS180S0000000_6.`get$arr$`(363))
    val subTitleHelper: SubTitleHelper
        get() = subTitleHelperLazy.value as SubTitleHelper

    private fun getCurRefreshRate(): Float = (curRefreshRateLazy.value as Number).toFloat()

    @JvmField
    val autoEnterStubLazy: Lazy<Any?> = lazy(AwS533S0100000_6(this, 750))
    val autoEnterStub: ViewStub
        get() = autoEnterStubLazy.value as ViewStub

    @JvmField
    val autoEnterCancelLazy: Lazy<Any?> = lazy(AwS533S0100000_6(this, 748))
    private val autoEnterCancel: View
        get() = autoEnterCancelLazy.value as View

    @JvmField
    var autoEnterVisibility: Int = 8
    @JvmField
    var autoEnterListener: AutoEnterListener? = null
    @JvmField
    var bottomMarginNeeded = false
    @JvmField
    val dropFrameInterval = lazy { getLivingIconAnimatorDropFrameInterval() }
    private fun getDropFrameInterval(): Int = dropFrameInterval.value

    @JvmField
    val autoEnterProgressLazy: Lazy<Any?> = lazy(AwS533S0100000_6(this, 749))
    val autoEnterProgress: AutoEnterProgress
        get() = autoEnterProgressLazy.value as AutoEnterProgress

    @JvmField
    val autoEnterLazy: Lazy<Any?> = lazy(AwS533S0100000_6(this, 747))
    val autoEnter: LinearLayout
        get() = autoEnterLazy.value as LinearLayout

    @JvmField
    val animatorMap = mutableMapOf<TaskKey, Job3>()

    @JvmField
    val fadeInPartialAnimatorLazy: Lazy<Any?> = lazy(AwS530S0100000_3(this, 174))
    val fadeInPartialAnimator: Animator
        get() = fadeInPartialAnimatorLazy.value as Animator

    @JvmField
    val fadeInFullAnimatorLazy: Lazy<Any?> = lazy(AwS530S0100000_3(this, 173))
    val fadeInFullAnimator: Animator
        get() = fadeInFullAnimatorLazy.value as Animator

    @JvmField
    var fadeAnimator: ValueAnimator? = null

    @JvmField
    val scalingAnimatorLazy: Lazy<Any?> = lazy(AwS533S0100000_6(this, 752))
    private val scalingAnimator: ObjectAnimator
        get() = scalingAnimatorLazy.value as ObjectAnimator

    private val liveHighlightAnimHelper by lazy { LiveHighlightAnimHelper() }
    @JvmField
    var highlightCtaShown = false
    @JvmField
    var lastDegradeState = 0
    private var leftLine: View? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(
                    R.id.m1o
                )
                field = view
            }
            return view
        }
    private var rightLine: View? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(
                    R.id.swy
                )
                field = view
            }
            return view
        }
    var livingIconAnimationViewFromXml: LivingIconAnimationView? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(
                    R.id.mpa
                )
                field = view
            }
            return view
        }
    var iconLivePlayingFromXml: TuxIconView? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(
                    R.id.jma
                )
                field = view
            }
            return view
        }
    var livingFromXml: ViewGroup? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(
                    R.id.mp8
                )
                field = view
            }
            return view
        }
    var ctaTextContainer: ViewGroup? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(
                    R.id.ezt
                )
                field = view
            }
            return view
        }
        private set
    var previewLiveSubTips: TuxTextView? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(
                    R.id.r36
                )
                field = view
            }
            return view
        }
    var tvLiveTipsFromXml: TvLiveTipsView? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(
                    R.id.z3v
                )
                field = view
            }
            return view
        }
    var realTimeLiveCTAContainer: LinearLayout? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(
                    R.id.s5w
                )
                field = view
            }
            return view
        }
    var tvLiveHighlightContainer: LinearLayout? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(
                    R.id.j81
                )
                field = view
            }
            return view
        }
    var tvLiveHighlightTips: BalancedTextView? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(
                    R.id.yxr
                )
                field = view
            }
            return view
        }
    @JvmField
    var stopped = false
    @JvmField
    var useFullStyleReset: Boolean = true
    @JvmField
    var autoEnterPending = false

    init {
        View.inflate(context, R.layout.dki, this)
        findViewById<ViewStub>(R.id.c77)?.inflate()
        livingIconAnimationViewFromXml!!.setIconType(LivingIconType.LIVE_PREVIEW_LIVING_ICON_NEW)
        livingIconAnimationViewFromXml!!.setRenderInterval(getDropFrameInterval())
    }

    fun getFadeView(): List<View?> {
        return if (LiveCtaConfig.getConfig().style == TipsStyle.GLINT.value) {
            ListUtils9.listOf(
                arrayOf<View?>(
                    leftLine,
                    livingIconAnimationViewFromXml,
                    iconLivePlayingFromXml,
                    tvLiveTipsFromXml,
                    previewLiveSubTips,
                    rightLine
                )
            )
        } else {
            ListUtils9.listOf(
                arrayOf<View?>(
                    livingFromXml,
                    previewLiveSubTips
                )
            )
        }
    }

    fun exitAutoEnter() {
        fadeAnimator?.cancel()
        fadeAnimator = ValueAnimator.ofFloat(
            0.0f,
            1.0f
        ).apply {
            addListener(
                FadeAnimatorListener(
                    this@BottomTipsView,
                    5
                )
            )
            addUpdateListener(
                FadeUpdateListener(
                    this@BottomTipsView,
                    7
                )
            )
            duration = 300L
            start()
        }
    }

    fun hideFadeViews() {
        if (!LiveCtaConfig.isEnabled()) {
            return
        }
        getFadeView().forEach {
            if (it != null) {
                ViewCalls.setAlpha(it, 0.0f)
            }
        }
    }

    fun showFadeViews() {
        if (!LiveCtaConfig.isEnabled()) {
            return
        }
        getFadeView().forEach {
            if (it != null) {
                ViewCalls.setAlpha(it, 1.0f)
            }
        }
    }

    fun updateHighlightProgress(f: Float) {
        liveHighlightAnimHelper.animateProgress(
            f,
            realTimeLiveCTAContainer,
            tvLiveHighlightContainer,
            ProgressCallback2(this)
        )
    }

    fun initLiveHighlightCtaView(s: String) {
        Logger20.info(
            "BottomTipsWidget",
            "initLiveHighlightCTAView"
        )
        resetHighlightViews()
        ViewVisibility.gone(realTimeLiveCTAContainer)
        ViewVisibility.visible(tvLiveHighlightContainer)
        ViewVisibility.visible(tvLiveHighlightTips)
        tvLiveHighlightTips?.let { ViewCalls.setTipsAlpha(it, 0.0f) }
        tvHighlightLiveSubTips?.let { ViewCalls.setSubTipsAlpha(it, 0.0f) }

        val i = StaticLayoutBuilder()
        i.setText(s)
        i.setTextSize(33)
        i.params.width = DimenUtils3.toPx(DpConverter.dp(304))
        i.setMaxLines(1)
        i.params.alignment = Layout.Alignment.ALIGN_NORMAL
        i.setTextColor(
            ThemeAttrResolver2.resolveColor(R.attr.e5, context) ?: -16777216
        )
        val createStaticLayout =
            StaticLayoutBuilder.build(i, 1.0f, false, listOf(15 to 17), 24)
        tvLiveHighlightTips?.setTextLayout(createStaticLayout)
        ViewVisibility.gone(tvLiveHighlightCountDown)
    }

    fun initRealTimeLiveCta() {
        Logger20.info("BottomTipsWidget", "initRealTimeLiveCTAView")
        ViewVisibility.visible(realTimeLiveCTAContainer)
        ViewVisibility.gone(tvLiveHighlightContainer)
        if (!LiveCtaConfig.isEnabled()) {
            handleGuideEvent(HighlightGuideEvent.SHOW_LIVE_GUIDE)
        } else {
            hideFadeViews()
            if (LiveCtaConfig.getConfig().style == TipsStyle.BUTTON.value) {
                realTimeLiveCTAContainer?.background = DrawableUtils2.getDrawable(
                    ContextUtils3.unwrap(context),
                    R.drawable.ck9
                )
                realTimeLiveCTAContainer?.let {
                    PaddingUtils.updatePadding(
                        it,
                        DimenUtils3.toPx(DpConverter.dp(16)),
                        DimenUtils3.toPx(DpConverter.dp(10)),
                        DimenUtils3.toPx(DpConverter.dp(16)),
                        DimenUtils3.toPx(DpConverter.dp(10)),
                        16
                    )
                }
                ViewVisibility.gone(leftLine)
                ViewVisibility.gone(rightLine)
            }
        }
    }

    fun resetRealTimeCtaStyle() {
        if (LiveCtaConfig.getConfig().style == TipsStyle.BUTTON.value) {
            realTimeLiveCTAContainer?.background = null
            realTimeLiveCTAContainer?.let {
                PaddingUtils.updatePadding(
                    it,
                    0,
                    0,
                    0,
                    0,
                    16
                )
            }
            if (!StyleOptConfig.config.applyStyleOptimization || useFullStyleReset) {
                ViewVisibility.visible(leftLine)
                ViewVisibility.visible(rightLine)
            }
        }
    }

    fun resetHighlightViews() {
        tvHighlightLiveSubTips?.let { ViewCalls.setSubTipsAlpha(it, 0.0f) }
        tvLiveHighlightTips?.apply {
            ViewHelper.clearAnimation(this)
            translationY = 0.0f
        }
        tvLiveHighlightCountDown?.let { ViewCalls.setCountDownAlpha(it, 0.0f) }
        realTimeLiveCTAContainer?.let { ViewCalls.setContainerAlpha(it, 0.0f) }
        highlightCtaShown = false
        ViewVisibility.gone(tvLiveHighlightTips)
        ViewVisibility.gone(tvHighlightLiveSubTips)
        ViewVisibility.gone(tvLiveHighlightCountDown)
        liveHighlightAnimHelper.reset()
    }

    fun updateLivingVisibility(z: Boolean) {
        val container = realTimeLiveCTAContainer
        if (container != null && container.visibility == 0) {
            showLivingState(z)
        }
    }

    fun handleGuideEvent(event: HighlightGuideEvent) {
        when (event) {
            HighlightGuideEvent.START_HIGHLIGHT_GUIDE -> {
                if (tvLiveHighlightTips != null) {
                    val tips = tvLiveHighlightTips
                    if (tips != null && tips.height > 0) {
                        showHighlightCta()
                        return
                    }
                }
                HandlerHook.viewPost(this, HighlightStartRunnable(this, 152))
            }

            HighlightGuideEvent.SHOW_LIVE_GUIDE -> {
                showLivingState(false)
            }

            HighlightGuideEvent.HIGHLIGHT_TO_LIVE -> {
                Logger20.info(
                    "BottomTipsWidget",
                    "startHighlightChange2Live"
                )
                liveHighlightAnimHelper.reset()
                tvHighlightLiveSubTips?.let { ViewCalls.setSubTipsAlpha(it, 0.0f) }
                val height = tvLiveHighlightTips?.height ?: 0
                tvLiveHighlightCountDown?.setText(
                    ResourceUtils4.getString(
                        R.string.wzk, "3"
                    )
                )
                liveHighlightAnimHelper.animateToLive(
                    height,
                    tvLiveHighlightCountDown,
                    tvLiveHighlightTips,
                    HighlightChangeCallback(this, height)
                )
            }

            HighlightGuideEvent.PAUSE_HIGHLIGHT -> liveHighlightAnimHelper.countDown?.pause()
            HighlightGuideEvent.RESUME_HIGHLIGHT -> liveHighlightAnimHelper.countDown?.resume()
            else -> {}
        }
    }

    fun showHighlightCta() {
        if (highlightCtaShown) {
            return
        }
        Logger20.info(
            "BottomTipsWidget",
            "showHighlightCTA"
        )
        showFadeViews()
        resetHighlightViews()
        var shouldShowSubTips = true
        highlightCtaShown = true

        // The sub tips are shown only a limited number of times.
        if (HighlightCtaConfig.mode != 2 &&
            (HighlightCtaConfig.keva.value as Keva).getInt(HighlightCtaConfig.countKey(), 0) < 3
        ) {
            val subTips = tvHighlightLiveSubTips
            if (subTips != null) {
                val helper = liveHighlightAnimHelper
                val pending = helper.hideSubTipsRunnable
                if (pending != null) {
                    MainHandler.get().removeCallbacks(pending)
                }
                val runnable = SubTipsHideRunnable(subTips, 40)
                helper.hideSubTipsRunnable = runnable
                ViewCalls.postDelayed(5000L, MainHandler.get(), runnable)
            }
        } else {
            shouldShowSubTips = false
            ViewVisibility.gone(tvHighlightLiveSubTips)
        }
        val height = tvLiveHighlightTips?.height ?: 0
        tvLiveHighlightTips?.let {
            val helper = liveHighlightAnimHelper
            val subTips = tvHighlightLiveSubTips
            val f = height.toFloat()
            if (AnimationDegrade.shouldSkip()) {
                if (shouldShowSubTips) {
                    if (subTips != null) {
                        ViewCalls.setAlpha(subTips, 1.0f)
                    }
                    ViewVisibility.visible(subTips)
                }
                ViewCalls.setAlpha(it, 1.0f)
                ViewVisibility.visible(it)
                ViewCalls.setTipsTranslationY(it, 0.0f)
            } else {
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.duration = 371L
                animator.addUpdateListener(HighlightUpdateListener(it, subTips, f, 0))
                animator.addListener(HighlightAnimatorAdapter(shouldShowSubTips, subTips, it, f, 0))
                animator.start()
                helper.highlightAnimator = animator
            }
        }
        HighlightCtaConfig.recordShown(false)
    }

    fun showLivingState(z: Boolean) {
        ViewVisibility.visible(livingFromXml)
        if (autoEnterVisibility != 8) {
            setVisibilityOfAutoEnter(8)
        }

        when (getLavLivingAnimDegradeState()) {
            2 -> {
                ViewCalls.setAnimationViewVisibility(livingIconAnimationViewFromXml, 8)
                ViewCalls.setIconVisibility(iconLivePlayingFromXml, if (!z) 0 else 8)
            }

            4 -> {
                ViewCalls.setAnimationViewVisibility(livingIconAnimationViewFromXml, 8)
                ViewCalls.setIconVisibility(iconLivePlayingFromXml, 8)
            }

            else -> {
                ViewCalls.setAnimationViewVisibility(livingIconAnimationViewFromXml, if (z) 8 else 0)
                ViewCalls.setIconVisibility(iconLivePlayingFromXml, 8)
            }
        }
        val liveTipsPre = if (previewContextData == null) {
            null
        } else {
            LivingTipText.getPreviewHint(context, z)
        }
        tvLiveTipsFromXml!!.setText(liveTipsPre)
        previewContextData?.curLiveTips = liveTipsPre

        if (bottomMarginNeeded) {
            val livingFromXml = livingFromXml
            ViewUtils.setMarginBottom(DimenUtils3.toPx(DpConverter.dp(57)), livingFromXml)
        }
    }

    fun startAutoEnter() {
        val autoEnterCancel = autoEnterCancel
        ViewCalls.setOnClickListener(
            AutoEnterCancelListener(this, 259),
            autoEnterCancel
        )
        fadeAnimator?.cancel()
        fadeAnimator = ValueAnimator.ofFloat(
            0.0f,
            1.0f
        ).apply {
            addListener(
                FadeAnimatorListener(
                    this@BottomTipsView,
                    6
                )
            )
            addUpdateListener(
                FadeUpdateListener(
                    this@BottomTipsView,
                    8
                )
            )
            duration = 300L
            start()
        }
    }

    fun onStopPreview(isPause: Boolean) {
        autoEnterPending = false
        val container = realTimeLiveCTAContainer
        if (container != null && container.visibility == 0 &&
            livingFromXml!!.visibility == 0 &&
            livingIconAnimationViewFromXml!!.visibility == 0
        ) {
            if (LavFlagConfig.useStop.value as Boolean) {
                livingIconAnimationViewFromXml!!.stopAnimation()
            } else {
                livingIconAnimationViewFromXml!!.pauseAnimation()
            }
        }
        if (LiveCtaConfig.isEnabled()) {
            cancelAllAnimators()
            val container1 = realTimeLiveCTAContainer
            if (container1 != null && container1.visibility == 0 &&
                useFullStyleReset &&
                !isPause
            ) {
                hideFadeViews()
            }
        }
        val subTitleHelper = subTitleHelper
        val support: JobSupport? = subTitleHelper.job
        support?.cancel(null)
        subTitleHelper.job = null
    }

    fun cancelAllAnimators() {
        stopped = true
        animatorMap.forEach {
            it.value.cancel(null)
        }
        animatorMap.clear()
        fadeInPartialAnimator.cancel()
        fadeInFullAnimator.cancel()
        scalingAnimator.cancel()
        tvLiveTipsFromXml?.stopGlint()
    }

    fun startStyleAnimation() {
        val style = LiveCtaConfig.getConfig().style
        if (style == TipsStyle.GLINT.value) {
            tvLiveTipsFromXml?.run {
                val adapter = GlintEndAdapter(this@BottomTipsView, 8)
                glintEnabled = true
                @Suppress("UNCHECKED_CAST")
                (glintListeners as ArrayList<Animator.AnimatorListener>).add(adapter)
                glintAnimator?.start()
            }
        } else if (style == TipsStyle.SCALING.value) {
            ViewCalls.startAnimator(scalingAnimator)
        }
    }

    fun startHighlightCountdown(f: Float) {
        val helper = liveHighlightAnimHelper
        val countDownView = tvLiveHighlightCountDown
        val callback = FinishCallback(this, f)
        helper.countDown?.cancel()
        val ticker = CountDownTicker(3 * 1000L, 1000L, CountDownTickCallback(callback, countDownView))
        helper.countDown = ticker
        ticker.start()
    }

    fun setAutoEnterListener(k: AutoEnterListener?) {
        autoEnterListener = k
    }

    fun setVisibilityOfAutoEnter(i: Int) {
        ViewCalls.setLayoutVisibility(i, autoEnter)
        autoEnterVisibility = i
    }

    fun applyDegradeState() {
        val newState = getLavLivingAnimDegradeState()
        if (newState != lastDegradeState) {
            when (newState) {
                1 -> {
                    ViewCalls.setIconVisibility(iconLivePlayingFromXml, 8)
                    ViewCalls.setAnimationViewVisibility(livingIconAnimationViewFromXml, 0)
                    livingIconAnimationViewFromXml!!.setRenderInterval(getDropFrameInterval())
                    livingIconAnimationViewFromXml!!.playAnimation()
                }

                2 -> {
                    ViewCalls.setAnimationViewVisibility(livingIconAnimationViewFromXml, 8)
                    ViewCalls.setIconVisibility(iconLivePlayingFromXml, 0)
                }

                4 -> {
                    ViewCalls.setAnimationViewVisibility(livingIconAnimationViewFromXml, 8)
                    ViewCalls.setIconVisibility(iconLivePlayingFromXml, 8)
                }
            }
            lastDegradeState = newState
        }
        if (newState != 2) {
            livingIconAnimationViewFromXml!!.playAnimation()
        }
    }

    // 2 shows the static playing icon instead of the animation, 1 plays the animation.
    private fun getLavLivingAnimDegradeState(): Int {
        val z = LavDegradeConfig.degraded.value as Boolean
        return if (z) 2 else 1
    }

    fun getLivingIconAnimatorDropFrameInterval(): Int {
        var i = 1
        if (getCurRefreshRate() > 0.0f) {
            val config = LivingIconConfig.config
            val refreshFrameInterval =
                (config.value as LivePreviewLivingIconAnimatorOptConfig).getRefreshFrameInterval()
            if (getCurRefreshRate() / refreshFrameInterval >
                (config.value as LivePreviewLivingIconAnimatorOptConfig).getMinFrameRate()
            ) {
                i = refreshFrameInterval
            } else {
                i = (getCurRefreshRate() /
                    (config.value as LivePreviewLivingIconAnimatorOptConfig).getMinFrameRate()).toInt()
            }
        }
        return i
    }
}
