/*
 * Serves the next page of an explore list entry from ExploreCacheManager2 and posts any items to
 * the entry as a Message with hasMore 1. With no fetch running, it uses the cache or reports the
 * entry empty. While a fetch is running, it suspends until that entry's pending result completes.
 */
package app.ui

import android.os.Message
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt
import java.util.ArrayList

suspend fun loadMoreList(entry: ExploreListEntry) {
    TraceLogger.begin("ExploreListModel@860c.loadMoreList\$1")
    val key = entry.awemeId
    if (!key.isNullOrEmpty() && !ExploreCacheManager2.isFetching) {
        val list = ExploreCacheManager2.cacheMap.value[key]
        if (list != null && !list.isEmpty()) {
            for (item in list) {
                val aweme = item.aweme
                val extra = if (aweme != null) AwemeBizExtKt.getExploreClientExtra(aweme) else null
                // Items of cache type 2 are skipped
                if (extra == null || extra.cacheType != 2) {
                    // takeOrFetch looks up the cache by aid, so a fresh Aweme holding only the
                    // entry's id is enough; a hit returns the sorted items and leaves an empty
                    // list behind.
                    val aweme = Aweme()
                    aweme.aid = entry.awemeId
                    val results = ExploreCacheManager2.takeOrFetch(aweme, entry.requestTime)
                    if (!results.isEmpty()) {
                        val result = ExploreAwemeList()
                        result.hasMore = 1
                        result.items = ArrayList(results)
                        val msg = Message.obtain()
                        msg.obj = result
                        entry.handleMsg(msg)
                    }
                    TraceLogger.end("ExploreListModel@860c.loadMoreList\$1")
                    return
                }
            }
        }
    }
    // Reached with an empty key, a missing or empty cached list, only cache-type-2 items, or a
    // running fetch.
    if (!ExploreCacheManager2.isFetching) {
        entry.notifyEmpty()
        TraceLogger.end("ExploreListModel@860c.loadMoreList\$1")
    } else {
        val requestKey = entry.awemeId
        // False for an empty key or an id with no pending entry, so nothing is posted then.
        if (ExploreCacheManager2.awaitPending(requestKey)) {
            val aweme = Aweme()
            aweme.aid = entry.awemeId
            val results = ExploreCacheManager2.takeOrFetch(aweme, entry.requestTime)
            if (!results.isEmpty()) {
                val result = ExploreAwemeList()
                result.hasMore = 1
                result.items = ArrayList(results)
                val msg = Message.obtain()
                msg.obj = result
                entry.handleMsg(msg)
            }
        }
        TraceLogger.end("ExploreListModel@860c.loadMoreList\$1")
    }
}
