/*
 * Collects the flow named by name into handler inside a trace span.
 */
package app.ui

import Y.EmitSwitch2

internal suspend fun EventNodeSource.collectLoad(name: String, handler: EventNodeHandler) {
    TraceLogger.begin("EventNode@4846.onLoad$5$1")
    flowFor(name).collect(EmitSwitch2(handler, 19))
    TraceLogger.end("EventNode@4846.onLoad$5$1")
}
