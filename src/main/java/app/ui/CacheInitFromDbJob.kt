/*
 * Loads the current user's stored friends feed from the database into the in-memory cache and
 * records the result in FriendsFeedDbCache.state. With no current uid it returns at once. A blob
 * too big to read schedules a clear of that user's stored feeds and marks the state FAILED, and
 * any other exception also marks it FAILED. Otherwise the state becomes LOADED and a non-null
 * result is written to the cache. Each exit path ends the trace section it began.
 */
package app.ui

import android.database.sqlite.SQLiteBlobTooBigException
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedResponse

class CacheInitFromDbJob {
    suspend operator fun invoke() {
        TraceSection.begin("FriendsV3FeedRepository@1744.initCacheFromDB\$1")
        val currentUid = FriendsV3FeedRepository.currentUid()
        if (currentUid == null) {
            TraceSection.end("FriendsV3FeedRepository@1744.initCacheFromDB\$1")
            return
        }
        val dbFeeds: FriendsV3FeedResponse?
        try {
            dbFeeds = FriendsV3FeedRepository.getFeedDbRepo().loadDbFeeds(currentUid)
        } catch (e: SQLiteBlobTooBigException) {
            FriendsLogger.logDebug(
                "repo", StringBuilderUtils.build
                    (
                    StringBuilderUtils.obtain()
                        .append("initCacheFromDB, stored feeds too big, e=")
                        .append(e)
                )
            )
            // The stored feeds cannot be read back, so they are dropped from the DB
            if (currentUid.isNullOrEmpty()) {
                // Only an empty uid gets here, because a null uid already returned above, so
                // nothing is cleared.
                FriendsLogger.logDebug("DB", "clearDBCache, invalid uid")
            } else {
                CoroutineLauncher6.launchWithContext(FriendsFeedDbCache.dbDispatcher.value, ClearCacheCoroutine(currentUid))
            }
            // FAILED lets a later locked loadDbFeeds call try the database read again.
            FriendsFeedDbCache.state = FriendsDbCacheState.FAILED
            TraceSection.end("FriendsV3FeedRepository@1744.initCacheFromDB\$1")
            return
        } catch (e: Exception) {
            FriendsFeedDbCache.state = FriendsDbCacheState.FAILED
            FriendsLogger.logDebug(
                "repo", StringBuilderUtils.build
                    (
                    StringBuilderUtils.obtain()
                        .append("initCacheFromDB, unknown error=")
                        .append(e)
                )
            )
            TraceSection.end("FriendsV3FeedRepository@1744.initCacheFromDB\$1")
            return
        }
        // LOADED is set even when the database gave null, so a later locked load skips the
        // database.
        FriendsFeedDbCache.state = FriendsDbCacheState.LOADED
        if (dbFeeds != null) {
            FriendsLogger.logInfo(
                "repo", "initCacheFromDB, db not null, update cache")
            FriendsV3FeedRepository.cacheRepo()
                .updateCache(
                    currentUid, dbFeeds, (
                            FriendsCacheType.DB), 0
                )
            if (ConfigHolderThirtyFour.isEnabled()) {
                EventLoggerRegistry.logger.notifyDbCacheLoaded()
            }
        } else FriendsLogger.logInfo("repo", "initCacheFromDB, db is null, do nothing")
        TraceSection.end("FriendsV3FeedRepository@1744.initCacheFromDB\$1")
    }
}
