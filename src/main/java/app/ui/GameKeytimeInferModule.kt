/*
 * Schedules key-moment recognition on the frames of a live room. The host calls shouldInfer to
 * gate each frame and then calls infer. infer stamps lastInferTime and drops frames whose fusion
 * id is not a recognition live. It then scales the frame to a 224 by 224 RGBA buffer and launches
 * inferenceCoroutine. The inferring flag and the pendingTasks map hold back new frames while work
 * is outstanding, and updateInferInterval sets the wait between frames. onMomentEvent separately
 * turns a self kill event into a moment broadcast, and release stops the host scene and the
 * optional MLBB hero module.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bytedance.android.livesdk.game.common.datachannel.BroadCastGameMomentChannel
import com.bytedance.android.livesdk.game.data.GameClientAIMomentData
import com.bytedance.android.livesdk.livesetting.game.GameKeytimeRecognitionLiveSetting
import com.bytedance.android.livesdk.livesetting.game.GameMLBBHeroRecogSetting
import com.bytedance.android.livesdk.livesetting.game.moment.LiveGameMomentImageSelfKillEffectArraySetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.ILiveGameService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class GameKeytimeInferModule(val room: Room?) : InferModule {
    companion object {
        /** 模型置信度阈值 */
        @JvmField val SCORE_KILL_THRESHOLD = GameKeytimeRecognitionLiveSetting.`value`.modelScoreKillThreshold
        /** 推理间隔 */
        @JvmField val SCREENSHOT_INTERVAL = GameKeytimeRecognitionLiveSetting.`value`.screenshotInterval
        /** 最大推理间隔 */
        @JvmField val SCREENSHOT_MAX_INTERVAL = GameKeytimeRecognitionLiveSetting.`value`.screenshotMaxInterval
        /** 最多同时进行的上报任务数 */
        @JvmField val MAX_REPORT_TASK = GameKeytimeRecognitionLiveSetting.`value`.maxReportTask
        /** 识别结果上报频控间隔 */
        @JvmField val HIGHLIGHT_REPORT_INTERVAL = GameKeytimeRecognitionLiveSetting.`value`.highlightReportInterval
        /** 服务器侧推理间隔 */
        @JvmField val SERVER_INFER_INTERVAL = GameKeytimeRecognitionLiveSetting.`value`.serverInferInterval
    }

    var lastReportTime = 0L
    val offloadToCloud = GameKeytimeRecognitionLiveSetting.`value`.modelOffloadToCloudInference
    /**
     * Milliseconds between frames; it starts at SCREENSHOT_INTERVAL and is replaced on each
     * updateInferInterval call, and both shouldInfer and nextInferTime read it.
     */
    var inferInterval = SCREENSHOT_INTERVAL
    /**
     * This reporter is built from the value o82 returns for SceneType.KEY_GAP, while costReporter
     * uses SceneType.KEY_TIME; a missing room gives room id 0.
     */
    val reporter = GameRecognitionReporter(
        ServiceLocator.get(ILiveGameService::class.java).o82(SceneType.KEY_GAP),
        room?.id ?: 0L
    )
    /**
     * Built only when the MLBB hero setting is on; otherwise it is null and release skips it.
     */
    val mlbbHeroModule = if (GameMLBBHeroRecogSetting.`value`.enable) MlbbHeroInferModule(room) else null
    var costReporter: GameRecognitionReporter? = if (GameKeytimeRecognitionLiveSetting.`value`.costReportSwitcher) {
        GameRecognitionReporter(
            ServiceLocator.get(ILiveGameService::class.java).o82(SceneType.KEY_TIME),
            room?.id ?: 0L
        )
    } else null

    /**
     * infer sets this to true before launching the coroutine, and while it is true shouldInfer
     * refuses new frames.
     */
    val inferring = AtomicBoolean(false)
    val pendingTasks = ConcurrentHashMap<Long, ReportTask>()

    /**
     * Epoch milliseconds of the last accepted frame. It is -1 before the first frame, so the first
     * shouldInfer sees a huge delta and passes the time check. It is volatile so a write on one
     * thread is seen by readers on another.
     */
    @Volatile var lastInferTime = -1L

    override fun shouldInfer(): Boolean {
        val isInferring = inferring.get()
        val taskSize = pendingTasks.size
        val now = System.currentTimeMillis()
        // Both sides are cut to whole seconds, so a 2500 ms interval becomes 2: a delta of 1999 ms
        // gives 1 and fails, and a delta of 2000 ms gives 2 and passes.
        val delta = (now - lastInferTime) / 1000
        val interval = inferInterval / 1000
        val isForeground = ServiceLocator.get(IHostAppContext::class.java).isAppForeground()
        // With modelOffloadOpt on, no frame is inferred while the app is in the foreground,
        // whatever the other checks say.
        return if (GameKeytimeRecognitionLiveSetting.`value`.modelOffloadOpt && isForeground) {
            false
        } else {
            // Otherwise a frame needs no inference running, fewer pending report tasks than
            // MAX_REPORT_TASK, and enough elapsed time.
            !isInferring && taskSize < MAX_REPORT_TASK && delta >= interval
        }
    }

    override fun scene(): String = "game_keytime_recognition_live"

    override fun infer(
        curTime: Long,
        part1Start: Long,
        rgbBuffer: ByteBuffer,
        bufferWidth: Int,
        bufferHeight: Int,
        rotation: Int,
        handleWH: LiveStreamBase,
        resized: Boolean,
        fusionId: String,
        callback: CompletionCallback?
    ) {
        val debugParams = LiveDebug.params

        // Stamped before the fusion check, so a rejected frame still restarts the interval wait.
        lastInferTime = curTime
        if (GameKeytimeRecognitionLiveSetting.`value`.modelFusionTagOpt) {
            // A non-numeric fusion id gives null and counts as a mismatch.
            val fusionIdLong = fusionId.toLongOrNull()
            val isFusionMatch = fusionIdLong != null && GameKeytimeRecognitionLiveSetting.isRecognitionLive(fusionIdLong)
            if (!isFusionMatch) {
                // A mismatched frame switches the wait to SERVER_INFER_INTERVAL and reports the
                // invalid fusion id with a zero DurationRecord. It returns without setting
                // inferring.
                updateInferInterval(floatArrayOf(), isServerStatus = true)
                reporter.report(DurationRecord(0L), null, "game_keytime_recognition_live_invalid_fusion_id", fusionId, false)
                return
            }
        }

        val durationRecord = DurationRecord(curTime)
        durationRecord.markPart1(part1Start)
        inferring.set(true)

        // A frame that is not already scaled is redrawn to 224 by 224 ARGB_8888 before inference.
        val buffer: ByteBuffer = if (resized) {
            rgbBuffer
        } else {
            try {
                val original = Bitmap.createBitmap(bufferWidth, bufferHeight, Bitmap.Config.ARGB_8888)
                original.copyPixelsFromBuffer(rgbBuffer)
                val matrix = Matrix()
                // X and y are scaled separately, so the aspect ratio is not kept: a 1080 by 1920
                // frame uses factors of about 0.207 and 0.117.
                matrix.postScale(
                    224f / bufferWidth,
                    224f / bufferHeight
                )
                val resizedBitmap = Bitmap.createBitmap(224, 224, Bitmap.Config.ARGB_8888)
                Canvas(resizedBitmap).drawBitmap(original, matrix, Paint())
                // 224 × 224 pixels × 4 bytes gives a 200,704-byte buffer.
                ByteBuffer.allocate(224 * 224 * 4).also { resizedBuffer ->
                    resizedBitmap.copyPixelsToBuffer(resizedBuffer)
                }
            } catch (e: Exception) {
                // Any failure while copying or scaling falls back to the unscaled input buffer, so
                // the model then gets the frame at its original size.
                LiveLogger.error("GameKeyTimeInferModuleTag", "getAIBuffer. exception=${e.message}")
                rgbBuffer
            }
        }

        // The coroutine gets both the scaled and the original buffer, and infer returns without
        // waiting for it.
        CoroutineLauncher.launch(
            inferenceCoroutine(
                buffer, fusionId, resized, curTime, part1Start,
                rgbBuffer, bufferWidth, bufferHeight, rotation, handleWH, callback, durationRecord
            )
        )

    }

    /**
     * Wall-clock milliseconds at which the next frame is due; before any frame this is
     * inferInterval minus 1.
     */
    override fun nextInferTime(): Long = lastInferTime + inferInterval

    override fun keyType(): SceneType = SceneType.KEY_TIME

    override fun getStoredValue(): String =
        ServiceLocator.get(ILiveGameService::class.java).o82(SceneType.KEY_TIME)

    override fun clearStoredValue() {
        ServiceLocator.get(ILiveGameService::class.java).EZ1(SceneType.KEY_TIME)
    }

    override fun isOffloadToCloud(): Boolean = offloadToCloud

    /**
     * Calls GT for SceneType.KEY_TIME on the host service, then stops the hero module if one was
     * built.
     */
    override fun release() {
        ServiceLocator.get(ILiveGameService::class.java).GT(SceneType.KEY_TIME)
        mlbbHeroModule?.notifyStop()
    }

    override fun isModelOffloadOptEnabled(): Boolean = GameKeytimeRecognitionLiveSetting.`value`.modelOffloadOpt

    fun onMomentEvent(timestamp: Long, eventType: String, metaData: String) {
        // Only a kill event whose metaData is self goes on; every other event is dropped.
        if (eventType != "kill" || metaData != "self") return
        val data = GameMomentData().apply { momentType = 1 }
        val ai = GameClientAIMomentData().apply {
            messageType = 2
            recognitionEnd = "Android"
            eventTime = timestamp
            // The unique id joins the room id string and the timestamp with an underscore, so room
            // 42 at timestamp 1000 gives 42_1000.
            uniqueId = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(room?.idStr).append('_').append(timestamp))
            // Effect ids are copied from the self-kill setting into a new mutable list.
            momentEffects = mutableListOf<Int>().apply {
                addAll(ArrayUtils.toIntList(LiveGameMomentImageSelfKillEffectArraySetting.`value`))
            }
        }
        data.aiData = ai
        // The moment is posted through DataChannelGlobal.LLILLJJLI.dG2 under
        // BroadCastGameMomentChannel.
        DataChannelGlobal.LLILLJJLI.dG2(BroadCastGameMomentChannel::class.java, data)
    }

    fun updateInferInterval(params: FloatArray, isServerStatus: Boolean) {
        // Server status ignores params. Otherwise modelOpt selects the Frame6 checks and its
        // absence the Frame8 checks. A victory or defeat frame stretches the wait to
        // SCREENSHOT_MAX_INTERVAL, and any other frame returns it to SCREENSHOT_INTERVAL.
        inferInterval = if (isServerStatus) {
            SERVER_INFER_INTERVAL
        } else if (GameKeytimeRecognitionLiveSetting.`value`.modelOpt) {
            if (isVictoryFrame6(params) || isDefeatFrame6(params)) SCREENSHOT_MAX_INTERVAL else SCREENSHOT_INTERVAL
        } else {
            if (isVictoryFrame8(params) || isDefeatFrame8(params)) SCREENSHOT_MAX_INTERVAL else SCREENSHOT_INTERVAL
        }

        val debugParams = LiveDebug.params
    }
}
