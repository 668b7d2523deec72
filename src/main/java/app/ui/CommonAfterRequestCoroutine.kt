/*
 * Once a photo search request has finished, this saves the keyword entity as the last search
 * through the pluggable search service, if one is present. It then publishes a new result state
 * that wraps the view model's current search response.
 */
package app.ui

import com.ss.android.ugc.aweme.discover.helper.LastSearch
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchService

internal fun commonAfterRequestCoroutine(
    keywordEntity: LastSearch,
    viewModel: PhotoSearchBaseVM
) {
    TraceLogger.begin("PhotoSearchBaseVM@68d3.commonAfterRequest\$3")

    // Record the last search
    pluggableSpi(ISearchService::class.java)?.lastSearchHandler()
        ?.updateLastSearch(keywordEntity)
    val response = viewModel.searchResponse
    // A null response, or one whose success is not true, is published as FAILED.
    viewModel.resultState.value = SearchResultState2(
        response = response,
        resultState = if (response?.success == true) {
            ResultState6.SUCCESS
        } else {
            ResultState6.FAILED
        }
    )
    TraceLogger.end("PhotoSearchBaseVM@68d3.commonAfterRequest\$3")
}
