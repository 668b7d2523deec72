/*
 * Passes the page number, page size and response to a FriendsFeedResponseInserter, which runs on
 * FriendsFeedInsertManager's dispatcher. It uses the same dispatcher as the no-argument insert,
 * and its trace label differs only in the suffix.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.api.FriendsFeedResponse

internal suspend fun insertFriendsFeedResponseCoroutine(
    page: Int,
    pageSize: Int,
    response: FriendsFeedResponse,
) {
    TraceLogger.begin("FriendsFeedRespCacheManager@9ed8.insertFriendsFeed\$2")
    val context = FriendsFeedInsertManager.dispatcher
    CoroutineLauncher6.withContext(context, FriendsFeedResponseInserter(page, pageSize, response, null))
    TraceLogger.end("FriendsFeedRespCacheManager@9ed8.insertFriendsFeed\$2")
}
