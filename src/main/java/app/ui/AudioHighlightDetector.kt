/*
 * Receives audio callbacks, forwards raw frames to a GameAudioObserver, and turns keyword matches
 * into game highlight reports. The constructor looks up a per-game model from settings and builds
 * a chain that checks GameModelDownloader.isModelDownloaded, maps to getModelPath and hands the
 * result to observer?.initialize, so observer must be set before that chain emits. onAudioMatch
 * debounces per message type, then builds a ReportModelDataRequest for the server and a
 * GameMomentData for the broadcast data channel. Every match and every audio log also becomes a
 * process-detail tracking event through reportProcessDetail.
 */
package app.ui

import X._0shS
import X._0sld
import android.text.TextUtils
import android.util.Log
import com.bytedance.android.livesdk.game.api.GameLiveHighlightApi
import com.bytedance.android.livesdk.game.broadcast.bgbroadcast.clientai.model.GameMomentResults
import com.bytedance.android.livesdk.game.common.datachannel.BroadCastGameMomentChannel
import com.bytedance.android.livesdk.game.data.GameClientAIMomentData
import com.bytedance.android.livesdk.livesetting.game.GameAudioInferConfigSetting
import com.bytedance.android.livesdk.livesetting.game.GameAudioInferModelSetting
import com.bytedance.android.livesdk.livesetting.game.moment.LiveGameMomentImageSelfKillEffectArraySetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.ILiveGameService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import webcast.api.game_revenue.ReportModelDataRequest

/**
 * 类名称：AudioHighlightDetector
 *
 */
class AudioHighlightDetector(val room: Room?, val liveStream: LiveStreamBase?) : AudioFrameListener, AudioEventListener {
    companion object {
        private val TAG = "Sonava#GameKeyTimeInferAudio"

        /**
         * Both values are read once when the companion is initialised, so later config changes do
         * not reach this class.
         */
        val intervalIgnoreMs = GameAudioInferConfigSetting.getConfig().intervalIgnoreResultMs
        val modelDownloadTimeoutSec = GameAudioInferConfigSetting.getConfig().modelDownLoadTimer

    }


    var observer: GameAudioObserver? = null

    /**
     * True when the host app context reports isOffline(); it only gates the extra error and debug
     * logging below.
     */
    val inferHandle =
        DependShimFactory.DependRouter.get(IHostAppContext::class.java).isOffline()
    /**
     * Lazy, so the anchor id is fetched on the first reportProcessDetail call rather than at
     * construction.
     */
    val anchorIdHolder = lazy { AnchorInfoProvider.getAnchorId() }
    var inferSubscription: _0shS? = null

    /**
     * Last accepted report time in epoch ms per message type; a missing key counts as 0, so the
     * first match of each type passes the debounce.
     */
    val lastReportTimes = HashMap<String, Long>()

    init {
        // With several game tags the last one's id wins; with no tags or a null id the key stays 0
        // and the model is looked up under "0".
        var gameTagId = 0L
        room?.gameTags?.forEach {
            gameTagId = it.id ?: 0L
        }
        val gameAudioInferModel =
            GameAudioInferModelSetting.getValue()?.get(gameTagId.toString())

        DependLog.debug(TAG, "gameTagId = ${gameTagId}")
        DependLog.debug(TAG, "gameAudioInferModel.modeFile = ${gameAudioInferModel?.modeFile}")
        // Without a model entry for this game no subscription is created, so observer is not
        // initialized from here.
        gameAudioInferModel?.let { model ->
            inferSubscription = _0sld.LJJJJJ(
                0L,
                modelDownloadTimeoutSec,
                TimeUnit.SECONDS,
                ThreadPlatformScheduler.io()
            )
                .LJJIJL { GameModelDownloader.isModelDownloaded(model) }
                .LJJJJLL { GameModelDownloader.getModelPath(model) }
                .LJJZZI(ThreadPlatformScheduler.io())
                .LJJJLIIL(platformScheduler())
                .LJJLJ({ observer?.initialize(it) }, GameKeyTimeInferAudioErrorHandler)
        }

    }


