/*
 * Requests a blip for prompt inside a trace section. A non-null result is emitted to blipSubject
 * as BlipData and cached under key.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.ailive.BlipData
import com.ss.android.ugc.gamora.editor.ailive.prompt.AILivePhotoPromptManager

internal suspend fun AILivePhotoPromptManager.`requestBlipStraight`(key: String, prompt: String) {
    TraceSection.begin("AILivePhotoPromptManager@57e8.requestBlip${'$'}1")
    val blip = requestBlip(prompt)
    // A null result only closes the trace, so subscribers keep their last blip.
    if (blip == null) {
        TraceSection.end("AILivePhotoPromptManager@57e8.requestBlip${'$'}1")
        return
    }
    AILiveLog.logInfo("AILivePhotoPromptManager", "blip: $blip")
    blipSubject.onNext(BlipData(key, prompt, blip))
    PromptCache.blipCache.put(key, blip)
    TraceSection.end("AILivePhotoPromptManager@57e8.requestBlip${'$'}1")
}
