/*
 * Fetches preset prompts with no text inside a trace section and reports the request. Unless
 * justForDefault is set, it emits the result to presetState, and on success it replaces
 * PromptCache.presetPrompts. Separately, while needDefaultPrompt is set, it emits the response's
 * default prompt to promptModel.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestStateType
import com.ss.android.ugc.gamora.editor.ailive.prompt.AILivePhotoPromptManager
import com.ss.android.ugc.gamora.editor.ailive.repo.AILivePhotoPromptStruct

internal suspend fun AILivePhotoPromptManager.`requestPresetPromptStraight`(
    justForDefault: BooleanRef,
    key: String
) {
    TraceSection.begin("AILivePhotoPromptManager@57e8.requestPresetPrompt${'$'}2")
    val startTime = System.currentTimeMillis()
    val res = apiRepositoryLazy.value.fetchPrompts(PromptSource.PRESET.source, null)

    reportRequest(res, key, startTime, 0, block = {
        val prompts = it.prompts
        val list = ArrayList<AILivePhotoPromptStruct>()
        for (element in prompts) {

            if (element.prompt.length > 0) {
                list.add(element)
            }
        }
        list
    })

    // When justForDefault.element is true, presetState and the preset cache are left untouched;
    // only the default-prompt branch can act.
    if (!justForDefault.element) {
        res.map {
            it.prompts.filter {
                it.prompt.length > 0
            }
        }.also {
            it.exceptionOrNull()?.apply {
                // On failure the cached preset list keeps its previous contents.
                presetState.onNext(PromptRequestState(PromptRequestStateType.FAIL, exception = this))
                AILiveLog.logDebug("AILivePhotoPromptManager", "request $key fail:$message")
                return@also
            }

            it.getOrThrow().run {
                AILiveLog.logInfo("AILivePhotoPromptManager", "request $key:$this")

                presetState.onNext(
                    PromptRequestState(
                        PromptRequestStateType.SUCCESS,
                        map { it.convertToPromptModel(false) },
                        false
                    )
                )
                // clear then addAll replaces the cache with the filtered list, the same one
                // emitted above.
                PromptCache.presetPrompts.apply {
                    clear()
                    addAll(this@run)
                }
            }
        }
    }

    // The flag is cleared only after a non-null default prompt is emitted, so a failed or null
    // result leaves it set for the next call.
    if (needDefaultPrompt) {
        val p = res.map { it.defaultPrompt }
        if (p.exceptionOrNull() == null) {
            p.getOrNull()?.run {
                AILiveLog.logInfo("AILivePhotoPromptManager", "request default prompt:$this")
                // Converted with true, while list entries are converted with false.
                promptModel.onNext(convertToPromptModel(true))
                needDefaultPrompt = false
            } ?: AILiveLog.logDebug("AILivePhotoPromptManager", "request default prompt fail, null")
        } else {
            AILiveLog.logDebug("AILivePhotoPromptManager", "request default prompt fail")
        }
    }
    TraceSection.end("AILivePhotoPromptManager@57e8.requestPresetPrompt${'$'}2")
}