    /**
     * Only logs, with the fixed code -302, and only when inferHandle is true; otherwise the
     * exception is dropped.
     */
    override fun onError(e: Exception) {
        if (inferHandle) {
            DependLog.error(
                TAG,
                "code = ${-302},exception = ${Log.getStackTraceString(
                    e
                )}"
            )
        }
    }

    override fun onAudioLog(code: Int, message: String?) {
        DependLog.debug(TAG, "onAudioLog() state = $message,code =$code")
        // Each audio log is also sent as a tracking event, with the numeric code passed as a
        // string.
        reportProcessDetail(code.toString(), message, null)
    }

    override fun onAudioFrame(
        byteBuffer: ByteBuffer,
        size: Int,
        sampleRate: Int,
        streamNum: Int,
        frameTime: Long
    ) {
        observer?.onAudioFrame(byteBuffer, size, sampleRate, streamNum, frameTime)
    }

    override fun onAudioMatch(match: AudioMatchResult) {
        // Falls back to the current time when the match carries no keyword timestamp.
        val realFrameTime = match.firstKeywordSpokenMs ?: System.currentTimeMillis()  //ms

        val messageType = match.messageType

        if (messageType != null) {
            // Only message type "1" counts as a win; any other non-null type is reported as a self
            // kill.
            val isWinEvent = messageType == "1"

            var lastReportTime: Long = lastReportTimes[messageType] ?: 0

            DependLog.debug(TAG, "messageType = $messageType,lastHighlightReportTime = ${lastReportTime}")
            // Example: with intervalIgnoreMs of 5000 and a previous report 3000 ms ago, timeDiff
            // is 3000 and the match is dropped.
            val timeDiff = System.currentTimeMillis() - lastReportTime
            if (timeDiff < intervalIgnoreMs) {  // 防抖
                DependLog.debug(TAG, "audio highlight deduplicated messageType= $messageType,timeDiff = ${timeDiff}")
            } else {


                //fusionTag
                val fusionTag =
                    DependShimFactory.DependRouter.get(ILiveGameService::class.java)
                        .getFeature("g_interaction_fusion_tag_name")
                        ?.toString() ?: ""
                val fusionId =
                    DependShimFactory.DependRouter.get(ILiveGameService::class.java)
                        .getFeature("g_interaction_fusion_tag_id")
                        ?.toString() ?: ""
                DependLog.debug(TAG, "fusionTag = ${fusionTag},fusionId = ${fusionId}")

                // An empty or absent fusion tag aborts the report and is logged through
                // onAudioLog; the debounce time is left unchanged, so the next match can retry at
                // once.
                if (TextUtils.isEmpty(fusionTag)) {
                    onAudioLog(0, "fusion_tag_error")
                } else {
                    // Recorded before the request is built and sent, so any later outcome still
                    // starts the debounce window.
                    lastReportTimes[messageType] = System.currentTimeMillis()

                    val reportModelDataRequest = ReportModelDataRequest()
                    val result: GameMomentResults = GameMomentResults()
                    result.gameMomentType = if (isWinEvent) 1 else 2
                    result.gameMomentSubType = if (isWinEvent) "victory" else "self_kill"
                    result.fusionIdTag = fusionTag
                    result.platform = "Android"
                    if (isWinEvent) {
                        // Each list has one slot at 0.999, above the 0.99 threshold: index 4 for a
                        // win, index 1 for a self kill.
                        result.prob = listOf(0.1f, 0.1f, 0.1f, 0.1f, 0.999f, 0.1f)
                        result.threshold = listOf(0.99f, 0.99f, 0.99f, 0.99f, 0.99f, 0.99f)
                    } else {
                        result.prob = listOf(0.1f, 0.999f, 0.1f, 0.1f, 0.1f, 0.1f)
                        result.threshold = listOf(0.99f, 0.99f, 0.99f, 0.99f, 0.99f, 0.99f)
                    }
                    result.source = "audio"
                    var resultJson = ""
                    try {
                        // If serialization throws, resultJson stays empty and the request is still
                        // sent.
                        resultJson = DependJsonUtils.toJson(result)
                    } catch (e: Exception) {
                        // 序列化失败时上报空结果
                    }
                    reportModelDataRequest.result = resultJson
                    // When liveStream or its settings are null, both dimensions fall back to 224.
                    reportModelDataRequest.width = liveStream?.liveSettings?.computeScaledHeight(0) ?: 224
                    reportModelDataRequest.height = liveStream?.liveSettings?.computeAlignedHeight(0) ?: 224
                    reportModelDataRequest.roomIdStr = room?.id?.toString() ?: ""
                    // A non-numeric or empty fusion id yields tag id 0.
                    reportModelDataRequest.gameTagId = fusionId?.toLongOrNull() ?: 0L
                    reportModelDataRequest.modelName = "game_moment_model"
                    reportModelDataRequest.modelVersion = "0"
                    reportModelDataRequest.streamMode = room?.streamType?.let {
                        LiveTypeMapper.toName(it)
                    } ?: ""

                    reportModelDataRequest.liveTimeOffset = 0
                    reportModelDataRequest.timestampStr =
                        (realFrameTime / 1000).toString()  // 秒
                    SuppressLogPlatform.getInstance()

                    // Both callbacks given to the subscription are empty lambdas, so the outcome
                    // of this request is not acted on here.
                    SuppressLogPlatform.getService(GameLiveHighlightApi::class.java)
                        .reportHighlightWithClientAITransfer(reportModelDataRequest)
                        .LJIIL(LiveHttpResponseMapper())
                        .LJJLJ({}, {})

                    val channel = DataChannelGlobal.LLILLJJLI
                    val gameMomentData = GameMomentData()
                    gameMomentData.momentType = 3
                    val gameClientAIMomentData = GameClientAIMomentData()
                    gameClientAIMomentData.messageType = 2
                    gameClientAIMomentData.recognitionEnd = "Android"
                    gameClientAIMomentData.eventTime = realFrameTime
                    // Combines the room id string and the event time, so two matches in the same
                    // room differ unless they share a timestamp.
                    gameClientAIMomentData.uniqueId = "${room?.idStr}_${realFrameTime}"
                    val list = ArrayList<Int>()
                    val temp: List<Int> =
                        LiveGameMomentImageSelfKillEffectArraySetting.getValue().toList()
                    list.addAll(temp)

                    gameClientAIMomentData.momentEffects = list
                    gameMomentData.clientData = gameClientAIMomentData
                    // Posts the moment on BroadCastGameMomentChannel for data-channel listeners.
                    channel.dG2(BroadCastGameMomentChannel::class.java, gameMomentData)
                }
            }
        }
        if (inferHandle) {
            DependLog.debug(
                TAG,
                "onAudioMatch() realFrameTime = ${realFrameTime},messageType = $messageType"
            )
        }
        // Runs after the debounce branch, so deduplicated and fusion-tag-failed matches are still
        // tracked as audio_match with their frame time.
        if (messageType != null) {
            reportProcessDetail(messageType, "audio_match", realFrameTime)
        }
    }


    /**
     * Sends one process-detail tracking event with room, live type, game tag, anchor id, state and
     * code; state_time, when given, goes under sub_code.
     */
    fun reportProcessDetail(
        code: Any?,
        state: String?,
        state_time: Any? = null
    ) {
        val event = LiveEventFactory.createEvent("livesdk_game_sound_effect_detction_process_detail_android")
        event.putValue(room?.id, "room_id")
        event.putValue(room?.streamType?.logStreamingType, "live_type")
        // Uses the screen-record mode's tag, not the room tags read in init, and -1 when that mode
        // has none.
        val gameTagId = GameLiveMode.SCREEN_RECORD.getGameTag()?.id ?: -1L
        event.putValue(gameTagId, "game_tag_id")
        event.putValue(anchorIdHolder.value, "anchor_id")
        event.putValue(state, "state")
        event.putValue(code, "code")

        if (state_time != null) {
            event.putValue(state_time, "sub_code")

        }
        event.send()
    }


}
