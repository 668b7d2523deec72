/*
 * Does the same traced cache check as the fetch helper, but is public and carries the view-model
 * trace label; the coroutineScope result is returned unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

import kotlinx.coroutines.coroutineScope

suspend fun packMentionRecommendUsersWithCache(
    cachedUsers: List<IMUser>,
    newUsers: List<IMUser>,
    startTime: Long
): Any? {
    TraceLogger.begin("MentionListViewModel@ff55.packMentionRecommendUsersWithCache\$2\$mentionCheckDeferred\$1")
    // coroutineScope suspends until every child started inside it finishes, so the end marker
    // comes after all of them.
    val result = coroutineScope {
        MentionCheckWithCacheFlow(
            startTime,
            cachedUsers,
            newUsers
        )
    }
    TraceLogger.end("MentionListViewModel@ff55.packMentionRecommendUsersWithCache\$2\$mentionCheckDeferred\$1")
    return result
}
