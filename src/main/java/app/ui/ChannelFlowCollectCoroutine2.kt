/*
 * Turns flow into a producer on this scope and emits everything to collector.
 */
package app.ui

suspend fun CoroutineContextHolder.ChannelFlowCollectCoroutine2(flow: Flow4<Any>, collector: FlowCollector<Any>) {
    val producer = flow.produceImpl(this)
    ChannelUtils.emitAll(collector, producer, true)
}
