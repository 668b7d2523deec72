/*
 * Starts a refresh through config and suspends the caller until config resumes the continuation it
 * was handed.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.ai.PoiAiSummaryListSharedVM
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PoiAiSummaryListSharedVM.manualListRefresh() {
    MethodTrace.beginSection("PoiAiSummaryListSharedVM@694f.manualListRefresh$1")
    // Returns once resumed; an exception passed to resume is rethrown here.
    suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        config.onRefresh(cont)
    }
    MethodTrace.endSection("PoiAiSummaryListSharedVM@694f.manualListRefresh$1")
}
