/*
 * Rebuilds a friends-feed response for a user from the local DB cache. It takes the first cached
 * entry holding feeds, derives a JSON next-page token from that entry's last feed item, and wraps
 * the cached items in a FriendsV3FeedResponse. When the cache has no usable entry or the last item
 * is null, it reports to the cache monitor (only if the service is ready) and returns null. Every
 * return path closes the trace section opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.repo.FeedPageToken
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedDBEntity
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedResponse

private suspend fun loadCacheCoroutine(uid: String): FriendsV3FeedResponse? {
    TraceLogger.begin("FriendsV3DBSource@5913.loadCacheAsync\$2")
    // A null DB result becomes an empty list, which then counts as a miss below.
    val feedCaches = FriendsFeedDbCache.loadFeedsFromDb(FriendsFeedDbCache.dao.value, uid).orEmpty()
    // 取第一条带有feed数据的缓存
    val validCacheData: FriendsV3FeedDBEntity? = feedCaches.firstOrNull { feedCache ->
        !feedCache.feeds.isNullOrEmpty()
    }

    // DB缓存未命中
    if (validCacheData == null || feedCaches.isEmpty()) {
        val cacheMonitor = if (FriendsServiceState.isReady()) {
            FriendsServiceLocator.getServices()[FriendsCacheMonitor::class] as? FriendsCacheMonitor
        } else {
            null
        }
        cacheMonitor?.reportDbLoadResult(0)
        FriendsLogger.logInfo("DB", "getDBFeeds, empty result from db")
        TraceLogger.end("FriendsV3DBSource@5913.loadCacheAsync\$2")
        return null
    }
    // DB缓存的PO不为空
    val lastVideoItem = validCacheData.feeds?.lastOrNull()
    // Reported as -1, distinct from the 0 used for an empty cache.
    if (lastVideoItem == null) {
        val cacheMonitor = if (FriendsServiceState.isReady()) {
            FriendsServiceLocator.getServices()[FriendsCacheMonitor::class] as? FriendsCacheMonitor
        } else {
            null
        }
        cacheMonitor?.reportDbLoadResult(-1)
        FriendsLogger.logDebug("DB", "getDBFeeds, invalid lastItem in PO")
        TraceLogger.end("FriendsV3DBSource@5913.loadCacheAsync\$2")
        return null
    }

    // Only authors with a matchedFriendStruct are kept. requestedUsers maps each distinct uid to
    // true, so duplicates collapse and pageSize counts distinct authors; for example, five feeds
    // from two matched authors give a pageSize of 2.
    val authors =
        validCacheData.feeds.orEmpty().map { it.aweme?.author }.filterNotNull()
            .filter { it.matchedFriendStruct != null }
    val requestedUsers = authors.associateBy({ it.getUid() }, { true })

    // 构建下一页请求的pageToken
    val pageToken: FeedPageToken? = when {
        // The token resumes after the last item: a repost uses its repost time and id, and a
        // regular post uses its create time and aid. A missing time becomes 0 and a non-numeric id
        // becomes null. Any other feed type, or a missing repost or aweme, gives no token.
        lastVideoItem.feedType == FeedType.REPOST.type && lastVideoItem.repostItem != null ->
            FeedPageToken(
                lastItemCreateTime = lastVideoItem.repostItem?.repostTime ?: 0L,
                lastItemId = lastVideoItem.repostItem?.repostId?.toLongOrNull(),
                itemCount = validCacheData.feeds.orEmpty().size,
                hasMore = true,
                requestUsers = requestedUsers,
                pageSize = requestedUsers.size,
                isInitCheck = lastVideoItem.aweme?.author?.matchedFriendStruct == null
            )
        lastVideoItem.feedType == FeedType.AWEME.type && lastVideoItem.aweme != null ->
            FeedPageToken(
                lastItemCreateTime = lastVideoItem.aweme?.createTime ?: 0L,
                lastItemId = lastVideoItem.aweme?.aid?.toLongOrNull(),
                itemCount = validCacheData.feeds.orEmpty().size,
                hasMore = true,
                requestUsers = requestedUsers,
                pageSize = requestedUsers.size,
                isInitCheck = lastVideoItem.aweme?.author?.matchedFriendStruct == null
            )
        else -> {
            FriendsLogger.logDebug("DB", "getDBFeeds, invalid lastItem")
            null
        }
    }
    // A serialization failure is swallowed, leaving nextPageToken null, just as when no token was
    // built.
    val nextPageToken: String? = pageToken?.let {
        runCatching { JsonHelper.toJson(it) }.getOrNull()
    }

    // hasRecommendFeed is fixed at false and the data level at UNKNOWN, whatever the cache held.
    val response = FriendsV3FeedResponse(
        items = validCacheData?.feeds,
        hasMore = validCacheData?.hasMore,
        nextPageToken = nextPageToken,
        hasRecommendFeed = false,
        logPb = validCacheData?.logPb,
        feedDataLevel = FeedSource.UNKNOWN.dataLevel
    )
    TraceLogger.end("FriendsV3DBSource@5913.loadCacheAsync\$2")
    return response
}
