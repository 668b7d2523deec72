/*
 * Suspending step that runs applyEffectFallbackContinuation on IoDispatcher.dispatcher, passing
 * all nine arguments through unchanged and in the same order, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.withContext

suspend fun applyEffectToPlayerPreTask(
    effectId: TextTemplatePanel,
    activity: Effect,
    parentEffectId: Effect,
    panelName: String,
    listName: String,
    downloadPath: Pair<Int, Int>,
    isVideo: Boolean,
    isPinned: Boolean,
    isAudio: Boolean
) {
    TraceLogger.begin("TextTemplateComponent@b18.applyEffectToPlayer${'$'}1")
    // withContext suspends the caller until the fallback continuation finishes, so the end marker
    // follows that work.
    withContext(IoDispatcher.dispatcher) {
        applyEffectFallbackContinuation(
            effectId,
            activity,
            parentEffectId,
            panelName,
            listName,
            downloadPath,
            isVideo,
            isPinned,
            isAudio
        )
    }
    TraceLogger.end("TextTemplateComponent@b18.applyEffectToPlayer${'$'}1")
}
