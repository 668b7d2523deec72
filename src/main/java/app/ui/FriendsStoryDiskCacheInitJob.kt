/*
 * Loads the friends story disk cache, then checks on the IO dispatcher whether it is usable and
 * passes the result to the callback; if loading throws, the callback goes to
 * diskCacheInitCallbackJob instead.
 */
package app.ui

import kotlinx.coroutines.withContext

// Suspend function that initializes the friends disk cache and invokes callback with result
suspend fun friendsStoryDiskCacheInitJob(center: FriendsSkylightStoryDataCenter, callback: (Boolean) -> Unit) {
    TraceLogger.begin("SkylightFriendsStoryDataCenter@6193.tryInitDiskCacheData\$1")
    try {
        // An Exception thrown here skips the validity check entirely.
        center.tryLoadCacheDiskData()
        withContext(IoDispatcher.instance) {
            friendsStoryDiskCacheCheckJob(center, callback)
        }
    } catch (t: Exception) {
        withContext(IoDispatcher.instance) {
            diskCacheInitCallbackJob(callback)
        }
    }
    TraceLogger.end("SkylightFriendsStoryDataCenter@6193.tryInitDiskCacheData\$1")
}
