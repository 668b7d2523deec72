/*
 * Looks up the item at the current position in the view model's data source, then collects the
 * flow that lookup returns with the close-tab collector.
 */
package app.ui

import com.ss.android.ugc.aweme.music.ghost.GhostMusicTabViewModel

suspend fun reportGhostEntranceNotInterested(viewModel: GhostMusicTabViewModel, positionState: PositionState) {
    TraceLogger.begin("GhostMusicTabViewModel@a604.reportGhostEntranceNotInterested\$1")
    val itemSource = viewModel.dataSource.operator
    val value = positionState.value
    val flow = itemSource.getItemAt(value)
    flow.collect(CloseGhostMusicTabCollector)
    TraceLogger.end("GhostMusicTabViewModel@a604.reportGhostEntranceNotInterested\$1")
}
