/*
 * Hands config a continuation for a refresh and suspends the caller until config resumes it.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.videolist.limited.PoiLimitedVideoListVM
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PoiLimitedVideoListVM.manualListRefresh() {
    MethodTrace.beginSection("PoiLimitedVideoListVM@6ffe.manualListRefresh$1")
    // If config never resumes cont, the caller stays suspended indefinitely.
    suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        config.onRefresh(cont)
    }
    MethodTrace.endSection("PoiLimitedVideoListVM@6ffe.manualListRefresh$1")
}
