/*
 * Runnable that writes a response buffer to a cache file whose name comes from a hash of the
 * bundle's cache key, the computed expiry time and the URL's extension. It then records the
 * filtered query map, the optional version and the headers in keva under keys derived from that
 * file name. The buffer's write lock guards the file sync and the swap of its stream provider. The
 * callback is posted only after every keva write has been made. run wraps syncToDisk in a trace
 * span and swallows throwables that isIgnorable reports.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils

/**
 * 将 buffer 同步到磁盘缓存文件，并把缓存信息写入 keva
 */
internal class DiskSyncTask(
    private val buffer: ForestBufferImpl,
    private val request: GeckoRequest,
    private val preRunnable: Runnable?,
    private val bundle: UrlBundle,
    private val key: String,
    private val headers: Map<String, String>,
    private val entry: CacheEntry,
    private val version: Long?,
    private val callback: CachePool<CacheEntry>
) : Runnable {

    fun syncToDisk() {
        buffer.attach(request)
        preRunnable?.run()
        val cacheKey = bundle.cacheKey
        // The extension is taken after the last '/' and then after the last '.', with "" when
        // there is no dot, so "a/b/c.js" gives "js" and "a/b/c" gives "".
        val fileExtName = key.substringAfterLast('/').substringAfterLast('.', "")

        // 计算过期时间
        val expiredTime = HttpCacheUtils.getExpiryTime(headers)

        // 直接将 cacheKey 拼接为文件名，存到 keva 里面
        var cacheFilePath = "${UrlHashUtils.hash(cacheKey).substring(0, 8)}-${expiredTime}.${fileExtName}"
        // Names already held in keva get "forest_" prefixed until one is free, but an expiry of 0
        // skips this, so such a name can be reused.
        while (expiredTime != 0L && CacheUtils.keva.contains(cacheFilePath)) {
            cacheFilePath = "forest_$cacheFilePath"
        }

        entry.timestamp = expiredTime
        entry.fileName = cacheFilePath
        val file = File(CacheDirProvider.cacheDir(), cacheFilePath)
        // Any old file is removed first, because the sync below runs only when no file exists;
        // failures to delete are ignored.
        runCatching { file.delete() }

        var syncSuccess = false

        // The same check is repeated under the write lock, because another thread may sync the
        // buffer between this check and taking the lock.
        if (buffer.isAlive() && !file.exists()) {
            // guarded by the buffer's write lock
            try {
                buffer.lock.writeLock().lock()
                if (buffer.isAlive() && !file.exists()) {
                    // Only an explicit true counts as success; a null fileSyncer or a false result
                    // leaves syncSuccess false.
                    val result = buffer.fileSyncer?.syncFile(file) { }
                    if (result == true) {
                        val old = buffer.streamProvider
                        // Later reads come from the file, and the previous provider is passed into
                        // the file source.
                        buffer.streamProvider = FileStreamSource(old, file)
                        syncSuccess = true
                    }
                }
            } catch (t: Throwable) {
                // A throwable here leaves syncSuccess false, so nothing is written to keva and no
                // callback runs.
                CacheLog.e("ForestBufferX", "syncCacheFile", "sync file failed")
            } finally {
                buffer.lock.writeLock().unlock()
            }

            if (syncSuccess) {
                if (file.isFile.not()) {
                    CacheLog.logW("", "createHttpCache", "cache file not exists after sync successfully")
                    return // give up writing to disk
                }
                entry.file = file

                // store filtered headers
                entry.filteredHeaders?.let { map ->
                    val queryKey = HttpCacheUtils.getQueryKey(cacheFilePath)
                    // With no exclusion rules the queries are stored unchanged; otherwise a copy
                    // in insertion order drops every excluded key.
                    val queries = if (map.excludedKeys == null && map.excludedKeyPatterns == null) {
                        map.queries
                    } else {
                        LinkedHashMap<String, String>().also { filtered ->
                            map.queries.forEach { (k, v) ->
                                if (!map.isExcluded(k)) {
                                    filtered[k] = v
                                }
                            }
                        }
                    }
                    CacheUtils.keva.storeStringJustDisk(queryKey, GsonProtectorUtils.toJson(DslParser.gson, queries))
                }

                // store version if has
                version?.let { storeVer ->
                    CacheUtils.keva.storeLong(HttpCacheUtils.getVersionKey(cacheFilePath), storeVer)
                }

                // store headers
                CacheUtils.keva.storeStringJustDisk(cacheFilePath, GsonProtectorUtils.toJson(DslParser.gson, headers))

                // The callback receives the request key, not the cache file name.
                ThreadUtils.post { callback.call(key) }
            }
        }
    }

    override fun run() {
        TraceLogger.begin("")
        try {
            syncToDisk()
        } catch (t: Throwable) {
            if (t.isIgnorable().not()) {
                throw t
            }
        }
        TraceLogger.end("")
    }
}
