/*
 * Holds shared state for reading friends feeds from the database: a lazily built mutex, scope and
 * dispatcher, plus a volatile load state. loadDbFeeds returns null when the DB is disabled or the
 * uid is null or empty. When the ConfigHolderThirtyFour flag is on, the mutex means only a call
 * that finds INIT or FAILED reads the database, and other calls get null. safelyOpt runs a DAO
 * block and can turn its failures into null.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex

object FriendsFeedDbCache {
    val dbMutex = createLazy {
        Mutex()
    }

    val secondaryLazy = createLazy {
        createDbScope()
    }

    val dbDispatcher = createLazy {
        createDbDispatcher()
    }

    @Volatile
    var state: FriendsDbCacheState = FriendsDbCacheState.INIT
    /**
     * Read once, when the object is first initialised, from the config holder's lazy value.
     */
    val feedsCapacity = FriendsV3DbConfigHolder.configLazy.value.feedsCapacity

    suspend fun loadDbFeeds(userId: String?): FriendsV3FeedResponse? {
        FriendsLogger.logInfo("DB", "getDB")
        if (!FriendsV3DbConfigHolder.configLazy.value.enableDB) {
            FriendsLogger.logDebug("DB", "getDBUserFeeds, DB disabled")
            return null
        }

        if (userId.isNullOrEmpty()) {
            FriendsLogger.logDebug("DB", "getDBCache, invalid uid")
            return null
        }

        // Without the lock the DB is read directly, regardless of the cache state
        if (!ConfigHolderThirtyFour.isEnabled()) {
            return CoroutineLauncher6.launchWithContext(dbDispatcher.value, LoadCacheCoroutine(userId))
        }

        val mutex = dbMutex.value
        mutex.lock()
        try {
            when (state) {
                FriendsDbCacheState.INIT, FriendsDbCacheState.FAILED -> {
                    // Set under the lock, which stays held until the read returns, so a waiting
                    // caller then finds LOADING and gets null.
                    state = FriendsDbCacheState.LOADING
                    return CoroutineLauncher6.launchWithContext(dbDispatcher.value, LoadCacheCoroutine(userId))
                }

                else -> {
                    FriendsLogger.logInfo("DB", "getDBCache, cache has init, don't load DB again")
                }
            }
        } finally {
            mutex.unlock()
        }
        return null
    }

    // 辅助方法：安全执行 DB 操作
    suspend fun <T> FriendsV3FeedDao.safelyOpt(execute: suspend FriendsV3FeedDao.() -> T): T? {
        // With both resource flags on, other exceptions are logged and become null, while
        // CancellationException is rethrown so that coroutine cancellation still propagates.
        if (ResourceKey5830.value.value && ResourceKey5836.value.value) {
            try {
                return execute()
            } catch (e: CancellationException) {
                FriendsLogger.logDebug("DB", StringBuilderUtils.build(StringBuilderUtils.obtain().append("safelyOpt CancellationException caught: ").append(e.message)))
                throw e
            } catch (e: Exception) {
                FriendsLogger.logDebug("DB", StringBuilderUtils.build(StringBuilderUtils.obtain().append("safelyOpt exception caught: ").append(e.message)))
            }
            return null
        } else {
            return execute()
        }
    }
}
