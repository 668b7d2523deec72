/*
 * Helpers for the HTTP disk cache: expiry from response headers, rebuilding a CacheEntry from a
 * cache file and its keva records, and creating an in-memory entry whose DiskSyncTask runs once
 * its buffer is alive. The keva keys are the cache file name plus a fixed suffix, which ties the
 * records DiskSyncTask writes to the ones createDiskCache reads. buildHeaders normalizes the
 * headers that DiskSyncTask stores.
 */
package app.ui

import Y.PreRunTask
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.lang.ref.WeakReference
import java.util.Locale

internal object HttpCacheUtils {

    // 获取过期时间
    fun getExpiryTime(headers: Map<String, String>): Long { // ms

        // Date
        val responseTime = headers["date"]?.runCatching {
            // A missing or unparseable Date header leaves responseTime null.
            CacheEntry.DATE_FORMAT.parse(this)?.time
        }?.getOrNull()

        val now = System.currentTimeMillis()

        // Cache-Control
        headers["cache-control"]
            ?.substringAfter("max-age=")?.substringBefore(',')
            ?.toIntOrNull()?.let { maxAge ->
                val ageValue = headers["age"]?.toIntOrNull() ?: 0
                // A numeric max-age wins over Expires. With a Date header the result is date +
                // maxAge*1000 and Age is ignored. Without one, max-age=600 and age=100 give now +
                // 500000 ms.
                return if (responseTime != null) {
                    responseTime + maxAge * 1000L
                } else {
                    now + (maxAge - ageValue) * 1000L
                }
            }

        // Expires
        val expired = headers["expires"]
        // An Expires header that cannot be parsed falls through to the default.
        if (expired != null) {
            expired.runCatching {
                CacheEntry.DATE_FORMAT.parse(this)?.time
            }.getOrNull()?.let { return it }
        }

        // With no usable header the entry expires at once.
        return now
    }

    /**
     * Returns null when keva lacks the key, the file is missing or empty, the expiry cannot be
     * parsed, or splits does not have two parts. A rebuilt entry is added to the pool.
     */
    fun createDiskCache(
        bundleString: String,
        key: String,
        pool: CachePool<CacheEntry>
    ): CacheEntry? {
        // 判断缓存文件在 keva 中是否存在
        if (!CacheUtils.keva.contains(key)) return null
        CacheLog.log { "create DiskCache, res_src: $bundleString" }
        val splits = key.substringBefore('.').split(*charArrayOf())

        // 尝试读取缓存文件，先判别文件是否存在
        val file = File(CacheDirProvider.cacheDir(), key).takeIf {
            it.isFile
        }

        if (file == null) {
            CacheLog.logW(
                "", "createDiskCache",
                "cache file not exists",
                extraInfo = mapOf("res_src" to bundleString)
            )
            return null
        }
        if (file.length() == 0L) {
            CacheLog.logW(
                "", "createDiskCache",
                "cache file length is 0",
                extraInfo = mapOf("res_src" to bundleString)
            )
            return null
        }

        // 从 keva 中读取缓存对应的 query
        val queryKey = getQueryKey(key)
        // A stored query map that fails to parse is logged and treated as absent.
        val filteredHeaders = CacheUtils.keva.getStringJustDisk(queryKey, null)?.let {
            runCatching {
                GsonProtectorUtils.fromJson(DslParser.gson, it, LinkedHashMap<String, String>().javaClass)
            }.onFailure { t ->
                CacheLog.logE("", "createDiskCache", "error occurs when get query from keva", t,
                    extraInfo = mapOf("cache_key" to key, "value" to it, "res_src" to bundleString))
            }.getOrNull()
        }

        // 过期时间优先取 keva 中记录的值，否则从缓存 key 中解析
        if (splits.size == 2) {
            // An expiry stored under "<key>_expired_time" is used first. It is split the same way
            // as the key, and its second part is taken.
            val storedExpiredTime = CacheUtils.keva.getStringJustDisk(getExpiredTimeKey(key), null)
            val expiredTime = if (storedExpiredTime != null) {
                (ListProtector.get(storedExpiredTime.substringBefore('.').split(*charArrayOf()), 1) as String)
                    .toLongOrNull() ?: run {
                    CacheLog.logE("", "createDiskCache", "cannot get update key",
                        extraInfo = mapOf("cache_key" to key, "res_src" to bundleString))
                    return null
                }
            } else {
                (ListProtector.get(splits, 1) as String).toLongOrNull() ?: run {
                    CacheLog.logE("", "createDiskCache", "unknown format of cache key",
                        extraInfo = mapOf("cache_key" to key, "res_src" to bundleString))
                    return null
                }
            }
            // A stored version of -1 is the "absent" marker and becomes null.
            return CacheEntry(key, expiredTime,
                CacheUtils.keva.getLong(getVersionKey(key), -1L).takeIf { it != -1L },
                file, filteredHeaders?.let { QueryParams(it, null) }, pool
            ).also {
                pool.add(it)
            }
        }
        return null
    }

