/*
 * Sends a PlaylistRemoveAction for one bound song to the song list view model's channel, between
 * begin and end trace markers.
 */
package app.ui

import webcast.data.MusicSong

private suspend fun BgmBindSongJob(instance: BGMSongListAdapter, song: MusicSong) {
                                    TraceLogger.begin("BGMSongListAdapter@9e6d.onBindViewHolder\$1\$2\$1")
                                    // If the view model or its channel is null, nothing is sent
                                    // and the trace still ends.
                                    instance.getSongListViewModel()?.channel?.send(PlaylistRemoveAction(song))
                                    TraceLogger.end("BGMSongListAdapter@9e6d.onBindViewHolder\$1\$2\$1")
}
