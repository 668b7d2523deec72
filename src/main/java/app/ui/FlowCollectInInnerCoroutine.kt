/*
 * Collects a flow source into an emitter that wraps the given suspend action, with trace markers
 * on either side.
 */
package app.ui

suspend inline fun flowCollectInInnerCoroutine(flow: FlowSource3<Any?>, noinline someFlow: suspend (Any?) -> Unit) {
    TraceLogger.begin("FlowExtKt@320e.collectIn\$1\$1\$1")
    val flowCollector = Function2Emitter(someFlow)
    flow.collect(flowCollector)
    TraceLogger.end("FlowExtKt@320e.collectIn\$1\$1\$1")
}
