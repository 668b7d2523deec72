/*
 * Sends a Pitaya request whose parameters are filled from an earlier Pitaya result, then parses
 * search history from the response. Word count and success go to the timing tracker, and the view
 * model state changes only when parsing succeeded.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.EcSearchMiddlePitayaHelper
import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.SuggestAssemViewModel
import org.json.JSONObject

class FetchHistoryWithImageContinuation(
    private val timingTracker: SearchTimingTracker2,
    private val pitayaResult: PitayaResult,
    private val viewModel: SuggestAssemViewModel,
) {
    suspend operator fun invoke() {
        TraceSection.begin("SuggestAssemViewModel@b236.fetchHistoryWithImage\$2")
        timingTracker.startTiming()
        timingTracker.updateTiming()

        val paramsJson = JSONObject()
        EcSearchMiddlePitayaHelper.fillRequestParams(pitayaResult, paramsJson)
        val responseJson = PitayaClient.instance.request(paramsJson)

        val parsed = TraceSession.parseSearchHistory(responseJson)
        val success = parsed != null
        val historyWithImages = parsed?.historyWordsWithImages
        // A null list counts as zero words, so a failed parse records (0, false).
        val wordCount = historyWithImages?.size ?: 0

        timingTracker.recordResult(wordCount, success)
        timingTracker.updateTiming()

        // On failure the state is left as it was, though the timing above is still recorded.
        if (success) {
            viewModel.setState(HistoryState(json = responseJson, tracker = timingTracker))
        }
        TraceSection.end("SuggestAssemViewModel@b236.fetchHistoryWithImage\$2")
    }
}
