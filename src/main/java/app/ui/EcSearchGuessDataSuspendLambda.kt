/*
 * Requests guess data for the middle AI search page, parses the returned JSON, records the
 * outcome, then caches the raw JSON and posts it to the view model's LiveData. The flow goes
 * repository call, then parse, then tracker and trace marks, and stops there on failure. Only a
 * parsed response leads to caching and posting. TraceLogger.begin and end bracket every exit,
 * including the early return.
 */
package app.ui

import X._0nC6
import X._0zQT
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.bean.EcSearchMiddleAIRequestParams
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.bean.EcSearchMiddleAIResponse
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.vm.EcSearchMiddleAIViewModel

suspend fun EcSearchMiddleAIViewModel.fetchGuessData(
    tracker: SearchTimingTracker2,
    aiManager: SearchRequestState3?,
) {
    TraceLogger.begin("EcSearchMiddleAIViewModel@${"fba8"}.fetchGuessData${"\$1"}")
    val requestParams = EcSearchMiddleAIRequestParams(null, 1)
    val responseJson = AISearchRepository.fetchGuess(requestParams)
    // An empty string and any parse exception both turn into null, so each counts as a failure
    // below.
    val parsedResponse = try {
        if (responseJson.isEmpty()) null else GsonHelper2.fromJson(responseJson, EcSearchMiddleAIResponse::class.java)
    } catch (error: Throwable) {
        null
    }
    val isSuccess = parsedResponse != null
    // A response with three results gives 3. A missing response, suggestData or results list gives
    // 0.
    val resultCount = parsedResponse?.suggestData?.results?.size ?: 0
    // Both calls run whether or not parsing succeeded, and the result is marked before the end.
    tracker.markGuessResult(resultCount, isSuccess)
    tracker.markGuessEnd()
    if (aiManager?.isAiSearch == true) {
        SearchTraceTracker2.markGuessResponse(SearchMode.AI_SEARCH, isSuccess)
    }
    // On failure, nothing is cached or posted.
    if (parsedResponse == null) {
        TraceLogger.end("EcSearchMiddleAIViewModel@${"fba8"}.fetchGuessData${"\$1"}")
        return
    }
    // Caching happens only when gsCacheEnable is exactly 1. cacheJson is set before the save task
    // is handed to _0nC6.LIZLLL.
    if (EcSearchAiConfig.config.value.gsCacheEnable == 1) {
        val guessCache = getGuessCache()
        guessCache.cacheJson = responseJson
        _0nC6.LIZLLL(guessCache.scope, null, null, GuessCacheSaveTask(guessCache, responseJson, null), 3)
    }
    (guessTextData as MutableLiveData).postValue(GuessTextPayload(responseJson, tracker))
    parsedResponse.boxData?.let { boxData ->
        val imprId = parsedResponse.imprId
        // The title and source come from this topic, and suggestId repeats the same _0zQT.LJJJLIIL
        // lookup on the results.
        val topic = boxData.results?.let { _0zQT.LJJJLIIL(it) }?.topic
        val title = topic?.title
        val source = topic?.source
        val suggestId = boxData.results?.let { _0zQT.LJJJLIIL(it) }?.topic?.suggestId
        (guessSuggestData as MutableLiveData).postValue(GuessSuggestPayload(imprId, title, source, suggestId))
    }
    TraceLogger.end("EcSearchMiddleAIViewModel@${"fba8"}.fetchGuessData${"\$1"}")
}
