/*
 * Runs key-time recognition on one video frame. It resizes the raw pixels to 224x224, passes them
 * to the host game service's recognize call, and suspends a coroutine until the service resumes it
 * with a result. If the score array is long enough and the score checks pass, it can publish a SEI
 * moment message on the stream, post a self-kill moment to a global data channel, and send a
 * highlight report in one of two request shapes chosen by a setting. isInferring is set before the
 * work starts and cleared after it, so isReady returns false while a frame is in flight. The other
 * overrides forward the KEY_TIME scene to the game service or return fixed values.
 */
package app.ui

import com.bytedance.android.livesdk.game.common.datachannel.BroadCastGameMomentChannel
import com.bytedance.android.livesdk.game.data.GameClientAIMomentData
import com.bytedance.android.livesdk.livesetting.game.GameKeytimeRecognitionLiveSetting
import com.bytedance.android.livesdk.livesetting.game.moment.LiveGameMomentImageSelfKillEffectArraySetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.ILiveGameService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.android.livesdk.game.api.GameLiveHighlightApi
import com.bytedance.android.livesdk.game.broadcast.bgbroadcast.clientai.model.GameMomentResults
import com.bytedance.android.livesdk.livesetting.game.TtliveClientGameHighlightReportTransferSetting
import com.bytedance.android.livesdk.userservice.UserService
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * room may be null; every room-derived value below then falls back to 0L or an empty string.
 */
class KeyTimeInferModule(val room: Room?) : InferModule {
    companion object {
        /**
         * Read once, when the companion object is first initialized, so later changes to the
         * setting are not seen here.
         */
        @JvmField
        val killThreshold: Float = GameKeytimeRecognitionLiveSetting.getValue().modelScoreKillThreshold

        /**
         * 获取本地模型对应的deploymentId，-1表示没有对应的deploymentId
         */
        @JvmStatic
        fun getModelDeploymentId(): Int {
            // Each known host app id picks a fixed index in deploymentIdList, so the list's order
            // must match these cases. Any exception, such as a failed service lookup or a list
            // with fewer than three entries (app id 473824 needs index 2), is swallowed and gives
            // -1.
            try {
                val hostAppContext = ServiceLocator26.getService(IHostAppContext::class.java)
                when (hostAppContext.appId()) {
                    1180 -> {
                        return GameKeytimeRecognitionLiveSetting.getValue().deploymentIdList[1]
                    }
                    1233 -> {
                        return GameKeytimeRecognitionLiveSetting.getValue().deploymentIdList[0]
                    }
                    473824 -> {
                        return GameKeytimeRecognitionLiveSetting.getValue().deploymentIdList[2]
                    }
                    else -> {
                        return -1
                    }
                }
            } catch (exception: Exception) {
            }

            // Reached only after the catch block has swallowed an exception.
            return -1
        }

        /**
         * modelOpt picks the score layout. The 6-score layout uses one combined check, while the
         * 8-score layout accepts a frame that passes the victory, defeat or kill check.
         * startInference checks the array length for the active layout before calling this.
         */
        @JvmStatic
        fun isRecognizedMoment(score: FloatArray): Boolean {
            return if (GameKeytimeRecognitionLiveSetting.getValue().modelOpt) {
                RecognitionScoreChecks.isAnyKeyEvent6(score)
            } else {
                RecognitionScoreChecks.isVictoryFrame8(score) ||
                    RecognitionScoreChecks.isDefeatFrame8(score) ||
                    RecognitionScoreChecks.isKillFrame8(score)
            }
        }
    }

    /**
     * Holds the latest highlight-report subscription. Each new report disposes the previous one
     * first, so a newer report cancels a pending one.
     */
    var disposable: Disposable? = null
    /**
     * Set at the start of startInference and cleared at the end of its coroutine. It is the only
     * state isReady reads.
     */
    val isInferring = AtomicBoolean(false)

    /**
     * A caller should check this before each frame, because startInference does not refuse a frame
     * while another is still running.
     */
    override fun isReady(): Boolean {
        if (isInferring.get()) return false

        return true
    }

