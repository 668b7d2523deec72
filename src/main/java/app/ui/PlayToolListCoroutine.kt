/*
 * Wraps, inside trace markers, the collection that turns scroll-state snapshots into a flow and
 * feeds them to the tool-list collector, which realigns the list to a page.
 */
package app.ui

import java.util.List

suspend fun playToolListCoroutine(layoutState: ScrollState10, visibleCount: Int, items: List<PlayToolItem>, scrollMutex: SuspendDataSink, indexStore: IndexStore2) {
    MethodTracer.begin("PlayToolListViewKt@1f10.PlayToolListView$1$1")
    val state = StateFactory9.snapshotFlow(ScrollFlowSource(layoutState))
    ScrollStateFlow(state).collect(PlayToolListCollector2(layoutState, visibleCount, items, scrollMutex, indexStore))
    MethodTracer.end("PlayToolListViewKt@1f10.PlayToolListView$1$1")
}
