/*
 * Turns values read from the drag state into a snapshot flow and hands each one to a collector.
 */
package app.ui

import Y.EmitCollector
import kotlin.jvm.internal.AwS528S0100000_1

suspend fun GiftPanelScrollStateCollector(dragState: DragState, headerData: GiftPageContentHierarchyData) {
    val stateFlow = androidx.compose.runtime.snapshotFlow(AwS528S0100000_1(dragState, 36))
    val collector = EmitCollector(headerData, dragState, 2)
    // Suspends until cancelled, since snapshotFlow never completes itself.
    stateFlow.collect(collector)
}
