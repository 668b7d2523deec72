/*
 * Builds a state from the scroll state, converts it to a flow and collects each value with a
 * collector holding the shown-id list and tool list.
 */
package app.ui

class PlayToolListCollector(
    private val scrollState: ScrollState10,
    private val shownIds: ItemList<Int>,
    private val tools: List<PlayToolItem>
) {
    suspend operator fun invoke() {
        TraceLogger.begin("PlayToolListViewKt@1f10.PlayToolListView\$2\$1")
        FlowUtils.toFlow(StateFactory9.createState(PlayToolStateSource(scrollState)))
            .collect(MultiToolShowCollector(shownIds, tools))
        TraceLogger.end("PlayToolListViewKt@1f10.PlayToolListView\$2\$1")
    }
}
