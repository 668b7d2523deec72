/*
 * A suspending block that asks the view model to refresh its summary between begin and end trace
 * markers; the scope it receives is not used.
 */
package app.ui

import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedConsumeViewModel
import kotlinx.coroutines.CoroutineScope

// Coroutine block of VibeFeedConsumeViewModel.fetchSummaryStat
class FetchSummaryStatJob(val model: VibeFeedConsumeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MethodTrace.begin("VibeFeedConsumeViewModel@bb27.fetchSummaryStat$1")
        model.refreshSummary()
        MethodTrace.end("VibeFeedConsumeViewModel@bb27.fetchSummaryStat$1")
    }
}
