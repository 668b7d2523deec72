/*
 * Fetches user-card info for a set of UIDs, saves the returned list to the local database, then
 * calls hasAllUsers on the same UIDs.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi

suspend fun refreshUserCardsCoroutine(
    uids: Set<String>,
) {
    TraceSection.begin("MessageRefreshWorkerImpl@e7b.refreshUserCards\$2")
    // A result that is not a List makes this cast throw, so nothing is saved.
    val fetchedUsers = IMContactApi.getContactService().getBizInfoService()
        .fetchInfo("im_chat_message_usercard", uids.toList(), false, false, false) as List<String>

    // Save all user cards to local DB
    IMContactApi.getContactService().getUserService().saveUserList(
        fetchedUsers, LocalDbWriteOptions(shouldSaveUserCard = true, vendor = 1)
    )

    // Its return value is not used.
    IMContactApi.getContactService().getUserService().hasAllUsers(uids.toList())
    TraceSection.end("MessageRefreshWorkerImpl@e7b.refreshUserCards\$2")
}
