/*
 * Collects the manager's output for the payload's event name into an EmitSwitch built with the
 * callback; the end trace marker runs only after collection completes.
 */
package app.ui

import Y.EmitSwitch

// ─────────────────────────────────────────────────────────────────────────────

suspend fun registerCallback(
    manager: StrategyManager2,
    eventPayload: EventPayload11,
    callback: (ExtrasHolder) -> Unit
) {
    TraceLogger_kt.begin("StrategyGraphContainer@a2bb.registerStrategyCallback\$job\$1")
    manager.awaitOutput(eventPayload.eventName).collect(EmitSwitch(eventPayload, callback, 0))
    TraceLogger_kt.end("StrategyGraphContainer@a2bb.registerStrategyCallback\$job\$1")

}
