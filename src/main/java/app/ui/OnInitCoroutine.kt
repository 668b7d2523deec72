/*
 * Initialises the playlist view model: it refreshes the empty and playing state, picks the current
 * song from the saved selection, then publishes the song list.
 */
package app.ui

import com.bytedance.android.live.effect.music.BGMPlaylistViewModel

class OnInitCoroutine(
    private val model: BGMPlaylistViewModel,
) {
    suspend operator fun invoke() {
        TraceSection.begin("BGMPlaylistViewModel@a4b3.onInit\$1")
        val effect = model
        effect.updateEmptyState()
        effect.updatePlayingState()
        val list = effect.songList
        effect.updateCurrentSong(
            list.firstOrNull { it.id == BeautyPreferences.SELECTED_BGM_ID.get() })
        // songList is read again here instead of reusing list.
        effect.eventFlow.emit(BGMPlaylistEffects.UpdateSongList(effect.songList))
        TraceSection.end("BGMPlaylistViewModel@a4b3.onInit\$1")
    }
}
