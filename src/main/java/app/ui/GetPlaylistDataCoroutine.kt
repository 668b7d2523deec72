/*
 * Fetches a replay playlist by id and request type, and delivers the response or a failure signal
 * to the callback on the main dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.playlist.LiveReplayPlaylistApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getPlaylistData(id: Long, requestType: Int, callback: PlaylistDataCallback) {
    try {
        val operator = (ReplayRepoHolder.repo.value as ReplayServiceHolder).operator
        val response = (operator.fetcher.fetcher.value as LiveReplayPlaylistApi).getLiveReplayPlaylist(id, requestType)
        withContext(Dispatchers.Main) {
            callback.onSuccess(response)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            // The exception is dropped, so the callback learns only that the request failed.
            callback.onFailed()
        }
    }
}
