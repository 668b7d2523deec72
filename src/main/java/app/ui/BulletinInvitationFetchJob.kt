/*
 * Requests the bulletin account invitation from the notification API inside a suspending block and
 * reports to the banner with `true` and the caller's source. The banner gets a guide item built
 * from the response, or a placeholder item.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountInvitationResponse
import com.ss.android.ugc.aweme.notification.api.NotificationApi
import com.ss.android.ugc.aweme.notification.view.guidepush.BulletinBoardGuideBannerAssem

/**
 * Fetches the bulletin account invitation and hands the result to the banner,
 * falling back to an empty item when the request fails.
 */
class BulletinInvitationFetchJob(
    val assem: BulletinBoardGuideBannerAssem,
    val source: String
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("BulletinBoardGuideBannerAssem@1482.onCreate$1")
        try {
            val response: BulletinAccountInvitationResponse = NotificationApi.getApi().fetchBulletinAccountInvitation()
            // A status code of zero yields an item carrying the response's title, text, schema
            // URL, avatar and creator type; any other code gets the same placeholder used on
            // failure.
            val item = if (response.status_code == 0) {
                BulletinBoardGuideItem(response.title, response.text, response.schemaUrl, response.avatar, response.creatorTypeStr, 4)
            } else {
                BulletinBoardGuideItem(0)
            }
            assem.onInvitationResult(true, source, item)
        } catch (e: Exception) {
            BulletinUtils.logBoard("fetchBulletinAccountInvitation failed with exception: $e")
            assem.onInvitationResult(true, source, BulletinBoardGuideItem(0))
        }
        TraceLogger.end("BulletinBoardGuideBannerAssem@1482.onCreate$1")
    }
}
