/*
 * Implements a cache API over a lazily created disk LRU cache whose byte limit depends on the
 * config variant. Most writes go through writeStreamToFile. It passes a CacheWriter over a
 * "<key>.tmp" file to an onStart callback, renames that file to the target, then stores the key
 * and content type under a lazily computed customCacheKey. runningTasks maps each disk key to a
 * pending result and its writer, so a second write to the same key can wait on or cancel the
 * first. Several API methods do nothing or return fixed values.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

class EffectCacheImpl(
    val cacheDir: String,
    config: CacheConfig
) : CacheApi {
    val diskCacheHolder = LazyFactory.lazy {
        // ExpiredEffectCache gets no byte limit and LimitedEffectCache gets cacheSize bytes; the
        // key-count limit is null for both.
        val (maxBytes, maxKeyCount) = when (config) {
            is CacheConfig.ExpiredEffectCache -> Pair(null, null)
            is CacheConfig.LimitedEffectCache -> Pair(config.cacheSize, null)
        }
        DiskLruCache(cacheDir, maxBytes, maxKeyCount)
    }

    val diskCache: DiskCacheApi
        get() = diskCacheHolder.value

    /**
     * Computed from cacheDir on first access and reused afterwards.
     */
    val customCacheKeyHolder = LazyFactory.lazy {
        getCustomCacheKey(cacheDir)
    }

    val customCacheKey: String
        get() = customCacheKeyHolder.value

    /**
     * Each value pairs the pending (path, bytes) result with the writer, which stays null until
     * writeStreamToFile creates it.
     */
    val runningTasks = ConcurrentHashMap<String, Pair<PendingResult<Pair<String?, Long>>, CacheWriter?>>()

    override fun trimCache(targetSize: Long) {
        diskCache.trim()
    }

    /**
     * Returns the disk cache's (count, bytes) pair unchanged.
     */
    override fun evict(bytesToFree: Long): Pair<Int, Long> {
        return diskCache.evictBytes(bytesToFree, false)
    }

    override fun getKeys(): Set<String> {
        return diskCache.listKeys(customCacheKey)
    }

    override fun writeResource(
        key: String,
        resource: CachedResource,
        expectedHash: String?,
        bufferSize: Long,
        contentType: String,
        decoder: (Int, Long) -> Unit
    ): Pair<String, Boolean> {
        // 实现内容写入缓存
        val cacheKey = key.toCacheKey()
        // shouldThrow is true, so EditingEffectException or CacheWriteException from the writer
        // propagate; any other failure yields ("", 0).
        val result = writeStreamToFile(
            diskLruKey = cacheKey,
            contentType = contentType,
            onFail = null,
            onStart = { writer: CacheWriter ->
                writer.writeResource(resource, bufferSize, decoder, expectedHash, cacheKey)
            },
            shouldThrow = true
        )
        // The flag is true only when bytes were written; for example, an empty resource gives
        // (path, false).
        return Pair(result.first as String, result.second > 0)
    }

    override fun putString(key: String, value: String) {
        diskCache.putValue(key, customCacheKey, value)
    }

    override fun getString(key: String): String? {
        // Any throwable from the lookup or from reading the string is logged and turned into null.
        return try {
            openStream(key)?.let { CacheIo.readString(it) }
        } catch (e: Throwable) {
            CacheLogger.logError("EffectPlatformCacheImpl", "Error in queryToValue for key: $key", e)
            null
        }
    }

    override fun putEntry(key: String, value: String) {
        // Makes the same storeEntry call that writeStreamToFile uses for the content type, with
        // value in that slot.
        diskCache.storeEntry(customCacheKey, key, value, null)
    }

    override fun getCachedLong(key: String, value: String, customCacheKey: String?): Long {
        // The customCacheKey parameter is not used, and the content type is fixed; a failed write
        // returns 0 instead of throwing.
        val result = writeStreamToFile(
            diskLruKey = key.toCacheKey(),
            contentType = "effect_panel_list",
            onFail = null,
            onStart = { it.write(value) },
            shouldThrow = false
        )
        return result.second
    }

    override fun writeStreamSize(key: String, data: StreamSource3, contentType: String): Long {
        // Same as getCachedLong, but streams a source; failures give 0.
        val result = writeStreamToFile(
            diskLruKey = key.toCacheKey(),
            contentType = contentType,
            onFail = null,
            onStart = { writer -> writer.writeSource(data) },
            shouldThrow = false
        )
        return result.second
    }

    override fun getFilePath(key: String): String? {
        // Looks the key up as given, without toCacheKey, under the custom cache key.
        return diskCache.getFile(key, customCacheKey)?.absolutePath
    }

    override fun removeEntries(keys: List<String>) {
        diskCache.removeKeys(customCacheKey, keys)
    }

    override fun setListener(listener: CacheListener) {
        // Listeners are ignored.
    }

    override fun remove(key: String): Boolean {
        // 删除key对应的缓存
        val cacheKey = key.toCacheKey()
        diskCache.remove(cacheKey, customCacheKey)
        // Reports true whatever the removal did.
        return true
    }

    override fun openStream(key: String): CachedResource? {
        return try {
            val diskLruKey = key.toCacheKey()
            val cacheFilePath = diskCache.getFile(diskLruKey, customCacheKey)?.absolutePath
            CacheLogger.logInfo(
                "EffectPlatformCacheImpl",
                "queryToStream: key: $key cacheFilePath: ${cacheFilePath ?: "null"}"
            )

            // Yields null both when the file is not cached and when opening it returns null, and
            // both cases are logged.
            cacheFilePath?.let { path ->
                CacheIo.openInput(CacheFile(path))
            }.also {
                if (it == null) {
                    CacheLogger.logError(
                        "EffectPlatformCacheImpl",
                        "Failed to open input stream for file",
                        null
                    )
                }
            }
        } catch (e: Throwable) {
            CacheLogger.logError("EffectPlatformCacheImpl", "Error in queryToStream", e)
            null
        }
    }

    override fun downloadToFile(
        key: String,
        data: StreamSource3,
        expectedHash: String?,
        bufferSize: Long,
        contentType: String,
        decoder: (Int, Long) -> Unit
    ): Pair<String?, Boolean> {

        // For example, key "abc" gives cacheDir/abc.tmp, which is the temp file writeStreamToFile
        // also uses, since the key is passed through without conversion.
        val tempPath = "$cacheDir" + CacheIo.separator + "$key.tmp"
        val unzipDirPath = "$cacheDir" + CacheIo.separator + "${key}_unzip"
        // The onFail callback removes the temp file and the unzip directory, so a failed download
        // leaves neither behind.
        val result = writeStreamToFile(
            diskLruKey = key,
            contentType = contentType,
            onFail = {
                FileDeleter3.delete(CacheFile(tempPath))
                FileDeleter3.delete(CacheFile(unzipDirPath))
            },
            onStart = { writer: CacheWriter ->
                writer.writeToFileSystem(
                    data, unzipDirPath, tempPath,
                    expectedHash, bufferSize, decoder,
                    key
                )
            },
            shouldThrow = true
        )
        return Pair(result.first, result.second > 0)
    }

    override fun containsKey(key: String): Boolean {
        val cacheKey = key.toCacheKey()
        val cache = diskCache
        // Initializes the lazily computed custom cache key.
        customCacheKey
        return cache.contains(cacheKey)
    }

    override fun removeByPattern(pattern: String?) {
        // A null pattern does nothing; otherwise the string is compiled to a Pattern and converted
        // to a Regex.
        pattern ?: return
        val finalPattern = pattern.toPattern()
        diskCache.removeMatching(customCacheKey, finalPattern.toRegex())
    }

    override fun getCacheStats(): Pair<Long, Long> {
        // Always reports (0, 0).
        return Pair(0L, 0L)
    }

    override fun clear() {
    }

    fun cancelRunningTask(diskLruKey: String) {
        // Cancels the pending result, closes the writer and deletes the temp file, ignoring any
        // failure; the map entry is left for writeStreamToFile to replace.
        runningTasks[diskLruKey]?.let { (deferred, writer) ->
            kotlin.runCatching {
                deferred.cancel(null)
                writer?.close()
                FileDeleter3.delete(CacheFile(cacheDir).resolve("$diskLruKey.tmp"))
            }
            CacheLogger.logError("EffectPlatformCacheImpl", "cancelRunningTask: existingDeferred, key: $diskLruKey", null)
        }
    }

    fun writeStreamToFile(
        diskLruKey: String,
        contentType: String,
        onFail: (() -> Unit)?,
        onStart: (CacheWriter) -> Unit,
        shouldThrow: Boolean
    ): Pair<String?,  Long> {
        CacheLogger.logInfo("EffectPlatformCacheImpl",
            "onStart writeStreamToFile: diskLruKey: $diskLruKey, type: $contentType"
        )
        // Check if a write task for this key is already running.
        val existingDeferred = runningTasks[diskLruKey]

        // On WASM the earlier task is cancelled at once; elsewhere a coroutine awaits it, and the
        // task is cancelled only if no job could be launched. This call does not wait on that job.
        if (existingDeferred != null) {
            if (PlatformFlags.IS_WASM) {
                cancelRunningTask(diskLruKey)
            } else {
                val job = CoroutineLauncher.launch {
                    existingDeferred.first.await()
                }
                if (job == null) {
                    cancelRunningTask(diskLruKey)
                }
            }
        }

        // Create a new deferred and register it in the map.
        val em = PendingResults.createDeferred<Pair<String?, Long>>()
        // Replaces any earlier entry for this key; its writer slot is filled once the stream
        // exists.
        runningTasks[diskLruKey] = Pair(em, null)

        val tempFile = CacheFile(cacheDir).resolve("$diskLruKey.tmp")
        val targetFile = CacheFile(cacheDir).resolve(diskLruKey)
        var writer: CacheWriter? = null

        val renameResult = kotlin.runCatching {
            // Stream the data into a temporary file, then move it to the target file.
            val cacheStream = CacheIo.createStream(tempFile, false) ?: NullCacheStream()
            val newWriter = CacheWriter(cacheStream)
            writer = newWriter
            // Records the writer so cancelRunningTask can close it during the write.
            runningTasks[diskLruKey] = Pair(em, newWriter)

            onStart(newWriter)
            // The writer is closed before the rename so the temp file is complete when it moves.
            newWriter.close()
            CacheIo.rename(tempFile, targetFile)
        }

        if (renameResult.isSuccess) {
            // An empty custom key is logged, but the entry is still stored under it.
            if (customCacheKey == "") {
                CacheLogger.logError("EffectPlatformCacheImpl", "customCacheKey == null  cacheDir: ${cacheDir}", null)
            }
            diskCache.storeEntry(customCacheKey, diskLruKey, contentType, null)
            val result = Pair(targetFile?.path, writer?.bytesWritten ?: 0L)

            // The pending result is completed before the map entry is removed, so any waiter gets
            // the path and size.
            runningTasks[diskLruKey]?.first?.acceptValue(result)
            // Success, remove the task from the map.
            runningTasks.remove(diskLruKey)
            CacheLogger.logInfo("EffectPlatformCacheImpl", "writeStreamToFile Success: $diskLruKey, customCacheKey: $customCacheKey path: ${targetFile?.path}, size: ${writer?.bytesWritten}")
            return result
        }

        renameResult.onFailure { e ->
            // 失败时记录日志并继续执行后续操作
            CacheLogger.logError("EffectPlatformCacheImpl", "onFail writeStreamToFile: diskLruKey: $diskLruKey, e: $e", null)
            // Failure, remove the task from the map.
            kotlin.runCatching {
                writer?.close()
                FileDeleter3.delete(tempFile)
                onFail?.invoke()
            }
            // Waiters on a failed write get ("", 0).
            runningTasks[diskLruKey]?.first?.acceptValue(Pair("", 0L))
            runningTasks.remove(diskLruKey)
            // 检查异常类型，如果是需要特定处理的业务异常，重新抛出
            if (shouldThrow && (e is EditingEffectException || e is CacheWriteException)) {
                throw e // 可以重新抛出异常让上层处理
            }
        }
        // Failures that are not rethrown also return ("", 0).
        return Pair("", 0L)
    }

}
