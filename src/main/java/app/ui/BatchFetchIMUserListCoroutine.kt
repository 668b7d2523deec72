/*
 * Fetches IM users for the given uids from the remote side, then, on the chat list dispatcher,
 * records each returned user's account data into the updater.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi

private suspend fun batchFetchIMUserListToUpdate(updater: MessageRequestIMUserUpdater, pageContext: ChatPageContext, uids: MutableList<String>) {
    val remoteUserList = IMContactApi.scopedIMContactRepo.userRepo.fetchIMUsers("im_message_request_list", uids, true, false, false)
    ChatListActorDispatcher.launch(pageContext) {
        remoteUserList.forEach forEach@{
            // Users without a uid are skipped, because the updater's maps are keyed by uid.
            val uid = it.uid ?: return@forEach
            produceAccessory(it, updater, pageContext, uid)
        }
    }
}
