/*
 * Loads more posts through config and suspends the caller until config resumes the continuation
 * passed along with the cursor.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageShareVM
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PoiPostPageShareVM.manualListLoadMore(cursor: VideoListCursorData?) {
    MethodTrace.beginSection("PoiPostPageShareVM@c034.manualListLoadMore$1")
    // Without a caller cursor, defaultCursor is sent instead.
    suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        config.onLoadMore(
            cont,
            cursor ?: defaultCursor
        )
    }
    MethodTrace.endSection("PoiPostPageShareVM@c034.manualListLoadMore$1")
}
