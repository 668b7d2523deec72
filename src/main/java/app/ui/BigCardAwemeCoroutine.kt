/*
 * Runs a parse job for the Aweme on the dispatcher held by CardInsertConfig. If it yields a
 * response, the response is converted into a list state and pushed into the view model, all inside
 * a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.relation.model.MaFListResponse

suspend fun bigCardAwemeCoroutine(aweme: Aweme, viewModel: RecUserBigCardViewModel) {
    SystemTrace.beginSection("ITTRecUserBigCardViewModel@6f7.handleBigCardAweme$1")
    val awaitResult = CoroutineBuilders.runWithContext(CardInsertConfig.mainDispatcher, ParseBigCardAwemeJob(aweme, null))
    val result = (awaitResult as MaFListResponse?)
    // A null result leaves the view model untouched, and the trace section still closes.
    if (result != null) {
        val rawFListState12 = viewModel.listStateHelper().toListState(result)
        val fListState12: FListState2<RecUser> = rawFListState12
        viewModel.updateListState(fListState12, true)
    }
    SystemTrace.endSection("ITTRecUserBigCardViewModel@6f7.handleBigCardAweme$1")
}
