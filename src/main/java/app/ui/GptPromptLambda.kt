/*
 * Fetches GPT prompts for a text prompt inside a trace section, then reports the request. It then
 * emits to gptState either FAIL with the exception or SUCCESS with converted prompt models. Empty
 * prompt strings are dropped both from the reported list and from the emitted list.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestStateType
import com.ss.android.ugc.gamora.editor.ailive.prompt.AILivePhotoPromptManager
import com.ss.android.ugc.gamora.editor.ailive.repo.AILivePhotoPromptStruct

internal suspend fun AILivePhotoPromptManager.`requestGptPromptStraight`(key: String, prompt: String) {
    TraceSection.begin("AILivePhotoPromptManager@57e8.requestGptPrompt${'$'}1")
    val startTime = System.currentTimeMillis()
    // The GPT source is used when the prompt opt experiment is on, and the default mix source
    // otherwise.
    val res =
        apiRepositoryLazy.value.fetchPrompts(
            if (AILivePromptOptExperiment.isPromptOptEnabled())
                PromptSource.GPT.source
            else
                PromptSource.DEFAULT_MIX.source, prompt
        )

    // Example: prompts "sky", "" and "sea" give a two-item list here and two models in gptState.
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

    res.map {
        it.prompts.filter {
            it.prompt.length > 0
        }
    }.also {
        // return@also leaves only the also block, so the trace end below still runs on failure.
        it.exceptionOrNull()?.apply {
            gptState.onNext(PromptRequestState(PromptRequestStateType.FAIL, exception = this))
            AILiveLog.logDebug("AILivePhotoPromptManager", "request $key fail:$message")
            return@also
        }

        it.getOrThrow().run {
            AILiveLog.logInfo("AILivePhotoPromptManager", "request $key:$this")

            gptState.onNext(
                PromptRequestState(
                    PromptRequestStateType.SUCCESS,
                    map { it.convertToPromptModel(false) },
                    false
                )
            )

            // Sent only on success, with code 0; timing adds requestTiming's start time and
            // duration.
            AigcTaskReporter.reportGptRequest(
                type = 1,
                code = 0,
                timing = requestTiming().startTime + requestTiming().duration,
                source = Source.EDIT_AI_LIVE_PHOTO.source,
                status = 0,
                failStep = "Whole",
                errorMessage = ""
            )
        }
    }
    TraceSection.end("AILivePhotoPromptManager@57e8.requestGptPrompt${'$'}1")
}
