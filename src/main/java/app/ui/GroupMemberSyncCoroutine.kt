/*
 * Fetches "im_chat_group" info for the given IDs, then saves the returned list through the user
 * service with user-card saving turned on.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi

suspend fun groupMemberSyncCoroutine(
    attachIds: List<String>,
) {
    TraceSection.begin("GroupMemberUtil@7ee8.getGroupMemberList\$callback\$1\$onSuccess\$2\$2")
    // A result that is not a List makes this cast throw, so nothing gets saved.
    val fetchedUsers = IMContactApi.getContactService().getBizInfoService()
        .fetchInfo("im_chat_group", attachIds, false, false, false) as List<String>

    // Save the fetched users locally
    IMContactApi.getContactService().getUserService().saveUserList(
        fetchedUsers, LocalDbWriteOptions(shouldSaveUserCard = true, vendor = 1)
    )
    TraceSection.end("GroupMemberUtil@7ee8.getGroupMemberList\$callback\$1\$onSuccess\$2\$2")
}
