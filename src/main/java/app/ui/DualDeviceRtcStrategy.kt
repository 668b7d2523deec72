/*
 * Manages a dual-device RTC link for a game broadcast. During construction it reads RTC
 * credentials from the room's first push URL, seeds a DualSinkLiveState and subscribes to data
 * channels, cast state subjects and screen on/off broadcasts, all bound to the fragment. Each
 * emission of the cast position subject calls initRtcEngine, which starts a DualDeviceRtcManager
 * and forwards its room states into stateSubject; those states set the pause flag or release the
 * engine. liveState, isSessionPaused, dualDeviceLinkSession and topPosition are shared by these
 * callbacks, and orientation changes switch the video mixer between session and local-mixer modes.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.text.TextUtils
import android.util.Log
import com.bytedance.android.live.broadcast.api.PauseTimeLongChannel
import com.bytedance.android.live.broadcast.api.PublicScreenAutoTranslationSwitchEvent
import com.bytedance.android.livesdk.comp.api.game.GameBroadcastStateChannel
import com.bytedance.android.livesdk.comp.api.game.GameOrientationChangeEvent
import com.bytedance.android.livesdk.game.broadcast.bgbroadcast.api.GameDualDeviceApi
import com.bytedance.android.livesdk.game.chatroom.ui.GameBroadcastFragment
import com.bytedance.android.livesdk.livesetting.game.GameDualDeviceAdaptiveSetting
import com.bytedance.android.livesdk.livesetting.game.GameDualDeviceRtcParamsSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.ttlivestreamer.core.mixer.VideoMixer
import java.util.concurrent.TimeUnit

/**
 * DualDeviceRtcStrategy 是一种 Rtc 链接策略
 * 负责的是双机位推流链接 Rtc 的管理
 */
