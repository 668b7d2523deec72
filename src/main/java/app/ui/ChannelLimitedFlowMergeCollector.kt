/*
 * Collects the given flow into the FlowEmitterAdapter.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ChannelLimitedFlowMergeCollector(
    private val flow: Flow<Any?>,
    private val collector: FlowEmitterAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope parameter is unused. The call returns only when the flow completes.
        flow.collect(collector)
    }
}
