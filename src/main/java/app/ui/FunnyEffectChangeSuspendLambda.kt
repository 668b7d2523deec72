package app.ui

import com.bytedance.android.livesdk.model.PreviewEffect

/**
 * SuspendLambda: logs the new effect and hands its resourceId to
 * [EffectRepository5].
 *
 * @see EffectRepository5
 */
private suspend fun onFunnyEffectChange(effect: PreviewEffect, repository: EffectRepository5) {
    TraceLogger.begin("MatchPlaybookUpdateObserver@fe95.onFunnyEffectChange\$1")
    Logger.log("MatchPlaybookUpdateObserver", "onFunnyEffectChange, Changing effect to resId: ${effect.resourceId}")
    // The trace section stays open across this suspending fetch, so an exception here skips the
    // matching end call.
    repository.fetchEffectById(effect.resourceId)
    TraceLogger.end("MatchPlaybookUpdateObserver@fe95.onFunnyEffectChange\$1")
}
