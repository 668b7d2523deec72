/*
 * Sends a create-playlist request through the shared replay repository and reports the outcome to
 * the manager on the main dispatcher.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.CreatePlaylistReq
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.playlist.LiveReplayPlaylistApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun createPlaylist(name: String, items: List<Long>, manager: ReplayPlaylistManager) {
    try {
        val operator = (ReplayRepoHolder.repo.value as ReplayServiceHolder).operator
        val request = CreatePlaylistReq()
        request.name = name
        request.items = items
        // Any exception in the try block, including a failed cast of the repository or fetcher
        // values, goes to onCreatePlaylistFailed instead of propagating.
        val response = (operator.fetcher.fetcher.value as LiveReplayPlaylistApi).createLiveReplayPlaylist(request)
        withContext(Dispatchers.Main) {
            manager.onCreatePlaylistSuccess(response)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            manager.onCreatePlaylistFailed(e)
        }
    }
}
