/*
 * Emits true every value milliseconds while the view model is analyzing and still inside its
 * timeout, then emits a single false and logs it unless the analysis ended as applied.
 */
package app.ui

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel

/**
 * 持续轮询函数，在条件允许的情况下发出持续检查信号
 */
class AiBeautyPollLoop(
    private val model: LiveSmallItemBeautyViewModel,
    private val value: Long
) {
    suspend fun run(
        collector: ValueCollector<Boolean>
    ) {
        MethodTracer.begin(TAG)
        // pendingId holds the start time, so with pendingId 1000 and a timeout of 5000 the loop
        // stops once the clock passes 6000.
        while (
            System.currentTimeMillis() - model.pendingId <= model.analyzeTimeoutMillis &&
            model.analyzeState == AiBeautyState.ANALYZING
        ) {
            collector.emit(true)
            CoroutineDelay.delay(value)
        }
        if (model.analyzeState != AiBeautyState.APPLIED) {
            collector.emit(false)
            Logger.log(KEY_SCENE, "emit break")
        }
        MethodTracer.end(TAG)
    }


    companion object {
        private const val TAG = "LiveSmallItemBeautyViewModel@ff2.fetchAiBeautyUntilEnd\$1\$2"
        private const val KEY_SCENE = "AIBeauty"
    }
}
