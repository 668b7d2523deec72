/*
 * Runs one key-moment inference pass over a captured frame: the frame goes to the game service,
 * the coroutine suspends until the callback delivers a result, and the scores then become stored
 * statistics, an optional moment event and a throttled highlight report. The modelOpt setting
 * chooses between a six-entry and an eight-entry score layout, and it is read again at each
 * decision so that the matching FeatureIndex and RecognitionScoreChecks variants are used. After
 * scoring, an optional hero module gets the mask buffer, the module's inferring flag is cleared
 * and the completion callback runs.
 */
package app.ui

import com.bytedance.android.livesdk.game.api.GameLiveHighlightApi
import com.bytedance.android.livesdk.game.broadcast.bgbroadcast.clientai.model.GameMomentResults
import com.bytedance.android.livesdk.livesetting.game.GameKeytimeRecognitionLiveSetting
import com.bytedance.android.livesdk.livesetting.game.TtliveClientGameHighlightReportTransferSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.ILiveGameService
import java.nio.ByteBuffer
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import webcast.api.game.ReportHighlightRequest
import webcast.api.game_revenue.ReportModelDataRequest

/**
 * Each instance carries the inputs for a single pass, and invoke is its only member. frameTime is
 * reported after integer division by 1000, so 5250 becomes 5.
 */
