/*
 * Holds one pre-requested music list in memory, keyed by a music id and stamped with its save
 * time, and can also persist the list's first model to a Keva store as JSON. saveCache replaces
 * the entry. isCacheValid checks the entry's age against a flag threshold and clears it once it is
 * stale. peekCachedMusic returns the entry only while it is valid. useCacheAndClear reports
 * whether the chosen id was cached, then clears. Saves and clears update the map and timestamp
 * under cacheLock.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.setting.performance.AutoMusicDiskCacheOpt
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import X._01yX
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object MusicPreRequestCacheManager {
    private const val TAG = "AIMusicPreRequestCacheManager"
    private const val AI_MUSIC_DISK_CACHE_KEY = "auto_music_disk_cache_data"

    /**
     * Guards cacheMap, lastUpdateMillis and isClearing during save and clear.
     */
    val cacheLock = ReentrantLock()

    @Volatile
    var lastUpdateMillis: Long = 0
    /**
     * saveCache clears it before inserting, so it holds at most one entry.
     */
    val cacheMap = mutableMapOf<Long, List<MusicModel>?>()
    val isClearing = AtomicBoolean(false)
    /**
     * Set by getDiskCache to the list read from disk, or null.
     */
    var cachedMusicList: List<MusicModel>? = null
    val kevaLazy = LazyFactory2.lazy { Keva.getRepo("auto_music_disk_cache_kv") }
    fun getKeva() = kevaLazy.value as Keva

    fun isCacheValid(): Boolean {
        if (!AutoMusicPreRequestFlag.isEnabled()) {
            return false
        }
        // Age in whole seconds, truncated, so an entry saved 4,999 ms ago gives 4, and the flag
        // value is compared in the same unit.
        val timeCost = (System.currentTimeMillis() - lastUpdateMillis) / 1000
        Logger6.info(
            TAG,
            "checkMusicCacheValid cost:$timeCost, goal:${IntSettingTwo.getFlagValue()}"
        )
        // Three cases: a fresh entry is valid, a stale entry is cleared and reported invalid, and
        // a zero timestamp is invalid without clearing.
        return if (lastUpdateMillis > 0 && timeCost < IntSettingTwo.getFlagValue()) {
            true
        } else if (lastUpdateMillis > 0) {
            clearCache()
            Logger6.info(TAG, "checkMusicCacheValid  cache is invalid and clear")
            false
        } else {
            false
        }
    }

    fun clearCache() {
        cacheLock.withLock {
            cacheMap.clear()
            // A zero timestamp keeps isCacheValid false until the next save.
            lastUpdateMillis = 0
            isClearing.set(false)
        }
        Logger6.info(TAG, "useCacheAndClear")
    }

    fun getDiskCache(): List<MusicModel>? {
        // Read or parse failures are caught and give null, and so does a missing or blank stored
        // string.
        val musicList = runCatching {
            getKeva().getString(AI_MUSIC_DISK_CACHE_KEY, null)
                ?.takeUnless { it.isBlank() }
                ?.let {
                    // Disk holds a single model, so the result is at most a one-element list.
                    listOf(
                        GsonHolder3.fromJson(
                            it, MusicModel::class.java
                        )
                    )
                }
        }.getOrNull()
        // The fallback text only affects the log, not the returned list.
        val model = musicList?.firstOrNull()?.musicId ?: "NULL"
        Logger6.info(TAG, "autoMusicDiskCache getDiskCache : musicCache: $model")
        cachedMusicList = musicList
        return cachedMusicList
    }

    fun peekCachedMusic(): List<MusicModel>? {
        if (!isCacheValid()) {
            Logger6.info(
                TAG,
                "isNotNeedPreRequestMusic the time has exceeded the set threshold :${IntSettingTwo.getFlagValue()}"
            )
            return null
        }
        // With at most one entry, this returns that entry's list, which may itself be null.
        return if (cacheMap.isNotEmpty()) {
            cacheMap.values.firstOrNull()
        } else null
    }

    fun useCacheAndClear(musicId: Long?) {
        if (!AutoMusicPreRequestFlag.isEnabled()) {
            return
        }
        if (musicId == null) {
            Logger6.error(TAG, "useCacheAndClear musicId is null")
            return
        }
        // Checked before clearCache so the report shows whether this id was the cached one.
        val hasCache = cacheMap.containsKey(musicId)
        // The report runs on the IO dispatcher and is not awaited.
        _01yX.LL.launch(Dispatchers2.ioDispatcher) {
            AutoMusicFloatBallController.reportPreRequestCapsuleIfNeed(musicId, hasCache)
        }
        clearCache()
        if (!hasCache) {
            Logger6.info(TAG, "useCacheAndClear musicId:$musicId")
        }
    }

    fun saveCache(toId: Long, musicList: List<MusicModel>?) {
        if (!AutoMusicPreRequestFlag.isEnabled()) {
            return
        }
        cacheLock.withLock {
            cacheMap.clear()
            cacheMap[toId] = musicList
            isClearing.set(false)
            // The timestamp is set under the same lock as the map, so validity checks see a
            // matching pair after a save.
            lastUpdateMillis = System.currentTimeMillis()

            /**
             * 异步写入磁盘
             */
            val config = AutoMusicDiskCacheOpt.configLazy.value
            // Only the first model is written, and only when the disk cache config is enabled; the
            // write runs in a new IO scope and is not awaited.
            if (config.enable && musicList != null) {
                val musicModel = musicList.firstOrNull()
                if (musicModel != null) {
                    CoroutineScope(Dispatchers2.ioDispatcher).launch {
                        getKeva().storeString(
                            AI_MUSIC_DISK_CACHE_KEY,
                            GsonHolder3.toJson(musicModel)
                        )
                    }
                }
            }

            Logger6.info(TAG, "setCache id:${toId}, musicList:${musicList}")
        }
    }

    fun useCacheAndClearFor(musicId: Long?, activity: Activity?) {
        useCacheAndClear(musicId)
        // The cache is already cleared above; click reporting further needs the capsule setting
        // and a HostActivity, whose lifecycle scope runs the report.
        if (!AutoMusicCapsuleSetting.isEnabled() || activity == null || activity !is HostActivity) {
            return
        }
        // Only the weak reference is captured by the launched report, so the report does not hold
        // the activity strongly.
        val weakRefActivity = WeakReference(activity)
        (activity as LifecycleOwner).lifecycleScope.launch(Dispatchers2.ioDispatcher) {
            AutoFloatMusicCapsule.weakRefInstance?.reportClickIfNeed(
                musicId, weakRefActivity
            )
        }
    }
}
