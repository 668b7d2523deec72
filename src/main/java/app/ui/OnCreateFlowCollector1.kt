/*
 * Passes the view model's onCreateState flow to a ResultEmitter built with the fragment, inside a
 * trace section. A null view model or flow closes the trace and skips collection.
 */
package app.ui

import Y.ResultEmitter

import com.ss.android.ugc.aweme.ad.comment.reviewtab.CommentReviewTabFragment

class OnCreateFlowCollector1(private val fragment: CommentReviewTabFragment) {

    suspend fun invokeSuspend() {
        TraceLogger.begin("CommentReviewTabFragment@781e.onCreate\$1")
        val onCreateState = fragment.viewModel?.onCreateState ?: run {
            TraceLogger.end("CommentReviewTabFragment@781e.onCreate\$1")
            return
        }
        // Collecting the state flow never completes.
        onCreateState.collect(ResultEmitter(fragment, 3))
    }
}
