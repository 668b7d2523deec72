/*
 * Looks up the group owner's account type on the IO dispatcher and passes it to the callback as an
 * extra map entry.
 */
package app.ui

import kotlinx.coroutines.withContext

internal suspend fun reportWithGroupOwner(
        userId: String?,
        callback: (Map<String, String>) -> Unit
) {
    val ownerType = if (!userId.isNullOrEmpty()) {
        withContext(CoroutineDispatchers.ioDispatcher) {
            queryGroupOwnerAccountType(userId)
        }
    } else {
        ""
    }
    // A null or empty userId, or an empty lookup result, yields an empty map.
    val extra = if (ownerType.isNotEmpty()) {
        mapOf("group_owner_account_type" to ownerType)
    } else {
        emptyMap()
    }
    callback(extra)
}
