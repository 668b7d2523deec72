/*
 * Refreshes a fetched user in the sync repo, then records for its page either the user's B2C last
 * update time or a flag for users that have none.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

private suspend fun produceAccessory(
    remoteUser: IMUser,
    updater: MessageRequestIMUserUpdater,
    pageContext: ChatPageContext,
    uid: String
): Any? {
    IMContactApi.scopedIMContactRepo.userSyncRepo.refreshUser(remoteUser)
    val imUserBizInfo = remoteUser.imUserBizInfo
    val userB2CAccountInfo = imUserBizInfo?.userB2CAccountInfo
    val lastUpdateTime = userB2CAccountInfo?.lastUpdateTime
    // A time is stored only when the biz info, the account info and the time all exist and the
    // time is above zero, so a time of 0 goes to the flag branch.
    return if (imUserBizInfo != null && userB2CAccountInfo != null && lastUpdateTime != null && lastUpdateTime > 0) {
        updater.lastUpdateTimes[pageContext]?.put(uid, lastUpdateTime)
    } else {
        // The flag is written once per uid, and nothing is stored if the page has no flag map.
        if (updater.lastFlags[pageContext]?.containsKey(uid) != true) {
            updater.lastFlags[pageContext]?.put(uid, true)
        } else {
            Unit
        }
    }
}
