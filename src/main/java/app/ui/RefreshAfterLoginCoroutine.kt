/*
 * Calls onRefresh on the series inner feed view model when run executes.
 */
package app.ui

import com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel

class RefreshAfterLoginCoroutine(
    private val viewModel: SeriesInnerFeedViewModel
) {
    private suspend fun run() {
        viewModel.onRefresh()
    }
}
