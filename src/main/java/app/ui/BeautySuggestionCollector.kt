/*
 * Requests an AI beauty suggestion each time a value is emitted and turns the response into
 * view-model state and events. The request passes the view model's pendingTip as the previous
 * unique key, and the returned key is stored back so the next request follows on from it. A null
 * response switches the effect off, emits an invalid state and ends the job. A non-empty JSON
 * setting is parsed into params. It then emits either an invalid-params state or an applied state
 * with paired suggestion texts and titles. The finally block logs the task end and cancels the
 * job.
 */
package app.ui

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CancellationException
import org.json.JSONObject
import webcast.api.anchor_tool.EffectBeautySuggestionResponse

class BeautySuggestionCollector<T>(
    val viewModel: LiveSmallItemBeautyViewModel,
    val prompt: String,
    val sessionId: String
) : FlowCollector2<Boolean> {

    override suspend fun emit(value: Boolean) {
        collectSuggestion(value)
    }

    suspend fun collectSuggestion(value: Boolean) {
        Logger20.log("AIBeauty", "collect: ${viewModel.pendingTip}")
        // sj carries either a value or an error, and the error is read only when the value is
        // null.
        val sj = viewModel.source.requestBeautySuggestion(prompt = prompt, sessionId = sessionId, lastUniqueKey = viewModel.pendingTip)
        val response: EffectBeautySuggestionResponse.ResponseData? = sj.value
        Logger20.log("AIBeauty", "collectFinish: ${response?.uniqueKey}")
        if (response == null) {
            Logger20.log("AIBeauty#cancelLoop", "cancel")
            EffectStateCache.logStage(
                stage = "task end",
                event = "fail: ${sj.error?.message ?: ""}"
            )
            viewModel.toggleEffect(open = false, analyze = false)
            viewModel.events.emit(AIBeautyRespState(valid = false, error = sj.error))
            // The job is cancelled and then its reference is cleared, so later code sees no job.
            viewModel.job?.cancel(cause = CancellationException("Finish"))
            viewModel.job = null
            return
        }
        viewModel.pendingTip = response.uniqueKey
        Logger20.log("AIBeauty#mock", response.suggestedBeautySetting)

        // This return happens before the try, so neither the finally logging nor the job
        // cancellation runs for an empty setting string.
        if (response.suggestedBeautySetting.isEmpty()) {
            return
        }

        try {
            val data = JSONObject(response.suggestedBeautySetting)
            val beautySetting = data.optJSONObject("beautySetting")
            val colorCorrection = data.optJSONObject("colorCorrectionSetting")
            viewModel.params?.beautySetting = beautySetting
            viewModel.params?.colorCorrection = colorCorrection
            viewModel.params?.suggestionArray = data.optJSONArray("suggestion")
            viewModel.params?.uniqueKey = response.uniqueKey
            // Params are written before this check, so they hold whatever was parsed even when one
            // of the two objects is missing.
            if (beautySetting == null || colorCorrection == null) {
                viewModel.setState(viewModel.defaultState)
                viewModel.events.emit(
                    AIBeautyRespState(
                        false,
                        beauty = null,
                        colorCorrection = null,
                        statusCode = 1001,
                        error = Exception("Invalid Beauty Params")
                    )
                )
            } else {
                val suggestions = mutableListOf<String>()
                val tipCategories = mutableListOf<String>()
                val suggestionsObj = data.optJSONArray("suggestion")
                var suggestionId = 1
                if (suggestionsObj != null) {
                    // A blank title falls back to the resource string plus a counter that advances
                    // only on fallback. For example, titles "", "Skin" and "" become fallback 1,
                    // Skin and fallback 2. The counter advances even for entries later dropped for
                    // having no content.
                    repeat(suggestionsObj.length()) { index ->
                        val title = suggestionsObj.getJSONObject(index).optString("title")
                            .ifEmpty { "${ResUtils.getString(R.string.omc)} ${suggestionId++}" }
                        val content = viewModel.parseContentList(suggestionsObj.getJSONObject(index)).firstOrNull()
                        // Only the first parsed content is kept, and entries without one are
                        // skipped, so suggestions and tipCategories stay the same length and match
                        // by index.
                        if (content != null) {
                            suggestions.add(content)
                            tipCategories.add(title)
                        }
                    }
                }
                viewModel.setState(AnalyzeState.APPLIED)
                viewModel.events.emit(
                    AIBeautyRespState(
                        valid = true,
                        beauty = beautySetting,
                        colorCorrection = colorCorrection,
                        suggestions = suggestions,
                        tipCategories = tipCategories,
                        statusCode = response.statusCode
                    )
                )
            }
        } catch (e: Exception) {
            // A JSON parse failure is only logged and no event is emitted, but the finally block
            // still runs.
            Logger20.log("AIBeauty", e.message)
        } finally {
            // This event text says success whenever the code gets past the empty check, including
            // after invalid params or a caught parse error.
            EffectStateCache.logStage(
                stage = "task end",
                event = "success: ${response.suggestedBeautySetting}"
            )
            viewModel.run {
                job?.cancel(cause = CancellationException("Finish"))
                job = null
            }
        }
    }
}
