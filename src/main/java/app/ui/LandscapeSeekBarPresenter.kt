package app.ui

import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import app.lambda.HideControlsRunnable
import app.lambda.PageStateObserver
import app.lambda.PlayIconClickListener
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.feed.landscape.LandscapeFragmentPanel
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeFeedPlayerAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AFwS186S0000000_11
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS573S0100000_11
import org.greenrobot.eventbus.EventBus

/**
 * Drives the landscape feed seek bar: keeps progress, time labels and the play icon
 * in sync with player events, and logs seek actions made by the user.
 */
open class LandscapeSeekBarPresenter(
    val seekBarView: LandscapeSeekBarView,
    val controlsContainer: ViewGroup,
    val currentTimeView: TuxTextView,
    val totalTimeView: TuxTextView,
    val playIconView: TuxIconView,
    val coverView: ImageView,
    val dataCenter: DataCenter,
    panel: LandscapeFragmentPanel?
) : PlayerProgressListener, FeedSeekCallbacks {
    val scrollStateManager: ScrollSwitchStateManager? = null
    val panel: IBaseListFragmentPanel? = panel

    private var currentAweme: Aweme? = null
    var pendingAweme: Aweme? = null
    var totalDurationSeconds: Int = 0
    var isSeeking = false
    var isSeekPending = false
    var playState: Int = 0 // 0: reset, 1: paused, 2: playing
    var lastSeekTimeMs: Long = 0L
    var touchStartProgress: Int = 0
    var listenersRegistered = false
    var isAutoHidden = false
    var vpRealCounter = 0
    var showSeekBarOnPause = false
    var seekStartProgress: Int = 0
    var isSeekSentToKeyStrategy7 = false
    var isSeekKeyDispatched = false
    var subtitleController: SubtitleController? = null

    val coverAnimator: LazyValue<*>
    val lifecycleHolder: LazyValue<*>
    val trackedParams: LazyValue<*>
    val mainHandler: BPEAHandler
    val animatorHolder: LazyValue<*>
    var enterFrom = ""
    var pageType = -1
    val isProgressEnabled = true
    var isSeekEnabled2 = true
    var isLandscapeSeekPending = true
    val fullFeedHolder: LazyValue<*>
    val playSessionFlag: LazyValue<*>
    private lateinit var seekPanel: SeekPanelHolder
    val hideControlsRunnable: HideControlsRunnable

    init {
        val impl = this as LandscapeSeekBarPresenterImpl
        coverAnimator = LazyFactory.create(AwS532S0100000_5(impl, 667))
        lifecycleHolder = LazyFactory.create(AwS532S0100000_5(impl, 666))
        trackedParams = LazyFactory.create(AFwS186S0000000_11.`get$arr$`(266))
        mainHandler = BPEAHandler(Looper.getMainLooper())
        animatorHolder = LazyFactory.create(AwS532S0100000_5(impl, 669))
        fullFeedHolder = LazyFactory.create(AFwS186S0000000_11.`get$arr$`(267))
        playSessionFlag = LazyFactory.create(AFwS184S0000000_10.`get$arr$`(413))
        seekBarView.setOnSeekBarChangeListener(this)
        EventBus.getDefault().register(this)
        ViewUtils2.setClickListener(playIconView, PlayIconClickListener(impl, 67))
        seekPanel = SeekPanelHolder(
            arrayOf(
                ViewAnimatorHolder(coverView).also { AwS573S0100000_11(impl, 395).invoke(it) },
                ViewAnimatorHolder(controlsContainer).also { AwS573S0100000_11(impl, 396).invoke(it) },
                ViewAnimatorHolder(controlsContainer.findViewById<View>(R.id.f0l))
                    .also { AwS573S0100000_11(impl, 397).invoke(it) },
                ViewAnimatorHolder(controlsContainer.findViewById<View>(R.id.xqt))
                    .also { AwS573S0100000_11(impl, 399).invoke(it) },
                ViewAnimatorHolder(controlsContainer.findViewById<View>(R.id.f0m))
                    .also { AwS573S0100000_11(impl, 401).invoke(it) }
            )
        )
        getSeekPanel().hide()
        hideControlsRunnable = HideControlsRunnable(impl, 125)
    }

    fun refreshProgressUi() {
        if (!listenersRegistered) {
            ActivityResolver2.findHostActivity(seekBarView.context)?.let { hostActivity ->
                listenersRegistered = true
                scrollStateManager?.bindActivity(
                    hostActivity,
                    PageStateObserver(this, 16)
                )
                scrollStateManager?.let {
                    it.stateLiveData.observe(
                        hostActivity,
                        PageStateObserver(this, 17)
                    )
                }
            }
        }
        val startRatio = AwemeDurationUtils.getStartRatio(currentAweme)
        val endRatio = AwemeDurationUtils.getEndRatio(currentAweme)
        seekBarView.innerSeekBar?.let { seekBar ->
            seekBar.segmentDrawable.apply {
                this.startRatio = startRatio
                this.endRatio = endRatio
                invalidateSelf()
            }
        }
        seekBarView.setProgress(0.0f)
        seekBarView.setPageType(pageType)
        currentTimeView.text = TimeFormatter.format(0, false)
        totalTimeView.text = TimeFormatter.format(
            TimeFormatter.toSeconds(currentAweme?.video?.duration ?: 0),
            false
        )

        ViewAnimUtils.clear(seekBarView)
        seekBarView.alpha = 1.0f
        ViewUtils2.setVisibility(seekBarView, View.VISIBLE)
        getSeekPanel().hide()
        totalDurationSeconds = TimeFormatter.toSeconds(currentAweme?.video?.duration ?: 0)
        currentAweme?.let { AwemeDescUtils.getCaptionModel(it) }
        getSeekPanel().reset()
        seekBarView.setProgressAnimated(0.0f, false)
        seekBarView.setSeekBarShowType(getSeekBarShowType())
        onPlayStarted()
    }

    final override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isSeekPending = true

        if (!isSeekSentToKeyStrategy7) {
            val enabled = FeatureToggle4.isWeakRefEnabled()
            var panelRef: WeakReference<IBaseListFragmentPanel?>? = null
            var panelOrNull: IBaseListFragmentPanel? = null
            if (enabled) panelRef = WeakReference(panel) else panelOrNull = panel
            EventBus3.post(SeekStateEvent(true, currentAweme, panelOrNull, panelRef))
            isSeekSentToKeyStrategy7 = true
        }

        val animDuration = if (FeedDurationUtils.isDurationFixEnabled()) 300L else 200L

        // Fade in the controls and the cover while dragging
        if (AnimationCheck.shouldAnimate(currentAweme) &&
            controlsContainer.visibility != View.VISIBLE
            && seekBarView.visibility == View.VISIBLE) {
            getSeekPanel().show()
            ViewUtils2.setGroupAlpha(controlsContainer, 0f)
            controlsContainer.animate()?.alpha(1f)?.setDuration(animDuration)?.start()
            ViewUtils2.setImageAlpha(coverView, 0f)
            coverView.animate()?.alpha(1f)?.setDuration(animDuration)?.start()
        }

        isSeeking = true
        seekStartProgress = seekBar?.progress ?: 0

        if (playState == 1) {
            panel?.hideIvPlay()
        }
        seekBar?.let {
            touchStartProgress = it.progress
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        lastSeekTimeMs = SystemClock.elapsedRealtime()
        isSeeking = false

        if (panel?.getCurrentAweme()?.let {
            SeekBlockList.isAidBlocked(it.aid) &&
            !SeekBlockList.blockedAids.contains(it.aid) &&
            seekStartProgress <= (seekBar?.progress ?: 0)
        } == true) {
            seekBar?.let {
                ToastBuilder3(it).apply {
                    setText(R.string.ki9)
                    show()
                }
            }
        } else if (isSeekPending || playState == 1) {
            isSeekPending = false
            val landscapeSeek = if (isLandscapeSeekPending) 1 else 0
            if (seekBar != null) {
                val progress = seekBar.progress
                if (!isSeekEnabled2) {
                    isSeekEnabled2 = true
                } else {
                    if (LandscapeConfig2.enabled) {
                        EventBus3.post(
                            SeekChangeEvent(
                                ActivityResolver2.findActivity(seekBar.context),
                                progress / 100f
                            )
                        )
                    } else {
                        panel?.fragment?.let { fragment ->
                            val ability = AbilityResolver.getAbility(
                                FragmentAbilityHost.forFragment(fragment, null),
                                LandscapeFeedPlayerAbility::class.java,
                                null
                            )
                            ability?.setVolume(progress / 100f)
                        }
                    }
                    seekBar.secondaryProgress = progress
                    seekBar.invalidate()
                    isSeekKeyDispatched = true

                    val actionType = if (touchStartProgress < progress) "back" else "front"
                    val subAction = if (touchStartProgress < progress) "swipe_forward" else "swipe_back"
                    val paused = if (playState == 1) 1 else 0
                    val params = EventParams3().apply {
                        putSanitized("enter_from", (enterFrom))
                        putSanitized("impr_type", (AwemeMobUtils.getImprType(currentAweme)))
                        putSanitized("action_type", (actionType))
                        putInt(paused, "is_pause")
                        putSanitized("author_id", (AwemeMobUtils.getAuthorId(currentAweme)))
                        putInt(pageType, "page_type")
                        putSanitized("log_pb",
                            LogPbParser.instance.parse(AwemeMobUtils.getLogPb(currentAweme)))
                        putSanitized("group_id",
                            currentAweme?.aid)
                        putSanitized("request_id",
                            currentAweme?.getRequestId())
                        putInt((totalDurationSeconds * 1000), "item_duration")
                        putInt(landscapeSeek xor 1, "is_start_from_the_zone")

                        // Progress is stored as percent * 100
                        val startSeconds = seekStartProgress / 100f * totalDurationSeconds
                        putInt((startSeconds / 100f).toInt() * 1000, "start_ts")
                        putInt((seekBar.progress / 100f * totalDurationSeconds / 100f).toInt() * 1000, "end_ts")
                        putObject(AwemeDescUtils.hasSubtitle(currentAweme), "has_subtitle")
                        putInt(AwemeDescUtils.usesTransl(currentAweme), "use_transl")
                        putSanitized("subtitle_type",
                            AwemeDescUtils.getSubtitleType(currentAweme))
                        putSanitized("subtitle_source_lang",
                            currentAweme?.let { AwemeDescUtils.getCaptionModel(it) }?.getLanguageName() ?: "")
                        putSanitized("subtitle_lang",
                            AwemeDescUtils.getSubtitleLang(currentAweme))
                        putInt(ActivityUtils2.isLandscapeScreen(seekBar.context, currentAweme), "is_landscape_screen")
                        putSanitized("is_collection_item",
                            if (currentAweme?.isPaidContent == true) "1" else "0")
                        putSanitized("click_method", (subAction))
                        val translationState = TranslationState4.instance
                        val languageCode = translationState?.getLanguageCode() ?: ""
                        val connected = translationState?.isConnected() ?: false
                        putObject(connected, languageCode)
                        val languageKey = translationState?.getLanguageKey() ?: ""
                        val languageValue = translationState?.getLanguageValue() ?: ""
                        putSanitized(languageKey, languageValue)
                        ActivityUtils2.fillParams(this, currentAweme, enterFrom)
                        ActivityUtils2.fillParamsWithContext(this, currentAweme, seekBar.context, null, false)

                        val isDrag = if (seekBarView.mutableSeekBar?.getHasActionMove() == true) "drag" else "click"
                        putSanitized("enter_method", isDrag)
                        putAllMap(SearchTracker4.trackerParams.getParams())
                    }
                    EventLogger13.trackEventAll("click_progress_bar", params.map)
                }
            }
        }

        if (playState == 1) {
            panel?.let { it.resumePlay(it.getCurrentAweme()) }
        }

        val animDuration = if (FeedDurationUtils.isDurationFixEnabled()) 300L else 200L

        // Fade the controls and the cover back out
        getSeekPanel().hide()

        ViewUtils2.setGroupAlpha(controlsContainer, 1f)
        controlsContainer.animate()?.alpha(0f)?.setDuration(animDuration)?.start()
        ViewUtils2.setImageAlpha(coverView, 1f)
        coverView.animate()?.alpha(0f)?.setDuration(animDuration)?.start()

        seekBarView.setSeekBarShowType(getSeekBarShowType())

        mainHandler.removeCallbacks(hideControlsRunnable)
        isAutoHidden = true
        ViewUtils2.postDelayedCompat(2000L, mainHandler, hideControlsRunnable)
        isSeekSentToKeyStrategy7 = false
    }

    final override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (isSeeking) {
            getSeekPanel().updateProgress(progress)
        }
    }

    final override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        mainHandler.removeCallbacks(hideControlsRunnable)
        subtitleController?.let { controller ->
            controller.loadTask?.cancel()
            controller.callback = null
            controller.listener = null
            if (controller.cacheEnabled) {
                controller.cache.clear()
            }
        }
    }

    final override fun onPauseStateChanged(paused: Boolean) {
        if (paused) {
            if (showSeekBarOnPause) {
                ViewUtils2.setVisibility(seekBarView, View.VISIBLE)
            }
            playState = 1
            vpRealCounter = 0
            seekBarView.setPauseStatus(true)
            seekBarView.setSeekBarShowType(getSeekBarShowType())
            mainHandler.removeCallbacks(hideControlsRunnable)
            isAutoHidden = false
            playIconView.setIconRes(R.raw.icon_play_fill)
            return
        }
        playState = 2
        seekBarView.setPauseStatus(false)
        if (isProgressEnabled && !isAutoHidden) {
            seekBarView.setSeekBarShowType(getSeekBarShowType())
        }
        playIconView.setIconRes(R.raw.icon_pause_fill1)
    }

    @EventSubscribe
    fun onPlayerControllerVideoStatusEvent(event: VideoStatusEvent) {
        if (currentAweme?.aid != event.aweme?.aid) return
        showSeekBarOnPause = event.isPlaying
        when (event.status) {
            // Paused
            1 -> {
                if (event.isPlaying) {
                    ViewUtils2.setVisibility(seekBarView, View.VISIBLE)
                }
                playState = 1
                vpRealCounter = 0
                seekBarView.setPauseStatus(true)
                seekBarView.setSeekBarShowType(getSeekBarShowType())
                mainHandler.removeCallbacks(hideControlsRunnable)
                isAutoHidden = false
                playIconView.setIconRes(R.raw.icon_play_fill)
            }
            // Playing
            2 -> {
                playState = 2
                seekBarView.setPauseStatus(false)
                if (isProgressEnabled && !isAutoHidden) {
                    seekBarView.setSeekBarShowType(getSeekBarShowType())
                }
                playIconView.setIconRes(R.raw.icon_pause_fill1)
            }
        }
    }

    @EventSubscribe
    fun onVideoBufferProgressChange(event: VideoBufferProgressEvent) {
        if (!LandscapeConfig2.enabled) return
        if (currentAweme?.aid != event.aweme?.aid) return
        if (isSeekKeyDispatched) {
            isSeekKeyDispatched = false
            return
        }
        seekBarView.setSecondaryProgress(event.bufferProgress.toInt())
    }

    @EventSubscribe
    fun onPlayerControllerVideoPlayProgressChange(event: VideoPlayProgressEvent) {
        showSeekBarOnPause = event.isPlaying
        if (isSeeking) return
        if (currentAweme?.aid != event.aweme?.aid) {
            return
        }
        if (pendingAweme == null && currentAweme?.aid == event.aweme?.aid) {
            updatePendingAweme(event.aweme)
        }
        // After a few progress updates while paused, refresh the seek bar show type
        if (playState == 1) {
            vpRealCounter++
            if (vpRealCounter > 3) {
                vpRealCounter = 0
                seekBarView.setSeekBarShowType(getSeekBarShowType())
            }
        }

        // Ignore player progress shortly after a user seek
        if (lastSeekTimeMs == 0L || SystemClock.elapsedRealtime() > lastSeekTimeMs + 600) {
            ProgressLogger.log(
                event.progress,
                event.aweme?.aid,
                event.logSource,
                "seekBar_setProgress"
            )
            seekBarView.setProgressAnimated(event.progress, false)
            if (currentTimeView is TuxTextView) {
                currentTimeView.setText(
                    TimeFormatter.formatProgress(
                        event.progress,
                        totalDurationSeconds
                    )
                )
            }
        }
    }

    @EventSubscribe
    fun onVideoMaskEvent(event: VideoMaskEvent) {
        if (event.aid == currentAweme?.aid) {
            if (event.isHide) {
                FadeAnimator.fadeAlpha(seekBarView.alpha, 0f, seekBarView)
            } else {
                FadeAnimator.fadeAlpha(0f, 1f, seekBarView)
            }
        }
        if (event.isHideAll) {
            FadeAnimator.fadeAlpha(seekBarView.alpha, 0f, seekBarView)
            getSeekPanel().hide()
        }
    }

    @EventSubscribe
    fun onVideoProgressVolumeKeyEvent(event: VideoVolumeKeyEvent) {
        if (isProgressEnabled) {
            if (event.isHidden) {
                ViewUtils2.setVisibility(seekBarView, View.INVISIBLE)
            } else {
                ViewUtils2.setVisibility(seekBarView, View.VISIBLE)
            }
        }
    }

    @EventSubscribe
    fun onRenderFirstFrame(event: RenderFirstFrameEvent) {
        updatePendingAweme(event.aweme)
        refreshProgressUi()
    }

    @EventSubscribe
    fun onFullFeedVideoChangeEvent(event: FullFeedVideoChangeEvent) {
        if (PlayerSettings.enabled && event.fragmentPanel !is LandscapeFragmentPanel) return
        enterFrom = event.enterFrom ?: ""
        pageType = event.pageType
        playState = 0
        if (!isProgressEnabled) {
            isSeekEnabled2 = false
        }
    }

    @EventSubscribe
    fun onFullFeedFragmentPageStateChangeEvent(event: FullFeedPageStateEvent) {
        this.updatePageState(event.aweme, event.position, true)
    }


    final override fun setCurrentAweme(aweme: Aweme?) {
        this.currentAweme = aweme
    }

    final override fun onPlayStarted() {
        if (PlayerSettings.enabled) {
            playState = 2
            seekBarView.setPauseStatus(false)
            playIconView.setIconRes(R.raw.icon_pause_fill1)
        }
    }

    fun canShowSeekBar(): Boolean {
        val enterFromParam = panel?.getEnterFrom(true)
        return (HwCheck2.forceMode.value as Number).toInt() == 1 ||
                FeedDurationUtils.shouldShow(currentAweme?.video?.duration?.toLong() ?: 0L, enterFromParam)
    }

    fun isSeekEnabled(): Boolean = canShowSeekBar() && subtitleController?.isAwemeDescSupported() ?: false

    fun getSeekPanel(): SeekPanelHolder = seekPanel

    fun updatePendingAweme(aweme: Aweme?) {
        if (!TextUtils.equals(aweme?.aid, pendingAweme?.aid)) {
            pendingAweme = aweme
            refreshProgressUi()
        }
    }

    fun updatePageState(aweme: Aweme?, index: Int, visible: Boolean) {
        if (!visible) {
            ViewUtils2.setVisibility(seekBarView, View.INVISIBLE)
            return
        }
        if (index == 0) {
            ViewUtils2.setVisibility(seekBarView, View.VISIBLE)
            playState = 2
            if (isSeeking) {
                getSeekPanel().show()
                return
            }
        } else {
            ViewUtils2.setVisibility(seekBarView, View.INVISIBLE)
        }
        getSeekPanel().hide()
    }

    final override fun onSwipeProgress(deltaX: Float, isSeekEnd: Boolean) {
        if (!isSeekSentToKeyStrategy7) {
            val enabled = FeatureToggle4.isWeakRefEnabled()
            var panelRef: WeakReference<IBaseListFragmentPanel?>? = null
            var p: IBaseListFragmentPanel? = null
            if (enabled) panelRef = WeakReference(panel) else p = panel
            EventBus3.post(SeekStateEvent(true, currentAweme, p, panelRef))
            isSeekSentToKeyStrategy7 = true
        }
        isLandscapeSeekPending = false
        seekBarView.setSeekBarShowType(if (LandscapeConfig2.enabled) 102 else 101)
        // Horizontal swipe distance as a share of the screen width, in percent
        val deltaPct = deltaX / ScreenUtils10.getScreenWidth(seekBarView.context) * 100f
        val current = (seekBarView.mutableSeekBar?.progress?.toFloat() ?: 0f) / 100f
        val newPct = (current + deltaPct).coerceIn(0f, 100f)
        seekBarView.setProgress(newPct)
        if (!isSeeking) {
            onStartTrackingTouch(seekBarView.mutableSeekBar)
        }
        onProgressChanged(seekBarView.mutableSeekBar, (newPct * 100f).toInt(), true)
        if (isSeekEnd) {
            onStopTrackingTouch(seekBarView.mutableSeekBar)
            isLandscapeSeekPending = true
        }
    }

    companion object {
        @JvmStatic
        fun getSeekBarShowType(): Int = if (LandscapeConfig2.enabled) 102 else 100
    }
}
