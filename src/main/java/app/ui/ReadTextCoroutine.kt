/*
 * Asks the helper's flagTwo object to fetch the text-to-speech audio file for a text slot. A
 * TtsCallbackImpl carries the slot, bean, font and voice options used to handle the result. If
 * flagTwo is null, no request is made and only the trace section opens and closes.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean
import com.ss.android.ugc.gamora.editorpro.tts.EditorProTTSHelper

suspend fun ReadTextCoroutine(
    readTextHelper: EditorProTTSHelper,
    filePath: String,
    effectPath: String,
    slotId: String,
    showToast: Boolean,
    errorListener: (Boolean) -> Unit,
    textSlot: NLETrackSlot,
    bean: ReadTextEffectBean,
    isDuxFont: Boolean,
    isUseDefaultVoice: Boolean
) {
    TraceSection.begin("EditorProTTSHelper@c697.readText\$3")

    // Results arrive through the callback rather than this function's Unit return. The creative
    // info is read from the helper's context at call time.
    readTextHelper.flagTwo?.fetchTTSAudioFile(
        filePath,
        effectPath,
        slotId,
        readTextHelper.context.getCreativeInfo(),
        showToast,
        false,
        TtsCallbackImpl(
            readTextHelper,
            errorListener,
            textSlot,
            slotId,
            filePath,
            bean,
            isDuxFont,
            isUseDefaultVoice
        )
    )
    TraceSection.end("EditorProTTSHelper@c697.readText\$3")
}
