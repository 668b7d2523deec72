package app.ui

/**
 * Fetches related friends for the given users unless the cached result is still fresh.
 */
internal suspend fun RelatedFriendsDataMgr.fetchRelatedFriends(userIds: List<String>) {
    TraceSection.begin("RelatedFriendsDataMgr@9ccc.fetchRelatedFriends\$1")
    val cached = getCachedFriends()
    // A cache whose age is at most relatedFriendsTimeInMs, inclusive, skips the fetch. With no
    // cache the fetch always runs.
    if (cached != null) {
        val timeDiff = System.currentTimeMillis() - cached.timestamp
        if (timeDiff <= RecommendConfigs.createGroupLazy.getValue().relatedFriendsTimeInMs) {
            TraceSection.end("RelatedFriendsDataMgr@9ccc.fetchRelatedFriends\$1")
            return
        }
    }
    fetchFriends(userIds)
    TraceSection.end("RelatedFriendsDataMgr@9ccc.fetchRelatedFriends\$1")
}
