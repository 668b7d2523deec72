/*
 * Passes the view model's reviewsPageState flow to a ResultEmitter built with the fragment, inside
 * a trace section. If the view model or the flow is null, the trace is closed and nothing is
 * collected.
 */
package app.ui

import Y.ResultEmitter

import com.ss.android.ugc.aweme.ad.comment.reviewtab.CommentReviewTabFragment

class ObserveReviewsPageStateCollector(private val fragment: CommentReviewTabFragment) {

    suspend fun invokeSuspend() {
        TraceLogger.begin("CommentReviewTabFragment@781e.observeReviewsPageState\$1")
        val reviewsPageState = fragment.viewModel?.reviewsPageState ?: run {
            TraceLogger.end("CommentReviewTabFragment@781e.observeReviewsPageState\$1")
            return
        }
        // Collecting the state flow never completes.
        reviewsPageState.collect(ResultEmitter(fragment, 11))
    }
}
