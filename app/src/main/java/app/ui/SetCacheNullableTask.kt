/*
 * Does the same caching step as setCacheEffectTask, with three differences: the record is keyed by
 * downloadPath, a null panelName is stored as an empty string, and the pin entrance case saves
 * fontDir as the parent path.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

fun setCacheNullableTask(
    effect: Effect, resultEffect: Effect, panelName: String?, itemId: String, listName: String,
    downloadPath: String, fontDir: String, onComplete: ((TemplateFontResult) -> Unit)?
) {
    TraceLogger.begin("TextEditFontListAbility@a0ef.setCache${'$'}2${'$'}1")
    // With a null panelName, the result receives "" as its name.
    val templateFontResult = TemplateFontResult(
        effect, resultEffect, panelName ?: "", itemId, listName
    )
    effect.effectId
    // The key here is downloadPath, not listName, so the pin entrance checks below test that same
    // key.
    EffectCache.records[downloadPath] = templateFontResult
    // Only the pin entrance entry records its path and notifies the caller.
    if (downloadPath == "pin_entrance") EffectCache.pinEntranceParent = fontDir
    if (downloadPath == "pin_entrance") onComplete?.invoke(templateFontResult)
    TraceLogger.end("TextEditFontListAbility@a0ef.setCache${'$'}2${'$'}1")
}
