/*
 * Asks config to load the next page and suspends the calling coroutine until config resumes the
 * supplied continuation.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.amusement.PoiAmusementListSharedVM
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PoiAmusementListSharedVM.manualListLoadMore(cursor: PoiAmusementCursor?) {
    MethodTrace.beginSection("PoiAmusementListSharedVM@e0b1.manualListLoadMore$1")
    // When the caller supplies no cursor, defaultCursor is used in its place.
    suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        config.onLoadMore(
            cont,
            cursor ?: defaultCursor
        )
    }
    MethodTrace.endSection("PoiAmusementListSharedVM@e0b1.manualListLoadMore$1")
}
