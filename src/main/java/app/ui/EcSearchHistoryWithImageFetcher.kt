/*
 * Fetches search history words with images through PitayaClient and parses the reply, timing the
 * request with the tracker. When parsing succeeds, it stores the raw response string in the view
 * model's history state.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.EcSearchMiddlePitayaHelper
import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.EcSearchSuggestViewModelNew
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

class EcSearchHistoryWithImageFetcher(
    private val timingTracker: SearchTimingTracker,
    private val pitayaResult: EcSearchMiddlePitayaResult,
    private val viewModel: EcSearchSuggestViewModelNew
) {

    suspend fun fetchHistoryWithImage() = coroutineScope {
        timingTracker.startHistoryWithImage()
        timingTracker.startHistoryWithImageReady()
        val language = JSONObject()
        EcSearchMiddlePitayaHelper.getHistorySearchPitayaData(pitayaResult, language)
        val response =
            PitayaClient.getData(language) as String
        val responseData =
            EcSearchResponseParser.parseSearchHistory(response)
        // A null parse counts as a failure and reports an image count of 0.
        timingTracker.endHistoryWithImage(
            imageCount = responseData?.historyWordsWithImages?.size ?: 0,
            isSuccess = responseData != null
        )

        timingTracker.startHistoryWithImageReady()

        // The state keeps the raw response, not the parsed data, and passes the tracker along; a
        // null parse leaves the earlier history state in place.
        responseData?.let {
            viewModel.setState {
                copy(historyWordsState = HistoryState(response, timingTracker = timingTracker))
            }
        }
    }
}
