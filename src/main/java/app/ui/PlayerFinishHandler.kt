/*
 * When playback finishes, launches resolveCurrentSong in the view model's scope.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.effect.music.BGMPlaylistViewModel
import kotlinx.coroutines.launch

internal fun BGMPlaylistViewModel.onPlayerFinish() {
    viewModelScope.launch {
        resolveCurrentSong()
    }
}
