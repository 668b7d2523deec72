/*
 * Applies the transform to the first three combined values and emits its return value, so the
 * transform never receives the collector.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector as _02e8

class CombineUnsafeCollector(
    private val transform: FourArgCallback
) : suspend (_02e8<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: _02e8<Any?>, values: Array<Any?>) {
        val result = transform.invoke(
            values[0],
            values[1],
            values[2]
        )
        collector.emit(result)
    }
}
