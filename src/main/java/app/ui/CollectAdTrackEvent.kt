/*
 * Maps the bridge's event flow against the given ad event and collects the result into a collector
 * that also holds the completion callback.
 */
package app.ui

import Y.SwitchingFlowEmitter

suspend fun collectAdTrackEvent(bridge: SearchAdStateBridge, adTrackEvent: AdTrackEvent, onComplete: () -> Unit) {
    TraceLogger.begin("SearchAdStateBridge@1a5c.subscribe\$1\$1\$1")
    val flow = bridge.eventFlow
    val mappingFlow = MappingFlow2(flow, adTrackEvent, 5)
    mappingFlow.collect(SwitchingFlowEmitter(adTrackEvent, onComplete, 10))
    TraceLogger.end("SearchAdStateBridge@1a5c.subscribe\$1\$1\$1")
}
