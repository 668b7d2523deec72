/*
 * Lets callers await a list refresh by handing config.onRefresh a continuation; the trace section
 * closes only after that continuation resumes.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.fragment.muflist.videoplayer.FriendNewVideoSharedVM
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun FriendNewVideoSharedVM.manualListRefresh() {
    TraceSection.begin("FriendNewVideoSharedVM@8e4.manualListRefresh$1")
    val self = this
    suspendCancellableCoroutine<Unit> { cont ->
        self.config.onRefresh(cont)
    }
    TraceSection.end("FriendNewVideoSharedVM@8e4.manualListRefresh$1")
}
