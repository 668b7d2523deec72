/*
 * Sends a PlaySongsRequest holding only the one bound song to the playlist view model's channel,
 * between begin and end trace markers.
 */
package app.ui

import webcast.data.MusicSong

private suspend fun BgmSongBindPlaylistJob(instance: BGMSongListAdapter, song: MusicSong) {
                                    TraceLogger.begin("BGMSongListAdapter@9e6d.onBindViewHolder\$1\$1\$1")
                                    // If the view model or channel is null, no request is sent.
                                    instance.getPlaylistViewModel()?.channel?.send(PlaySongsRequest(listOf(song)))
                                    TraceLogger.end("BGMSongListAdapter@9e6d.onBindViewHolder\$1\$1\$1")
}
