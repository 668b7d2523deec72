/*
 * Loads the lyric effect for musicId on the IO dispatcher, then fetches the track and style for
 * the linked music list, returning Success only when both are present. Errors and cancellation are
 * caught and returned as Failure or Canceled after onDownloadSuccess is called.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/** Loads the default lyrics effect for [musicId] and wraps the outcome in a [LyricsLoadResult]. */
internal suspend fun MusicEditController.loadLyricsTask(
    music: AVMusic,
    requestToken: Long,
    musicId: String
): LyricsLoadResult {
    return try {
        withContext(ioDispatcher) {
            LyricEffectRepository.loadLyricEffectInner(musicId)
        }

        currentCoroutineContext().ensureActive()

        // In multi-music mode this music's merged list is appended to the shared mergedMusics,
        // which is then passed on; otherwise the music's own list is used alone.
        val linkedMusics = if (multiMusicMode) {
            mergedMusics.apply {
                addAll(music.mergedMusicList)
            }
        } else {
            music.mergedMusicList
        }

        val resource = fetchSounds(linkedMusics)
        val track = resource?.first
        val style = resource?.second

        if (track != null && style != null) {
            LyricsLoadResult.Success(musicId, track to style)
        } else {
            onDownloadSuccess(requestToken, musicId)
            LyricsLoadResult.Failure(musicId, "loadDefaultLyricsEffect invalid")
        }
    } catch (e: CancellationException) {
        onDownloadSuccess(requestToken, musicId)
        LyricsLoadResult.Canceled(musicId)
    } catch (e: Throwable) {
        onDownloadSuccess(requestToken, musicId)
        LyricsLoadResult.Failure(musicId, e.message ?: "loadDefaultLyricsEffect error")
    }
}
