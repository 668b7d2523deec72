/*
 * Sends the song id to the api's delete-favorite call on the IO dispatcher, and wraps the returned
 * data, or any thrown error, as a result.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import webcast.data.MusicSong

suspend fun BGMSongListRepository.deleteFavoriteSong(song: MusicSong): BGMSongListResult {
    return try {
        val resultWrapper = withContext(Dispatchers.IO) { api.deleteFavoriteSong(song.id) }
        WrapResult.Result.onSuccess(resultWrapper.data)
    } catch (t: Throwable) {
        WrapResult.Result.onFailure(t)
    }
}
