/*
 * Turns config.onRefresh into an awaitable refresh; the caller stays suspended, inside the trace
 * section, until the continuation it receives is resumed.
 */
package app.ui

import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedInnerSharedViewModel
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun NearbyFeedInnerSharedViewModel.manualListRefresh() {
    TraceSection.begin("NearbyFeedInnerSharedViewModel@5e7c.manualListRefresh$1")
    val self = this
    suspendCancellableCoroutine<Unit> { cont ->
        self.config.onRefresh(cont)
    }
    TraceSection.end("NearbyFeedInnerSharedViewModel@5e7c.manualListRefresh$1")
}
