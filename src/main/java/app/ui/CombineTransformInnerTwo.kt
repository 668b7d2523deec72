/*
 * Forwards the collector and the first four combined values to the transform; nothing is emitted
 * here, and fewer than four values throws an index error.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector as _02e8
import X._1BOU

class CombineTransformInnerTwo(
    private val transform: _1BOU
) : suspend (_02e8<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: _02e8<Any?>, values: Array<Any?>) {
        transform.invoke(
            collector,
            values[0],
            values[1],
            values[2],
            values[3]
        )
    }
}
