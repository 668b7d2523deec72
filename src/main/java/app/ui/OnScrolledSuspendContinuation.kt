/*
 * Sends PlaylistMoreAction to the adapter's view model to request more songs when no album is
 * selected, between trace markers.
 */
package app.ui

suspend fun OnScrolledSuspendContinuation(
    adapter: app.ui.BgmSongListAdapter
) {
    TraceLogger.begin("BGMSongListAdapter@9e6d.initOnScrollListener\$1\$onScrolled\$2")
    adapter.songListViewModel?.actionChannel?.send(PlaylistMoreAction)
    TraceLogger.end("BGMSongListAdapter@9e6d.initOnScrollListener\$1\$onScrolled\$2")
}
