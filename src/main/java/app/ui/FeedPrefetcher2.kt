/*
 * Hands the first item of a non-empty feed list to a background executor, gated by shared volatile
 * flags. When the AB config is off, firstItemFlag must be true; when it is on, dataReady must be
 * set.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.FeedItemList

object FeedPrefetcher2 {
    var enabled = false

    @Volatile
    var firstItemFlag: Boolean? = null

    @Volatile
    var dataReady: Boolean = false

    @Volatile
    var loaded: Boolean = false

    @JvmStatic
    fun prefetchFirstItem(feedItemList: FeedItemList?) {
        val items = feedItemList?.items
        if (items == null || items.size <= 0) return

        if (!AbConfigValues.enabled()) {
            // A null flag counts as unset and skips the prefetch.
            if (firstItemFlag != true) return
        } else {
            if (!dataReady) return
        }

        val aweme0 = ListProtector.get(items, 0)
        ExecutorHolder11.executor().execute(PrefetchRunnable(aweme0))
    }
}
