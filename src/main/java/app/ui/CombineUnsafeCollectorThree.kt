/*
 * Applies the transform to the first five combined values and emits whatever it returns, null
 * included; the values array needs at least five entries.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector as _02e8
import X._1BOU

class CombineUnsafeCollectorThree(
    private val transform: _1BOU
) : suspend (_02e8<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: _02e8<Any?>, values: Array<Any?>) {
        val result = transform.invoke(
            values[0],
            values[1],
            values[2],
            values[3],
            values[4]
        )
        collector.emit(result)
    }
}
