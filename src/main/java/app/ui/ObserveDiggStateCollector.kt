/*
 * Passes the view model's diggState flow to a ResultEmitter built with the fragment, inside a
 * trace section. If the view model or the flow is null, the trace is closed and nothing is
 * collected.
 */
package app.ui

import Y.ResultEmitter

import com.ss.android.ugc.aweme.ad.comment.reviewtab.CommentReviewTabFragment

class ObserveDiggStateCollector(private val fragment: CommentReviewTabFragment) {

    suspend fun invokeSuspend() {
        TraceLogger.begin("CommentReviewTabFragment@781e.observeReviewDiggState\$1")
        val diggState = fragment.viewModel?.diggState ?: run {
            TraceLogger.end("CommentReviewTabFragment@781e.observeReviewDiggState\$1")
            return
        }
        // Collecting the state flow never completes.
        diggState.collect(ResultEmitter(fragment, 9))
    }
}
