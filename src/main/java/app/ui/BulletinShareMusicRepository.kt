/*
 * Fetches one page of the bulletin song list from the notification API, returning null when the
 * call throws.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinShareMusicListResponse
import com.ss.android.ugc.aweme.notification.api.NotificationApi

class BulletinShareMusicRepository : BulletinShareMusicDataSource {
    override suspend fun fetchShareMusicList(
        page: Int,
        pageSize: Int
    ): BulletinShareMusicListResponse? {
        return try {
            NotificationApi.getApi().fetchBulletinSongList(page, pageSize)
        } catch (ex: Exception) {
            BulletinUtils.logBoard("BulletinShareMusicRepository ".plus("fetchBulletinShareMusicList()").plus(" - error=").plus(ex.message))
            // Callers get null on failure, the same as when no response is available.
            null
        }
    }
}
