/*
 * Lets callers await a list refresh by handing config.onRefresh a continuation; the trace section
 * ends after that continuation resumes.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.usercard.vm.RecUserVideoListSharedVM
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun RecUserVideoListSharedVM.manualListRefresh() {
    TraceSection.begin("RecUserVideoListSharedVM@944f.manualListRefresh$1")
    val self = this
    suspendCancellableCoroutine<Unit> { cont ->
        self.config.onRefresh(cont)
    }
    TraceSection.end("RecUserVideoListSharedVM@944f.manualListRefresh$1")
}
