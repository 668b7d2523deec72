/*
 * A suspend job that builds a flow from the scroll holder and feeds it through a
 * FlowCollectAdapter into a DispatchCollector. The collector gets the page callback and the
 * visibility state, and the whole run sits inside one trace section.
 */
package app.ui

import kotlin.jvm.internal.AwS530S0100000_3
import Y.DispatchCollector

class CarouselAutoScrollJob(
    private val holder: CoroutineScopeHolder,
    private val onPageChanged: (String, Int) -> Unit,
    private val state: MutableValueHolder<EffectVisibility>
) {
    suspend fun invoke() {
        TraceSection.begin("HorizontalCarouselKt@558d.Panel\$3\$1")
        val snapshot = StateFactory9.createFlow(AwS530S0100000_3(holder, 180))
        val flow = FlowCollectAdapter(snapshot, 15)
        // collect suspends until the flow ends, so the trace section closes only after collection
        // finishes.
        flow.collect(DispatchCollector(onPageChanged, state, 15))
        TraceSection.end("HorizontalCarouselKt@558d.Panel\$3\$1")
    }
}