class InferenceCoroutine(
    private val inferModule: GameKeytimeInferModule,
    private val frameBuffer: ByteBuffer,
    private val sessionTag: String,
    private val cloudEnabled: Boolean,
    private val startTime: Long,
    private val frameTime: Long,
    private val maskBuffer: ByteBuffer,
    private val inputWidth: Int,
    private val inputHeight: Int,
    private val channelCount: Int,
    private val liveStream: LiveStreamBase?,
    private val onComplete: CompletionCallback4?,
    private val durationRecord: DurationRecord
) {
    /**
     * As a suspend operator, this can only be called from a coroutine, and the caller writes it as
     * instance().
     */
    suspend operator fun invoke() {
        // This label must stay identical to the one passed to TraceLogger.end at the bottom so
        // that the begin and end calls pair up.
        TraceLogger.begin("GameKeyTimeInferModule@4602.startInference\$1")
        // The pass stays suspended until cont is resumed, and only the ResumeCallbackA handed to
        // submitInference can do that. If it is never resumed, the inferring flag further down is
        // never cleared.
        val result = suspendCoroutine<GameHostAiResult?> { cont ->
            val result = ServiceLocator26.get(ILiveGameService::class.java)
            result.submitInference(
                frameBuffer,
                ResumeCallbackA(cont),
                SceneType10.KEY_TIME,
                cloudEnabled,
                inferModule.room?.id ?: 0L,
                sessionTag
            )
        }
        // The labelled run lets return@handle leave only this block. Null, short and full results
        // all still reach the hero-module step and the flag reset below.
        if (result != null) run handle@{
            val scores = result.scores
            // The label sent with recordResult depends only on whether the service offloaded the
            // inference.
            val aiType = if (result.offLoad) "game_keytime_recognition_live_cloud" else "game_keytime_recognition_live"
            durationRecord.markPart2()
            Logger26.debug("GameKeyTimeInferModuleTag", "handleOutPut, modelOpt: ${GameKeytimeRecognitionLiveSetting.getValue().modelOpt}")
            // A score vector too short for its layout is recorded as it is, and no statistics or
            // events are produced. For example, with modelOpt true and 5 scores, the pass records
            // the result, clears the buffers and leaves the block.
            if (GameKeytimeRecognitionLiveSetting.getValue().modelOpt) {
                if (scores.size < 6) {
                    inferModule.reporter?.recordResult(durationRecord, result, aiType, sessionTag, offline = false)
                    // ByteBuffer.clear resets position and limit and leaves the bytes in place.
                    frameBuffer.clear()
                    maskBuffer.clear()
                    return@handle
                }
            } else if (scores.size < 8) {
                inferModule.reporter?.recordResult(durationRecord, result, aiType, sessionTag, offline = false)
                frameBuffer.clear()
                maskBuffer.clear()
                return@handle
            }
            // Scores below 0.001 are stored as zero.
            val stats = durationRecord.getKillStats()
            // The six-entry layout has no kill-time or non-kill score of its own, so kill time is
            // the sum of the three kill scores and non-kill is its complement. For example, self
            // 0.6, teammate 0.2 and enemy 0.1 give about 0.9 and 0.1. If the sum exceeds 1, 1 -
            // killScore is negative and is stored as 0.
            if (GameKeytimeRecognitionLiveSetting.getValue().modelOpt) {
                if (scores.size >= 6) {
                    val selfKill = scores[FeatureIndex6.SELF_KILL.getIdx()]
                    val teammate = scores[FeatureIndex6.TEAMMATE_KILL.getIdx()]
                    val enemy = scores[FeatureIndex6.ENEMY_KILL.getIdx()]
                    val killScore = selfKill + teammate + enemy
                    stats.setNonTime(if (scores[FeatureIndex6.NON_TIME.getIdx()].toDouble() < 0.001) 0.0f else scores[FeatureIndex6.NON_TIME.getIdx()])
                    stats.setKillTime(if (killScore.toDouble() < 0.001) 0.0f else killScore)
                    stats.setVictoryTime(if (scores[FeatureIndex6.VICTORY_TIME.getIdx()].toDouble() < 0.001) 0.0f else scores[FeatureIndex6.VICTORY_TIME.getIdx()])
                    stats.setDefeatTime(if (scores[FeatureIndex6.DEFEAT_TIME.getIdx()].toDouble() < 0.001) 0.0f else scores[FeatureIndex6.DEFEAT_TIME.getIdx()])
                    stats.setNonKill(if ((1 - killScore).toDouble() < 0.001) 0.0f else 1 - killScore)
                    stats.setSelfKill(if (selfKill.toDouble() < 0.001) 0.0f else selfKill)
                    stats.setTeammateKill(if (teammate.toDouble() < 0.001) 0.0f else teammate)
                    stats.setEnemyKill(if (enemy.toDouble() < 0.001) 0.0f else enemy)
                }
            } else if (scores.size >= 8) {
                // In the eight-entry layout, each statistic is read directly from its own index.
                stats.setNonTime(if (scores[FeatureIndex8.NON_TIME.getIdx()].toDouble() < 0.001) 0.0f else scores[FeatureIndex8.NON_TIME.getIdx()])
                stats.setKillTime(if (scores[FeatureIndex8.KILL_TIME.getIdx()].toDouble() < 0.001) 0.0f else scores[FeatureIndex8.KILL_TIME.getIdx()])
                stats.setVictoryTime(if (scores[FeatureIndex8.VICTORY_TIME.getIdx()].toDouble() < 0.001) 0.0f else scores[FeatureIndex8.VICTORY_TIME.getIdx()])
                stats.setDefeatTime(if (scores[FeatureIndex8.DEFEAT_TIME.getIdx()].toDouble() < 0.001) 0.0f else scores[FeatureIndex8.DEFEAT_TIME.getIdx()])
                stats.setNonKill(if (scores[FeatureIndex8.NON_KILL.getIdx()].toDouble() < 0.001) 0.0f else scores[FeatureIndex8.NON_KILL.getIdx()])
                stats.setSelfKill(if (scores[FeatureIndex8.SELF_KILL.getIdx()].toDouble() < 0.001) 0.0f else scores[FeatureIndex8.SELF_KILL.getIdx()])
                stats.setTeammateKill(if (scores[FeatureIndex8.TEAMMATE_KILL.getIdx()].toDouble() < 0.001) 0.0f else scores[FeatureIndex8.TEAMMATE_KILL.getIdx()])
                stats.setEnemyKill(if (scores[FeatureIndex8.ENEMY_KILL.getIdx()].toDouble() < 0.001) 0.0f else scores[FeatureIndex8.ENEMY_KILL.getIdx()])
            }
            // A frame counts as a key event when the layout's check passes. For eight entries,
            // that means a kill, victory or defeat check passes.
            val isKeyEvent = if (GameKeytimeRecognitionLiveSetting.getValue().modelOpt) {
                RecognitionScoreChecks.isAnyKeyEvent6(scores)
            } else {
                RecognitionScoreChecks.isKillFrame8(scores) || RecognitionScoreChecks.isVictoryFrame8(scores) || RecognitionScoreChecks.isDefeatFrame8(scores)
            }
            if (isKeyEvent) {
                var momentType = ""
                var momentSubType = ""
                val isOffload = result.offLoad
                // The when takes the first match, so victory wins over defeat and defeat wins over
                // kill. If no branch matches, momentType stays empty and the event is still built
                // and sent. A subtype is set only for kills and can also remain empty.
                if (GameKeytimeRecognitionLiveSetting.getValue().enableMomentSeiSend) {
                    if (GameKeytimeRecognitionLiveSetting.getValue().modelOpt) {
                        when {
                            RecognitionScoreChecks.isVictoryFrame6(scores) -> {
                                momentType = "victory"
                            }
                            RecognitionScoreChecks.isDefeatFrame6(scores) -> {
                                momentType = "defeat"
                            }
                            RecognitionScoreChecks.isKillFrame6(scores) -> {
                                momentType = "kill"
                                if (RecognitionScoreChecks.isSelfKillFrame6(scores)) {
                                    momentSubType = "self"
                                } else if (RecognitionScoreChecks.isTeammateKillFrame6(scores)) {
                                    momentSubType = "teammate"
                                } else if (RecognitionScoreChecks.isEnemyKillFrame6(scores)) {
                                    momentSubType = "enemy"
                                }
                            }
                        }
                    } else {
                        when {
                            RecognitionScoreChecks.isVictoryFrame8(scores) -> {
                                momentType = "victory"
                            }
                            RecognitionScoreChecks.isDefeatFrame8(scores) -> {
                                momentType = "defeat"
                            }
                            RecognitionScoreChecks.isKillFrame8(scores) -> {
                                momentType = "kill"
                                if (RecognitionScoreChecks.isSelfKillFrame8(scores)) {
                                    momentSubType = "self"
                                } else if (RecognitionScoreChecks.isTeammateKillFrame8(scores)) {
                                    momentSubType = "teammate"
                                } else if (RecognitionScoreChecks.isEnemyKillFrame8(scores)) {
                                    momentSubType = "enemy"
                                }
                            }
                        }
                    }
                    val root = JSONObject()
                    // Anything thrown while building or sending the event is only logged. Interval
                    // updating and highlight reporting below still run.
                    try {
                        val timestamp = Clock.now()
                        root.put("timestamp", Clock.now())
                        root.put("highlight_moment_type", momentType)
                        root.put("highlight_moment_sub_type", momentSubType)
                        root.put("identify_source", if (isOffload) "cloudai" else "clientai")
                        // game_name carries the tag's id as text, or an empty string when there is
                        // no tag.
                        val gameTagId = HashtagGameTag.SCREEN_RECORD.getGameTag()?.id?.toString() ?: ""
                        root.put("game_name", gameTagId)
                        root.put("recognition_end", "Android")
                        // With no liveStream, no event is sent, but onMomentEvent is still called.
                        liveStream?.sendCustomEvent("live_sei_game_clientai_moment", false, false, "1610666007", 1, root)
                        inferModule.onMomentEvent(timestamp, momentType, momentSubType)
                    } catch (e: Throwable) {
                        Logger26.error(e.message)
                    }
                }
                // This runs for every key event, whether or not the moment event is enabled.
                inferModule.updateInferInterval(scores, false)
                // The transfer setting picks between two report forms: a ReportModelDataRequest
                // carrying full model data, or a plain ReportHighlightRequest. Both forms require
                // enableReportHighlight and a self-kill frame, and both share the lastTimestamp
                // throttle.
                if (TtliveClientGameHighlightReportTransferSetting.getValue()) {
                    if (GameKeytimeRecognitionLiveSetting.enableReportHighlight()) {
                        if (if (GameKeytimeRecognitionLiveSetting.getValue().modelOpt) RecognitionScoreChecks.isSelfKillFrame6(scores) else RecognitionScoreChecks.isSelfKillFrame8(scores)) {
                            // The comparison is strict and in milliseconds. With an interval of
                            // 30000 and lastTimestamp 10000, a frame at 40000 is skipped and one
                            // at 40001 is reported. lastTimestamp is updated before the request
                            // goes out, so a failed request still uses up the window.
                            if (System.currentTimeMillis() - inferModule.lastTimestamp > GameKeytimeInferModule.highlightReportInterval) {
                                inferModule.lastTimestamp = System.currentTimeMillis()
                                val request = ReportModelDataRequest()
                                request.modelName = "game_moment_model"
                                // The host app id selects entry 0, 1 or 2 of deploymentIdList. An
                                // unknown id, or any exception such as a short list or a
                                // non-numeric entry, yields -1.
                                val modelVersion = try {
                                    val appId = ServiceLocator26.get(IHostAppContext::class.java).appId()
                                    when (appId) {
                                        1233 -> GameKeytimeRecognitionLiveSetting.getValue().deploymentIdList.get(0).toInt()
                                        1180 -> GameKeytimeRecognitionLiveSetting.getValue().deploymentIdList.get(1).toInt()
                                        473824 -> GameKeytimeRecognitionLiveSetting.getValue().deploymentIdList.get(2).toInt()
                                        else -> -1
                                    }
                                } catch (e: Exception) {
                                    -1
                                }
                                request.modelVersion = modelVersion.toString()
                                request.timestampStr = (frameTime / 1000).toString()
                                val resultData = GameMomentResults()
                                // Moment type 2 with subtype self_kill matches the self-kill check
                                // that gates this block. The plain path below also sends
                                // momentType 2.
                                resultData.gameMomentType = 2
                                resultData.gameMomentSubType = "self_kill"
                                val fusionIdTag = ServiceLocator26.get(ILiveGameService::class.java).getFeature("g_interaction_fusion_tag_name")
                                resultData.fusionIdTag = "$fusionIdTag"
                                resultData.platform = "Android"
                                val prob = ArrayUtils.computeProb(scores)
                                resultData.prob = prob
                                // The order of the threshold list is fixed: 0.5 first, then the
                                // self, teammate, enemy, victory and defeat thresholds from
                                // settings.
                                val threshold = ArrayList<Float>()
                                threshold.add(0.5f)
                                threshold.add(GameKeytimeRecognitionLiveSetting.getValue().modelScoreSelfThreshold)
                                threshold.add(GameKeytimeRecognitionLiveSetting.getValue().modelScoreTeammateThreshold)
                                threshold.add(GameKeytimeRecognitionLiveSetting.getValue().modelScoreEnemyThreshold)
                                threshold.add(GameKeytimeRecognitionLiveSetting.getValue().modelScoreVictoryThreshold)
                                threshold.add(GameKeytimeRecognitionLiveSetting.getValue().modelScoreDefeatThreshold)
                                resultData.threshold = threshold
                                resultData.source = "image_cv"
                                // If serialization fails, the request is still sent, with an empty
                                // result string.
                                val resultStr = try {
                                    JsonUtils12.toJson(resultData)
                                } catch (e: Exception) {
                                    ""
                                }
                                request.result = resultStr
                                // Width and height both fall back to 224 when liveStream or its
                                // settings are absent.
                                request.width = liveStream?.liveSettings?.computeScaledHeight(0)?.toLong() ?: 224L
                                request.height = liveStream?.liveSettings?.computeAlignedHeight(0)?.toLong() ?: 224L
                                val nowSeconds = Clock.now() / 1000
                                // The offset is current clock seconds minus the room's startTime.
                                // For example, 5000 - 4200 gives 800. Without a room, the raw
                                // clock seconds are sent.
                                val liveTimeOffset = nowSeconds - (inferModule.room?.startTime ?: 0L)
                                request.liveTimeOffset = liveTimeOffset
                                val streamMode = inferModule.room?.streamType?.let { LiveTypeMapper.toName(it) } ?: ""
                                request.streamMode = streamMode
                                // A sessionTag that does not parse as a Long is sent as game tag
                                // id 0.
                                request.gameTagId = sessionTag.toLongOrNull() ?: 0L
                                request.roomIdStr = inferModule.room?.id?.toString() ?: ""
                                val gameLiveHighlightApi = ServiceLocator12.INSTANCE.get(GameLiveHighlightApi::class.java)
                                // The outcome is handled only by the two consumers passed to
                                // subscribe, and nothing in this pass reads it.
                                gameLiveHighlightApi.reportHighlightWithClientAITransfer(request)
                                    .compose(IoMainSchedulerTransformer())
                                    .subscribe(CloudSuccessAction.INSTANCE, KeyTimeHighLightNewErrorConsumer.INSTANCE)
                            }
                        }
                    }
                } else if (GameKeytimeRecognitionLiveSetting.enableReportHighlight()) {
                    if (if (GameKeytimeRecognitionLiveSetting.getValue().modelOpt) RecognitionScoreChecks.isSelfKillFrame6(scores) else RecognitionScoreChecks.isSelfKillFrame8(scores)) {
                        if (System.currentTimeMillis() - inferModule.lastTimestamp > GameKeytimeInferModule.highlightReportInterval) {
                            inferModule.lastTimestamp = System.currentTimeMillis()
                            val request = ReportHighlightRequest()
                            // This path identifies the game by the tag's fullName, while the
                            // transfer path uses the fusion feature string.
                            request.roomId = inferModule.room?.id?.toString() ?: ""
                            request.userId = UserService.getInstance().user().getCurrentUserId()
                            request.fusionTag = HashtagGameTag.SCREEN_RECORD.getGameTag()?.fullName ?: ""
                            request.timestampUnix = frameTime / 1000
                            request.momentType = 2L
                            val gameLiveHighlightApi = ServiceLocator12.INSTANCE.get(GameLiveHighlightApi::class.java)
                            gameLiveHighlightApi.reportHighlightWithClientAI(request)
                                .compose(IoMainSchedulerTransformer())
                                .subscribe(GameHighlightReportConsumer.INSTANCE, KeyTimeHighLightErrorConsumer.INSTANCE)
                        }
                    }
                }
            }
            // Full results are recorded and the buffers cleared here, on the same terms as the
            // early exits above.
            inferModule.reporter?.recordResult(durationRecord, result, aiType, sessionTag, offline = false)
            frameBuffer.clear()
            maskBuffer.clear()
        }
        // The hero module runs after every pass whose module reports ready, whatever the
        // key-moment result was, and null is passed as its final argument.
        val heroModule = inferModule.getMlbbHeroModule()
        if (heroModule != null && heroModule.isReady()) {
            heroModule.infer(startTime, frameTime, maskBuffer, inputWidth, inputHeight, channelCount, liveStream, cloudEnabled, sessionTag, null)
        }
        // Because the flag is cleared before onComplete runs, anything the callback starts already
        // sees inferring as false.
        inferModule.getInferring().set(false)
        onComplete?.invoke()
        // This closes the trace section opened at the top of invoke.
        TraceLogger.end("GameKeyTimeInferModule@4602.startInference\$1")
    }
}
