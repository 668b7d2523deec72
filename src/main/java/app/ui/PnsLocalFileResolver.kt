/*
 * Prefetches images with an extra pass-id query parameter and returns the file paths of their
 * disk-cache entries. Each URL gets the parameter added before the request is built. Prefetches
 * are issued inside prefetchScope, and lookups in the main disk cache follow once it returns.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector

/**
 * 为带 pass-id 参数的图片地址预取缓存，并返回其本地缓存文件路径
 */
class PnsLocalFileResolver {
    private val fileCache = CacheManager.getDiskCacheFactory().mainDiskCache
    suspend fun resolveLocalPaths(urls: List<String>): List<String> {
        val requests = urls.map {
            // The parameter is part of the URI, so the cache key used by resolveLocalPath is
            // computed from the modified address, not from the caller's URL.
            val tmp = UriProtector.parse(it).buildUpon().appendQueryParameter(
                "x-tt-pns-dt-pass-id", "268435457"
            ).build()
            ImageRequestBuilder.of(tmp)
                .apply { priority = Priority7.HIGH }
                .build()
        }
        prefetchScope {
            requests.map {
                prefetchToDiskCache(it)
            }
        }
        // Requests with no file-backed entry are skipped, so the returned list may be shorter than
        // urls.
        return requests.mapNotNull {
            resolveLocalPath(it)
        }
    }

    /**
     * The key comes from the request's source URI, which includes the added parameter, so it
     * matches the prefetched entry.
     */
    fun resolveLocalPath(imageRequest: ImageRequest): String? {
        val cacheKey = CacheFactory.getInstance().getCacheKey(imageRequest.sourceUri)
        val original = fileCache.get(cacheKey)
        return (original as? FileBinaryResource)?.file?.absolutePath
    }
}
