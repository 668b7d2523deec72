package app.ui

import kotlin.jvm.internal.AwS26S0100001_1

// Collects the carousel selection from the list state and passes it on to onSelected.
suspend fun FisheyeCarouselSelectionCollector(
    listState: ScrollState10,
    fraction: Float,
    onSelected: (List<Int>, Boolean) -> Unit,
    selectionFlag: Boolean
) {
    // snapshotFlow re-emits only when snapshot state read inside the block changes to a new value.
    val flow = FlowOperators.wrapFlow(androidx.compose.runtime.snapshotFlow(AwS26S0100001_1(listState, fraction, 1)))
    val forwarder = PairFirstForwarder(onSelected, selectionFlag)
    flow.collect(forwarder)
}
