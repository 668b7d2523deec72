/*
 * Invokes the suspending block with the given flow collector as its receiver.
 */
package app.ui

internal suspend fun channelFlowCollectCoroutine(flowCollector: kotlinx.coroutines.flow.FlowCollector<Any?>, block: suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit) {
    block(flowCollector)
}
