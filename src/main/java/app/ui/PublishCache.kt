/*
 * Keeps recently published Awemes in a copy-on-write list, and per-uid friends feed responses in a
 * FeedCacheStore created on first use. Published items stay valid while their age in seconds is
 * below the configured publish cache time. A feed response is stored only for a non-empty uid and
 * a response with status 0 and a non-null feed list. It is wrapped with its cache type, the
 * current time in milliseconds and the hit status.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedResponse
import java.util.concurrent.CopyOnWriteArrayList

class PublishCache {
    val publishCache = CopyOnWriteArrayList<Aweme>()

    val cacheStore = lazy {
        FeedCacheStore()
    }

    fun getValidPublishCache(): List<Aweme> {
        "getPublishCache start, publishCache=[${publishCache.joinToString { it.aid }}]"
        // Age is milliseconds over 1000 minus createTime; for example, now 5000 s and createTime
        // 4900 s gives 100, kept only if the setting exceeds 100.
        return publishCache.filter { (System.currentTimeMillis() / 1000 - it.createTime) < FriendsFeedSettings.awemePublishCacheTime }
            .also {
                "getPublishCache start, validPublishCache=[${publishCache.joinToString { it.aid }}]"
            }
    }

    fun removePublishItem(uid: String?) {
        // Copy-on-write iteration walks a snapshot, so removing inside the loop does not throw;
        // only the first matching aid is removed.
        for (aweme in publishCache) {
            if (aweme.aid == uid) {
                publishCache.remove(aweme)
                "remove publish item, id = $uid"
                break
            }
        }
    }

    fun clearCache(uid: String?) {
        if (uid.isNullOrEmpty()) {
            FeedLogger.log("cache", "clearCache, invalid uid")
            return
        }
        FeedLogger.log("cache", "clearCache")
        cacheStore.value.evict(uid)
    }

    fun updateCache(
        uid: String?,
        response: FriendsV3FeedResponse,
        type: FriendsCacheType,
        hitStatus: Int
    ) {
        if (uid.isNullOrEmpty()) {
            FeedLogger.log("cache", "updateCache, invalid uid")
            return
        }
        if (response.status_code != 0 || response.friendsV3Feeds == null) {
            FeedLogger.log("cache", "updateCache, illegal response")
            return
        }
        FeedLogger.log("cache", "updateCache, updateCache")

        // Only DB-sourced updates with the switch on mark the cached FeedCacheEvent as updated,
        // and this happens before the new entry is stored.
        if (type == FriendsCacheType.DB) {
            if (FeatureSwitch.isEnabled()) {
                (CacheHolder.getCache().get(FeedCacheEvent::class) as? FeedCacheEvent)?.markUpdated(1)
            }
        }
        cacheStore.value.put(
            uid,
            FriendsFeedCache(response, type, System.currentTimeMillis(), hitStatus)
        )
    }
}
