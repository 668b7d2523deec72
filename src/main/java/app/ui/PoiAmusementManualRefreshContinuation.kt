/*
 * Triggers a refresh on config and suspends until config resumes the continuation, so the caller
 * continues only after the refresh finishes.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.amusement.PoiAmusementListSharedVM
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PoiAmusementListSharedVM.manualListRefresh() {
    MethodTrace.beginSection("PoiAmusementListSharedVM@e0b1.manualListRefresh$1")
    // The wait is cancellable, since the coroutine's job can cancel it.
    suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        config.onRefresh(cont)
    }
    MethodTrace.endSection("PoiAmusementListSharedVM@e0b1.manualListRefresh$1")
}
