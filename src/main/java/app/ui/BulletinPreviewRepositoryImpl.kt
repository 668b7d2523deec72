/*
 * Fetches the news allowlist for a key from the notification API. Any exception is logged and
 * returned as null, so callers see failure only as null.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinNewsAllowlistResponse
import com.ss.android.ugc.aweme.notification.api.NotificationApi

class BulletinPreviewRepositoryImpl : BulletinAllowlistApi {

    override suspend fun getNewsDomainAllowlist2(key: String): BulletinNewsAllowlistResponse? {
        return try {
            NotificationApi.getApi().fetchNewsAllowlist(key)
        } catch (exception: Exception) {
            BulletinUtils.logBoard("BulletinPreviewRepository getNewsDomainAllowlist() - error=${exception.message}")
            null
        }
    }
}
