/*
 * Runs a load-more as a suspend call inside a trace section that closes only once the continuation
 * passed on is resumed.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.usercard.vm.RecUserVideoListSharedVM
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun RecUserVideoListSharedVM.manualListLoadMore(params: MaFVideoLoadParams? = null) {
    TraceSection.begin("RecUserVideoListSharedVM@944f.manualListLoadMore$1")
    val self = this
    // With no params given, the view model's defaultLoadMoreParams are used.
    suspendCancellableCoroutine<Unit> { cont ->
        self.config.onLoadMore(cont, params ?: self.defaultLoadMoreParams)
    }
    TraceSection.end("RecUserVideoListSharedVM@944f.manualListLoadMore$1")
}
