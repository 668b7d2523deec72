/*
 * Suspending wrapper that runs setCacheEffectTask on Dispatchers.IO, with an outer trace section
 * around the switch.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers
suspend fun setCacheTask(
    effect: Effect, resultEffect: Effect, panelName: String, itemId: String, listName: String,
    downloadPath: String, onComplete: (TemplateFontResult) -> Unit
) {
    TraceLogger.begin("TextEditFontListAbility@a0ef.setCache${'$'}1")
    // The non-null onComplete fills a nullable slot, and it is invoked, for pin_entrance only,
    // from inside this IO block rather than on the caller's dispatcher.
    withContext(Dispatchers.IO) {
        setCacheEffectTask(effect, resultEffect, panelName, itemId, listName, downloadPath,
            onComplete)
    }
    TraceLogger.end("TextEditFontListAbility@a0ef.setCache${'$'}1")
}
