/*
 * Calls onLoadMore with argument 0 on the series inner feed view model.
 */
package app.ui

import com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel

class RequestLoadMoreCoroutine(
    private val viewModel: SeriesInnerFeedViewModel
) {
    private suspend fun run() {
        viewModel.onLoadMore(0)
    }
}
