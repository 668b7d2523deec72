/*
 * Emits a SelectSongById effect carrying the given song id on the view model's event flow,
 * bracketed by a trace section.
 */
package app.ui

import com.bytedance.android.live.effect.music.BGMPlaylistViewModel

class InitSelectedSongCoroutine(
    private val model: BGMPlaylistViewModel,
    private val songId: Long,
) {
    suspend operator fun invoke() {
        TraceSection.begin("BGMPlaylistViewModel@a4b3.<init>\$1\$1")
        val effect = model
        val targetSongId = songId
        // emit may suspend until the effect is accepted, so the trace end waits for it.
        effect.eventFlow.emit(BGMPlaylistEffects.SelectSongById(targetSongId))
        TraceSection.end("BGMPlaylistViewModel@a4b3.<init>\$1\$1")
    }
}
