/*
 * Requests the next page of videos from config, handing over a continuation, and suspends until
 * config resumes it.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.videolist.limited.PoiLimitedVideoListVM
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PoiLimitedVideoListVM.manualListLoadMore(cursor: VideoListCursorData?) {
    MethodTrace.beginSection("PoiLimitedVideoListVM@6ffe.manualListLoadMore$1")
    // A null cursor is replaced by defaultCursor before config sees it.
    suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        config.onLoadMore(
            cont,
            cursor ?: defaultCursor
        )
    }
    MethodTrace.endSection("PoiLimitedVideoListVM@6ffe.manualListLoadMore$1")
}
