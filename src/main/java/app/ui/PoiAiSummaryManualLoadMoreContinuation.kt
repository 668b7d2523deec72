/*
 * Runs a load-more through the view model's config and suspends the caller until config resumes
 * the continuation it receives. The wait is wrapped in a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.ai.PoiAiSummaryListSharedVM
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PoiAiSummaryListSharedVM.manualListLoadMore(cursor: PoiAiSummaryCursor?) {
    MethodTrace.beginSection("PoiAiSummaryListSharedVM@694f.manualListLoadMore$1")
    // Passing a null cursor means config receives defaultCursor.
    suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        config.onLoadMore(
            cont,
            cursor ?: defaultCursor
        )
    }
    MethodTrace.endSection("PoiAiSummaryListSharedVM@694f.manualListLoadMore$1")
}
