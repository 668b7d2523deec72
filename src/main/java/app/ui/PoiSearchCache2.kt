/*
 * Keeps up to 16 POI search results in memory, keyed by a string built from the query,
 * coordinates, map flag and, when the offline gate is on, the share gate state. Callers store with
 * cacheResult and read with getCachedResult, and must pass the same values to both for a hit. A
 * hit returns a copy marked as coming from the cache with its error code reset.
 */
package app.ui

import android.util.LruCache
import com.ss.android.ugc.aweme.poi.api.PoiSearchApi

class PoiSearchCache {
    companion object {
        @JvmStatic
        fun buildCacheKey(lat: Double, lng: Double, query: String?, isMap: Boolean): String {
            return if (OfflineFeatureGate.isOfflineEnabled()) {
                if (query != null) {
                    buildString {
                        append('(')
                        append(query)
                        append(")-(")
                        append(lat)
                        append(")-(")
                        append(lng)
                        append(")-(")
                        append(isMap)
                        append(")-(")
                        append(ShareFeatureGate.isEnabled())
                        append(')')
                    }
                } else {
                    buildString {
                        append('(')
                        append(lat)
                        append(")-(")
                        append(lng)
                        append(")-(")
                        append(isMap)
                        append(")-(")
                        append(ShareFeatureGate.isEnabled())
                        append(')')
                    }
                }
            } else if (query != null) {
                buildString {
                    append('(')
                    append(query)
                    append(")-(")
                    append(lat)
                    append(")-(")
                    append(lng)
                    append(")-(")
                    append(isMap)
                    append(')')
                }
            } else {
                buildString {
                    append('(')
                    append(lat)
                    append(")-(")
                    append(lng)
                    append(")-(")
                    append(isMap)
                    append(')')
                }
            }
        }
    }

    /**
     * LruCache counts each entry as size 1, so the 17th distinct key evicts the least recently
     * used entry.
     */
    private val resultCache = LruCache<String, PoiSearchApi.PoiSearchResultWrapper>(16)

    fun getCachedResult(
        lat: Double,
        lng: Double,
        query: String?,
        isMap: Boolean
    ): PoiSearchApi.PoiSearchResultWrapper? {
        // Only lookups with a null or empty query check isCacheForSearch; lookups with a query
        // return any stored entry.
        if (query.isNullOrEmpty()) {
            val cacheKey = buildCacheKey(lat, lng, query, isMap)
            val wrapper = resultCache[cacheKey] ?: return null
            // Entries explicitly marked as not reusable for search are skipped
            if (wrapper.poiSearchResult?.isCacheForSearch == false) return null
            // Returns the result of copy rather than the stored wrapper, so the cached entry keeps
            // its own isFromCache and errCode.
            return wrapper.copy(isFromCache = 1, errCode = 0)
        }

        val cacheKey = buildCacheKey(lat, lng, query, isMap)
        val wrapper = resultCache[cacheKey] ?: return null
        return wrapper.copy(isFromCache = 1, errCode = 0)
    }

    /**
     * The query comes first here but third in buildCacheKey and getCachedResult; a swapped
     * argument silently misses the cache.
     */
    fun cacheResult(
        query: String?,
        lat: Double,
        lng: Double,
        isMap: Boolean,
        result: PoiSearchApi.PoiSearchResultWrapper
    ) {
        resultCache.put(buildCacheKey(lat, lng, query, isMap), result)
    }
}
