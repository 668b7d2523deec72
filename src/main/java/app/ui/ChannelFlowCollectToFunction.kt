/*
 * Adapts source.collectTo into a block that takes a ProducerScope.
 */
package app.ui

import kotlinx.coroutines.channels.ProducerScope

class ChannelFlowCollectToFunction(private val source: ChannelFlowSource) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any?>) {
        // The producer scope is handed over unchanged.
        source.collectTo(scope)
    }
}
