/*
 * Keeps the per-user limits for exposed comments. Six lazily opened key-value repos, each keyed by
 * user id, hold a permanent-removal flag, the current timed removal period, per-author remove
 * data, the show and remove counters, and per-author show data. Three in-memory hash maps mirror
 * the JSON-backed parts. The load functions fill them for the current account the first time its
 * entry is missing. ExposedCommentFetchTask advances the counters, and ExposedCommentShowChecker
 * reads the flag and the period to decide visibility.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.comment.exposedcmt.limit.ExposedCommentRemoveOnceData
import com.ss.android.ugc.aweme.comment.exposedcmt.limit.ExposedCommentUidRemoveData
import com.ss.android.ugc.aweme.comment.exposedcmt.limit.ExposedCommentUidRemoveMetaData
import com.ss.android.ugc.aweme.comment.exposedcmt.limit.ExposedCommentUidShowData
import java.util.HashMap

object ExposedCommentLimiter {
    /**
     * A boolean per user. When true, the exposed comment is hidden permanently.
     */
    val removeOnceFlagStore = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        { Keva.getRepo("ExposedCommentRemoveOnce") })

    /**
     * The JSON of the active timed removal period per user.
     */
    val removeOnceDataStore = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        { Keva.getRepo("ExposedCommentShow") })

    val uidRemoveStore = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        { Keva.getRepo("ExposedCommentUidRemove") })

    /**
     * The number of counted shows since the last period. It is reset when a period ends or when
     * the user becomes permanently removed.
     */
    val showCountStore = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        { Keva.getRepo("ExposedCommentShowCount") })

    /**
     * The number of timed periods started. Reaching maxRemoveCount makes the removal permanent.
     */
    val removeCountStore = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        { Keva.getRepo("ExposedCommentRemoveCount") })

    val uidShowStore = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        { Keva.getRepo("ExposedCommentUidShow") })

    /**
     * The cached entries for the current user: the permanent flag plus the optional active period.
     */
    private val removeOnceCache = lazy(
        { hashMapOf<String, ExposedCommentRemoveCache>() })

    val uidRemoveCache = lazy(
        { hashMapOf<String, ExposedCommentUidRemoveData>() })

    private val uidShowCache = lazy(
        { hashMapOf<String, ExposedCommentUidShowData>() })

    fun loadUidShowData() {
        val uid = ServiceLocator31.getAccountUserService().curUserId

        // A missing entry for the current user clears the map first, so entries of a previously
        // signed-in account are dropped.
        if (getUidShowCache()[uid] == null) {
            getUidShowCache().clear()
            // Any exception while reading or parsing, and any null result, falls back to an empty
            // per-author map.
            val data = kotlin.runCatching {
                val json = uidShowStore.value.getString(uid, null)
                GsonHelper2.fromJson(json, ExposedCommentUidShowData::class.java)
            }.getOrNull()
                ?: ExposedCommentUidShowData(HashMap())
            getUidShowCache()[uid] = data
        }

    }

    fun loadRemoveOnce() {
        val userId = ServiceLocator31.getAccountUserService().curUserId
        if (getRemoveOnceCache()[userId] == null) {
            getRemoveOnceCache().clear()

            // If the permanent flag is set, the period JSON is not read, and the entry becomes
            // (null, true).
            val isRemoveOnce = removeOnceFlagStore.value.getBoolean(userId, false)

            if (!isRemoveOnce) {
                val removeOnceJson: String? =
                    removeOnceDataStore.value.getString(userId, null)
                getRemoveOnceCache().put(userId, ExposedCommentRemoveCache(
                    kotlin.runCatching {
                        GsonHelper2.fromJson(removeOnceJson, ExposedCommentRemoveOnceData::class.java)
                    }.getOrNull(),
                    false
                ))
            } else {
                getRemoveOnceCache()[userId] = ExposedCommentRemoveCache(
                    null, true
                )
            }
        }
    }

    fun loadUidRemoveData() {
        // Unlike the other loaders, this one does not clear other users' entries. It also loads
        // the show data, because the remove list is derived from it.
        if (uidRemoveCache.value[ServiceLocator31.getAccountUserService().curUserId] == null) {
            run {
                val uid = ServiceLocator31.getAccountUserService().curUserId
                loadUidShowData()
                if (uidRemoveCache.value[uid] == null) {
                    var removeData: ExposedCommentUidRemoveData? = null
                    removeData = kotlin.runCatching {
                        val removeDataJson = uidRemoveStore.value.getString(uid, null)
                        GsonHelper2.fromJson(removeDataJson, ExposedCommentUidRemoveData::class.java)
                    }.getOrNull()

                    val removeList = removeData?.removeUidList
                    // use the uid show data to put into remove list
                    val uidShowData = getUidShowCache()[uid]
                    val unclikeUidIt = uidShowData?.unclikedCommentUid
                    // Only authors whose unclicked key set reaches uidUnclickedThreshold are kept.
                    // With a threshold of 3, an author seen under 3 keys is listed and one seen
                    // under 2 is not.
                    val removeUidList = unclikeUidIt?.mapNotNull { (uid, cmt) ->
                        if (cmt.size < FriendsExposedCommentSettings.uidUnclickedThreshold.value) {
                            return@mapNotNull null
                        }
                        uid to cmt
                    }?.toMap()
                            ?.map { (uid) ->
                                ExposedCommentUidRemoveMetaData(
                                    uid = uid,
                                    startLimitTime = removeList?.firstOrNull { it.uid == uid }?.startLimitTime
                                        ?: System.currentTimeMillis(),
                                    totalLimitDays = FriendsExposedCommentSettings.uidRemoveDays.value
                                )
                            } ?: emptyList()
                    // The stored list is rebuilt, not merged, so earlier entries whose author is
                    // now below the threshold are not carried over.
                    removeData = ExposedCommentUidRemoveData(removeUidList)
                    uidRemoveStore.value.storeString(uid, GsonHelper2.toJson(removeData))
                    uidRemoveCache.value[uid] = removeData
                }
            }
        }
    }

    /**
     * Returns the live map, and callers change it directly.
     */
    fun getUidShowCache(): HashMap<String, ExposedCommentUidShowData> {
        return uidShowCache.value
    }

    fun getRemoveOnceCache(): HashMap<String, ExposedCommentRemoveCache> {
        return removeOnceCache.value
    }
}
