/*
 * Sends the RemoveAllSongs action to the fragment's view model channel, within a trace section.
 */
package app.ui

import com.bytedance.android.live.effect.music.LiveBGMPlaylistFragment

class RemoveAllSongsDialogCoroutine(
    private val fragment: LiveBGMPlaylistFragment,
) {
    suspend operator fun invoke() {
        TraceSection.begin("LiveBGMPlaylistFragment@b496.showRemoveAllSongsDialog\$1\$1")
        val effect = fragment
        // This only queues the request; no songs are changed in this routine.
        effect.viewModel.channel.send(BGMPlaylistAction.RemoveAllSongs)
        TraceSection.end("LiveBGMPlaylistFragment@b496.showRemoveAllSongsDialog\$1\$1")
    }
}
