/*
 * Wraps each emitted value with this collector's fixed index, sends it to a shared channel, then
 * yields.
 */
package app.ui

import kotlin.collections.IndexedValue

class IndexedFlowCollector<T>(
    val channel: ChannelReceiver<IndexedValue<T?>?>,
    val index: Int
) : FlowCollector2<T> {
    override suspend fun emit(value: T) {
        channel.send(IndexedValue(index, value))
        DelayHelper2.yieldNow()
    }
}
