/*
 * Fetches a user's bulletin invite list, giving SUCCESS with the response or ERROR with null data,
 * and logs why each failure happened.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.api.NotificationApi

class BulletinInviteRepository : BulletinInviteRepositoryApi {
    override suspend fun getBulletinInvites(uid: String): BulletinInviteListResultWrapper {
        AppContextHolder.getContext()
        // An exception from the availability check counts as no network, so the API is never
        // called.
        val isNetworkAvailable = try {
            NetworkMonitor.isAvailable()
        } catch (_: Exception) {
            false
        }
        if (!isNetworkAvailable) {
            BulletinLogger.logBoardVerbose("getBulletinInviteRepository network error.")
            return BulletinInviteListResultWrapper(BulletinInviteStatus.ERROR, null)
        }
        return try {
            val data = NotificationApi.getApi().fetchBulletinInviteList(uid, 20)
            val statusCode = data.statusCode
            // Only an explicit 0 counts as success; a null or nonzero code logs the code and
            // message and returns ERROR.
            if (statusCode != null && statusCode == 0) {
                BulletinInviteListResultWrapper(BulletinInviteStatus.SUCCESS, data)
            } else {
                BulletinLogger.logBoardVerbose("getBulletinInviteRepository error statusCode:${data.statusCode}, statusMsg: ${data.statusMsg}")
                BulletinInviteListResultWrapper(BulletinInviteStatus.ERROR, null)
            }
        } catch (e: Exception) {
            // Any exception from the call ends here as a logged ERROR result instead of
            // propagating.
            BulletinLogger.logBoardVerbose("getBulletinInviteRepository error:$e")
            BulletinInviteListResultWrapper(BulletinInviteStatus.ERROR, null)
        }
    }
}
