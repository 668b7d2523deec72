/*
 * Handles the result of an exposed-comment fetch. It picks the comment the response marks for
 * showing under the post and attaches its summary to the Aweme. Unless the author is in the repo's
 * blocked set, it moves that comment to the front of the list and caches the list under cacheKey.
 * The first such fetch per repo (while fetchFlag is null) also advances the per-user show and
 * remove counters in ExposedCommentLimiter. Each cached result whose author has a uid adds
 * cacheKey to that author's unclicked set. The callback gets false on cancellation and true
 * otherwise, even when nothing is shown.
 */
package app.ui

import android.util.Log
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.exposedcmt.ExposedCommentRepo
import com.ss.android.ugc.aweme.comment.exposedcmt.limit.ExposedCommentRemoveOnceData
import com.ss.android.ugc.aweme.comment.exposedcmt.limit.ExposedCommentUidShowData
import com.ss.android.ugc.aweme.comment.model.CommentItemList
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.ExposedCommentInfo
import java.util.Collections
import java.util.HashMap

/**
 * A continuation run after the fetch task finishes. repo supplies the shared caches and flags,
 * cacheKey names the slot the result is cached under, aweme receives the exposed comment info, and
 * callback reports completion.
 */
class ExposedCommentFetchTask<TTaskResult, TContinuationResult> constructor(
    val repo: ExposedCommentRepo,
    val cacheKey: String,
    val callback: (success: Boolean) -> Unit,
    val aweme: Aweme
) : TaskContinuation {

    /**
     * Handles both the cancelled and the completed paths, and each reaches TraceLogger.end. The
     * return@exposed below leaves only the labelled run block, so the callback and the trace end
     * still run after it.
     */
    override fun then(task: TaskExecutor9): Any? {
        TraceLogger.begin("ExposedCommentRepo@77c6.requestExposedComment$1")

        // A cancelled task's result is never read. The key is dropped from pendingKeys and failure
        // is reported.
        if (task.isCancelled) {
            repo.pendingKeys.value.remove(cacheKey)
            callback.invoke(false)
        } else {

            val items = task.getResult() as CommentItemList?

            val item = if (items == null) {
                null
            } else {
                // The response names the comment to expose by cid. If the list is null or no item
                // has that cid, item stays null.
                val commentShowUnderPostCid = items.commentShowUnderPostCid
                items.items?.firstOrNull { it.cid == commentShowUnderPostCid }
            }

            run exposed@{
                if (item == null) {
                    // With no match, any exposed info left on the aweme from before is cleared.
                    aweme.setExposedCommentInfoList(null)
                } else {
                    // The info is set before the block check, so the aweme carries it even when
                    // the author is blocked. The medium avatar falls back to the thumb, and the
                    // two flags are true for a non-empty image list and for a present sticker.
                    aweme.setExposedCommentInfoList(
                        Collections.singletonList(
                            ExposedCommentInfo(
                                item.getCid(),
                                item.getUser().nickname,
                                item.getUser().avatarThumb,
                                item.getUser().avatarMedium ?: item.getUser().avatarThumb,
                                !item.getImageList().isNullOrEmpty(),
                                item.getStickerStruct() != null,
                                ViewVisibilityHelper4.isCommentHighlighted(item),
                                item.getText(),
                                item.getUser().uid,
                                item.getUser().getFollowStatusRelation()
                            )
                        )
                    )

                    // The caching, counting and uid recording below happen only for authors
                    // outside repo.blockedUidSet. A blocked author falls through to the log.
                    if (!ListUtils17.containsUid(repo.blockedUidSet, item.getUser()?.uid)) {
                        // put the exposed comment item at the first of the list
                        items!!.items?.let {
                            // The item is removed before it is re-added at index 0, so it is not
                            // duplicated. For example, [a, b, x] becomes [x, a, b].
                            it.remove(item)
                            ListProtector.add(it, 0, item)
                        }

                        items.newInsertIds = item.cid

                        // Locking on repo keeps the size check, the eviction and the insert
                        // together against other tasks that write the same cache.
                        synchronized(repo) {
                            // At or above maxCacheSize, one entry is removed first. It is
                            // whichever entry the map's iterator yields first.
                            if (repo.commentCache.value.size >= FriendsExposedCommentSettings.maxCacheSize.value) {
                                val it = repo.commentCache.value.entries.iterator()
                                it.next()
                                it.remove()
                            }
                            repo.commentCache.value[cacheKey] = items
                        }

                        // A null fetchFlag is set to false here, so for this repo the limiter
                        // counters are advanced at most once while the flag stays non-null.
                        if (repo.fetchFlag == null) {
                            repo.fetchFlag = false
                            val userId = ServiceLocator31.getAccountUserService().curUserId

                            // 第一层限制 永久删除
                            ExposedCommentLimiter.loadRemoveOnce()
                            val removeOnceCache = ExposedCommentLimiter.getRemoveOnceCache()
                            // A user with no cache entry counts as not permanently removed.
                            val isRemoveOnce1 = removeOnceCache[userId]?.exposedCommentForeverRemoved ?: false
                            if (!isRemoveOnce1) {
                                val removeOnceCache1 = ExposedCommentLimiter.getRemoveOnceCache()
                                val removeOnceData = removeOnceCache1[userId]?.exposedCommentRemoveOnceData
                                // Counting runs only when no timed removal period is recorded.
                                // While one is recorded, the counters stay as they are.
                                if (removeOnceData == null) {
                                    // 第二层限制 固定周期删除
                                    val showCount =
                                        ExposedCommentLimiter.showCountStore.value.getInt(userId, 0)
                                    val removeCount =
                                        ExposedCommentLimiter.removeCountStore.value.getInt(userId, 0)
                                    // Once the remove count reaches maxRemoveCount (for example 3
                                    // with a count of 3), the user is marked permanently removed
                                    // in the cache and in the store. The show-count, period,
                                    // uid-show and uid-remove stores are then erased.
                                    if (removeCount >= FriendsExposedCommentSettings.maxRemoveCount.value) {
                                        ExposedCommentLimiter.getRemoveOnceCache()
                                            .get(userId)?.exposedCommentForeverRemoved = true
                                        ExposedCommentLimiter.removeOnceFlagStore.value.storeBoolean(userId, true)
                                        ExposedCommentLimiter.showCountStore.value.erase(userId)
                                        ExposedCommentLimiter.removeOnceDataStore.value.erase(userId)
                                        ExposedCommentLimiter.uidShowStore.value.erase(userId)
                                        ExposedCommentLimiter.uidRemoveStore.value.erase(userId)
                                    } else if (showCount >= FriendsExposedCommentSettings.maxShowCount.value) {
                                        val newRemoveOnceData = ExposedCommentRemoveOnceData(
                                            System.currentTimeMillis(),
                                            FriendsExposedCommentSettings.removeOnceDays.value
                                        )
                                        ExposedCommentLimiter.getRemoveOnceCache()
                                            .get(userId)?.exposedCommentRemoveOnceData = newRemoveOnceData
                                        // If storing the JSON fails, the period still applies
                                        // through the in-memory cache for this session.
                                        try {
                                            val json = GsonHelper2.toJson(newRemoveOnceData)
                                            ExposedCommentLimiter.removeOnceDataStore.value.storeString(
                                                userId,
                                                json
                                            )
                                            Log.d("ExposedCommentKeva", "store Bad ExposedCommentShow success")
                                        } catch (e: Throwable) {
                                            // the cached data stays in use even if storing fails
                                        }

                                        // Loads the per-author remove list for the current user if
                                        // needed. An existing entry is then given an extra period
                                        // of removeOnceDays starting now and is persisted.
                                        ExposedCommentLimiter.loadUidRemoveData()
                                        val uidRemoveData = ExposedCommentLimiter.uidRemoveCache.value[userId]

                                        if (uidRemoveData != null) {
                                            uidRemoveData.extraRemoveDays =
                                                FriendsExposedCommentSettings.removeOnceDays.value
                                            uidRemoveData.extraRemoveDaysStartTime =
                                                System.currentTimeMillis()
                                            ExposedCommentLimiter.uidRemoveStore.value.storeString(
                                                userId,
                                                GsonHelper2.toJson(uidRemoveData)
                                            )
                                        }
                                        // Each timed period started adds one to the remove count.
                                        // For example, 1 becomes 2, which moves the user toward
                                        // the permanent limit.
                                        ExposedCommentLimiter.removeCountStore.value.storeInt(
                                            userId,
                                            removeCount.plus(
                                                1
                                            )
                                        )
                                    } else {
                                        // Below both limits, only the show count grows. With
                                        // maxShowCount 5, a count of 4 is stored as 5, and the
                                        // next counted fetch then starts a period.
                                        ExposedCommentLimiter.showCountStore.value.storeInt(
                                            userId,
                                            showCount.plus(1)
                                        )
                                    }
                                }
                            }
                        }

                        // This runs on every non-blocked fetch, not only the first one. The set
                        // ignores a repeated cacheKey, so its size is the number of distinct keys
                        // in which this author's comment was exposed. loadUidRemoveData compares
                        // that size against uidUnclickedThreshold.
                        item.user?.uid?.let { uid ->
                            val userId = ServiceLocator31.getAccountUserService().curUserId

                            ExposedCommentLimiter.loadUidShowData()
                            val uidShowCache = ExposedCommentLimiter.getUidShowCache()
                                .getOrPut(userId) { ExposedCommentUidShowData(HashMap()) }

                            uidShowCache.unclikedCommentUid.getOrPut(uid) { mutableSetOf() }.add(cacheKey)

                            // The whole per-user show data is written back as JSON, not just this
                            // author's entry.
                            ExposedCommentLimiter.uidShowStore.value.storeString(
                                userId,
                                GsonHelper2.toJson(uidShowCache)
                            )
                        }
                        return@exposed
                    }
                }
                // Reached only when no comment matched or its author is blocked.
                StringBuilderUtils.logBuilder(
                    StringBuilderUtils.newBuilder().append("DO NOT show exposed comment, null comment = ")
                        .append(item == null).append(", block user = ")
                        .append(ListUtils17.containsUid(repo.blockedUidSet, item?.getUser()?.uid))
                )
            }
            // True is reported whether or not an exposed comment was set.
            callback.invoke(true)
        }

        TraceLogger.end("ExposedCommentRepo@77c6.requestExposedComment$1")
        return Unit
    }
}
