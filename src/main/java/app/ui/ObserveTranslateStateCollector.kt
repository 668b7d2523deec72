/*
 * Passes the view model's translateState flow to a ResultEmitter built with the fragment, inside a
 * trace section. If the view model or the flow is null, the trace is closed and nothing is
 * collected.
 */
package app.ui

import Y.ResultEmitter

import com.ss.android.ugc.aweme.ad.comment.reviewtab.CommentReviewTabFragment

class ObserveTranslateStateCollector(private val fragment: CommentReviewTabFragment) {

    suspend fun invokeSuspend() {
        TraceLogger.begin("CommentReviewTabFragment@781e.observeReviewTranslateState\$1")
        val translateState = fragment.viewModel?.translateState ?: run {
            TraceLogger.end("CommentReviewTabFragment@781e.observeReviewTranslateState\$1")
            return
        }
        // Collecting the state flow never completes.
        translateState.collect(ResultEmitter(fragment, 10))
    }
}
