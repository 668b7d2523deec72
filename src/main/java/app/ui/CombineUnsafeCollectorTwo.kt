/*
 * Applies the transform to the first four combined values and emits its result; unlike the Inner
 * classes, the collector stays here instead of going to the transform.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector as _02e8

class CombineUnsafeCollectorTwo(
    private val transform: FiveArgCallback
) : suspend (_02e8<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: _02e8<Any?>, values: Array<Any?>) {
        val result = transform.invoke(
            values[0],
            values[1],
            values[2],
            values[3]
        )
        collector.emit(result)
    }
}
