/*
 * Makes a repost list refresh awaitable: config.onRefresh gets the continuation, and the trace
 * section ends once it resumes.
 */
package app.ui

import com.ss.android.ugc.aweme.upvote.detail.reposttab.RepostListViewModel
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun RepostListViewModel.manualListRefresh() {
    TraceSection.begin("RepostListViewModel@7b6b.manualListRefresh$1")
    val self = this
    suspendCancellableCoroutine<Unit> { cont ->
        self.config.onRefresh(cont)
    }
    TraceSection.end("RepostListViewModel@7b6b.manualListRefresh$1")
}
