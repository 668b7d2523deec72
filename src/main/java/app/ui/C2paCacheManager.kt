/*
 * Keeps an in-memory list of C2PA cache items and turns media into cache keys. When the size limit
 * is positive, the list is restored once from a Keva repository. Each cache read or write bumps
 * accessCounter and calls scheduleTrim, which debounces flushCacheListContinuation so that only
 * the latest access runs it. trimCache drops the least recently used items past the limit and
 * deletes their files while holding this object's monitor, the same lock the saver takes.
 */
package app.ui

import com.bytedance.keva.Keva
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.aigc.C2PACacheItem
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.launch

object C2paCacheManager {
    var cacheItems: CopyOnWriteArrayList<C2PACacheItem> = CopyOnWriteArrayList()
    private var restored: Boolean = false
    
    /**
     * 最大缓存数量，不大于零不启用，大于零启用
     */
    val maxCacheSize = SettingsManager.getPrimaryProvider().getInt(31744, 0, "c2pa_cache_size_limit", true)
    
    /**
     * Callers pass the incremented value to scheduleTrim, and a request whose number is below the
     * current count is dropped.
     */
    val accessCounter = AtomicLong(0)
    
    private val kevaRepo = Keva.getRepo("c2pa_cache")
    private const val KEY = "c2pa_cache_list"
    
    private val gsonLazy = lazy { Gson() }
    
    private class CacheItemListType : TypeToken<List<C2PACacheItem>>()

    init {
        /**
         * Restoring applies only when caching is enabled; a null string gives an empty list, and a
         * parse error is reported and also gives an empty list.
         */
        if (maxCacheSize > 0 && !restored) {
            val list = try {
                kevaRepo.getString(KEY, "")
                    ?.let {
                        val type = CacheItemListType().type
                        LogPrinter.print(LogTag6.MaskCallbacks, C2paLogTag, "restore cache from disk")
                        gsonLazy.value.fromJson<List<C2PACacheItem>>(it, type) ?: emptyList()
                    } ?: emptyList()
            } catch (e: Exception) {
                e.reportException()
                emptyList()
            }
            cacheItems = CopyOnWriteArrayList(list)
            restored = true
        }
    }

    /**
     * 媒体id是大于1的数字时直接用作key，
     * 否则用路径、文件大小和文件修改时间（或"media"）拼出key
     */
    fun MediaModel.buildCacheKey(): String? = if (maxCacheSize > 0) {
        // For id "12345" the key is "12345". For id "1", "0" or a non-number the key is built from
        // manifestPath, and an exception there gives a null key, which callers treat as no
        // caching.
        id?.toLongOrNull().takeIf { it != null && it > 1 }?.let { id } ?:
        runCatching {
            buildCacheKeyReal(manifestPath)
        }.getOrNull()
    } else {
        null
    }

    private fun buildCacheKeyReal(pathWithSize: String?) = pathWithSize?.run {
        // The key joins the path, getSize of the path, and then either "media" or the file's last
        // modified time; a null path gives null.
        this + getSize(this) + ( if (isMedia()) "media" else FileWrapper(this).lastModified())
    }         

    fun scheduleTrim(curId: Long, direct: Boolean) {
        if (curId < accessCounter.get()) return
        if (direct) {
            CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher).launch {
                flushCacheListContinuation()
            }
        } else {
            // The check repeats after the 200 ms delay, so a burst of accesses ends in one flush,
            // from the last of them.
            MainHandlerUtils.postDelayed(200) {
                if (curId >= accessCounter.get()) {
                    flushCacheListContinuation()
                }
            }
        }
    }

    /**
     * 这里只删除缓存文件，取的时候做缓存存不存在的判断
     */
    @Synchronized
    fun trimCache(creationId: String?) {
        // With a limit of 3 and 5 items, the list is sorted newest first, and the two entries from
        // index 3 on are removed and their c2paPath files deleted.
        if (maxCacheSize > 0 && cacheItems.size > maxCacheSize) {
            val startTime = System.currentTimeMillis()
            val cacheSizeBeforeClean = cacheItems.size
            LogPrinter.print(
                LogTag6.MaskCallbacks,
                C2paLogTag,
                "start clear cache, cache size: ${cacheItems.size}, creationId: $creationId"
            )
            // 按上次使用时间从新到旧排序，超出上限的部分被清掉
            cacheItems = CopyOnWriteArrayList(cacheItems.sortedByDescending { it.lastUseTime })
            val willTrim = ArrayList(cacheItems.subList(maxCacheSize, cacheItems.size))
            cacheItems.removeAll(willTrim.toSet())
            willTrim.forEach { deleteFile(it.aigcInfo?.c2paPath) }

            val curId = accessCounter.incrementAndGet()
            scheduleTrim(curId, false)

            val duration = System.currentTimeMillis() - startTime
            val params = ParamsBuilder()
            params.putInt(cacheSizeBeforeClean, "cache_size_before_clean")
            params.putInt(cacheItems.size, "cache_size_after_clean")
            params.putLong(duration, "duration")
            params.putString("creation_id", creationId)
            trackEventAll("c2pa_cache_clean", params.map)
        }
    }
}
