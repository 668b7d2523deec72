/*
 * Sends one buffer to the host service's W42 call for SceneType.MLBB_HERO and suspends until
 * MlbbThresholdCallback resumes with a result or null. A valid result of exactly OUTPUT_NUM scores
 * is reduced to its top index, which is stored on durationRecord.hero and posted to the server as
 * a hero id. Any other result is logged as a failed recognition. Whatever the outcome, the running
 * flag is cleared, onComplete fires and lastInferTime is restamped.
 */
package app.ui

import com.bytedance.android.livesdk.game.api.GameLiveHighlightApi
import com.bytedance.android.livesdkapi.host.ILiveGameService
import java.nio.ByteBuffer
import kotlin.coroutines.suspendCoroutine
import webcast.api.game.ReportMLBBHeroRequest

/**
 * Body of GameMLBBHeroInferModule.startInference: runs hero recognition through the host service,
 * records the result and reports the recognized hero.
 */
suspend fun runMlbbHeroInference(
        module: MlbbHeroInferModule,
        aiBuffer: ByteBuffer,
        fusionId: String,
        cloudOnly: Boolean,
        onComplete: CompletionCallback?,
        rgbBuffer: ByteBuffer,
        durationRecord: DurationRecord,
        curTime: Long,
        handleWH: LiveStreamBase,
): Unit {
    LiveTrace.begin("GameMLBBHeroInferModule@7906.startInference\$1")
        val result = suspendCoroutine<GameHostAiResult?> { continuation ->
            val liveGameService = ServiceLocator.get(ILiveGameService::class.java)
            val callback = MlbbThresholdCallback(continuation)
            // A missing room is sent as id 0.
            liveGameService.W42(aiBuffer, callback, SceneType.MLBB_HERO, cloudOnly, if (module.room == null) 0L else module.room.id, fusionId)
        }
        // A null result skips every report and goes straight to cleanup.
        if (result != null) {
            val scores = result.scores
            val debugParams = LiveDebug.params
            durationRecord.markPart2()
            if (result.isValid && scores.size == MlbbHeroInferModule.OUTPUT_NUM) {
                // This can throw only if OUTPUT_NUM is zero, since only then can a matching array
                // be empty.
                require(scores.isNotEmpty()) { "Input FloatArray must not be empty" }
                var maxIndex = 0
                var maxScore = scores[0]
                for (index in 1 until scores.size) {
                    // The strict comparison keeps the first index on ties, so [0.2, 0.6, 0.6]
                    // gives index 1.
                    if (scores[index] > maxScore) {
                        maxIndex = index
                        maxScore = scores[index]
                    }
                }
                val pair = Pair(maxIndex, maxScore)
                val heroName = module.heroNames[pair.first] ?: ""
                val hero = durationRecord.hero
                hero.heroId = pair.first
                hero.heroName = heroName
                // Scores under 0.001 are stored as zero, but reportResult still receives the raw
                // score.
                hero.score = if (pair.second < 0.001) 0.0f else pair.second
                val threshold = MlbbHeroInferModule.THRESHOLD
                MlbbHeroInferModule.reportResult(durationRecord, threshold, true, pair.first, heroName, pair.second)
                val threshold2 = MlbbHeroInferModule.THRESHOLD
                val reportDebugParams = LiveDebug.params
                // Below THRESHOLD the server gets hero id 0 and the name stored for 0. With
                // THRESHOLD at 0.5, a top score of 0.4 reports id 0, while 0.7 reports the top
                // index.
                val reportHeroId = if (pair.second >= threshold2) pair.first else 0
                val reportHeroName = module.heroNames[reportHeroId] ?: ""
                val request = ReportMLBBHeroRequest()
                request.roomId = module.room?.id?.toString() ?: ""
                request.heroId = reportHeroId
                request.heroName = reportHeroName
                ApiProvider.get()
                // The request is sent asynchronously and not awaited; success and errors go to the
                // shared handler objects.
                ApiProvider.create(GameLiveHighlightApi::class.java).reportMLBBHeroInfoClientAI(request).compose(IoMainSchedulerTransformer()).subscribe(ReportMlbbHeroSuccessHandler.INSTANCE, MlbbHeroInfoErrorConsumer.INSTANCE)
                val reporter = module.costReporter
                reporter?.report(durationRecord, result, MlbbHeroInferModule.SCENE, fusionId, true)
                // clear only resets position and limit so both buffers can be refilled; their
                // bytes stay in place.
                aiBuffer.clear()
                rgbBuffer.clear()
            } else {
                MlbbHeroInferModule.reportResult(durationRecord, MlbbHeroInferModule.THRESHOLD, false, 0, "", 0.0f)
                val reporter2 = module.costReporter
                reporter2?.report(durationRecord, result, MlbbHeroInferModule.SCENE, fusionId, true)
                aiBuffer.clear()
                rgbBuffer.clear()
            }
        }
        module.running.set(false)
        onComplete?.onComplete()
        if (MlbbHeroInferModule.INSTANT_INFER) {
            module.notifyStop()
        }
        // Taken from the clock at completion rather than from curTime, so the next wait counts
        // from when inference ended.
        module.lastInferTime = System.currentTimeMillis()
        LiveTrace.end("GameMLBBHeroInferModule@7906.startInference\$1")
}
