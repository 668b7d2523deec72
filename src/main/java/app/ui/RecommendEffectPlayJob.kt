package app.ui

import kotlinx.coroutines.withContext

// Waits for the given delay, then runs the guide follow-up block on the other dispatcher.
suspend fun RecommendEffectPlayJob(
    delayTime: Long,
    guideScene: RecommendEffectGuideScene
) {
    TraceLogger.begin("RecommendEffectGuideScene@e839.play$1$1")
    DelayHelper2.delay(delayTime)
    // The trace span covers both the delay and the dispatched block, ending only after withContext
    // returns.
    withContext(IoDispatcher.instance, RecommendGuidePlayContinuation(guideScene))
    TraceLogger.end("RecommendEffectGuideScene@e839.play$1$1")
}
