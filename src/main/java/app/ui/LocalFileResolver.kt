/*
 * Prefetches a list of image URLs into the disk cache and returns the local file path of each
 * cached entry. All prefetches are started together and awaited, and then each request's cache key
 * is looked up in the main disk cache.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import kotlinx.coroutines.awaitAll

class LocalFileResolver {
    private val fileCache = CacheManager.getDiskCacheFactory().mainDiskCache
    suspend fun resolveLocalPaths(urls: List<String>): List<String> {
        val requests = urls.map {
            ImageRequestBuilder.of(UriProtector.parse(it)).apply { priority = Priority7.HIGH }.build()
        }
        IMDispatcher.Default.immediately {
            // Every prefetch is started first and then awaited together, so the downloads overlap.
            requests.map { prefetchToDiskCache(it) }.awaitAll()
        }
        // URLs without a file-backed cache entry are dropped. The result can therefore be shorter
        // than urls, and its positions may not line up with them.
        return requests.mapNotNull {
            resolveLocalPath(it)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0;
    }

    fun resolveLocalPath(imageRequest: ImageRequest): String? {
        val cacheKey = CacheFactory.getInstance().getCacheKey(imageRequest.sourceUri)
        val original = fileCache.get(cacheKey)
        // Only a file-backed resource yields a path. A miss or any other resource type gives null.
        return (original as? FileBinaryResource)?.file?.absolutePath
    }
}
