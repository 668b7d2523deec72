/*
 * Holds feed items gathered during preloading across the whole process and merges them into a feed
 * list. cacheAwemes sorts fetched items into one of three buckets by refresh type, and for types 1
 * and 3 it may run the registered FeedRefreshTask listeners. mergePaidAds later drains
 * pendingAwemes into a list and keeps any paid item at its original index. collectProvidedAwemes
 * flattens the output of every registered provider.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

object FeedPreloadCache {
    var hasPreloaded: Boolean = false
    /**
     * Set while collectProvidedAwemes runs, so a nested call made during collection gets an empty
     * list instead of calling the providers again.
     */
    val isCollecting = AtomicBoolean(false)
    val pendingAwemes: MutableList<Aweme> = Collections.synchronizedList(ArrayList())
    /**
     * Scene whose items are held in pendingAwemes in priority mode; it starts at 1, so the first
     * priority comparison is made against scene 1.
     */
    var currentSceneType: Int? = 1
    val otherTypeAwemes = LinkedList<Aweme>()
    val typeFourAwemes = LinkedList<Aweme>()
    val awemeProviders = LinkedHashMap<Int, () -> List<Aweme>>()
    val listeners = ArrayList<FeedRefreshTask>()

    fun collectProvidedAwemes(): List<Aweme>? {
        val collecting = isCollecting
        if (collecting.get()) return emptyList()
        collecting.set(true)
        // Stays null, and null is returned, unless the block given to runSafely finishes the
        // assignment.
        var collected: List<Aweme>? = null
        ThreadTraceHelper.runSafely {
            collected = awemeProviders.values.flatMap { it() }
        }
        collecting.set(false)
        return collected
    }

    fun mergePaidAds(list: List<Aweme>, i: Int): List<Aweme> {
        // getAndSet clears the pending flag even when this call ends up returning the list
        // unchanged.
        val flag = FeedPendingStateHolder.hasPendingPaidAd.getAndSet(false)
        val awemeHolder: Aweme? = if (flag && !FeedPendingStateHolder.paidAdInserted.get()) {
            FeedPendingStateHolder.consumePendingAweme()
        } else {
            null
        }
        val str: String? = awemeHolder?.aid
        val paidIndex = list.indexOfFirst { it.isPaidContent }
        val abAweme: Aweme? = if (paidIndex >= 0) ListProtector.get(list, paidIndex) as Aweme? else null
        var newList: List<Aweme> = list.filter { !it.isPaidContent }
        if (!str.isNullOrEmpty()) {
            newList = newList.filter { it.aid != str }
        }
        val syncAbAweme = pendingAwemes
        val isSyncEmpty = syncAbAweme.isEmpty()
        // With nothing queued and no pending paid ad, the input is returned as is, with its paid
        // item still in place.
        if (isSyncEmpty && awemeHolder == null) {
            return list
        }
        return try {
            var newSyncList: List<Aweme> = if (isSyncEmpty) emptyList() else syncAbAweme.toList()
            syncAbAweme.clear()
            if (!str.isNullOrEmpty()) {
                newSyncList = newSyncList.filter { it.aid != str }
            }
            val mergedList = ArrayList<Aweme>()
            if (awemeHolder != null && !awemeHolder.isPaidContent && (abAweme == null || abAweme.aid != str)) {
                awemeHolder.appendMobParam("is_from_paidads", "1")
                mergedList.add(awemeHolder)
                FeedPendingStateHolder.paidAdInserted.compareAndSet(false, true)
            }
            // Example: list [A, P, B, C] with P paid, i = 1 and pendingAwemes [X] gives newList
            // [A, B, C]; the first min(2, 3) = 2 items make [A, B], X is appended to give [A, B,
            // X], and P is put back at index 1, giving [A, P, B, X].
            if (i >= 0) {
                val minSize = minOf(i + 1, newList.size)
                if (minSize > 0) {
                    mergedList.addAll(newList.subList(0, minSize))
                }
            }
            mergedList.addAll(newSyncList)
            // When the merge holds a single item, the first non-paid input item is added after it.
            if (mergedList.size == 1 && newList.isNotEmpty()) {
                mergedList.add(newList[0])
            }
            // Put the paid content back at its original position
            if (abAweme != null && paidIndex >= 0 && paidIndex <= mergedList.size) {
                mergedList.add(paidIndex, abAweme)
            }
            mergedList
        } catch (e: Exception) {
            list
        }
    }

    fun cacheAwemes(refreshType: Int, justWatchedId: Int?, awemes: List<Aweme>) {
        // Refresh types 1 and 3 feed pendingAwemes; type 4 goes to typeFourAwemes and any other
        // type to otherTypeAwemes, and both of those return without notifying listeners.
        if (refreshType != 1 && refreshType != 3) {
            if (refreshType == 4) {
                typeFourAwemes.addAll(awemes)
                return
            }
            otherTypeAwemes.addAll(awemes)
            return
        }
        if (PreloadConfigProvider.get().isPriorityMode()) {
            // In priority mode, items from scene 4 are dropped when ignoresBeforeSwipeUp is true;
            // otherwise they compete by priority like any other scene.
            if (justWatchedId == null || justWatchedId != 4 || !NewUserFeedAbConfig.ignoresBeforeSwipeUp()) {
                val current = currentSceneType
                // Only replace the cached items when the new scene has a higher priority
                val shouldReplace = if (current == null) {
                    true
                } else if (justWatchedId == null) {
                    false
                } else {
                    // Missing priorities count as 0. With priorities {2: 5, 3: 10}, current scene
                    // 2 and justWatchedId 3, 10 > 5, so the items are replaced; equal priorities
                    // keep the current items.
                    val priorities = NewUserFeedAbConfig.settings().scenePriorities()
                    (priorities[justWatchedId] ?: 0) > (priorities[current] ?: 0)
                }
                if (shouldReplace) {
                    pendingAwemes.clear()
                    pendingAwemes.addAll(awemes)
                    currentSceneType = justWatchedId
                }
            }
        } else {
            pendingAwemes.addAll(awemes)
        }
        if (PreloadNotifier.shouldNotify(false)) {
            val safeRefreshTasks = ArrayList<FeedRefreshTask>()
            // Listeners are copied under the lock and run after it is released, so no task runs
            // while holding this object's monitor.
            synchronized(this) {
                safeRefreshTasks.addAll(listeners)
            }
            for (task in safeRefreshTasks) {
                task.execute()
            }
        }
    }
}