    override fun startInference(
        timeStamp: Long,
        eventTime: Long,
        byteBuffer: ByteBuffer,
        width: Int,
        height: Int,
        channels: Int,
        stream: LiveStreamBase?,
        isCloudAI: Boolean,
        gameTagId: String,
        callback: InferModule.CompletionCallback?
    ) {
        // Set before the scaling and the async call, so anything polling isReady sees the module
        // as busy from this point on.
        isInferring.set(true)

        // 将图像缩放到 224x224 作为模型输入，失败时使用原始数据
        val scaledBuffer = try {
            // Expects byteBuffer to hold width*height*4 bytes of ARGB_8888 pixels. If the copy
            // throws, the catch below sends the original buffer to recognize without scaling.
            val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
            bitmap.copyPixelsFromBuffer(byteBuffer)
            
            // The two axes are scaled separately, so the aspect ratio is not kept. For example,
            // 1280x720 gives 0.175 and about 0.311, and the frame is stretched into a square.
            val scaleX = 224f / width
            val scaleY = 224f / height
            val matrix = android.graphics.Matrix()
            matrix.postScale(scaleX, scaleY)
            
            val newBitmap = android.graphics.Bitmap.createBitmap(224, 224, android.graphics.Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(newBitmap)
            canvas.drawBitmap(bitmap, matrix, android.graphics.Paint())
            
            // 224*224 pixels at 4 bytes each is 200704 bytes.
            val buffer = ByteBuffer.allocate(224 * 224 * 4)
            newBitmap.copyPixelsToBuffer(buffer)
            buffer
        } catch (e: Exception) {
            byteBuffer
        }

        // Everything below runs in the launched coroutine, so startInference returns before
        // recognition finishes.
        CoroutineLauncher6.launch {
            // The coroutine resumes only when FillOrderFailureBeh resumes this continuation, and
            // isInferring stays true until then.
            val aiResult = suspendCoroutine<GameHostAiResult?> { continuation ->
                val gameLiveService = ServiceLocator26.getService(ILiveGameService::class.java)
                // If there is no room, the room id is sent as 0L.
                gameLiveService.recognize(
                    scaledBuffer,
                    FillOrderFailureBeh(continuation),
                    SceneType10.KEY_TIME,
                    isCloudAI,
                    room?.id ?: 0L,
                    gameTagId
                )
            }

            // A null result skips all reporting and buffer clearing, but the code still clears the
            // flag and invokes the callback.
            if (aiResult != null) {
                val modeScore = aiResult.scores
                // Minimum length for each layout. For example, 7 scores pass when modelOpt is true
                // and are discarded when it is false.
                val isValidScore = if (GameKeytimeRecognitionLiveSetting.getValue().modelOpt) {
                    // 新模型，少于 6 个分数则数据不正确
                    modeScore.size >= 6
                } else {
                    // 旧模型，少于 8 个分数则数据不正确
                    modeScore.size >= 8
                }

                // ByteBuffer.clear only resets position and limit; the bytes themselves stay in
                // place.
                if (!isValidScore) {
                    // 数据不正确，丢弃该数据
                    byteBuffer.clear()
                    scaledBuffer.clear()
                } else {
                    if (isRecognizedMoment(modeScore)) {
                        // offLoad chooses the identify_source value below: "cloudai" when true,
                        // "clientai" otherwise.
                        val offLoad = aiResult.offLoad

                        // If no branch below matches, both stay empty and are still sent as empty
                        // strings.
                        var type = ""
                        var subType = ""
                        // reportSelfKill is called only inside this block, so with
                        // enableMomentSeiSend off no moment reaches the data channel.
                        if (GameKeytimeRecognitionLiveSetting.getValue().enableMomentSeiSend) {
                            if (GameKeytimeRecognitionLiveSetting.getValue().modelOpt) {
                                // The first matching check wins. A frame that passes both the
                                // victory and kill checks is tagged "victory", and sub-types are
                                // tried in the order self, teammate, enemy.
                                when {
                                    RecognitionScoreChecks.isVictoryFrame6(modeScore) -> {
                                        type = "victory"
                                    }
                                    RecognitionScoreChecks.isDefeatFrame6(modeScore) -> {
                                        type = "defeat"
                                    }
                                    RecognitionScoreChecks.isKillFrame6(modeScore) -> {
                                        type = "kill"
                                        when {
                                            RecognitionScoreChecks.isSelfKillFrame6(modeScore) -> {
                                                subType = "self"
                                            }
                                            RecognitionScoreChecks.isTeammateKillFrame6(modeScore) -> {
                                                subType = "teammate"
                                            }
                                            RecognitionScoreChecks.isEnemyKillFrame6(modeScore) -> {
                                                subType = "enemy"
                                            }
                                        }
                                    }
                                }
                            } else {
                                // The 8-score layout uses the same precedence as the 6-score
                                // branch above.
                                when {
                                    RecognitionScoreChecks.isVictoryFrame8(modeScore) -> {
                                        type = "victory"
                                    }
                                    RecognitionScoreChecks.isDefeatFrame8(modeScore) -> {
                                        type = "defeat"
                                    }
                                    RecognitionScoreChecks.isKillFrame8(modeScore) -> {
                                        type = "kill"
                                        when {
                                            RecognitionScoreChecks.isSelfKillFrame8(modeScore) -> {
                                                subType = "self"
                                            }
                                            RecognitionScoreChecks.isTeammateKillFrame8(modeScore) -> {
                                                subType = "teammate"
                                            }
                                            RecognitionScoreChecks.isEnemyKillFrame8(modeScore) -> {
                                                subType = "enemy"
                                            }
                                        }
                                    }
                                }
                            }
                            val extra = JSONObject()
                            try {
                                // The same time value goes into the SEI timestamp and into
                                // reportSelfKill, so both carry the same moment time.
                                val time = TimeProvider.currentTimeMillis()
                                extra.put("timestamp", time)
                                extra.put("highlight_moment_type", type)
                                extra.put("highlight_moment_sub_type", subType)
                                extra.put("identify_source", if (offLoad) "cloudai" else "clientai")
                                // Uses the SCREEN_RECORD tag's id, or an empty string when there
                                // is no tag.
                                extra.put("game_name", HashtagGameTag.SCREEN_RECORD.gameTag?.id?.toString() ?: "")
                                extra.put("recognition_end", "Android")
                                // With a null stream nothing is published, but reportSelfKill
                                // still runs.
                                stream?.startPublish(
                                    "live_sei_game_clientai_moment",
                                    false,
                                    false,
                                    "1610666007",
                                    1,
                                    extra
                                )
                                // Any Throwable from building the JSON, publishing or
                                // reportSelfKill is swallowed. Steps after the throw are skipped;
                                // for example, a throw from startPublish means no data-channel
                                // moment. The highlight report below runs regardless.
                                reportSelfKill(time, type, subType)
                            } catch (e: Throwable) {
                            }
                        }
                        // 上报clientAI的highlight
                        if (TtliveClientGameHighlightReportTransferSetting.getValue()) {
                            // The transfer setting chooses the request type:
                            // ReportModelDataRequest here, ReportHighlightRequest in the else
                            // branch.
                            try {
                                // The do/while(false) runs once, and each break jumps past the
                                // request, so only an enabled report on a self-kill frame is sent.
                                do {
                                    if (!GameKeytimeRecognitionLiveSetting.enableReportHighlight()) {
                                        break
                                    }
                                    // The self-kill check must match the score layout that
                                    // modelOpt selects.
                                    val isSelfKill = if (GameKeytimeRecognitionLiveSetting.getValue().modelOpt) {
                                        RecognitionScoreChecks.isSelfKillFrame6(modeScore)
                                    } else {
                                        RecognitionScoreChecks.isSelfKillFrame8(modeScore)
                                    }

                                    if (!isSelfKill) {
                                        // 针对自己击杀的场景进行上报
                                        break
                                    }

                                    val request = webcast.api.game_revenue.ReportModelDataRequest().apply {
                                        modelName = "game_moment_model"
                                        modelVersion = getModelDeploymentId().toString()
                                        // eventTime is in milliseconds and is sent as whole
                                        // seconds. For example, 95999 becomes "95".
                                        timestampStr = (eventTime / 1000).toString()
                                        val modelMoment = GameMomentResults().apply {
                                            gameMomentType = 2
                                            fusionIdTag = ServiceLocator26.getService(ILiveGameService::class.java).getFeature("g_interaction_fusion_tag_name").toString()
                                            platform = "Android"
                                            // prob is whatever ArrayUtils.maxScore returns for the
                                            // full score array, not the self-kill score alone.
                                            prob = ArrayUtils.maxScore(modeScore)
                                            // The order is fixed: a constant 0.5, then the self,
                                            // teammate, enemy, victory and defeat thresholds from
                                            // settings.
                                            threshold = ArrayList<Float>().apply {
                                                add(0.5f)
                                                add(GameKeytimeRecognitionLiveSetting.getValue().modelScoreSelfThreshold)
                                                add(GameKeytimeRecognitionLiveSetting.getValue().modelScoreTeammateThreshold)
                                                add(GameKeytimeRecognitionLiveSetting.getValue().modelScoreEnemyThreshold)
                                                add(GameKeytimeRecognitionLiveSetting.getValue().modelScoreVictoryThreshold)
                                                add(GameKeytimeRecognitionLiveSetting.getValue().modelScoreDefeatThreshold)
                                            }
                                        }
                                        // If serialization fails, result is an empty string and
                                        // the request is still sent.
                                        result = try {
                                            JsonUtils12.toJson(modelMoment)
                                        } catch (e: Exception) {
                                            ""
                                        }
                                        // Falls back to 224 when the stream or its liveSettings is
                                        // null, which matches the scaled input size.
                                        width = stream?.liveSettings?.computeScaledHeight(0) ?: 224L
                                        height = stream?.liveSettings?.computeAlignedHeight(0) ?: 224L

                                        // 特殊处理的参数
                                        liveTimeOffset = TimeProvider.currentTimeMillis() / 1000 - (room?.startTime ?: 0L)
                                        // liveTimeOffset above subtracts room.startTime from the
                                        // current seconds; with no room it subtracts 0. streamMode
                                        // is empty when the room or its streamType is null.
                                        streamMode = room?.streamType?.let { LiveTypeMapper.toStreamMode(it) } ?: ""
                                        // A gameTagId that is not numeric, including an empty one,
                                        // is sent as 0.
                                        this.gameTagId = gameTagId.toLongOrNull() ?: 0L
                                        roomIdStr = room?.id?.toString() ?: ""
                                    }

                                    // Disposes the previous subscription before replacing it.
                                    disposable?.dispose()
                                    // The response is only logged; nothing in the module depends
                                    // on it.
                                    disposable = ServiceLocator12.getInstance().createApi(
                                        GameLiveHighlightApi::class.java
                                    ).reportHighlightWithClientAITransfer(request).compose(
                                        IoMainSchedulerTransformer()
                                    ).subscribe(
                                        {
                                            // Logs the server errCode; this handler does not treat
                                            // a non-zero code as an error.
                                            AppLogS.e("recognition_keytime", "summary4: report highlight succ, result = ${it.errCode}")
                                        },
                                        {
                                            AppLogS.e("recognition_keytime", "summary4: report highlight succ, error = ${it.message}")
                                        }
                                    )
                                } while (false)
                            } catch (e: Exception) {
                            }
                        } else {
                            // This branch has the same gates as the transfer branch: reporting
                            // must be enabled and the frame must be a self-kill.
                            do {
                                if (!GameKeytimeRecognitionLiveSetting.enableReportHighlight()) {
                                    break
                                }
                                val isSelfKill = if (GameKeytimeRecognitionLiveSetting.getValue().modelOpt) {
                                    RecognitionScoreChecks.isSelfKillFrame6(modeScore)
                                } else {
                                    RecognitionScoreChecks.isSelfKillFrame8(modeScore)
                                }

                                if (!isSelfKill) {
                                    // 针对自己击杀的场景进行上报
                                    break
                                }

                                // The legacy request carries only ids, the fusion tag, eventTime
                                // in seconds and momentType 2.
                                val request = webcast.api.game.ReportHighlightRequest().apply {
                                    this.roomId = room?.id?.toString() ?: ""
                                    this.userId = UserService.getInstance().user().currentUserId
                                    this.fusionTag = HashtagGameTag.SCREEN_RECORD.gameTag?.fullName ?: ""
                                    this.timestampUnix = eventTime / 1000
                                    this.momentType = 2
                                }

                                // Same single-subscription rule as in the transfer branch.
                                disposable?.dispose()
                                disposable = ServiceLocator12.getInstance().createApi(
                                    GameLiveHighlightApi::class.java
                                ).reportHighlightWithClientAI(request).compose(
                                    IoMainSchedulerTransformer()
                                ).subscribe(
                                    {
                                        AppLogS.e("recognition_keytime", "summary4: report highlight succ, result = ${it.errCode}")
                                    },
                                    {
                                        AppLogS.e("recognition_keytime", "summary4: report highlight succ, error = ${it.message}")
                                    }
                                )
                            } while (false)
                        }
                    }
                    // Clears both buffers after any valid-length result, whether or not a moment
                    // was recognized.
                    byteBuffer.clear()
                    scaledBuffer.clear()
                }
            }

            // Cleared before the callback, so code inside onComplete sees isReady return true and
            // can submit the next frame.
            isInferring.set(false)

            callback?.onComplete()
        }
    }

    /**
     * Returns fixed values; this module reports no latency and no cloud AI use or frame skipping
     * of its own.
     */
    override fun getLatencyMs(): Long {
        return 0
    }

    override fun usesCloudAi(): Boolean {
        return false
    }

    /**
     * The cached result, reset and refresh calls below all go to the game service for the KEY_TIME
     * scene.
     */
    override fun getCachedKeyTime(): String? {
        return ServiceLocator26.getService(ILiveGameService::class.java).getCachedResult(SceneType10.KEY_TIME)
    }

    override fun resetKeyTime() {
        ServiceLocator26.getService(ILiveGameService::class.java).resetRecognition(SceneType10.KEY_TIME)
    }

    override fun refreshKeyTime() {
        ServiceLocator26.getService(ILiveGameService::class.java).refreshRecognition(SceneType10.KEY_TIME)
    }

    override fun getSceneType(): SceneType10 {
        return SceneType10.KEY_TIME
    }

    override fun isFrameSkipped(): Boolean {
        return false
    }

    override fun scene(): String {
        return "game_keytime_recognition_live"
    }

    /**
     * Posts a moment only for type "kill" with subType "self"; any other pair returns without side
     * effects.
     */
    fun reportSelfKill(time: Long, type: String?, subType: String?) {
        if (type != "kill" || subType != "self") {
            return
        }
        val data = GameMomentData()
        // Set to 1 here, while both highlight requests use moment type 2.
        data.momentType = 1

        // 最终的数据
        val clientAiData = GameClientAIMomentData()
        clientAiData.messageType = 2
        clientAiData.recognitionEnd = "Android"
        clientAiData.eventTime = time
        // Built as room idStr + "_" + time. For example, room "123" at time 5000 gives "123_5000".
        clientAiData.uniqueId = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(room?.idStr).append('_').append(time))

        // 需要把数组拆成集合
        val ints = ArrayList<Int>()
        // Copies the setting's array into an ArrayList, because momentEffects takes a list.
        ints.addAll(
            ArrayUtils.toIntList(
                LiveGameMomentImageSelfKillEffectArraySetting.getValue()
            )
        )
        clientAiData.momentEffects = ints
        data.clientAiData = clientAiData
        // The moment is posted to the global data channel keyed by BroadCastGameMomentChannel,
        // where its observers receive it.
        DataChannelGlobal.instance.put(
            BroadCastGameMomentChannel::class.java,
            data
        )
    }
}
