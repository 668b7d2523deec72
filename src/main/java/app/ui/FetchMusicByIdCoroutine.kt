/*
 * Looks up music by id through the pluggable music service and builds a preloading MusicTrack with
 * its play URLs and the given volume. It stores the track in the controller's cache, then calls
 * onDone on the main thread.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchMusicByIdCoroutine(
	private val musicId: String,
	private val volume: Float,
	private val onDone: () -> Unit
) {
	@Suppress("deprecation")
	suspend fun run() {
		TraceSection.begin("SleepHourMusicManager@9c2b.fetchMusicById\$1")
		// Exceptions are swallowed, so a failed lookup neither caches a track nor calls onDone; a
		// null service, song or model skips both as well.
		runCatching {
			pluggableSpi(IMusicService::class.java)
				?.getMusicById(musicId)
				?.convertToMusicModel()
				?.let { musicModel ->
					val track = MusicTrack().apply {
						preload = true
						playUrls = musicModel.url.urlList
						// The qualified this picks the constructor volume, not the track's own
						// property of the same name.
						volume = this@FetchMusicByIdCoroutine.volume
					}
					// Caching comes before onDone, which reads the track back from the cache by
					// id.
					SleepMusicController.musicCache[musicId] = track
					withContext(Dispatchers.Main.immediate) {
						onDone.invoke()
					}
				}
		}.exceptionOrNull()

		TraceSection.end("SleepHourMusicManager@9c2b.fetchMusicById\$1")
	}
}
