package app.ui

import Y.ACListenerS135S0100000_16
import Y.ALAdapterS13S0100000_16
import Y.ARunnableS101S0100000_16
import Y.AUListenerS251S0100000_16
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ad.setting.CTAButtonShowAndColorSetting
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AFwS244S0000000_16
import kotlin.jvm.internal.AwS27S0001000_16

class CTAButtonPresenter(context: AdComponentContext) : AdComponent {
    private val componentContext: ComponentContext = context
    val container: ViewGroup? by DependencyDelegate(AFwS244S0000000_16.`get$arr$`(421))
    val aweme: Aweme? by DependencyDelegate(AFwS244S0000000_16.`get$arr$`(420))
    val musicCoverDepend: IMusicCoverDepend by DependencyDelegate(AFwS244S0000000_16.`get$arr$`(422))

    private val eventLogger = CTAEventLogger(aweme)
    private var scheduledDelay = 0L

    private var scheduled = false
    private val deferredRunner = DeferredRunner()

    private val stageLayout: CTAButtonWidget? = run {
        val explicitButtonIcon = aweme?.awemeRawAd?.buttonIcon
        val buttonDescription = if (aweme?.useCustomButtonText() == true) {
            aweme?.getCustomButtonText()
        } else {
            FeedRepository2.getService().getButtonText(container?.context, aweme, false)
        }
        val parent = container
        if (parent != null && buttonDescription != null) {
            CTAButtonWidget(CTAButtonConfig(parent, explicitButtonIcon, buttonDescription))
                .apply {
                    initialize()
                }
        } else {
            null
        }
    }

    fun getColorChangeDelay(): Int {
        var colorChangeDelay = getButtonShowDelay()
        if (aweme?.isSlideBackColorChange() == true) {
            val strategyDelay = (aweme?.awemeRawAd?.slideBackInfoModel?.buttonStrategy?.showColorSeconds ?: 0) * 1000
            if (colorChangeDelay < strategyDelay) {
                colorChangeDelay = strategyDelay
            }
        } else if (aweme?.awemeRawAd?.animationType == 3) {
            val colorDelay = (aweme?.awemeRawAd?.showButtonColorSeconds ?: 0) * 1000
            if (colorChangeDelay < colorDelay) {
                colorChangeDelay = colorDelay
            }
        }
        // Never fire later than the configured advance before the end of the scheduled time.
        if (scheduledDelay != 0L && colorChangeDelay > scheduledDelay) {
            val advance = CTAButtonShowAndColorSetting.colorChangeAdvance
            if (advance >= 0) {
                colorChangeDelay = (scheduledDelay - advance).coerceAtLeast(0L).toInt()
            }
        }
        return colorChangeDelay
    }

    fun getButtonShowDelay(): Int {
        val seconds = if (aweme?.isSlideBackAd() == true) {
            aweme?.awemeRawAd?.slideBackInfoModel?.buttonStrategy?.showSeconds
        } else {
            aweme?.awemeRawAd?.showButtonSeconds
        } ?: 0
        var buttonShowDelay = seconds * 1000
        if (scheduledDelay != 0L && buttonShowDelay > scheduledDelay) {
            val advance = CTAButtonShowAndColorSetting.buttonShowAdvance
            if (advance >= 0) {
                buttonShowDelay = (scheduledDelay - advance).coerceAtLeast(0L).toInt()
            }
        }
        return buttonShowDelay
    }

    private val showButtonTask: Runnable = ARunnableS101S0100000_16(this, 116)
    private val changeColorTask: Runnable = ARunnableS101S0100000_16(this, 114)

    private val showAnimator: Animator? = stageLayout?.let {
        ValueAnimator.ofInt((-40).toDp().toPx(), 14.toDp().toPx()).apply {
            addUpdateListener(AUListenerS251S0100000_16(it, 13))
            addListener(ALAdapterS13S0100000_16(this@CTAButtonPresenter, 0))
            duration = 600
            interpolator = Interpolators.standard()
        }
    }
    private val colorAnimator: Animator? = stageLayout?.let {
        ValueAnimator.ofArgb(0x26FFFFFF, AdConfig.getButtonColor(container?.context, aweme)).apply {
            addUpdateListener(AUListenerS251S0100000_16(it, 12))
            duration = 300
            interpolator = Interpolators.standard()
        }
    }

    private val animatorSet: Animator? = showAnimator?.let { showAnimator ->
        val stage = musicCoverDepend
        val animator = ValueAnimator.ofInt(
                stage.getDefaultOffset(),
                TouchSlopHelper.getSlop() * 2 - (-19).toDp().toPx() - 95.toDp().toPx()
        ).apply {
            duration = 600
            interpolator = Interpolators.standard()
            addUpdateListener(AUListenerS251S0100000_16(this@CTAButtonPresenter, 10))
        }

        val backStage = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 200
            interpolator = Interpolators.standard()
            addUpdateListener(AUListenerS251S0100000_16(this@CTAButtonPresenter, 11))
            addListener(ALAdapterS13S0100000_16(this@CTAButtonPresenter, 1))
        }

