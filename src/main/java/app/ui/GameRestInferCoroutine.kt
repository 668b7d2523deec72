/*
 * Runs one gap-time (game rest) inference on the host service, suspending until the callback
 * resumes it. It then sets the module's next screenshot interval from the result, reports it,
 * updates the broadcast rest status and clears the inferring flag before calling the completion
 * callback.
 */
package app.ui

import com.bytedance.android.livesdkapi.host.ILiveGameService
import java.nio.ByteBuffer
import kotlin.coroutines.suspendCoroutine

suspend fun GapTimeScreenshotModule.runGameRestInference(
    buffer: ByteBuffer,
    shouldInfer: Boolean,
    fusionId: String,
    inputWidth: Int,
    inputHeight: Int,
    duration: DurationRecord,
    startTs: Long,
    callback: CompletionCallback?
) {
    CoroutineLogger.recordCoroutineStart("GameRestInferModule@8666.startInference\$1")
    val result = suspendCoroutine<GameHostAiResult?> { continuation ->
        ServiceLocator26.getService(ILiveGameService::class.java)
            .runFrameInference(buffer,
                GameRestInferCallback(continuation),
                SceneType10.KEY_GAP,
                shouldInfer,
                liveRoom?.id ?: 0L,
                fusionId)
    }
    duration.finish()
    val confidence = result?.confidence ?: 0f
    val confidenceThreshold = result?.threshold ?: 1f
    val isOffload = 1 == (if (result?.offLoad == true) 1 else 0)
    // Offload uses the fixed infer interval; otherwise lower confidence means a longer wait, e.g.
    // min 10, max 60, confidence 0.3 of threshold 0.6 gives 10 + 50 × 0.5 = 35 s. A null result
    // counts as confidence 0 with threshold 1, so it gets the max.
    val interval = when {
        isOffload -> GapTimeScreenshotModule.inferIntervalSec
        result?.gameRestResult == GameRestResult.UNREST -> GapTimeScreenshotModule.maxIntervalSec
        confidence <= 0f -> GapTimeScreenshotModule.maxIntervalSec
        confidence >= confidenceThreshold -> GapTimeScreenshotModule.minIntervalSec
        else -> (((GapTimeScreenshotModule.maxIntervalSec - GapTimeScreenshotModule.minIntervalSec).toFloat() * (1 - confidence / confidenceThreshold)).toLong() + GapTimeScreenshotModule.minIntervalSec)
    }
    intervalSec = interval
    CommonParams6.params?.let {

    }
    val modelName = if (result != null && result.offLoad) "game_live_gap_time_cloud" else "game_live_gap_time_client"
    reporter.report(duration, result, modelName, fusionId, false)
    ServiceLocator26.getService(ILiveGameService::class.java)
        .updateGameStatus(result?.gameRestResult?.value, "g_broadcast_game_rest_status")
    inferring.set(false)
    callback?.onComplete()
    CoroutineLogger.recordCoroutineEnd("GameRestInferModule@8666.startInference\$1")
}
