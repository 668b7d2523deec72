/*
 * Suspend function object that hands the view model's config a continuation and a cursor to load
 * more items, then waits for that continuation to be resumed, all between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.viewmodel.PoiHeaderTopVideosSharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class ManualListLoadMoreCoroutine2(
    public final val callerViewModel: PoiHeaderTopVideosSharedViewModel,
    public final val cursor: PoiHeaderTopVideosCursor?,
) : suspend (CoroutineScope) -> Unit {

    public override suspend fun invoke(scope: CoroutineScope): Unit {
        TraceEntry.begin("PoiHeaderTopVideosSharedViewModel@aafc.manualListLoadMore$1")
        // Suspends until the config's load-more callback resumes the continuation.
        suspendCancellableCoroutine { continuation ->
            if (cursor == null) {
                // A null cursor falls back to the view model's defaultCursor, so callers without a
                // cursor still load from a known position.
                callerViewModel.config.onLoadMore(continuation, callerViewModel.defaultCursor)
            } else {
                callerViewModel.config.onLoadMore(continuation, cursor)
            }
        }
        // Reached only after onLoadMore, or whatever it passes the continuation to, resumes it.
        TraceEntry.end("PoiHeaderTopVideosSharedViewModel@aafc.manualListLoadMore$1")
    }
}
