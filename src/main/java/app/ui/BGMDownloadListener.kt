/*
 * Handles download events for a song only when its id matches the repository's current song, and
 * does each reaction in the view model's scope. A ready song first emits a loading-finish event,
 * then records the download in the repository, runs the success callback and starts playback. A
 * failure resolves the current song again. A start emits a loading-start event.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.effect.music.BGMPlaylistViewModel
import kotlinx.coroutines.launch
import webcast.data.MusicSong

/**
 * 下载监听
 */
internal class BGMDownloadListener(private val viewModel: BGMPlaylistViewModel) :
    BGMDownloadCallback {
    override fun onReady(song: MusicSong, onSuccess: () -> Unit) {
        viewModel.apply {
            val curSong = repository.currentSong
            if (curSong?.id == song.id) {
                viewModelScope.launch {
                    loadingFinishEvents.emit(LoadingFinishEvent(performAutoPlay = false))
                    val result = repository.downloaded(song)
                    onSuccess.invoke()
                    // The repository result picks the playback path: READY goes through
                    // playBySwitch, and NO_NEED or any other value goes through playSong.
                    when (result) {
                        SongRepositoryResult.NO_NEED -> playSong(song)
                        SongRepositoryResult.READY -> playBySwitch(song)
                        else -> playSong(song)
                    }
                }
            }
        }

    }

    override fun onFailed(song: MusicSong) {
        viewModel.apply {
            val cur = repository.currentSong
            // A failure is ignored when the list holds one song or none.
            if (cur?.id == song.id && songList.size > 1) {
                viewModelScope.launch {
                    resolveCurrentSong()
                }
            }
        }

    }

    override fun onStart(song: MusicSong) {
        viewModel.apply {
            val cur = repository.currentSong
            if (cur?.id == song.id) {
                viewModelScope.launch { startEvents.emit(LoadingStartEvent()) }
            }
        }
    }
}
