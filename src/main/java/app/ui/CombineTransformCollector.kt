/*
 * Passes the flows, the collector, a NullResultFunction and a CombineTransformInner around the
 * transform to FlowMerger2.combine, and does nothing else.
 */
package app.ui

import X._02e8

class CombineTransformCollector(
    private val flows: Array<FlowSource3<Any?>>,
    private val transform: FiveArgCallback,
) : suspend (_02e8<Any?>) -> Unit {

    override suspend fun invoke(collector: _02e8<Any?>) {
        FlowMerger2.combine(
            NullResultFunction(),
            CombineTransformInner(transform),
            collector,
            flows
        )
    }
}