    /**
     * Needs the request's interceptor and its cache pool. The entry joins the pool before any file
     * exists, and its name and time are filled in by DiskSyncTask.
     */
    fun createHttpCache(req: GeckoRequest, buffer: ForestBufferImpl, trace: Map<String, String>?, preTask: PreRunTask?): CacheEntry? {
        val interceptor = req.interceptor ?: run {
            CacheLog.logE("", "createHttpCache", "cannot get urlBundle")
            return null
        }

        val (urlBundle, pool) = interceptor.urlBundle to interceptor.cachePool
        if (pool == null) {
            CacheLog.logE("", "createHttpCache", "cannot get cache pool")
            return null
        }
        val url = urlBundle.url
        val filteredHeaders = urlBundle.toFilteredMap()

        val processedHeaders = buildHeaders(req.headers, trace.orEmpty())
        // The package id from the trace headers becomes the entry's version.
        val pkgId = trace?.get("x-gecko-proxy-pkgid")?.toLongOrNull()

        val entity = CacheEntry(
            null,
            null,
            pkgId,
            null,
            filteredHeaders,
            pool
        ).apply {
            pool.add(this)
        }
        // Weak references keep the entry from holding the buffer and headers in memory.
        entity.bufferRef = WeakReference(buffer)
        entity.headersRef = WeakReference(processedHeaders)
        entity.diskSyncTask = DiskSyncTask(buffer, req, preTask, urlBundle, url, processedHeaders, entity, pkgId, pool)

        // 若 buffer 已就绪则立即执行，否则挂起等待 buffer 处理
        val onBufferReady: (ForestBufferImpl) -> Unit = { entity.diskSyncTask?.run() }
        // Any failure of an immediate run is swallowed by runCatching.
        if (buffer.isAlive()) {
            runCatching { onBufferReady(buffer) }
            return entity
        }
        // The buffer holds a single pending task. If one is already set, this entry's task is not
        // queued. Liveness is checked again under the lock, so a buffer that becomes alive
        // meanwhile runs the task instead of parking it.
        if (buffer.pendingTask == null) {
            try {
                buffer.lock.writeLock().lock()
                if (buffer.isAlive()) {
                    runCatching { onBufferReady(buffer) }
                } else if (buffer.pendingTask == null) {
                    buffer.pendingTask = onBufferReady
                }
            } finally {
                buffer.lock.writeLock().unlock()
            }
        }
        return entity
    }

    /**
     * Response keys are lowercased, and each Vary token gets a "forest-append-<token>" entry
     * holding the request's value for that lowercase name, or "". A response without Vary still
     * gets an empty "vary" entry.
     */
    fun buildHeaders(reqHeaders: Map<String, String>?, respHeaders: Map<String, String>): Map<String, String> {
        val headers = HashMap<String, String>()
        respHeaders.forEach { (key, value) ->
            headers[key.lowercase(Locale.ENGLISH)] = value
        }
        val vary = headers["vary"]?.trim()
            ?.lowercase(Locale.ENGLISH)?.split(",") ?: emptyList()
        val newVary = vary.toList()
        headers["vary"] = newVary.joinToString(",")
        newVary.forEach {
            headers["forest-append-${it}"] = reqHeaders?.get(it).orEmpty()
        }
        return headers
    }

    /**
     * DiskSyncTask writes the query and version keys, and createDiskCache reads all three
     * suffixes.
     */
    fun getQueryKey(cacheName: String): String {
        return "${cacheName}_query"
    }

    fun getExpiredTimeKey(cacheName: String): String {
        return "${cacheName}_expired_time"
    }

    fun getVersionKey(cacheName: String): String {
        return "${cacheName}_version"
    }
}
