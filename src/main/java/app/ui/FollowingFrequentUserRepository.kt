/*
 * Keeps the current user's frequent-author data in two local stores and serves it to feed requests
 * and checks. fetchFrequentUsers loads both lists from the server. When high-value fetching is
 * enabled, it saves the frequent-view users to the preload cache and the high-value users to the
 * cache store, then sets hasSynced. getFrequentUsersJson reads the cache store for the feed
 * request, and containsFrequentUser searches the preload cache only after a sync in this process.
 * Both stores are created lazily by their providers and may be null.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.cache.FollowingHvrStrategyExp
import com.ss.android.ugc.aweme.follow.api.FollowFeedApiV2

object FollowingFrequentUserRepository {
    /**
     * Set only after a fetch finishes without throwing; until then containsFrequentUser answers
     * false unless the cache switch returns true first.
     */
    var hasSynced = false
    val preloadCacheLazy: Lazy<FollowingFeedPreloadCache?> = lazy(FollowingFeedDaoProvider())
    val cacheStoreLazy: Lazy<FollowingCacheStore?> = lazy(FollowingFeedCacheDaoProvider())

    @JvmStatic
    fun getCurrentUserId(): String {
        return (ServiceLocator.getUserService() as AccountUserServiceImpl).getCurUserId()
    }

    @JvmStatic
    fun getPreloadCache(): FollowingFeedPreloadCache? {
        return preloadCacheLazy.value
    }

    @JvmStatic
    fun getFrequentUsersJson(): String? {
        if (!isHvrDataFetchEnabled()) {
            return null
        }
        val config = FollowingHvrStrategyExp.configLazy
        if (!config.value.enableDeliverServer) {
            return null
        }
        val limitCount = config.value.limitCount

        return try {
            var cacheStore = cacheStoreLazy.value
            var hvrUsers = cacheStore?.loadItemsLimit(limitCount, getCurrentUserId())

            var frequentUsers = hvrUsers?.map { hvrUser ->
                FollowFeedApiV2.FollowingFrequentUser(hvrUser.authorId, null, hvrUser.frequentWatched, hvrUser.frequentInteract)
            }

            GsonHelper.getGson().toJson(frequentUsers)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun isHvrDataFetchEnabled(): Boolean {
        return FollowingHvrDataFetchHolder.enabled.value
    }

    @JvmStatic
    fun containsFrequentUser(uid: String?, secUid: String?): Boolean {
        if (FollowingHvrConfigs.enableHvrCache.value) {
            return true
        }
        if (!hasSynced) {
            return false
        }
        return try {
            var preloadCache = getPreloadCache()
            if (preloadCache != null) {
                var currentUserId = getCurrentUserId()
                var limit = (FollowingHvrConfigs.hvrPrefetch.value as Number).toInt()
                var frequentUsers = preloadCache.loadItemsLimit(limit, currentUserId)
                frequentUsers?.firstOrNull { user ->
                    TextUtils.equals(user.authorId, uid) || TextUtils.equals(user.authorId, secUid)
                } != null
            } else {
                false
            }
        } catch (e: Throwable) {
            false
        }
    }

    suspend fun fetchFrequentUsers() {
        try {
            val response = FollowFeedRepository.api.loadFrequentUsers("profile")
            var currentUserId = getCurrentUserId()
            if (isHvrDataFetchEnabled()) {
                // Each frequent-view user becomes a record with relationType 0, id 0 and the
                // current time; a missing list saves an empty one.
                getPreloadCache()?.saveItems(response.getFrequentViewUsers()?.let { frequentUsers ->
                    frequentUsers.map { user ->
                        FollowingFrequentUserNewEntity(0, 0L, System.currentTimeMillis(), currentUserId, user.getUid())
                    }
                } ?: emptyList())
                cacheStoreLazy.value?.saveItems(response.getHvrUsers()?.let { hvrUsers ->
                    hvrUsers.map { user ->
                        FollowingHvrUserEntity(currentUserId, 0L, user.getUid(), user.getFrequentWatch() == true, user.getFrequentInteract() == true)
                    }
                } ?: emptyList())
            }
            // The update time and hasSynced are written even when fetching is disabled and nothing
            // was saved; a thrown error skips both.
            FollowingKevaStorage.saveFrequentUserUpdateTime(System.currentTimeMillis())
            hasSynced = true
        } catch (e: Throwable) {
            // Ignore exceptions
        }
    }
}
