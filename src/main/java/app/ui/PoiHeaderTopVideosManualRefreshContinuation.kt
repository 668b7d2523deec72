/*
 * Refreshes the top-videos list through config and suspends the caller until config resumes the
 * continuation, so awaiting this call waits on the refresh.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.viewmodel.PoiHeaderTopVideosSharedViewModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PoiHeaderTopVideosSharedViewModel.manualListRefresh() {
    // The section stays open for the whole suspension, so the trace covers the refresh itself.
    MethodTrace.beginSection("PoiHeaderTopVideosSharedViewModel@aafc.manualListRefresh$1")
    suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        config.onRefresh(cont)
    }
    MethodTrace.endSection("PoiHeaderTopVideosSharedViewModel@aafc.manualListRefresh$1")
}
