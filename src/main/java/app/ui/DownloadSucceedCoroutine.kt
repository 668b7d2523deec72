/*
 * Handles a finished song download: it emits an EmptyList effect and looks up the song's local
 * path. When a path exists, it stores that path and asks the player controller to download the
 * song before the current one. It also requests currentSong() when that differs from current.
 */
package app.ui

import com.bytedance.android.live.effect.music.BGMPlaylistViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import webcast.data.MusicSong

class DownloadSucceedCoroutine(
    private val model: BGMPlaylistViewModel,
    private val song: MusicSong,
    private val pathProvider: (Long) -> String?,
) {
    suspend operator fun invoke() {
        TraceSection.begin("BGMPlaylistViewModel@a4b3.downloadListener\$2\$1\$onSucceed\$1")
        val effect = model
        val targetSong = song
        val path = pathProvider
        effect.eventFlow.emit(BGMPlaylistEffects.EmptyList())
        val path2 = path(targetSong.id)
        // With no path, the trace is closed before returning so begin and end stay paired. The
        // EmptyList effect has already gone out by then.
        if (path2 == null) {
            TraceSection.end("BGMPlaylistViewModel@a4b3.downloadListener\$2\$1\$onSucceed\$1")
            return
        }
        BgmPlaybackState.setPath(targetSong, path2)
        val downloader = effect.playerController.value
        val bGMRepository = effect.repository
        // If indexOf gives null, or index is 0 (0 - 1 is negative), download receives null.
        val index = bGMRepository.indexOf(bGMRepository.current)
        // Song before the current one, if there is one
        downloader.download(
            if (index != null && index - 1 >= 0) ListProtector.get(bGMRepository.songs, index - 1) else null
        )
        // A second download is requested only when the two songs are not equal.
        if (effect.repository.currentSong() != effect.repository.current) {
            effect.playerController.value.download(effect.repository.currentSong())
        }
        TraceSection.end("BGMPlaylistViewModel@a4b3.downloadListener\$2\$1\$onSucceed\$1")
    }
}
