package app.ui

import Y.PreviewFlowCollector
import kotlin.jvm.internal.AwS528S0100000_1

// Builds the gift page scroll event flow and forwards every event to the collector.
suspend fun GiftPanelScrollTracker(
    dragState: DragState,
    headerData: GiftPageContentHierarchyData,
    itemsState: ValueHolder2<ItemList7<ScrollEventSource2>>
) {
    val scrollFlow = androidx.compose.runtime.snapshotFlow(AwS528S0100000_1(dragState, 35))
    val dropFlow = AnimatableNumber8(scrollFlow)
    val eventFlow = FlowOperators.withHandler(
        FlowOperators.wrapFlow(AnimatableNumber9(headerData, dropFlow, 0)),
        LifecycleCoercion(null)
    )
    val collector = PreviewFlowCollector(headerData, dragState, itemsState, 0)
    // collect suspends while the flow runs, so this function returns only when the event flow ends
    // or the coroutine is cancelled.
    eventFlow.collect(collector)
}
