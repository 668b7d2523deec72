/*
 * Runs a job that clears one user's feeds through FriendsFeedDbCache.withDao, between trace
 * markers, and returns whatever withDao returns.
 */
package app.ui

/**
 * Unwrapped logic of `clearDBUserFeeds` in FriendsV3DBSource.
 */
class ClearDbUserFeedsBlock(
    private val userId: String
) {
    suspend operator fun invoke(): Any? {
        TraceLogger.begin("FriendsV3DBSource@5913.clearDBUserFeeds\$2")
        val dao = FriendsFeedDbCache.daoLazy.value
        // The dao read just above is passed in here.
        val result = FriendsFeedDbCache.withDao(dao, ClearDbUserFeedsJob(userId))
        TraceLogger.end("FriendsV3DBSource@5913.clearDBUserFeeds\$2")
        return result
    }
}
