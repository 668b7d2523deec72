/*
 * Stamps AlertToneSyncState.lastSyncTime, then requests "im_group_chat_permission" info for the
 * given conversation IDs and ignores the result.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi

suspend fun groupPermissionFetchCoroutine(
    conversationIds: List<String>,
) {
    TraceSection.begin("ContactSelectorExtraInfoFetcher@c6e2.fetchGroupPermission\$1")
    // Written before the fetch, so the stamp stays even if the fetch throws.
    AlertToneSyncState.lastSyncTime = System.currentTimeMillis()
    IMContactApi.getContactService().getBizInfoService()
        .fetchInfo("im_group_chat_permission", conversationIds, false, false, false)
    TraceSection.end("ContactSelectorExtraInfoFetcher@c6e2.fetchGroupPermission\$1")
}
