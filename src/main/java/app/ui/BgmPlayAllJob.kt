/*
 * Sends a PlaySongsRequest holding the adapter's whole songs list to the playlist view model's
 * channel, traced.
 */
package app.ui

private suspend fun BgmPlayAllJob(instance: BGMSongListAdapter) {
        TraceLogger.begin("BGMSongListAdapter@9e6d.playAll\$1")
        // Nothing is sent if either is null.
        instance.getPlaylistViewModel()?.channel?.send(PlaySongsRequest(instance.songs))
        TraceLogger.end("BGMSongListAdapter@9e6d.playAll\$1")
}
