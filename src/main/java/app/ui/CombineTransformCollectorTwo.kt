/*
 * Passes the flows, the collector, a NullResultFunction and a CombineTransformInnerTwo around the
 * transform to FlowMerger2.combine, so the transform gets four values.
 */
package app.ui

import X._02e8
import X._1BOU

class CombineTransformCollectorTwo(
    private val flows: Array<FlowSource3<Any?>>,
    private val transform: _1BOU,
) : suspend (_02e8<Any?>) -> Unit {

    override suspend fun invoke(collector: _02e8<Any?>) {
        FlowMerger2.combine(
            NullResultFunction(),
            CombineTransformInnerTwo(transform),
            collector,
            flows
        )
    }
}
