/*
 * Runs a load-more as a suspend call inside a trace section that closes only once the continuation
 * passed on is resumed.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.fragment.muflist.videoplayer.FriendNewVideoSharedVM
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun FriendNewVideoSharedVM.manualListLoadMore(params: FriendNewVideoLoadParams? = null) {
    TraceSection.begin("FriendNewVideoSharedVM@8e4.manualListLoadMore$1")
    val self = this
    // With no params given, the view model's defaultLoadMoreParams are used.
    suspendCancellableCoroutine<Unit> { cont ->
        self.config.onLoadMore(cont, params ?: self.defaultLoadMoreParams)
    }
    TraceSection.end("FriendNewVideoSharedVM@8e4.manualListLoadMore$1")
}
