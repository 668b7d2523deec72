/*
 * Looks up account tags on the IO dispatcher and stores only non-empty results in cachedUserTags.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun MessageLongPressPanel.prefetchGroupOwnerAccountType(groupId: String) {
    try {
        val accountType = withContext(CoroutineDispatchers.ioDispatcher) {
            fetchAccountType(groupId)
        }
        if (accountType.isNotEmpty()) {
            cachedUserTags = accountType
        }
    } catch (e: Exception) {
        // Prefetch failures are ignored.
    } finally {
        // The prefetching flag is cleared on every outcome, failures included.
        prefetching.set(false)
    }
}
