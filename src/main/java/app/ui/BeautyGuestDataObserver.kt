/*
 * Coroutine body that collects the guest beauty panel's effect state flow and hands each emission
 * to a collector bound to the panel. It returns at once, closing its trace, when no flow is
 * available.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import Y.EffectEventCollector

public class BeautyGuestDataObserver(private val panel: LiveGuestBeautyPanel) : suspend CoroutineScope.() -> Unit {

    public override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("BeautyItemMultiGuestHandler@5556.observeData\$2")
        val effectState = panel.viewModel?.effectState
        // Nothing to observe without a view model or its flow.
        if (effectState == null) {
            TraceLogger.end("BeautyItemMultiGuestHandler@5556.observeData\$2")
            return
        }
        effectState.collect(EffectEventCollector(panel, 0x3e))
    }
}
