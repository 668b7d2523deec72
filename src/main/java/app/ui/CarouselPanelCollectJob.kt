/*
 * A suspend job that turns the scroll holder into a flow and collects it with a
 * CarouselPageCollector inside a trace section. That collector selects the page, works out the
 * slide direction and launches the effect job on each emission.
 */
package app.ui

import kotlin.jvm.internal.AwS530S0100000_3

class CarouselPanelCollectJob(
    private val holder: CoroutineScopeHolder,
    private val onPageChanged: (String, Int) -> Unit,
    private val selectedPage: MutableValueHolder<Int>,
    private val slideDirectionText: MutableValueHolder<String>,
    private val pageRange: MutableValueHolder<Pair<Int, Int>>,
    private val isEditPage: MutableValueHolder<Boolean>,
    private val scrollOffsetX: MutableValueHolder<Int>,
    private val scrollOffsetY: MutableValueHolder<Int>,
    private val scope: CoroutineContextHolder,
    private val jobState: MutableValueHolder<Job2>,
    private val onSizeChanged: (String, Int) -> Unit,
    private val visibility: MutableValueHolder<EffectVisibility>
) {
    suspend fun invoke() {
        TraceSection.begin("HorizontalCarouselKt@558d.Panel\$4\$1")
        val snapshot = StateFactory9.createFlow(AwS530S0100000_3(holder, 181))
        val flow = FlowCollectAdapter(snapshot, 16)
        // All the shared states and callbacks are passed straight through, so the collector writes
        // to the same holders the caller owns.
        val collector = CarouselPageCollector<Any?>(
            holder, onPageChanged, selectedPage, slideDirectionText, pageRange,
            isEditPage, scrollOffsetX, scrollOffsetY, scope, jobState, onSizeChanged, visibility
        )
        // This suspends for the life of the flow, and the trace section ends only afterwards.
        flow.collect(collector)
        TraceSection.end("HorizontalCarouselKt@558d.Panel\$4\$1")
    }
}
