/*
 * Looks up music details and music video lists in two LRU caches, each holding up to 16 nodes. A
 * lookup returns the cached value only while its timestamp is less than 15 seconds behind
 * System.currentTimeMillis(). The lookups in this object only read the caches.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.MusicAwemeList
import com.ss.android.ugc.aweme.music.model.MusicDetail

object MusicCache2 {
    
    /**
     * 60_000 * 1 / 4 evaluates to 15000 ms, so cached entries count as fresh for 15 seconds.
     */
    private const val CACHE_TTL_MS = 60_000 * 1 / 4

    private val cache = LruCache<String, MusicDetailNode>(16)

    private val lazyCache by NotNullLazyVal {
        LruCache<String, MusicAwemeListNode>(16)
    }
    fun getMusicDetail(musicId: String, previousPage: String): MusicDetail? {
        val key = "$musicId&$previousPage"
        val get = cache[key]
        return if (get != null && System.currentTimeMillis() - get.timeStamp < CACHE_TTL_MS) {
            return get.musicDetail
        } else null
    }

    fun getMusicAwemeList(musicId: String, count: Int, eventType: Int, cursor: Long, enterMethod: String): MusicAwemeList? {
        // Only the first page, cursor 0, is served from the cache, so any other cursor returns
        // null.
        if (cursor != 0L) return null
        val get = lazyCache["$musicId&$cursor&${count}&${eventType}${enterMethod}normal"]
        return if (get != null && System.currentTimeMillis() - get.timeStamp < CACHE_TTL_MS) {
            return get.musicAwemeList
        } else null
    }
    /**
     * Uses the same key format as getMusicAwemeList and returns -1 when there is no entry,
     * whatever its age.
     */
    fun  getTimeStamp(musicId: String, count: Int, eventType: Int, cursor: Long, enterMethod: String): Long {
        return lazyCache["$musicId&$cursor&${count}&${eventType}${enterMethod}normal"]?.timeStamp?: -1

    }
}
