/*
 * Sends a PlaylistMoveAction for one bound song to the song list view model's channel, between
 * begin and end trace markers.
 */
package app.ui

import webcast.data.MusicSong

private suspend fun BgmBindRemoveJob(instance: BGMSongListAdapter, song: MusicSong) {
                                    TraceLogger.begin("BGMSongListAdapter@9e6d.onBindViewHolder\$1\$2\$2")
                                    // If the view model or its channel is null, nothing is sent
                                    // and the trace still ends.
                                    instance.getSongListViewModel()?.channel?.send(PlaylistMoveAction(song))
                                    TraceLogger.end("BGMSongListAdapter@9e6d.onBindViewHolder\$1\$2\$2")
}