class DualDeviceRtcStrategy(
    private val dataChannel: DataChannel?,
    private val room: Room?,
    private val gameStrategy: GameServiceStrategy,
    private val fragment: GameBroadcastFragment
) : LiveClientProvider {


    companion object {
        private val TAG = "[SinkStrategy]" + "DualDeviceRtc"
        private const val TYPE_NORMAL = 0
        /**
         * Reports connection to GameDualDeviceApi: 1 when connected, 2 otherwise, with timeoutMs
         * and an empty string. The request runs on the IO scheduler, its result is observed on
         * main, and the subscription is tied to the fragment lifecycle.
         */
        fun updateDualDeviceState(d: DualDeviceRtcStrategy, connected: Boolean) {
            // Sends only while the broadcast state is CONNECTED or PAUSE. A null dataChannel
            // yields null for both checks, so nothing is sent.
            if (d.dataChannel?.cd0(GameBroadcastStateChannel::class.java) != GameBroadcastState.STATE_CONNECTED
                && d.dataChannel?.cd0(GameBroadcastStateChannel::class.java) != GameBroadcastState.STATE_PAUSE
            ) return
            ServiceLocator.get(GameDualDeviceApi::class.java).dualDeviceUpdate(
                if (connected) {
                    1
                } else {
                    2
                },
                d.timeoutMs,
                ""
            ).compose(IoMainSchedulerTransformer())
                .bindLifecycle(LifecycleBinder.bind(d.fragment))
                .subscribe(StateUpdateErrorHandler.INSTANCE, DualDeviceErrorHandler.INSTANCE)
        }

        /**
         * Merges the given non-null fields into the shared liveState, refreshes its pause value
         * and pushes the whole object to localServerState. For example, liveState = 2 with no
         * pause channel value sets pauseSec to 300.
         */
        fun updateLiveState(
            d: DualDeviceRtcStrategy,
            liveState: Int? = null,
            autoTranslationEnable: Int? = null
        ) {
            if (liveState != null) {
                d.liveState.liveState = liveState
            }
            if (autoTranslationEnable != null) {
                d.liveState.autoTranslationEnable = autoTranslationEnable
            }
            d.liveState.apply {
                // State 3 refreshes zeroPauseSec, with a default of 0. Any other state refreshes
                // pauseSec, with a default of 300, so only one of the two fields is touched per
                // call.
                if (this.liveState == 3) {
                    zeroPauseSec = (d.dataChannel?.cd0(ZeroPauseTimeChannel::class.java) ?: 0L)
                } else {
                    pauseSec = (d.dataChannel?.cd0(PauseTimeLongChannel::class.java) ?: 300L)
                }
            }
            // Skipped silently when the cast state holder is not a LocalServerState.
            d.localServerState?.sendLiveState(d.liveState)
            Logger.info(TAG, "send live state = ${d.liveState}")
        }
    }

    /**
     * Non-null only between a successful initRtcEngine and releaseRtcEngine. It is the guard that
     * stops a second session from starting.
     */
    private var dualDeviceLinkSession: DualDeviceRtcManager? = null
    private var rtcStreamConfig: RtcStreamConfig? = null
    private var liveSessionConfig: CastState? = null
    private var rtcStateDisposable: Disposable? = null

    /**
     * The as? cast makes this null for any other holder type, which disables both the server
     * callback and live state sending.
     */
    private val localServerState = CastStateManager.getStateHolder() as? LocalServerState

    /**
     * Passed as liveTime, as the update timeout and in reports.
     */
    private val timeoutMs by protector { ("240000".toLongOrNull() ?: (4L * 60 * 60 * 1000)) }

    /**
     * True unless the holder explicitly reports isLandscape == false, so a null value counts as
     * landscape.
     */
    private val orientationFlag by protector {
        CastStateManager.getStateHolder().isLandscape != false
    }

    private val liveState = DualSinkLiveState().apply {
        autoTranslationEnable = if (GameOpenSourceAutoTranslateSetting.getValue()) 1 else 0
        liveTime = timeoutMs
    }

    /**
     * Starts at 0, so the subscriber in init marks the session paused as soon as it subscribes.
     * After that it mirrors every RTC room state.
     */
    private val stateSubject = BehaviorSubject.createDefault(0)

    private val adaptiveEnableValue by protector {
        GameSystemUtils.isGameAdaptiveRtcOpen()
    }

    init {
        localServerState?.callback = DualDeviceServerCallback(this)
    }

    /**
     * Set by stateSubject (0 means paused) and by the screen receiver. The receiver checks it so
     * that a screen-off or screen-on event is only acted on once.
     */
    private var isSessionPaused = false

    /**
     * A value above zero is copied into the session's mixHeight. The default TYPE_NORMAL leaves
     * mixHeight unset.
     */
    private var rtcSessionType = TYPE_NORMAL

    private var retryCount = 0
    private var rtcStarted = false
    /**
     * Computed once at construction. It is null when the room is missing, the push URL is altered
     * by confirmAnchorNetUrl, or any of rtcRoomId, rtcToken and rtcUserId is absent from the URL
     * query.
     */
    private val rtcParams = kotlin.run {
        val room = room
        if (room == null) {
            Logger.warn(TAG, "findRtcRoomId() targetRoom is null")
            return@run null
        }
        val pushSdkParams = room.streamUrl?.pushSdkParams
        // Uses only the first push URL. An empty or missing list gives an empty string.
        val pushUrlList =
            room.streamUrl?.pushUrlList?.takeIf { it.isNotEmpty() }?.let { ListProtector.get(it, 0) }.orEmpty()
        val confirmAnchorNetUrl =
            AnchorNetUrlUtils.confirmAnchorNetUrl(pushUrlList, room.rtcAppId, pushSdkParams)

        // Any rewrite of the URL means the query would not carry this room's RTC parameters, so
        // the params become null.
        if (!TextUtils.equals(confirmAnchorNetUrl, pushUrlList)) {
            Logger.warn(TAG, "confirmAnchorNetUrl fallback to-->$confirmAnchorNetUrl, ${room.rtcAppId}")
            return@run null
        }

        val paramsMap = hashMapOf<String, MutableList<String>>()
        // A parse failure is logged and leaves the map possibly partial, which the null checks
        // below then handle.
        try {
            UriParser.parseInto(pushUrlList, paramsMap)
        } catch (e: Exception) {
            Logger.warn(TAG, Log.getStackTraceString(e))
        }

        val rtcRoomId = paramsMap["rtcRoomId"]?.getOrNull(0)
        val rtcToken = paramsMap["rtcToken"]?.getOrNull(0)
        val rtcUserId = paramsMap["rtcUserId"]?.getOrNull(0)
        Logger.info(TAG, "confirmAnchorNetUrl ok-->$confirmAnchorNetUrl")
        Logger.info(
            TAG,
            "findRtcRoomId() rtcRoomId = $rtcRoomId,rtcToken = ${if (rtcToken == null) null else "***"},rtcUserId = $rtcUserId"
        )

        // All three values are required. For example, a URL with rtcRoomId and rtcToken but no
        // rtcUserId yields null, and initRtcEngine then returns early.
        if (rtcUserId == null || rtcRoomId == null || rtcToken == null) null
        else RtcParams(rtcRoomId, rtcToken, rtcUserId)
    }

    // 画面方向动态变化时调整的 Mixer 区域
    private var topPositionTimer: Disposable8? = null
    /**
     * Values of 0.0 or below disable both the config ratio and setupTopPosition.
     */
    private var topPosition = 0.0

    private var seiSubscription: Disposable? = null

    private lateinit var screenReceiver: BroadcastReceiver

    /**
     * Must follow the rtcParams declaration, because property initializers and init blocks run in
     * source order. Placed earlier, this would read rtcParams before it is set.
     */
    init {
        liveState.rtcRoomId = rtcParams?.rtcRoomId
        updateLiveState(this)

        // Each orientation change re-applies the mixer layout.
        dataChannel?.YF2(
            GameOrientationChangeEvent::class.java, this
        ) {
            // 根据横竖屏设置 Mixer 的画面
            applyVideoMixerMode()
        }

        dataChannel?.ZF2(
            GameBroadcastStateChannel::class.java, fragment
        ) {
            it.runOnSuccess {
                when (it) {
                    // Re-reports connection whenever the broadcast enters CONNECTED or PAUSE. A
                    // null connection value counts as connected.
                    GameBroadcastState.STATE_CONNECTED, GameBroadcastState.STATE_PAUSE -> {
                        updateDualDeviceState(
                            this,
                            CastStateManager.getStateHolder().connectionSubject.value != false
                        )
                    }
                    else -> {
                    }
                }
            }
            Unit
        }

        // Every position emission tries to start RTC. The guard in initRtcEngine makes repeats
        // no-ops while a session exists, and lets a new session start after a release.
        CastStateManager.getPositionSubject()
            .observeOn(MainScheduler.mainThread())
            .bindLifecycle(LifecycleBinder.bind(fragment))
            .subscribe({ initRtcEngine() }, DualDeviceRtcStartErrorConsumer.INSTANCE)

        CastStateManager.getStateHolder()
            .connectionSubject
            .observeOn(MainScheduler.mainThread())
            .bindLifecycle(LifecycleBinder.bind(fragment))
            .subscribe({
                Logger.info(TAG, "connectionSubject $it")
            }, DualDeviceRtcSetupErrorConsumer.INSTANCE)

        // Translation toggles are forwarded as 1 or 0 and resent through updateLiveState.
        this.dataChannel?.XF2(
            fragment, PublicScreenAutoTranslationSwitchEvent::class.java
        ) { isOn ->
            updateLiveState(this, autoTranslationEnable = if (isOn) 1 else 0)
        }

        // Any state other than 0 clears the paused flag. State 6 additionally sets the game state
        // to 2 and tears down the RTC engine.
        WrappedObservable(stateSubject.observeOn(MainScheduler.mainThread()))
            .bindLifecycle(LifecycleBinder.bind(fragment))
            .subscribe({
                if (it == 0) {
                    isSessionPaused = true
                } else {
                    isSessionPaused = false
                }
                if (it == 6) {
                    Logger.info(TAG, "release rtc for timeout")
                    gameStrategy.gameStateSubject.onNext(2)
                    releaseRtcEngine()
                }
            }, DualDeviceRtcTeardownErrorConsumer.INSTANCE)

        // A local server state of true is sent as live state 1, false as 0.
        localServerState?.stateSubject
            ?.observeOn(MainScheduler.mainThread())
            ?.bindLifecycle(LifecycleBinder.bind(fragment))
            ?.subscribe({
                updateLiveState(this, liveState = if (it) 1 else 0)
            }, DualDeviceRtcInitErrorConsumer.INSTANCE)

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
        }
        // Screen off pauses: live state 2 plus a disconnected device update. Screen on only
        // resumes live state 1 and sends no device update.
        screenReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action = intent?.action
                if (action == Intent.ACTION_SCREEN_OFF) {
                    if (!isSessionPaused) {
                        isSessionPaused = true
                        Logger.info(TAG, "update live state -->pause")
                        updateLiveState(this@DualDeviceRtcStrategy, liveState = 2)
                        updateDualDeviceState(this@DualDeviceRtcStrategy, false)
                    }
                } else if (action == Intent.ACTION_SCREEN_ON) {
                    if (isSessionPaused) {
                        isSessionPaused = false
                        Logger.info(TAG, "update live state -->resume")
                        updateLiveState(this@DualDeviceRtcStrategy, liveState = 1)
                    }
                }
            }
        }
        // The receiver is registered only when the fragment has a context. screenReceiver is
        // assigned in either case.
        fragment.context?.let {
            ReceiverRegistrar.registerReceiver(it, screenReceiver, filter)
        }
        Logger.info(TAG, "DualDeviceRtcStrategy init() ")
    }

    /**
     * Builds the stream config, mix info and client data, creates a DualDeviceRtcManager for the
     * room, subscribes to its states, then starts RTC with the parsed credentials. It does nothing
     * without a live streamer.
     */
    private fun initRtcEngine() {
        if (dualDeviceLinkSession != null) return
        if (gameStrategy.liveStreamer == null) return
        updateDualDeviceState(
            this,
            CastStateManager.getStateHolder().connectionSubject.value != false
        )
        Logger.info(TAG, "init rtc engine")
        // When the params are null, the connection state has already been reported but no session
        // is created, so later position emissions retry.
        val rtcParams = rtcParams
        if (rtcParams == null) {
            DebugLogger.report(timeoutMs, "rtcParams is null")
            Logger.info(TAG, "rtcParams is null")
            return
        }
        Logger.info(
            TAG,
            "initRtcEngine() rtcRoomId = ${rtcParams.rtcRoomId},rtcToken = ***,rtcUserId = ${rtcParams.rtcUserId}"
        )

        val rtcStreamConfig = RtcStreamConfig(rtcParams.rtcUserId).also { config ->
            config.isLandscape = gameStrategy.isLandscape
            // The top ratio is applied only when adaptive mode is on and a positive top position
            // exists.
            if (isAdaptiveEnabled() && topPosition > 0.0) {
                config.topPositionRatio = topPosition
            }
            Logger.info(TAG, "it.isLandscape = ${config.isLandscape}")

            this.rtcStreamConfig = config
        }
        val mixInfo = MixInfo(
            this.room?.streamUrl?.getMainPushUrl(), rtcStreamConfig, this.room?.streamUrl?.pushUrlList
        )
        val rtcClientData = DualDeviceRtcClientData(
            rtcType = true,
            mixInfo,
            this,
            RtcEventCallback(this),
            this.room?.streamUrl?.pushUrlList
        ).apply {
            Logger.info(TAG, "rtcClientData = $this")
        }
        kotlin.run {
            // With a null room no session is created, and the startRtc call below becomes a no-op
            // through the safe call.
            this.room?.let {
                val rtcSession = DualDeviceRtcManager(
                    it, rtcType = true, rtcData = rtcClientData
                )
                if (rtcSessionType > 0) {
                    rtcSession.mixHeight = rtcSessionType
                }
                CastReporter.report(0, timeoutMs, "screen_share")
                this.rtcStarted = true
                // Disposes the previous state subscription so only one session feeds stateSubject.
                rtcStateDisposable?.dispose()
                // Room state 1 for the same room resends the live state. Every state is then
                // forwarded to stateSubject, which drives pause and release.
                rtcStateDisposable = rtcSession.rtcStateSubject
                    .observeOn(MainScheduler.mainThread())
                    .bindLifecycle(LifecycleBinder.bind(fragment))
                    .subscribe({ roomState ->
                        if (roomState == 1 && this.room == it) {
                            updateLiveState(this)
                        }
                        stateSubject.onNext(roomState)
                    }, SessionErrorHandler.INSTANCE)

                this.dualDeviceLinkSession = rtcSession
            }

        }
        if (isAdaptiveEnabled()) {
            applyVideoMixerMode()
        }

        Logger.info(
            TAG,
            "dualDeviceLinkSession = $dualDeviceLinkSession dualDeviceLinkSession->initRTC!!!"
        )
        dualDeviceLinkSession?.startRtc(
            rtcParams.rtcUserId, rtcParams.rtcToken, rtcParams.rtcRoomId, null
        )
    }

    /**
     * In the experiment group this is the adaptive setting alone. Otherwise it also needs the
     * current mode to differ from the initial mode, so it is false while the modes are equal.
     */
    private fun isAdaptiveEnabled() =
        if (GameDualDeviceAdaptiveSetting.INSTANCE.isExperimentGroup()) {
            adaptiveEnableValue
        } else adaptiveEnableValue && gameStrategy.currentMode != gameStrategy.initialMode

    /**
     * Resets the top position, either through a delayed SEI update or through setupTopPosition. It
     * then stops the RTC client and clears the session so initRtcEngine can run again.
     */
    private fun releaseRtcEngine() {
        Logger.info(TAG, "release rtc engine")
        if (GameDualDeviceAdaptiveSetting.INSTANCE.isExperimentGroup()) {
            setSeiTop(false, 1.0)
        } else {
            setupTopPosition()
        }
        dualDeviceLinkSession?.rtcClient?.stop()
        dualDeviceLinkSession = null
    }

    /**
     * The timer reads dualDeviceLinkSession when it fires, so it acts on whichever session exists
     * at that moment, or does nothing if there is none.
     */
    private fun setSeiTop(retryState: Boolean, top: Double) {
        Logger.info(TAG, "set sei top =$top")
        // Only the latest pending SEI update survives. Each call cancels the previous timer.
        seiSubscription?.dispose()
        seiSubscription = Observable.timer(
            GameDualDeviceRtcParamsSetting.INSTANCE.config.seiTimer,
            TimeUnit.SECONDS
        )
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .bindLifecycle(LifecycleBinder.bind(fragment))
            .subscribe({
                val session = dualDeviceLinkSession ?: return@subscribe
                session.updateScreenName(session.seiContent, retryState, top)
            }, SeiTimerErrorHandler.INSTANCE)
    }

    /**
     * Sets the mixer bottom from topPosition, applies the layout, then re-applies it every 300 ms,
     * replacing any earlier timer.
     */
    private fun setupTopPosition() {
        if (topPosition <= 0.0) return
        gameStrategy.setVideoMixerBottom(topPosition.toFloat())
        applyVideoMixerMode()

        topPositionTimer?.dispose()
        topPositionTimer = Observable
            .interval(300, TimeUnit.MILLISECONDS)
            .observeOn(MainScheduler.mainThread())
            .subscribe({
                applyVideoMixerMode()
            }, TopPositionErrorHandler.INSTANCE) as Disposable8
        Logger.info(TAG, "setupTopPositiontopPosition =$topPosition start()!!")
    }

    /**
     * Orientation is read from the host app configuration. With a session, the stream config
     * orientation is set (1 for landscape, 2 for portrait) and the RTC client is started. Without
     * one, the local mixer description mode is set (2 for landscape, 1 for portrait) and written
     * back.
     */
    private fun applyVideoMixerMode() {
        // Experiment-group devices never adjust the mixer here.
        if (GameDualDeviceAdaptiveSetting.INSTANCE.isExperimentGroup()) {
            return
        }
        val isLandscape = HostServiceLocator.getService(IHostAppContext::class.java)
            ?.context()?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

        var desc: VideoMixer.VideoMixerDescription? = null
        if (dualDeviceLinkSession != null) {
            rtcStreamConfig?.also {
                if (isLandscape) it.orientation = 1 else it.orientation = 2
            }
            dualDeviceLinkSession?.rtcClient?.start()
        } else {
            // Each step of the cast chain may be null, in which case the description is null and
            // the mode is not changed.
            desc = (gameStrategy.liveStreamer?.liveCore as LiveCoreImpl?)?.videoMixer?.let {
                (it as VideoOutputAdapter).controller.mixerDescription
            }

            if (isLandscape) {
                desc?.mode = 2
                (gameStrategy.liveStreamer?.liveCore as LiveCoreImpl?)?.videoMixer?.let {
                    (it as VideoOutputAdapter).setDescription(desc)
                }
            } else {
                desc?.mode = 1
                (gameStrategy.liveStreamer?.liveCore as LiveCoreImpl?)?.videoMixer?.let {
                    (it as VideoOutputAdapter).setDescription(desc)
                }
            }
        }
        Logger.info(TAG, "GameOrientationChangeEvent landscape = $isLandscape")

    }

    /**
     * Delegates to the game strategy's live streamer and returns null when there is no streamer.
     */
    override fun createRtcClient(
        context: ColorConfig,
        interactConfigOptions: InteractConfigOptions
    ): EncodingSession? {
        Logger.info(TAG, "create InteractConfig liveStream = ${gameStrategy.liveStreamer}")
        return gameStrategy.liveStreamer?.createRtcClient(context, interactConfigOptions)
    }

    /**
     * Returns the streamer's live core, or null when no streamer is set.
     */
    override fun getLiveCore(): LiveCoreEngine? {
        Logger.info(TAG, "getLiveCore() live core = ${gameStrategy.liveStreamer?.liveCore}")
        return gameStrategy.liveStreamer?.liveCore
    }
}
