/*
 * Suspends until the list config's onRefresh resumes the continuation it receives, with trace
 * markers logged before and after.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.innerfeed.PdpCreatorVideoListVM
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun manualListRefresh(vm: PdpCreatorVideoListVM) {
    TraceLogger.begin("PdpCreatorVideoListVM@9dc0.manualListRefresh\$1")
    suspendCancellableCoroutine { continuation ->
        vm.config.onRefresh(continuation)
    }
    TraceLogger.end("PdpCreatorVideoListVM@9dc0.manualListRefresh\$1")
}
