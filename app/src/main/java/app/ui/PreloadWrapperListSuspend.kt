/*
 * Batch-loads local contacts for the given uids under group user_updater_batch, with the sync,
 * delay-request and throw-exception flags all off.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

suspend fun preloadWrapperList(list: List<String>): List<IMUser> {
    return IMContactApi.getRawLocalUserByBatch(
        fromGroup = "user_updater_batch",
        list = list,
        isSync = false,
        isDelayRequest = false,
        throwException = false
    )
}
