/*
 * Drives the main spot of a multi-guest game: it inflates its layout, reflects the game phase and
 * resource download state in a main button, seek bar, title and animations, and turns clicks into
 * view model calls. onAttachedToWindow wires everything up. It subscribes the view model and a
 * download listener, loads the looping preparation animation, starts a resource download if
 * needed, sets throttled click handlers, and registers data-channel observers for join, song name,
 * progress, finish, render-start, finish-background and SEI start messages. onDetachedFromWindow
 * releases the subscriptions and animation listeners and clears the guard flags. Shared mutable
 * state (playState, finishMode, resourceDownloading and the two lottie guard flags) couples these
 * callbacks together, so refreshMainButton must run after playState and finishMode are updated.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSocialGameLetsDanceSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceGameFinishEvent
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceGameProgressChannel
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceMainSpotJoinEvent
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceMediaOnRenderStartEvent
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceShowFinishBgEvent
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceSongNameChannel
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceStartGameEvent
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceStartGameFromSeiChannel
import java.util.Collections

class LetsDanceMainSpotBizViewElement(
    context: Context,
    private val channel: DataChannel,
    upe: MultiGuestSpotView,
) : LayoutBizViewElement(context, channel, upe) {
    override val dataChannel: DataChannel get() = channel
    override val elementType: ElementType get() = ElementType.LETS_DANCE_MAIN_SPOT
    override val layoutId: Int? get() = R.layout.hsf

    /**
     * Mirrors the latest gamePhaseLiveData value; stays null until the first emission, and
     * refreshMainButton treats null the same as NONE or PREPARE.
     */
    private var playState: GamePhase? = null

    /**
     * Set by the finish event and showFinishState, and cleared by onReset and showIdleState. While
     * true, refreshMainButton shows the idle button for READY, IN_PROGRESS and FINISHED. While
     * false, MultiLetsDanceShowFinishBgEvent is ignored.
     */
    private var finishMode = false

    /**
     * Makes the scrim visible and converts the dp value with the dp extension. Callers use 44 for
     * the reset layout and 20 for the finish and idle layouts. Reassigning layoutParams makes the
     * new height take effect.
     */
    fun setBottomScrimHeight(heightInDp: Int) {
        bottomScrimView?.apply {
            visible()
            layoutParams = layoutParams.apply { height = heightInDp.dp }
        }
    }

    private var viewModelSubscription: Unsubscribable? = null
    /**
     * Holds the most recent countdown view; onMainSpotClicked blocks the main button while it is
     * animating.
     */
    private var countdownLottie: LottieAnimationView? = null
    var countdownListener: Animator.AnimatorListener? = null
    /**
     * Guards against starting a second countdown. It is set before the countdown is scheduled and
     * cleared only by the late-start branch of startCountdownLottieAt or on detach.
     */
    private var countdownPlaying = false
    private var finishLottie: LottieAnimationView? = null
    var finishListener: Animator.AnimatorListener? = null
    /**
     * Guards playFinishLottie against overlapping runs; only onReset and onDetachedFromWindow
     * clear it in this class.
     */
    private var finishLottiePlaying = false

    /**
     * Views are looked up lazily on first access, so they resolve against the inflated layout and
     * are null if the id is absent.
     */
    private val rootContainer: ConstraintLayout? by lazy { findViewById(R.id.npz) }
    private val animationImageView: AvatarView? by lazy { findViewById(R.id.npi) }
    private val finishBackgroundView: AvatarView? by lazy { findViewById(R.id.npk) }
    private val rankIconView: LiveIconView? by lazy { findViewById(R.id.npx) }
    private val musicIconView: LiveIconView? by lazy { findViewById(R.id.npu) }
    val musicNameView: ScalableTextView? by lazy { findViewById(R.id.npv) }
    /**
     * Uses the same id that onMainSpotClicked checks to tell a main-button click from a spot
     * click.
     */
    val mainButton: LoadingIconButton? by lazy { findViewById(R.id.npz) }
    val musicProgressView: SeekBar? by lazy { findViewById(R.id.npw) }
    /**
     * Provided lazily with this element as its element context; the first access happens in
     * onAttachedToWindow.
     */
    val viewModel: BaseLetsDanceBizViewModel by lazy {
        provideViewModel<BaseLetsDanceBizViewModel>(appliedContext = context, elementContext = this)
    }

    private val loadingMaskView: View? by lazy { findViewById(R.id.if9) }
    private val loadingSpinnerView: View? by lazy { findViewById(R.id.fek) }
    private val bottomScrimView: View? by lazy { findViewById(R.id.npf) }

    /** Tracks a requested resource download */
    private var resourceDownloading = false

    /**
     * Registered through subscribeDownload on attach. Completion and error both clear
     * resourceDownloading and refresh the button, error also shows its message as a toast, and
     * progress updates are ignored.
     */
    private val viewModelListener = object : ResourceDownloadListener {
        override fun onDownloadProgress(progress: Float) {}

        override fun onDownloadComplete() {
            Logger.info("LetsDanceMainSpotBizViewElement", "Download complete")
            resourceDownloading = false
            refreshMainButton()
        }

        override fun onDownloadError(errorMessage: String) {
            Logger.info(
                "LetsDanceMainSpotBizViewElement",
                "Download error $errorMessage",
            )
            resourceDownloading = false
            refreshMainButton()
            errorMessage.showToast()
        }
    }

    /**
     * Posts to the button so the update runs on its message queue after the current work. Branch
     * order matters: the finishMode check comes first, so with FINISHED and finishMode true the
     * button's own showIdleState runs, while with finishMode false it gets showFinishState. READY
     * or IN_PROGRESS without finish mode disables the button and shows the f9j loading icon. Any
     * other phase, such as PLAYING, re-enables it and stops loading.
     */
    fun refreshMainButton() {
        val button = mainButton ?: return
        button.post {
            when {
                (playState === GamePhase.READY
                    || playState === GamePhase.IN_PROGRESS
                    || playState === GamePhase.FINISHED) && finishMode -> button.showIdleState()
                playState === GamePhase.NONE || playState === GamePhase.PREPARE || playState == null -> button.showIdleState()
                playState === GamePhase.READY || playState === GamePhase.IN_PROGRESS -> {
                    button.isEnabled = false
                    button.startLoading(R.drawable.f9j)

                    // Removes the button background while the loading icon is shown.
                    button.background = null
                }
                playState === GamePhase.FINISHED -> button.showFinishState()
                else -> {
                    button.isEnabled = true
                    button.stopLoading()
                }
            }
        }
    }

    /**
     * Showing the mask also hides the main button, but hiding the mask does not bring the button
     * back; onReset or the FinishAnimationEnd branch does that.
     */
    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            loadingMaskView?.visible()
            loadingSpinnerView?.visible()
            mainButton?.gone()
        } else {
            loadingMaskView?.gone()
            loadingSpinnerView?.gone()
        }
    }

    fun hideFinishBackground() {
        finishBackgroundView?.gone()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.info("LetsDanceMainSpotBizViewElement", "onAttachedToWindow ${hashCode()}")
        // The download subscription is kept so onDetachedFromWindow can cancel it.
        viewModel.subscribeToPlayerStatus()
        viewModelSubscription = viewModel.bizView?.subscribeDownload(viewModelListener)
        animationImageView?.let { imageView ->
            LiveAnimationLoader.load(
                AnimationLoadConfig().apply {
                    bid = "tiktok_live_interaction_normal_4"
                    filePath = "live_mg_lets_dance_preparation_animation.webp"
                    view = imageView
                    autoPlay = true
                    // Int.MAX_VALUE repeats make the preparation animation loop for as long as the
                    // view stays attached.
                    repeatCount = Int.MAX_VALUE
                    loadAsync = true
                },
            )
        }
        mainButton?.apply {
            tvButton?.typeface = TextStyleHelper.createTypeface(700, 128)
            // If resources are missing, resourceDownloading is raised before the request so a
            // click during the download shows a toast instead of starting another request.
            if (!viewModel.isAllResourcesReady()) {
                Logger.info("lzp-test", "LetsDanceMainSpotBizViewElement resource not ready. start download!")
                resourceDownloading = true
                refreshMainButton()
                viewModel.requestResources()
            } else {
                Logger.info("lzp-test", "LetsDanceMainSpotBizViewElement resource is ready.")
                resourceDownloading = false
                refreshMainButton()
            }
        }
        // Click on the element or the main button -> onMainSpotClicked
        throttleClick(500L, this) {
            onMainSpotClicked(it)
        }
        mainButton?.let { button ->
            throttleClick(500L, button) {
                onMainSpotClicked(it)
            }
        }
        // A global MultiLetsDanceMainSpotJoinEvent triggers the same checkAndJoin(null) as a
        // main-button click.
        DataChannelGlobal.LLILLJJLI.XF2(
            this@LetsDanceMainSpotBizViewElement,
            this@LetsDanceMainSpotBizViewElement,
            MultiLetsDanceMainSpotJoinEvent::class.java,
        ) { _ ->
            viewModel.checkAndJoin(null)
        }

        // Only when the switch is disabled, the guest flag is derived from player status: it is
        // true for JoinInSuccess, InMic and GuestInMic, and false for any other status.
        if (!isSwitchEnabled()) {
            viewModel.playerStatusLiveData.observe(this@LetsDanceMainSpotBizViewElement) { playerStatus ->
                viewModel.setIsGuest(
                    playerStatus is MultiGuestMicPlayerStatus.JoinInSuccess ||
                            playerStatus is MultiGuestMicPlayerStatus.InMic ||
                            playerStatus is MultiGuestMicPlayerStatus.GuestInMic,
                )
            }
        }
        viewModel.linkMicIdLiveData.observe(this@LetsDanceMainSpotBizViewElement) {
        }
        // Song name -> title
        dataChannel.aG2(
            this@LetsDanceMainSpotBizViewElement,
            MultiLetsDanceSongNameChannel::class.java,
        ) { songName: String ->
            musicNameView?.text = songName
            musicNameView?.requestLayout()
        }
        viewModel.gameInfoLiveData.observe(this@LetsDanceMainSpotBizViewElement) {
        }
        // playState is updated before branching so later refreshMainButton calls see it. FINISHED
        // shows the loading mask, which hides the button. IN_PROGRESS leaves the views unchanged.
        // Every other phase, including NONE, PREPARE, READY and PLAYING, resets the layout and
        // hides the mask.
        viewModel.gamePhaseLiveData.observe(this@LetsDanceMainSpotBizViewElement) { phase ->
            playState = phase
            when (phase) {
                GamePhase.IN_PROGRESS -> {

                }

                GamePhase.FINISHED -> {
                    setLoadingVisible(true)
                }

                GamePhase.NONE, GamePhase.PREPARE -> {
                    onReset()
                    setLoadingVisible(false)
                }

                else -> {
                    onReset()
                    setLoadingVisible(false)
                }
            }
        }
        // Progress update -> seekbar
        dataChannel.XF2(
            this@LetsDanceMainSpotBizViewElement,
            MultiLetsDanceGameProgressChannel::class.java,
        ) {
            // Progress is applied only for the anchor and only in READY, IN_PROGRESS or FINISHED.
            // The value comes from the second component of the message, truncated to Int, on a bar
            // whose max onReset and the state methods set to 100.
            val checkStatusList = listOf(GamePhase.READY, GamePhase.IN_PROGRESS, GamePhase.FINISHED)
            if (viewModel.isAnchor && checkStatusList.contains(viewModel.gamePhaseLiveData.value)
            ) {
                musicProgressView?.progress = it.second.toInt()
            }
        }
        dataChannel.XF2(
            this@LetsDanceMainSpotBizViewElement,
            MultiLetsDanceGameFinishEvent::class.java,
        ) {
            // onReset runs first because it clears finishMode and sets the scrim to 44. The next
            // lines then set finishMode to true and override the scrim with 20.
            onReset()
            finishMode = true
            setBottomScrimHeight(20)
            musicProgressView?.progress = 0
        }
        dataChannel.XF2(
            this@LetsDanceMainSpotBizViewElement,
            MultiLetsDanceMediaOnRenderStartEvent::class.java,
        ) {
            startCountdownLottieAt(it.serverEndTimeMs, it.timeLeftMs)
        }
        dataChannel.XF2(
            this@LetsDanceMainSpotBizViewElement,
            MultiLetsDanceShowFinishBgEvent::class.java,
        ) { event ->
            if (!finishMode) {
                return@XF2
            }
            when (event) {
                MultiLetsDanceShowFinishBgEvent.ShowBg -> {
                    loadFinishBackground()
                }

                MultiLetsDanceShowFinishBgEvent.HideBg -> {
                    hideFinishBackground()
                }

                // Undoes the loading mask shown for FINISHED: it hides the mask, restores the
                // views the mask path hid, and puts the button in its finish state.
                MultiLetsDanceShowFinishBgEvent.FinishAnimationEnd -> {
                    setLoadingVisible(false)
                    musicProgressView?.visible()
                    musicNameView?.visible()
                    musicIconView?.visible()
                    mainButton?.apply {
                        visible()
                        showFinishState()
                    }
                }
            }
        }
        dataChannel.XF2(
            this@LetsDanceMainSpotBizViewElement,
            MultiLetsDanceStartGameFromSeiChannel::class.java,
        ) { msg ->
            msg.startGameMessage?.let { message ->
                viewModel.applyGameMessageForSei(message)
            }
        }
    }

    /**
     * Click handler for the main button and the main spot.
     */
    fun onMainSpotClicked(v: View) {
        // The main button is ignored during PLAYING or while the countdown is animating. If
        // resources are missing, a click during a download only shows a toast, and any other click
        // starts the download and marks the button as downloading. Only with all resources ready
        // does the click reach checkAndJoin. Any other view id goes to the view model's
        // onMainSpotClicked.
        if (v.id == R.id.npz) {
            if (playState === GamePhase.PLAYING || countdownLottie?.isAnimating == true) return
            if (!viewModel.isAllResourcesReady()) {
                if (resourceDownloading) {
                    ToastUtils.show(DisplayUtils.getStringResource(R.string.vgx))
                    return
                }
                viewModel.requestResources()
                resourceDownloading = true
                refreshMainButton()
                return
            }
            Logger.info(
                "LetsDanceMainSpotBizViewElement",
                "Main button clicked",
            )
            viewModel.checkAndJoin(null)
        } else {
            Logger.info(
                "LetsDanceMainSpotBizViewElement",
                "Main spot clicked",
            )
            viewModel.onMainSpotClicked()
        }
    }


    fun loadFinishBackground() {
        // The image URL comes from the game settings config and is loaded as a one-element list
        // into the finish background view.
        val mainSpotWaterMaskUrl = MultiGuestSocialGameLetsDanceSetting.config().mainSpotWaterMaskUrl
        finishBackgroundView?.apply {
            visible()
            ImageLoadManager.get().load(Collections.singletonList(mainSpotWaterMaskUrl)).into(this)
        }
    }

    /**
     * A fresh non-repeating view reset to progress 0 replaces any previous finish lottie. It is
     * handed, together with the root container and this element, to LetsDanceFinishListener
     * through loadLottie.
     */
    fun playFinishLottie() {
        Logger.info("lzp-test", "LetsDanceMainSpotBizViewElement playFinishLottie")
        val container = rootContainer ?: return
        if (finishLottiePlaying) {
            Logger.info("lzp-test", "LetsDanceMainSpotBizViewElement playFinishLottie isPlayingFinishLottie = true, return")
            return
        }
        finishLottiePlaying = true
        finishLottie?.removeFromParent()
        val lottie =
            LottieAnimationView(context).apply {
                finishLottie = this
                repeatCount = 0
                removeAllAnimatorListeners()
                cancelAnimation()
                progress = 0f
            }
        LiveAnimationLoader.loadLottie(
            lottieView = lottie,
            bid = "tiktok_live_interaction_normal_4",
            filePath = "live_mg_lets_dance_finish_lottie.zip",
            isLoop = false,
            animatorListener =
                LetsDanceFinishListener(
                    lottieView = lottie,
                    container = container,
                    bizView = this,
                ),
        )
    }

    /**
     * Restores the pre-game layout: the animation, button and title are shown, and the rank icon
     * and progress bar are hidden. The bar is reset to 0 of 100, the finish lottie is dropped,
     * both finish flags are cleared, and the scrim returns to 44 dp.
     */
    fun onReset() {
        animationImageView?.visible()
        mainButton?.visible()
        musicNameView?.visible()
        musicIconView?.visible()
        rankIconView?.gone()
        musicProgressView?.gone()
        musicProgressView?.max = 100
        musicProgressView?.progress = 0
        finishLottie?.gone()
        finishLottie = null
        finishLottiePlaying = false
        finishMode = false
        setBottomScrimHeight(44)
    }

    /**
     * Identical to showFinishState except that the bar is filled to 100, finishMode is cleared,
     * and the loading mask is left untouched.
     */
    fun showIdleState() {
        rootContainer?.visible()
        animationImageView?.gone()
        mainButton?.gone()
        musicNameView?.gone()
        musicIconView?.gone()
        rankIconView?.visible()
        musicProgressView?.visible()
        musicProgressView?.max = 100
        musicProgressView?.progress = 100
        finishMode = false
        setBottomScrimHeight(20)
    }

    fun showFinishState() {
        rootContainer?.visible()
        animationImageView?.gone()
        mainButton?.gone()
        musicNameView?.gone()
        musicIconView?.gone()
        rankIconView?.visible()
        musicProgressView?.visible()
        musicProgressView?.max = 100
        musicProgressView?.progress = 0
        finishMode = true
        setLoadingVisible(false)
        setBottomScrimHeight(20)
    }

    /**
     * Treats the last 3000 ms before the end time as the countdown window, preferring the SEI time
     * left over the server clock. With timeLeftFromSei 5000, timeLeft is 2000, so the countdown
     * plays from the start after 2000 ms. With 2000, timeLeft is -1000, so it plays at once from
     * progress 1000/3000 ≈ 0.33. With -1000, timeLeft is -4000, which exceeds the window, so the
     * flag is cleared and MultiLetsDanceStartGameEvent is passed with 4000 to Py0.
     */
    fun startCountdownLottieAt(
        endTime: Long,
        timeLeftFromSei: Long?,
    ) {
        val container = rootContainer ?: return
        if (countdownPlaying) {
            Logger.info("LetsDanceMainSpotBizViewElement","startCountdownLottieAt isCountDownPlaying = true, timeLeftFromSei=$timeLeftFromSei")
            return
        }
        // Replace any previous countdown lottie
        val lottie = LottieAnimationView(context)
        countdownLottie = lottie
        // Set before scheduling, so a render-start event that arrives while the countdown is
        // pending or playing is logged and ignored.
        countdownPlaying = true
        lottie.apply {
            repeatCount = 0
            removeAllAnimatorListeners()
            cancelAnimation()
            progress = 0f
        }
        val timeLeft =
            if (timeLeftFromSei != null) {
                timeLeftFromSei - 3000L
            } else {
                endTime - ServerTimeUtils.serverTimeMillis() - 3000L
            }
        Logger.info("LetsDanceMainSpotBizViewElement", "startCountdownLottieAt timeLeft = $timeLeft")
        // Shows the countdown lottie starting at the given progress
        val playCountdown: (Float) -> Unit = { startProgress ->
            container.addView(lottie)
            lottie.progress = startProgress
            lottie.playAnimation()
        }
        if (timeLeft > 0) {
            container.postDelayed({ playCountdown(0f) }, timeLeft)
        } else {
            val absTimeLeft = kotlin.math.abs(timeLeft)
            if (absTimeLeft < 3000) {
                val progress = absTimeLeft / 3000f
                container.post { playCountdown(progress) }
            } else {
                countdownPlaying = false
                dataChannel.Py0(MultiLetsDanceStartGameEvent::class.java, absTimeLeft.toInt())
            }
        }
    }

    override fun onDetachedFromWindow() {
        Logger.info("lzp-test", "LetsDanceMainSpotBizViewElement onDetachedFromWindow")
        // The view model subscriptions are unsubscribed and nulled so the next attach can
        // subscribe again. The lottie listeners are removed and both guard flags are reset, so
        // animations can restart after a reattach.
        viewModelSubscription?.unsubscribe()
        Logger.warn("BaseLetsDanceBizViewModel", "BaseLetsDanceBizViewModel dispose")
        viewModel.gameStateSubscription?.unsubscribe()
        viewModel.gameStateSubscription = null
        viewModel.playerStatusSubscription?.unsubscribe()
        viewModel.playerStatusSubscription = null
        viewModel.resourceSubscription?.unsubscribe()
        viewModel.resourceSubscription = null

        countdownListener?.let { listener -> countdownLottie?.removeAnimatorListener(listener) }
        countdownListener = null
        countdownPlaying = false

        finishListener?.let { listener -> finishLottie?.removeAnimatorListener(listener) }
        finishListener = null
        finishLottiePlaying = false
        DataChannelGlobal.LLILLJJLI.VF2(this@LetsDanceMainSpotBizViewElement)
        super.onDetachedFromWindow()
    }

    companion object {
        const val UNSET = 0

        /**
         * Apply idle button style: background drawable + resource-based text.
         */
        @JvmStatic
        fun applyIdleStyle(button: LoadingIconButton) {
            button.stopLoading()
            Logger.info(
                "lzp-test",
                "LetsDanceMainSpotBizViewElement applyIdleStyle",
            )
            button.background = DrawableUtils.getDrawable(button.context, R.drawable.dxu)
            button.text = ResourceHelper.getStringRes(R.string.wh5)
        }
    }
}
