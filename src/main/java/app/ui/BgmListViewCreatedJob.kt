/*
 * Sends a PlaylistSelectAction with the fragment's playlist id to the song list view model's
 * channel, inside a trace section.
 */
package app.ui

import com.bytedance.android.live.effect.music.BGMListFragment

private suspend fun BgmListViewCreatedJob(instance: BGMListFragment) {
            TraceLogger.begin("BGMListFragment@5821.onViewCreated\$1")
            // When the view model or channel is null, nothing is sent.
            instance.getSongListViewModel()?.channel?.send(PlaylistSelectAction(instance.getPlaylistId()))
            TraceLogger.end("BGMListFragment@5821.onViewCreated\$1")
}
