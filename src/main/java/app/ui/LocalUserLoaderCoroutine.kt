/*
 * Resolves a user for blockUserListener from the cache, then from the remote data source, and
 * reports the outcome on the main dispatcher. Each normally completing path calls the listener
 * exactly once, with a user, with null, or with the missing notice.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserRepositoryImpl.loadLocalUser(
    uid: String?,
    secUid: String?,
    userId: String?,
    blockUserListener: BlockUserListener,
    forceUpdateIfMissed: Boolean
) {
    TraceLogger.begin("IMUserRepo@4319.getLocalUserWithDBAsync\$1")
    try {
        // The missing notice needs both ids blank; one non-empty id is enough to go on.
        if (uid.isNullOrEmpty() && secUid.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                blockUserListener.notifyMissing()
            }
            return
        }
        
        val user = getUserFromCache(uid, secUid)
        if (user != null) {
            BlockSyncHelper.markSynced(user, false)
            withContext(Dispatchers.Main) {
                blockUserListener.notifyUser(user)
            }
            return
        }
        
        // The fetch gets uid and userId, but not secUid.
        val result = remoteDataSource.fetchUser(uid, userId, false)
        if (result != null) {
            BlockSyncHelper.markSynced(result, false)
            putUserCache(result)
            withContext(Dispatchers.Main) {
                blockUserListener.notifyUser(result)
            }
            return
        }
        
        withContext(Dispatchers.Main) {
            blockUserListener.notifyUser(null)
        }
        
        // The follow-up query runs only after null has already been reported to the listener.
        if (forceUpdateIfMissed) {
            queryUserRemote(uid, secUid, null, null, userId)
        }
    } finally {
        TraceLogger.end("IMUserRepo@4319.getLocalUserWithDBAsync\$1")
    }
}
