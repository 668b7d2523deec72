/*
 * Asks the view model to refresh one song's info by sending a RefreshSongInfo action for that
 * song.
 */
package app.ui

import webcast.data.MusicSong

class OnBindViewHolderSongCoroutine(
    private val adapter: BGMPlayListAdapter,
    private val song: MusicSong,
) {
    suspend operator fun invoke() {
        TraceSection.begin("BGMPlayListAdapter@f666.onBindViewHolder\$1\$1\$1")
        val effect = adapter
        val targetSong = song
        // The action carries the song captured when this routine was constructed.
        effect.viewModel.channel.send(BGMPlaylistAction.RefreshSongInfo(targetSong))
        TraceSection.end("BGMPlayListAdapter@f666.onBindViewHolder\$1\$1\$1")
    }
}
