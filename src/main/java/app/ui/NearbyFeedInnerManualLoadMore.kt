/*
 * Awaits a load-more on the nearby feed view model inside a trace section, suspending until the
 * continuation given to config.onLoadMore resumes.
 */
package app.ui

import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedInnerSharedViewModel
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun NearbyFeedInnerSharedViewModel.manualListLoadMore(cursor: Cursor2? = null) {
    TraceSection.begin("NearbyFeedInnerSharedViewModel@5e7c.manualListLoadMore$1")
    val self = this
    // Without an explicit cursor, one is built from currentCursor.
    suspendCancellableCoroutine<Unit> { cont ->
        self.config.onLoadMore(cont, cursor ?: Cursor2(self.currentCursor))
    }
    TraceSection.end("NearbyFeedInnerSharedViewModel@5e7c.manualListLoadMore$1")
}
