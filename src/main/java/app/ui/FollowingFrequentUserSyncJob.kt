/*
 * Clears the current user's entries from both frequent-user stores and refetches them, inside a
 * trace section. A failed fetch is swallowed, so the stores stay empty until the next sync.
 */
package app.ui

suspend fun doSyncWithServer() {
    TraceLogger.begin("FollowingFrequentUserService@51da.doSyncWithServer\$1")

    FollowingFrequentUserRepository.getPreloadCache()
        ?.clearItems(FollowingFrequentUserRepository.getCurrentUserId())

    FollowingFrequentUserRepository.cacheStoreLazy.value
        ?.clearItems(FollowingFrequentUserRepository.getCurrentUserId())

    FollowingFrequentUserRepository.fetchFrequentUsers()
    TraceLogger.end("FollowingFrequentUserService@51da.doSyncWithServer\$1")
}
