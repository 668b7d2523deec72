/*
 * Resolves a font file from effectId and a font directory and text parameters from the effect's
 * unzip path, then passes them with the other arguments to applyEffectToPlayerContinuation on
 * IoDispatcher.dispatcher, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.withContext

suspend fun applyEffectToPlayerTask(
    effectId: String,
    parentEffectId: TextTemplatePanel,
    effect: Effect,
    activity: Effect,
    listName: Pair<Int, Int>,
    isVideo: Boolean,
    isPinned: Boolean,
    isAudio: Boolean
) {
    TraceLogger.begin("TextTemplateComponent@b18.applyEffectToPlayer${'$'}2")
    // These three lookups run on the caller's dispatcher, before the switch, so they are not moved
    // onto the IO dispatcher.
    val fontFilePath = TextTemplateTools.findFontFile(effectId)
    val fontDir = TextTemplateTools.getFontDir(effect.unzipPath)
    var textParams = TextTemplateTools.readTextParams(effect.unzipPath)
    withContext(IoDispatcher.dispatcher) {
        // effectId itself is not forwarded; only the font path derived from it reaches the
        // continuation.
        applyEffectToPlayerContinuation(
            parentEffectId,
            effect,
            activity,
            fontFilePath,
            fontDir,
            textParams,
            listName,
            isVideo,
            isPinned,
            isAudio
        )
    }
    TraceLogger.end("TextTemplateComponent@b18.applyEffectToPlayer${'$'}2")
}
