/*
 * Fetches more favorite songs after lastId, with a fixed 50, on the IO dispatcher, and wraps the
 * data or any thrown error.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BGMSongListRepository.loadMoreFavoriteSongs(lastId: Long): BGMSongListResult {
    return try {
        val data = withContext(Dispatchers.IO) {
            api.loadMoreFavoriteSongs(lastId, 50L).data
        }
        WrapResult.Result.onSuccess(data)
    } catch (t: Throwable) {
        WrapResult.Result.onFailure(t)
    }
}
