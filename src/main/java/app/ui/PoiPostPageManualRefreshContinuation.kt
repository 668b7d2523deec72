/*
 * Refreshes the post page via config and suspends until config resumes the continuation it is
 * given.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageShareVM
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PoiPostPageShareVM.manualListRefresh() {
    MethodTrace.beginSection("PoiPostPageShareVM@c034.manualListRefresh$1")
    // Resuming with an exception makes this call throw it.
    suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        config.onRefresh(cont)
    }
    MethodTrace.endSection("PoiPostPageShareVM@c034.manualListRefresh$1")
}
