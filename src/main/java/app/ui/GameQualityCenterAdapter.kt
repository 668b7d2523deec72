/*
 * Wraps a single StreamQualityCenter and drives a game stream's speed test and quality choice
 * through it. initStreamQualityCenter must run first: it wires the data channel and lifecycle
 * observer and moves the center out of IDLE, otherwise every start is rejected with
 * ERROR_NOT_INITIALIZED. startStreamQualityDecision checks the center's decision state, marks it
 * running and starts an auto or manual test, handing a QualityDecisionCallback that writes the
 * outcome back into speedTestStatus. stopSpeedDetector, reportRealDefinition and destroy then read
 * that status as the stop or cancel code, reset the center and clear the per-session fields.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import app.lambda.ConfigRunnable
import com.bytedance.android.live.broadcast.model.PushStreamInfo
import com.bytedance.android.livesdk.dataChannel.BroadcastShareScreenDefinition
import com.bytedance.android.livesdk.game.broadcast.stream.quality.adapter.SpeedConfigurationObserver
import com.bytedance.android.livesdk.game.broadcast.stream.quality.core.StreamQualityCenterObserver
import com.bytedance.android.livesdk.livesetting.broadcast.GameRtcAbParams
import com.bytedance.android.livesdk.livesetting.broadcast.M2LEnablePreGetConfig
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHSplitModuleRtcAppID
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHVideoQualityStrategyManagerGameSettings
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS103S1000000_25

/**
 * 游戏直播-测速组件
 * 主要功能：
 * 1.端、cdn侧的清晰度测速(standalone/auto)
 * 2.清晰度选择
 */
public class GameQualityCenterAdapter : GameSpeedDetectorAdapter {
    /**
     * Set back to false together with speedTestStatus and pageName whenever the center is reset.
     */
    private var speedDetectorRunning: Boolean = false
    /**
     * Outcome of the latest test, written by QualityDecisionCallback and stopSpeedDetector; its
     * code becomes the stop or cancel code given to reset, with null counting as 0.
     */
    var speedTestStatus: SpeedTestStatus? = null
    /**
     * One center kept for the adapter's whole life; it holds the decision state, probe result,
     * both decision callbacks and the manual countdown, and is reset rather than replaced.
     */
    private val streamQualityCenter = StreamQualityCenter()
    /**
     * Page the current test started from; stays empty until startStreamQualityDecision runs and is
     * emptied again on every reset.
     */
    private var pageName: String = ""

    companion object {
        /**
         * Both id lookups below only log and always return null.
         */
        private const val TAG = "GameStreamQualityCenterAdapterImpl"
        @JvmStatic
        fun getMonitorManagerId(): String? {
            TraceLogger.log(TAG, "getMonitorManagerId ")
            return null
        }
        @JvmStatic
        fun getMonitorSessionId(): String? {
            TraceLogger.log(TAG, "getMonitorSessionId ")
            return null
        }
    }

    override fun getPreferredQuality(): PushStreamInfo.Quality? {
        return streamQualityCenter.getPreferredQuality()
    }

    /**
     * Reads the quality published on the global data channel and returns it unchanged if
     * VideoQualityMapper accepts it, otherwise returns the mapped form; a missing value stays
     * null.
     */
    override fun getCurrentQualityResult(): PushStreamInfo.Quality? {
        var curStreamQualityResult =
            DataChannelGlobal.INSTANCE.get(BroadcastShareScreenDefinition::class.java) as PushStreamInfo.Quality?
        if (curStreamQualityResult != null) {
            if (VideoQualityMapper.isValid(curStreamQualityResult)) {
                TraceLogger.log(
                    "StreamQualityCenterImpl",
                    "getCurStreamQualityResult -> $curStreamQualityResult"
                )
            } else {
                curStreamQualityResult = VideoQualityMapper.map(curStreamQualityResult)
            }
        }
        TraceLogger.log(TAG, "getCurStreamQualityResult :$curStreamQualityResult")
        return curStreamQualityResult
    }

