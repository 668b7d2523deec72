/*
 * Passes the view model's deleteState flow to a ResultEmitter built with the fragment, inside a
 * trace section. If the view model or the flow is null, the trace is closed and nothing is
 * collected.
 */
package app.ui

import Y.ResultEmitter

import com.ss.android.ugc.aweme.ad.comment.reviewtab.CommentReviewTabFragment

class ObserveDeleteStateCollector(private val fragment: CommentReviewTabFragment) {

    suspend fun invokeSuspend() {
        TraceLogger.begin("CommentReviewTabFragment@781e.observeReviewDeleteState\$1")
        val deleteState = fragment.viewModel?.deleteState ?: run {
            TraceLogger.end("CommentReviewTabFragment@781e.observeReviewDeleteState\$1")
            return
        }
        // Collecting the state flow never completes.
        deleteState.collect(ResultEmitter(fragment, 8))
    }
}
