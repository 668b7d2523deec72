package app.ui

/**
 * Unwrapped logic of `clearDBUserFeeds` that executes inside `FriendsFeedDbCache.withDao`.
 */
class ClearDbUserFeedsJob(
    private val userId: String
) {
    suspend operator fun invoke(dao: FriendsV3FeedDao) {
        TraceLogger.begin("FriendsV3DBSource@5913.clearDBUserFeeds\$2\$1")
        // Removes every cached feed row for this user, using the dao handed in by withDao.
        dao.deleteFeedsByUserId(userId)
        TraceLogger.end("FriendsV3DBSource@5913.clearDBUserFeeds\$2\$1")
    }
}