    /**
     * Quality result of the center's current probe, which may be null before any probe has
     * produced one.
     */
    override fun getSpeedDetectInfo(): GearInfo? {
        return streamQualityCenter.probeResult.videoQualityResult
    }
    /**
     * Only the two running states count, so INITIALIZED or IDLE both give false.
     */
    override fun isSpeedTestRunning(): Boolean {
        val runningState = streamQualityCenter.decisionState
        TraceLogger.log(TAG, "get speed runningState $runningState")
        return runningState == ProbeSource.AUTO_TEST_RUNNING || runningState == ProbeSource.MANUAL_TEST_RUNNING
    }

    /**
     * Clears the holder, resets the center with the last status code (0 when no status was
     * recorded) and the close type, then clears the session fields so the next session starts
     * without stale status or page.
     */
    override fun destroy(closeLiveType: String) {
        TraceLogger.log(TAG, "destroy ")
        QualityCenterHolder.instance = null
        val code = speedTestStatus

        val stopCode = if (code != null) {
            code.code
        } else {
            0  // null 时的默认值
        }
        streamQualityCenter.reset(stopCode, closeLiveType, "active_exit", "exit_live_page",pageName)
        speedDetectorRunning = false
        speedTestStatus = null
        pageName = ""
    }

    /**
     * A user's pick goes through the same decision path as test results, tagged USER_SELECT.
     */
    override fun selectQuality(result: PushStreamInfo.Quality) {
        streamQualityCenter.selectQualityDecision(result, ManualProbeState.USER_SELECT)
    }

    /**
     * Stores the channel and owner on the center, observes the owner's lifecycle, marks the center
     * INITIALIZED and reads probeResult once to start fetching it; the config prefetch below runs
     * only when its switch is on.
     */
    override fun initStreamQualityCenter(
        lifecycleOwner: LifecycleOwner?,
        dataChannel: DataChannel?
    ) {
        val center = streamQualityCenter
        TraceLogger.log(
            "StreamQualityCenterImpl",
            "initStreamQualityCenter cur state -> " + (center).decisionState
        )
        (center).dataChannel = dataChannel
        (center).lifecycleOwner = lifecycleOwner
        // A null owner throws here, after the channel and owner are already stored on the center
        // but before the state becomes INITIALIZED.
        lifecycleOwner!!.lifecycle.addObserver(StreamQualityCenterObserver(center))
        (center).setDecisionState(ProbeSource.INITIALIZED)
        // 触发探测结果的获取
        (center).probeResult
        // 预拉取配置开关开启时才进行预加载
        if (M2LEnablePreGetConfig.INSTANCE.enabled()) {
            val deviceId = ServiceLocator12.getService(IHostAppContext::class.java).serverDeviceId
            val appId = TTLHSplitModuleRtcAppID.INSTANCE.rtcAppID
            var paramStr: String
            // Any failure while building the parameters leaves paramStr empty, so the prefetch
            // still runs without them.
            try {
                val params = mutableMapOf<String, Any?>()
                val rtcTransParam = GameRtcAbParams.INSTANCE.value()
                // Only a non-empty setting is parsed; if JSON parsing fails or the setting is
                // empty, the map is empty and the serialized parameters are an empty object.
                val audienceParam: Map<String, Any?> = if (StringUtils10.isNotEmpty(rtcTransParam)) {
                    try {
                        val jsonObject = JSONObject(rtcTransParam ?: "")
                        ParamMapper.toMap(jsonObject)
                    } catch (e: Throwable) {
                        MapUtils5.emptyMap()
                    }
                } else {
                    MapUtils5.emptyMap()
                }
                params.putAll(audienceParam)
                paramStr = ViewUtils2.toJsonString(JSONObject(params))
            } catch (e: Throwable) {
                paramStr = ""
            }

            val context = ServiceLocator12.getService(IHostAppContext::class.java)?.context()
            // The last argument tags the request with the game scene.
            val augurConfigParams = AugurConfigParams(context, appId, deviceId, paramStr, "game")
            AugurConfigManager.execute(ConfigRunnable(augurConfigParams, true, 6))
        }
    }

