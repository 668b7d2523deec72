/*
 * Suspends until the view model's card job finishes, with the wait wrapped in trace begin and end
 * markers.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.CommerceAgentCardContainerSharedVM

class CommerceAgentCardMetaCoroutine(
    private val vm: CommerceAgentCardContainerSharedVM
) {
    suspend fun run() {
        TraceLogger.begin("CommerceAgentCardContainerSharedVM@823.processCardMetaDataLisCommerceAgent\$1")
        // A null card job means no wait, so the trace section closes at once.
        vm.cardJob?.join()
        TraceLogger.end("CommerceAgentCardContainerSharedVM@823.processCardMetaDataLisCommerceAgent\$1")
    }
}
