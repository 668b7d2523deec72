/*
 * Decides whether an item from a freshly loaded feed page becomes the new backup entry, and if so
 * starts caching it and records its aid. It first joins the stored group strings and strips this
 * page's aids out of them with VideoGroupHelper; if anything besides commas is left while
 * enforcement is on, it stops. It then picks one item and drops it when it repeats the stored
 * backup key, when it is type 150, when its video duration exceeds 600000, or when it has no match
 * under the last-backup DB key. An item that passes has its ids prepared, caching started through
 * FeedCacheManager, and its aid persisted and logged.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import unnamed.LazyStringKeyHolderB
import unnamed.VideoGroupHelper

internal object CacheConditionChecker {
    const val VERSION = 0

    fun isConditionEnforced(): Boolean {
        // Enforcement is on when CacheConfig5 is disabled or a last backup key already exists. So,
        // with the config enabled and no stored key, every filter gated on this is skipped.
        return !CacheConfig5.enabled.value || FeedCacheStore.feedVideoLastBackupKey.isNotEmpty()
    }

    fun checkCondition(feedItemList: FeedItemList?) {
        val items = feedItemList?.items
        // A null list, or a list with null or no items, does nothing.
        if (feedItemList != null && !items.isNullOrEmpty()) {
            val sb = StringBuilderUtils.newBuilder().append(FeedCacheStore.feedVideoGroupKey)
                .append(",").append(FeedCacheStore.feedVideoGroupKey2)
                .append(",").append(FeedCacheStore.feedVideoGroupV3)
                .append(",").append(FeedCacheStore.feedVideoGroupUsingTempKey)
                .append(",").append(FeedCacheStore.videoGroupDb)

            val joinToString = ListUtils17.joinToString(items, ",") { it.aid }
            val removeGroups = VideoGroupHelper.removeGroups(
                StringBuilderUtils.build(sb), joinToString
            )
            // Commas are removed so a leftover made only of separators, such as ",,,", counts as
            // empty.
            val replace = removeGroups.replace(",", "", false)
            CacheLogger.log("checkCondition nonReusableResult $removeGroups")
            if (isConditionEnforced() && replace.isNotEmpty()) {
                CacheLogger.log("checkCondition nonReusableResult is not empty")
                return
            }
            val currentItems = feedItemList.items ?: return
            // The candidate comes from ListUtils17.pickItem, given the reversed item list and the
            // original item list.
            val aweme: Aweme? = ListUtils17.pickItem(
                ListUtils16.reversedList(feedItemList.items), currentItems
            )
            if (aweme != null) {
                // The same aid as the stored backup key means this item is already the backup, so
                // nothing is redone.
                if (aweme.aid == FeedCacheStore.feedVideoLastBackupKey) {
                    CacheLogger.log("checkCondition same last video group")
                    return
                }
                if (isConditionEnforced()) {
                    if (aweme.awemeType == 150 ||
                        (aweme.video != null && aweme.video.getDuration() > 600000)
                    ) {
                        CacheLogger.log(
                            StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder().append("checkCondition, filter ")
                                    .append(aweme.awemeType).append(", ")
                                    .append(aweme.video?.getDuration())
                            )
                        )
                        return
                    }
                }
                // The last-backup DB check applies only under enforcement and while
                // LazyStringKeyHolderB.KEY is false.
                if (isConditionEnforced() && !LazyStringKeyHolderB.KEY.value) {
                    if (!FeedCacheExitChecker.isKeyMatched(
                            CacheDbKey.LAST_BACK_UP.value,
                            aweme.aid
                        )
                    ) {
                        CacheLogger.log(
                            StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder().append("checkCondition, ")
                                    .append(aweme.aid).append(" video is not exist")
                            )
                        )
                        return
                    }
                }

                val requestId: String = feedItemList.requestId ?: ""
                // The stored key is split on commas, so "a,b" gives two ids and a key without
                // commas gives one.
                val prepareIds: List<String> = FeedCacheStore.feedVideoLastBackupKey.split(",")
                FeedCacheManager.prepareIds(prepareIds)
                val elapsedTime = ElapsedTime()
                // The counter starts at -1 and is incremented before tryStart, so the first call
                // receives 0.
                elapsedTime.element = -1
                if (FeedCacheManager.isDbEnabled()) {
                    FeedCacheManager.runSafely {
                        elapsedTime.element++
                        FeedCacheManager.tryStart(aweme, requestId, elapsedTime.element)
                    }
                }
                // The aid is persisted under "feed_video_last_backup_key" after caching is
                // started.
                FeedCacheStore.getRepo().storeString("feed_video_last_backup_key", aweme.aid)
                VideoGroupHelper.logGroup(
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append(aweme.aid).append(':')
                            .append(aweme.groupId)
                    )
                )
            }

        }
    }
}
