/*
 * Runs onRefresh on the given series inner feed view model, nothing else.
 */
package app.ui

import com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel

class RequestRefreshCoroutine(
    private val viewModel: SeriesInnerFeedViewModel
) {
    private suspend fun run() {
        viewModel.onRefresh()
    }
}
