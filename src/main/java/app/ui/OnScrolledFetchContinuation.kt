/*
 * Asks the song-list view model to load the next page for the adapter's album by sending a
 * PlaylistLoadAction on its action channel.
 */
package app.ui

suspend fun OnScrolledFetchContinuation(
    adapter: app.ui.BgmSongListAdapter
) {
    TraceLogger.begin("BGMSongListAdapter@9e6d.initOnScrollListener\$1\$onScrolled\$1")
    // With no view model nothing is sent and the adapter's isLoading stays set; send suspends
    // while the channel cannot accept the action.
    adapter.songListViewModel?.actionChannel?.send(
        PlaylistLoadAction(
            adapter.albumId
        )
    )
    TraceLogger.end("BGMSongListAdapter@9e6d.initOnScrollListener\$1\$onScrolled\$1")
}
