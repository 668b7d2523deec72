/*
 * Looks up a music entry by id through the plugin music service, converts it to a MusicModel,
 * stores a MusicTrack built from it on the shared manager, then passes the model to the callback
 * on the main thread. An exception during any of these steps is caught, which can leave the track
 * unset and the callback uncalled, and the trace section is closed either way.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AmberAlertInitMusicTask(
    private val musicId: String,
    private val holder: AmberAlertMusicManager,
    private val volume: Float,
    private val onMusicReady: (MusicModel) -> Unit
) {
    suspend fun initMusic() {
        TraceSection.begin("AmberAlertMusicManager@7d2b.initMusic$1")

        // Failures while preparing the music are ignored
        runCatching {
            val musicService = pluggableSpi(IMusicService::class.java)
            val music = musicService?.getMusicById(musicId)
            val model = music?.convertToMusicModel()

            model?.let {
                val musicTrack = MusicTrack().apply {
                    enabled = true
                    urlList = it.url.urlList
                    playVolume = volume
                    startTime = 0
                    seekPosition = 0
                    duration = it.duration
                    sourceType = 4
                }

                // The track is set before the callback runs, so code reacting to onMusicReady can
                // read it from the holder.
                holder.musicTrack = musicTrack

                withContext(Dispatchers.Main.immediate) {
                    onMusicReady(
                        it
                    )
                }
            }
        }

        TraceSection.end("AmberAlertMusicManager@7d2b.initMusic$1")
    }
}
