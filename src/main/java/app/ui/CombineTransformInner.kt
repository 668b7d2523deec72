/*
 * Forwards the collector and the first three combined values to the transform; nothing is emitted
 * here, and entries past index 2 are ignored.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector as _02e8

class CombineTransformInner(
    private val transform: FiveArgCallback
) : suspend (_02e8<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: _02e8<Any?>, values: Array<Any?>) {
        transform.invoke(
            collector,
            values[0],
            values[1],
            values[2]
        )
    }
}