    /**
     * Only registers an observer that receives this adapter, the channel and the owner; a null
     * owner throws.
     */
    override fun initSpeedConfiguration(
        lifecycleOwner: LifecycleOwner?,
        dataChannel: DataChannel?
    ) {
        TraceLogger.log(TAG,"start initSpeedConfiguration")
        lifecycleOwner!!.lifecycle.addObserver(
                SpeedConfigurationObserver(
                        this,
                        dataChannel,
                        lifecycleOwner
                )
        )
    }

    /**
     * Reports the definition actually taken for a new broadcast, then resets the center; when
     * isContinue is true nothing is reported and nothing is reset.
     */
    override fun reportRealDefinition(sdkKey: String, isContinue: Boolean) {
        // reset is only reached when isContinue is false, so the trigger passed to it there is
        // always go_live.
        val trigger = if (isContinue) "continue_live" else "go_live" /*开播来源*/
        var cancelCode: Int /*测速状态*/
        // Carries the definition key reported as take_definition: the published quality's sdkKey,
        // or the stored resume definition when one exists.
        var errorMessage: String /*测速画质*/
        var paramsType: String /*测速类型：自动/手动*/
        var definitionType: String = "" /*最终画质类型*/
        var reportRoom: Room? = null
        if (!isContinue) {
            // A missing status is reported as cancel code 0.
            cancelCode = speedTestStatus?.code ?: 0
            val broadcastQuality =
                DataChannelGlobal.INSTANCE.get(BroadcastShareScreenDefinition::class.java) as PushStreamInfo.Quality?
            errorMessage = broadcastQuality?.sdkKey ?: ""
            // The room may be absent; then room_id is reported as -1 and resume_scene can only be
            // 1 or 0.
            reportRoom = DataChannelGlobal.INSTANCE.get(RoomKey::class.java) as Room?
            paramsType = if (SpeedTestFlags.isManualSpeedTest()) {
                "manual_speedtest"
            } else if (SpeedTestFlags.isAutoSpeedTest()) {
                "auto_speedtest"
            } else {
                // The manual flag is checked before the auto flag; with neither set, a stored
                // non-empty selected definition gives selected, otherwise default.
                if (!PreregisterStateHolder.selectedDefinition.read().isNullOrEmpty()) {
                    "selected"
                } else {
                    "default"
                }
            }
            val resumeDefinition: String = PreregisterStateHolder.resumeDefinition.read()
            val resumeDefinitionType: String = PreregisterStateHolder.resumeDefinitionType.read()
            val resumeScene: Int
            // A resume overrides the definition only when both stored resume values are non-empty.
            // For example, with both set and the room creator's roomContinue equal to 2,
            // resume_scene is 2; with any other value or no room it is 1; without a resume it is 0
            // and definition_type falls back to paramsType.
            if (resumeDefinition.isNotEmpty() && resumeDefinitionType.isNotEmpty()) {
                resumeScene = if (reportRoom?.creator?.roomContinue == 2) 2 else 1
                errorMessage = resumeDefinition
                definitionType = resumeDefinitionType
            } else {
                definitionType = paramsType
                resumeScene = 0
            }
            val currentEvent = EventFactory.createEvent("livesdk_mobilegame_real_definition_take")
            currentEvent.putValue(UserService.getInstance().user().currentUserId, "anchor_id")
            currentEvent.putValue(LiveMode.SCREEN_RECORD.logStreamingType, "live_type")
            // Id of the selected game tag as a string, or empty when no tag or id is present.
            val selectedTagIdStr = HashtagUtils.getSelectedGameTag()?.let { it.id?.toString() } ?: ""
            currentEvent.putValue(selectedTagIdStr, "game_label_id")
            val roomId = reportRoom?.id ?: -1L
            currentEvent.putValue(roomId, "room_id")
            currentEvent.putValue(errorMessage, "take_definition")
            currentEvent.putValue(definitionType, "definition_type")
            currentEvent.putValue(resumeScene, "resume_scene")
            val isRebootStrategy =
                if (TTLHVideoQualityStrategyManagerGameSettings.INSTANCE.enabledStrategyCenter()) "1" else "0"
            currentEvent.putValue(isRebootStrategy, "is_speedtest_switch_deployed")
            // Only an exact Boolean TRUE on the channel counts; a missing or false value reports
            // 0.
            val isPrecon =
                DataChannelGlobal.INSTANCE.get(AutoSpeedTestPreconditionKey::class.java) == java.lang.Boolean.TRUE
            val autoTestPrecon = if (isPrecon) "1" else "0"
            currentEvent.putValue(autoTestPrecon, "is_autospeedtest_precon_satisfied")
            // Speed test details are attached only for speed-test definition types, which can also
            // come from the stored resume type.
            if (definitionType == "manual_speedtest" || definitionType == "auto_speedtest") {
                var paramsMap: Map<String, Any?>? =
                    (DataChannelGlobal.INSTANCE.get(StringMapSetting3::class.java) as Map<String, Any?>?)
                // Stored resume parameters are used only when the channel has no map or an empty
                // one and this is a resume.
                if (paramsMap == null || paramsMap.isEmpty()) {
                    if (resumeScene != 0) {
                        paramsMap = PreregisterStateHolder.resumeSpeedTestParams.read() as Map<String, Any?>?
                    }
                }
                if (paramsMap != null) {
                    // Each value is cast to String, so a non-string stored under one of these keys
                    // throws. Missing values fall back to the preview page, -999 and cdn_probe.
                    val probeType = paramsMap["speedtest_init_page"] as String?
                    val probeCount = paramsMap["r10_speedtest_result"] as String?
                    val cacheHitType = paramsMap["speedtest_type"] as String?
                    currentEvent.putLazyValue(
                        probeType ?: PageType10.PAGE_PREVIEW.value,
                        "speedtest_init_page",
                        AwS103S1000000_25(probeType, 2)
                    )
                    // Typed as Any because it is either the stored string or the numeric fallback.
                    val r10: Any = probeCount ?: -999L
                    currentEvent.putLazyValue(r10, "r10_speedtest_result", AwS103S1000000_25(probeCount, 3))
                    currentEvent.putLazyValue(
                        cacheHitType ?: "cdn_probe",
                        "speedtest_type",
                        AwS103S1000000_25(cacheHitType, 4)
                    )
                }
            }
            // The probe's trace info is merged into the event before sending.
            val traceInfo = streamQualityCenter.probeResult.traceInfo
            TraceLogger.log("StreamQualityCenterImpl","getLiveTakeLogParams traceInfo: $traceInfo")
            currentEvent.putOrgJsonObject(traceInfo)
            currentEvent.putValue(cancelCode, "r10_final_speedtest_result_cancel_code_game")
            // pageName is also written under speedtest_init_page; it is empty unless a decision
            // was started in this session.
            currentEvent.putValue(pageName,"speedtest_init_page")
            currentEvent.send()

            // sdkKey goes in the slot where destroy passes the close type; afterwards the session
            // fields are cleared as in destroy.
            streamQualityCenter.reset(cancelCode, sdkKey, trigger, "exit_live_page", pageName)
            speedDetectorRunning = false
            speedTestStatus = null
            pageName =""
        }
    }

