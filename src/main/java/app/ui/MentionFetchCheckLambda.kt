/*
 * Runs one MentionCheckWithCacheFlow call inside a coroutineScope, with begin and end trace
 * markers around it, and returns the scope's result as Any?.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

import kotlinx.coroutines.coroutineScope

internal suspend fun fetchRecommendUserForMentionWithCache(
    cachedUsers: List<IMUser>,
    newUsers: List<IMUser>,
    startTime: Long
): Any? {
    TraceLogger.begin("MentionNetworkRequestHelper@3b12.fetchRecommendUserForMentionWithCache\$2\$mentionCheckDeferred\$1")
    val result = coroutineScope {
        // The arguments go in a different order from this function's parameters: startTime first,
        // then the cached users, then the new users.
        MentionCheckWithCacheFlow(
            startTime,
            cachedUsers,
            newUsers
        )
    }
    TraceLogger.end("MentionNetworkRequestHelper@3b12.fetchRecommendUserForMentionWithCache\$2\$mentionCheckDeferred\$1")
    return result
}
