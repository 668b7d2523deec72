/*
 * A suspend job that builds a flow from the scroll holder and collects it with a
 * CarouselSizeCollector inside a trace section. It forwards the drag offsets, the drag-end
 * callback, the effect job state and the page and page-count holders.
 */
package app.ui

import kotlin.jvm.internal.AwS530S0100000_3

class CarouselPanelSizeJob(
    private val holder: CoroutineScopeHolder,
    private val startOffset: Float,
    private val onDragEnd: () -> Unit,
    private val endOffset: Float,
    private val scope: CoroutineContextHolder,
    private val jobState: MutableValueHolder<Job2>,
    private val onSizeChanged: (String, Int) -> Unit,
    private val visibility: MutableValueHolder<EffectVisibility>,
    private val pageState: MutableValueHolder<Int>,
    private val pageCountState: MutableValueHolder<Int>
) {
    suspend fun invoke() {
        TraceSection.begin("HorizontalCarouselKt@558d.Panel\$6\$1")
        val snapshot = StateFactory9.createFlow(AwS530S0100000_3(holder, 182))
        val flow = FlowCollectAdapter(snapshot, 17)
        // The collector receives both offsets, the job and visibility state and the two page
        // holders unchanged.
        val collector = CarouselSizeCollector<Any?>(
            holder, startOffset, onDragEnd, endOffset,
            scope, jobState, onSizeChanged, visibility, pageState, pageCountState
        )
        flow.collect(collector)
        TraceSection.end("HorizontalCarouselKt@558d.Panel\$6\$1")
    }
}
