/*
 * Carries the inputs of one cache-usage report: whether the insertion succeeded, its position and
 * counts, and the cache entry used, if any.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry

internal data class CacheUseEventParam(
    val success: Boolean,
    val insertPosition: Int,
    val enterMethod: String,
    val insertTotalCount: Int = 0,
    val insertCount: Int = 1,
    val cacheItem: CacheEntry? = null,
) {
    override fun toString(): String =
        "GHouseUseCacheEventParam(success=$success, insertPosition=$insertPosition, enterMethod=$enterMethod, " +
            "insertTotalCount=$insertTotalCount, insertCount=$insertCount, cacheItem=$cacheItem)"
}
