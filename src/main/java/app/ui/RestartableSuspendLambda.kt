package app.ui

import Y.PreviewFlowCollector

/** Collects snapshots of [valueProducer], handing each one with [block] to the collector. */
private suspend fun CoroutineScopeHolder.restartable(
    valueProducer: () -> Any?,
    block: suspend (Any?) -> Any?
) {
    // A new holder is made on each call and shared with the collector for every emission.
    val scopeRef = ValueBox<Any?>()
    val flow = StateFactory9.createFlow(valueProducer)
    flow.collect(PreviewFlowCollector(scopeRef, this, block, 4))
}