    /**
     * A manual stop keeps a finished or blocked manual result and otherwise marks it canceled; any
     * other scene is treated as auto and marked blocked before the auto decision is stopped.
     */
    override fun stopSpeedDetector(stopCode: Int, message: String, testType: SceneType7) {
        TraceLogger.log(TAG, "stopSpeedDetector code:$stopCode, message:$message")
        if (testType == SceneType7.SCENE_TIKTOK_GAME_LIVE_MANUAL) {
            streamQualityCenter.stopManualDecision("exit_test_page")
            if (speedTestStatus != SpeedTestStatus.STATE_MANUAL_DONE && speedTestStatus != SpeedTestStatus.STATE_MANUAL_BLOCKED) {
                speedTestStatus = SpeedTestStatus.STATE_MANUAL_CANCELED
            }
        } else {
            speedTestStatus = SpeedTestStatus.STATE_AUTO_BLOCKED
            streamQualityCenter.stopAutoDecision("active_exit", "")
        }
    }

    /**
     * Wraps the caller's callback so results also update speedTestStatus, records the page, then
     * starts an auto or manual test; any other scene only sets the page name.
     */
    override fun startStreamQualityDecision(
        probeType: PageType10,
        testType: SceneType7,
        callback: DetectCallback2?
    ) {
        val decisionCallback = QualityDecisionCallback(
                this,
                testType,
                callback,
                probeType
        )
        // Preview page by default; the preparation probe type switches to the rehearsal page.
        pageName = "screen_share_preview_page"
        if (probeType == PageType10.PAGE_PREPARATION) {
            pageName = "screen_share_rehearsal_page"
        }
        if (testType == SceneType7.SCENE_TIKTOK_GAME_LIVE_AUTO) {
            val center = streamQualityCenter
            TraceLogger.info(
                "StreamQualityCenterImpl",
                "startAutoStreamQualityDecision before ${center.decisionState}"
            )
            // The callback is stored before the state checks, so a rejection is reported through
            // it and it stays registered.
            center.autoDecisionCallback = decisionCallback
            val state = center.decisionState
            // Rejection order: IDLE means not initialized, a running manual test gives
            // ERROR_MANUAL_RUNNING, and a running auto test gives ERROR_ALREADY_RUNNING.
            if (state == ProbeSource.IDLE) {
                decisionCallback.onFailure(SpeedTestError.ERROR_NOT_INITIALIZED)
                return
            }
            if (state == ProbeSource.MANUAL_TEST_RUNNING) {
                decisionCallback.onFailure(SpeedTestError.ERROR_MANUAL_RUNNING)
                return
            }
            if (state == ProbeSource.AUTO_TEST_RUNNING) {
                decisionCallback.onFailure(SpeedTestError.ERROR_ALREADY_RUNNING)
                return
            }
            // The state is set before the test starts so isSpeedTestRunning reports true and later
            // starts are rejected.
            center.setDecisionState(ProbeSource.AUTO_TEST_RUNNING)
            center.startSpeedTest(SpeedTestMode.AUTO)
            TraceLogger.info(
                "StreamQualityCenterImpl",
                "startAutoStreamQualityDecision after ${center.decisionState}"
            )
        } else if (testType == SceneType7.SCENE_TIKTOK_GAME_LIVE_MANUAL) {
            // Cleared before the checks, so even a rejected manual start drops the previous
            // status.
            speedTestStatus = null
            val center = streamQualityCenter
            TraceLogger.info(
                "StreamQualityCenterImpl",
                "startManualStreamQualityDecision before ${center.decisionState}"
            )
            center.manualDecisionCallback = decisionCallback
            val state = center.decisionState
            if (state == ProbeSource.IDLE) {
                decisionCallback.onFailure(SpeedTestError.ERROR_NOT_INITIALIZED)
                return
            }
            // Mirror of the auto checks: a manual test already running gives
            // ERROR_ALREADY_RUNNING, and a running auto test gives ERROR_AUTO_RUNNING.
            if (state == ProbeSource.MANUAL_TEST_RUNNING) {
                decisionCallback.onFailure(SpeedTestError.ERROR_ALREADY_RUNNING)
                return
            }
            if (state == ProbeSource.AUTO_TEST_RUNNING) {
                decisionCallback.onFailure(SpeedTestError.ERROR_AUTO_RUNNING)
                return
            }
            center.setDecisionState(ProbeSource.MANUAL_TEST_RUNNING)
            val mode = SpeedTestMode.MANUAL
            center.startSpeedTest(mode)
            // Any previous countdown is disposed before a new one replaces it, so only one runs at
            // a time. The countdown emits 0 through manualTestDuration, one value per second
            // starting at once; with a duration of 10 that is 11 ticks over 10 seconds, each
            // handled by CountdownTickConsumer while the subscriber does nothing.
            center.manualCountdownDisposable?.dispose()
            // 手动测速倒计时，每秒一次
            center.manualCountdownDisposable = RxObservable.intervalRange(
                0L,
                (center.manualTestDuration + 1).toLong(),
                0L,
                1L,
                TimeUnit.SECONDS
            ).compose(RxSchedulerTransformer())
                .doOnNext(CountdownTickConsumer(center, mode, 2))
                .subscribe(RxFunctions.EMPTY_CONSUMER) as RxDisposable
            TraceLogger.info(
                "StreamQualityCenterImpl",
                "startManualStreamQualityDecision after ${center.decisionState}"
            )
        }
    }
}
