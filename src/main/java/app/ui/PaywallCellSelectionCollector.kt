/*
 * A suspending block, run with a coroutine scope, that collects the hot-swap controller's flow
 * through DropFlow and passes each collected set of strings to the given function.
 */
package app.ui

import com.ss.android.ugc.aweme.videohotswap.overlay.PaywallComponentTrigger
import kotlinx.coroutines.CoroutineScope

class PaywallCellSelectionCollector(
    private val component: PaywallComponentTrigger.NewPaywallCellOverlayComponent,
    private val function: suspend (Set<String>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("PaywallComponentTrigger\$NewPaywallCellOverlayComponent@8f8d.onViewCreated\$onHolderSelected\$1\$1")
        // The lazy controller is created on first access and cast here, so a value of another type
        // throws ClassCastException.
        val selectionFlow = (component.hotSwapControllerLazy.value as HotSwapController).HotSwapScope
        // collect suspends until the flow ends, so the trace end below is reached only after
        // collection finishes.
        DropFlow(selectionFlow).collect(FlowEmitterAdapter2(function))
        TraceLogger.end("PaywallComponentTrigger\$NewPaywallCellOverlayComponent@8f8d.onViewCreated\$onHolderSelected\$1\$1")
    }
}
