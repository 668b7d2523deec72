/*
 * Loads one user's stored feed entity through the dao supplied by FriendsFeedDbCache.withDao,
 * between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedDBEntity

/**
 * Unwrapped logic of `loadCacheAsync` that executes inside `FriendsFeedDbCache.withDao`.
 */
class LoadCacheEntityJob(
    private val userId: String
) {
    suspend operator fun invoke(dao: FriendsV3FeedDao): FriendsV3FeedDBEntity? {
        TraceLogger.begin("FriendsV3DBSource@5913.loadCacheAsync\$2\$entity\$1")
        val entity = dao.loadFeedsByUserId(userId)
        TraceLogger.end("FriendsV3DBSource@5913.loadCacheAsync\$2\$entity\$1")
        // A null from the dao is returned as is.
        return entity
    }
}
