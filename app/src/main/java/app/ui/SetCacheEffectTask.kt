/*
 * Builds a TemplateFontResult from the two effects and stores it in the shared EffectCache.records
 * map under listName. For the pin entrance list only, it also saves downloadPath and hands the
 * result to onComplete.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

fun setCacheEffectTask(
    effect: Effect, resultEffect: Effect, panelName: String, itemId: String, listName: String,
    downloadPath: String, onComplete: ((TemplateFontResult) -> Unit)?
) {
    TraceLogger.begin("TextEditFontListAbility@a0ef.setCache${'$'}1${'$'}1")
    val templateFontResult =
        TemplateFontResult(effect, resultEffect, panelName, "", "", itemId)
    effect.effectId
    // A later call with the same listName replaces the stored result.
    EffectCache.records[listName] = templateFontResult
    // Only the pin entrance entry records its path and notifies the caller.
    if (listName == "pin_entrance") EffectCache.pinEntranceParent = downloadPath
    if (listName == "pin_entrance") onComplete?.invoke(templateFontResult)
    TraceLogger.end("TextEditFontListAbility@a0ef.setCache${'$'}1${'$'}1")
}
