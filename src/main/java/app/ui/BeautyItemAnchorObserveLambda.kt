package app.ui

import Y.EffectEventCollector

/**
 * Passes the values from the handler's viewModel stateFlow to EffectEventCollector, which also
 * receives this handler.
 */
class BeautyItemAnchorObserveLambda(private val handler: BeautyItemAnchorHandler) {
    suspend fun run() {
        TraceSection.begin("BeautyItemAnchorHandler@f300.observeData$3")
        // collect never returns, so the section is only ended when there is nothing to observe
        handler.viewModel?.stateFlow?.collect(
            EffectEventCollector(handler, 51)
        ) ?: TraceSection.end("BeautyItemAnchorHandler@f300.observeData$3")
    }
}
