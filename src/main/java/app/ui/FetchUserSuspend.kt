/*
 * Fetches one user from the repository, merges it with a cached copy and reports the outcome to an
 * optional listener. On a failure, onQueryFail runs on the main dispatcher; server error codes 25
 * or 2065 also make it delete the user from contacts. Whatever happens, the uid and cached secUid
 * are removed from the repository's pending sets under cacheLock.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import kotlinx.coroutines.withContext

internal suspend fun fetchUser(
        repo: UserRepositoryImpl,
        uid: String?,
        secUid: String?,
        listener: UserQueryCallback?,
        cachedUser: IMUser?,
        cachedSecUid: String?
) {
    val result = try {
        repo.getUser(uid, secUid, false)
    } catch (e: Exception) {
        if (e is ApiServerException) {
            val code = e.errorCode
            // Only these two codes trigger the delete, and only if the uid parses and passes
            // isValidUserId.
            if (code == 25 || code == 2065) {
                uid?.toLongOrNull()?.takeIf { isValidUserId(it) }?.let {
                    IMContactManager.deleteUser(it)
                }
            }
        }
        withContext(CoroutineDispatchers.mainDispatcher) {
            listener?.onQueryFail(e.message ?: "")
        }
        // Returning here skips the merge, but the finally block still clears the pending entries.
        return
    } finally {
        // The request is done either way, so it is no longer pending
        synchronized(repo.cacheLock) {
            uid?.let { repo.uidPendingSet.value.remove(it) }
            cachedSecUid?.let { repo.secUidPendingSet.value.remove(it) }
        }
    }
    if (result != null) {
        // friendRecType and recommendReason always come from the cached user; the biz fields keep
        // fresh values and fall back to cached ones.
        cachedUser?.let {
            result.friendRecType = it.friendRecType
            result.recommendReason = it.recommendReason
            result.secUid = it.secUid ?: cachedSecUid
            result.imUserBizInfo?.userB2CAccountInfo =
                result.imUserBizInfo?.userB2CAccountInfo ?: it.imUserBizInfo?.userB2CAccountInfo
            result.imUserBizInfo?.allowSingleChatScreenshot =
                result.imUserBizInfo?.allowSingleChatScreenshot ?: it.imUserBizInfo?.allowSingleChatScreenshot
            result.imUserBizInfo?.activityStatusSetting =
                result.imUserBizInfo?.activityStatusSetting ?: it.imUserBizInfo?.activityStatusSetting
        }
        BlockSyncHelper.syncBlockState(result, false)
        repo.mergeContacts(result, cachedUser, UserUpdateConfig(true, 1))
        withContext(CoroutineDispatchers.mainDispatcher) {
            listener?.onQuerySuccess(result)
        }
    } else {
        // Unlike the other listener calls, this one is not switched to the main dispatcher.
        listener?.onNotFound()
    }
}
