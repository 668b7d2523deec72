/*
 * Requests info for the given user IDs from the business-info service under the "im_chat" tag and
 * returns that result untyped to the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi

suspend fun batchQueryIMUserCoroutine(
    userIds: List<String>,
): Any? {
    TraceSection.begin("ChatListIMUserUpdater@737c.batchQueryIMUserList\$2")
    val result = IMContactApi.getContactService().getBizInfoService()
        .fetchInfo("im_chat", userIds, true, false, false)
    TraceSection.end("ChatListIMUserUpdater@737c.batchQueryIMUserList\$2")
    return result
}
