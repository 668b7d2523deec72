/*
 * Passes the view model's loadingState flow to a ResultEmitter built with the fragment, inside a
 * trace section. A null view model or flow closes the trace and skips collection.
 */
package app.ui

import Y.ResultEmitter

import com.ss.android.ugc.aweme.ad.comment.reviewtab.CommentReviewTabFragment

class OnCreateFlowCollector2(private val fragment: CommentReviewTabFragment) {

    suspend fun invokeSuspend() {
        TraceLogger.begin("CommentReviewTabFragment@781e.onCreate\$2")
        val loadingState = fragment.viewModel?.loadingState ?: run {
            TraceLogger.end("CommentReviewTabFragment@781e.onCreate\$2")
            return
        }
        // Collecting the state flow never completes.
        loadingState.collect(ResultEmitter(fragment, 4))
    }
}