        AnimatorSet().apply {
            playSequentially(backStage, animator)
            playTogether(showAnimator, animator)
        }
    }

    fun cancelScheduled() {
        container?.apply {
            HandlerHook.viewRemoveCallbacks(this, showButtonTask)
        }
        container?.apply {
            HandlerHook.viewRemoveCallbacks(this, changeColorTask)
        }
        if (isMusicDiskHidden()) {
            showAnimator?.cancel()
        } else {
            animatorSet?.cancel()
        }
        colorAnimator?.cancel()
    }

    fun shouldChangeColor() = (aweme?.isSlideBackColorChange() == true
            || (aweme?.isSlideBackAd() != true
            && aweme?.awemeRawAd?.let { it.animationType == 1 || it.animationType == 3 } == true))

    fun isMusicDiskHidden(): Boolean {
        return aweme?.awemeRawAd?.isHideMusicDisk == true
    }

    fun shouldShowButton(): Boolean {
        return aweme?.isButtonShownImmediately() == true
    }

    override val host: Any?
        get() = componentContext

    override fun onShow() {
        cancelScheduled()
        scheduled = false

        if (shouldShowButton().not()) {
            stageLayout?.updateVisibility(8)
            setButtonVisible(true)
        }

        if (shouldChangeColor()) {
            stageLayout?.setBackgroundColor(0x26FFFFFF)
        }
    }

    override fun onShown() {
        if (shouldShowButton()) {
            eventLogger.logCtaStage(0)
        }
    }

    override fun initialize() {
        stageLayout?.initialize()
    }

    override fun onBind() {
        if (shouldShowButton()) {
            stageLayout?.apply {
                updateVisibility(View.VISIBLE)
                setBottomMargin(14.toDp().toPx())
            }
        } else {
            stageLayout?.apply {
                updateVisibility(View.GONE)
                setBottomMargin((-40).toDp().toPx())
            }
        }

        (if (shouldChangeColor()) {
            0x26FFFFFF
        } else {
            AdConfig.getButtonColor(container?.context, aweme)
        }).let { color ->
            stageLayout?.apply {
                setBackgroundColor(color)
            }
        }

        container?.attachListener(ACListenerS135S0100000_16(this, 87))
    }

    override fun onUnbind() {
        cancelScheduled()
        stageLayout?.apply {
            updateVisibility(View.GONE)
        }
        setButtonVisible(true)
    }

    override fun scheduleButtonTasks(delay: Long) {
        this.scheduledDelay = delay
        if (scheduled) return
        scheduled = true
        if (SettingsProvider.getPrimaryProvider().getBoolean(
                31744,
                "commercialize_throughout_button_experiment",
                true,
                false
            )) {
            if (!shouldShowButton()) {
                componentContext.videoPlayTaskManager().addTask(
                    VideoPlayTaskBuilder("THROUGHOUT_SHOW_BUTTON_TASK_NAME").apply {
                        setBaseTime(delay)
                        this.delay = getButtonShowDelay()
                        task = showButtonTask
                        repeat = false
                    }.build()
                )
            }
            if (shouldChangeColor()) {
                componentContext.videoPlayTaskManager().addTask(
                    VideoPlayTaskBuilder(("THROUGHOUT_COLOR_CHANGE_TASK_NAME")).apply {
                        setBaseTime(delay)
                        this.delay = getColorChangeDelay()
                        task = changeColorTask
                        repeat = false
                    }.build()
                )
            }
        } else {
            if (!shouldShowButton()) {
                val buttonShowDelay = getButtonShowDelay()
                container?.apply {
                    HandlerHook.viewRemoveCallbacks(this, showButtonTask)
                }
                val timeDiff = buttonShowDelay.toLong()
                if (0 >= timeDiff) {
                    stageLayout?.apply {
                        updateVisibility(View.VISIBLE)
                        setBottomMargin(14.toDp().toPx())
                    }
                    setButtonVisible(false)
                    eventLogger.logCtaStage(0)
                } else {
                    container?.apply {
                        HandlerHook.viewPostDelay(this, showButtonTask, timeDiff - 0.toLong())
                    }
                }
            }
            if (shouldChangeColor()) {
                val colorChangeDelay = getColorChangeDelay()
                container?.apply {
                    HandlerHook.viewRemoveCallbacks(this, changeColorTask)
                }
                val timeDiff = colorChangeDelay.toLong()
                if (0 >= timeDiff) {
                    stageLayout?.apply {
                        setBackgroundColor(AdConfig.getButtonColor(container?.context, aweme))
                    }
                    eventLogger.logAd(CTAButtonEvents.COLOR_CHANGE, AwS27S0001000_16(0, 20))
                } else {
                    container?.apply {
                        HandlerHook.viewPostDelay(this, changeColorTask, timeDiff - 0.toLong())
                    }
                }
            }
        }
    }

    fun setButtonVisible(visible: Boolean) {
        if (isMusicDiskHidden()) return
        if (visible) {
            musicCoverDepend.apply {
                setOffset(getDefaultOffset())
                setAlpha(1f)
                setVisibility(View.VISIBLE)
            }
        } else {
            musicCoverDepend.apply {
                setOffset(getDefaultOffset() - 54.toDp().toPx())
                setAlpha(0f)
                setVisibility(View.INVISIBLE)
            }
        }
    }

}
