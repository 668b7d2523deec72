/*
 * Keeps the CarouselTab entries of states whose positions appear in indices and pairs each with
 * its position as an IdleEvent. It then emits the whole list, even when empty, to the component's
 * idle event flow in a single call.
 */
package app.ui

class IdleReportEmitJob(
    private val states: List<StickerItemRef>,
    private val component: SlideSlipComponent,
    private val indices: Iterable<Int>,
) {
    suspend fun run() {
        TraceSection.begin("SlideSlipIdleReportingComponent@cdeb.onIdle$1")
        val events = ArrayList<IdleEvent>()
        var index = 0
        for (state in states) {
            val nextIndex = index + 1
            // A negative index means the Int counter wrapped past Int.MAX_VALUE, and
            // throwIndexOverflow reports that before any event is built.
            if (index < 0) {
                CollectionChecks.throwIndexOverflow()
                throw NullPointerException()
            }
            var item: StickerItemRef? = state
            // Example: with indices {1} and states [tab, tab], only the second becomes an event,
            // at index 1. Items that are not tabs are dropped even when their index is listed.
            if (!IterableUtils.contains(indices, BoxingUtils.boxInt(index)) || item !is CarouselTab) {
                item = null
            }
            if (item is CarouselTab) {
                events.add(IdleEvent(item, index))
            }
            index = nextIndex
        }
        val flow = component.getIdleEventFlow()
        flow.emit(events)
        TraceSection.end("SlideSlipIdleReportingComponent@cdeb.onIdle$1")
    }
}
