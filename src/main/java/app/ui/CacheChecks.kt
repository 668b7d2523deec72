/*
 * Checks synchronously whether an image URI is already cached: it probes the memory caches first,
 * then the disk caches, all on the calling thread. It also runs work on the main thread. Both
 * parts compare the current looper with the main looper.
 */
package app.ui

import android.net.Uri
import android.os.Looper

class CacheChecks(val config: ExecutorProvider3) {

    companion object {
        fun check(s: String) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // The message is built but not logged.
                "Warning: $s"
            }
        }

        /**
         * 同步检查是否命中缓存，有可能在主线程同步检测磁盘缓存
         */
        fun isInCacheSync(uri: Uri?): Boolean {
            check("isInCacheSync may cause ANR, use checkIfInCache instead")

            check("isInMemoryCacheSync may cause ANR, use checkIfInCache instead")
            // A memory hit needs a non-null request. One CacheKey9 built from the raw uri is
            // probed in both the decoded and the encoded cache, and a hit returns true before any
            // disk access.
            val imageRequest = ImageRequestFactory.fromUri(uri)
            val isInMemoryCache = imageRequest != null && run {
                val memoryCache = CacheManager5.instance().memoryCache()
                val encodedMemoryCache = CacheManager5.instance().encodedMemoryCache()
                val cacheKey = CacheKey9(uri)
                memoryCache.contains(cacheKey) || encodedMemoryCache.contains(cacheKey)
            }

            if (isInMemoryCache) {
                "isInCacheSync: $uri in memory cache"
                return true
            }

            check("isInDiskCacheSync may cause ANR, use checkIfInCache instead")
            val rawImageRequest = ImageRequestFactory.fromUri(uri)
            val isInDiskCache = rawImageRequest != null && run {
                // Disk lookups key on the request's cacheKeyUri rather than the raw uri. A null
                // dynamicDiskCaches map counts as a miss through the == true comparison.
                val key = CacheFactory4.instance().createKey(rawImageRequest.cacheKeyUri)
                CacheManager5.instance().run {
                    val mainDiskCache = mainDiskCache()
                    val smallDiskCache = smallDiskCache()
                    mainDiskCache.contains(key)
                            || smallDiskCache.contains(key)
                            || dynamicDiskCaches()?.values?.any { it.contains(key) } == true
                }
            }

            return if (isInDiskCache) {
                "isInCacheSync: $uri in disk cache"
                true
            } else {
                false
            }
        }

        /**
         * On the main looper the runnable runs inline, before this call returns. Otherwise it is
         * queued on the shared main handler.
         */
        fun runOnMainThread(runnable: Runnable) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                runnable.run()
            } else {
                MainHandlerHolder.mainHandler.getValue().post(runnable)
            }
        }
    }

}
