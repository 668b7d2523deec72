/*
 * Sends the song id to the api's add-favorite call on the IO dispatcher and wraps the returned
 * data, or any thrown error, as a result.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import webcast.data.MusicSong

suspend fun BGMSongListRepository.addFavoriteSong(song: MusicSong): BGMSongListResult {
    return try {
        val resultWrapper = withContext(Dispatchers.IO) { api.addFavoriteSong(song.id) }
        WrapResult.Result.onSuccess(resultWrapper.data)
    } catch (t: Throwable) {
        WrapResult.Result.onFailure(t)
    }
}
