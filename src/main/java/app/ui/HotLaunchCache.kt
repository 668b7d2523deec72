/*
 * Keeps runtime holders in a process-wide map keyed by string, capped at a count read from
 * settings and aged by a five-minute TTL measured from each entry's lastAccessTime. putCache first
 * drops expired entries, then, if the key is new and the map is full, evicts the entry with the
 * smallest lastAccessTime. getCache returns a live holder and pins it by setting lastAccessTime to
 * Long.MAX_VALUE. Both eviction paths call onExit on the holder's runtimeApi and null it before
 * removing the entry. A timer started on first use of the object runs DispatchTimerRunnable(1)
 * every 30 seconds.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.settings.MinisTtmgConfigSettings
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer

object HotLaunchCache {

    // 缓存映射表：key -> CacheEntry
    @JvmField
    val cacheMap = HashMap<String, CacheEntry20>()

    @JvmField
    val schemaDataMap = HashMap<String, SchemaParserData>()
    // 缓存配置
    @JvmField
    val maxCacheCount = MinisTtmgConfigSettings.getConfig().maxHotStartupCacheCount // 缓存小程序数量
    @JvmField
    val cacheTtlMillis = 5 * 60 * 1000L  // 5分钟，缓存的生命周期

    /**
     * 放入缓存（如果 key 已存在则覆盖）
     */
    fun putCache(key: String?, runtime: RuntimeHolder?) {
        if (key.isNullOrEmpty() || runtime == null) {
            return
        }
        // Expired entries are removed first so that they free room before the capacity check,
        // which avoids evicting a live entry when a stale one could go instead.
        evictExpired()
        // LRU 淘汰：达到最大容量时删除最久未访问的条目
        if (!cacheMap.containsKey(key) && cacheMap.size >= maxCacheCount) {
            var evictKey: String? = null
            var earliestAccess = Long.MAX_VALUE
            for ((k, v) in cacheMap) {
                if (v.lastAccessTime < earliestAccess) {
                    earliestAccess = v.lastAccessTime
                    evictKey = k
                }
            }
            if (evictKey != null) {
                evictCache(evictKey)
            }
        }
        cacheMap[key] = CacheEntry20(runtime, System.currentTimeMillis())
    }
    // 获取缓存，找不到返回 null
    fun getCache(key: String?): RuntimeHolder? {
        if (key.isNullOrEmpty()) {
            return null
        }
        
        val entry = cacheMap[key] ?: return null

        // 检查是否过期
        val diff = System.currentTimeMillis() - entry.lastAccessTime
        if (diff > cacheTtlMillis) {
            cacheMap.remove(key)
            return null
        }
        
        // 取出后的条目不再参与过期检查和淘汰
        entry.lastAccessTime = Long.MAX_VALUE
        return entry.holder
    }
    
    // 清除特定小程序的缓存
    fun evictCache(key: String) {
        // onExit runs before the reference is dropped. A missing key makes all three lines no-ops.
        cacheMap[key]?.holder?.runtimeApi?.onExit()
        cacheMap[key]?.holder?.runtimeApi = null
        cacheMap.remove(key)
    }
    fun evictExpired() {
        val now = System.currentTimeMillis()
        // The explicit iterator allows removal during traversal without
        // ConcurrentModificationException.
        val it = cacheMap.iterator()
        while (it.hasNext()) {
            val e = it.next()
            if (now - e.value.lastAccessTime > cacheTtlMillis) {
                e.value.holder?.runtimeApi?.onExit()
                e.value.holder?.runtimeApi = null
                it.remove()
            }
        }
    }

    // 初始化定时器，每 30 秒执行一次定时任务
    init {
        val timer = PthreadTimer("MinisNativeRuntimeCacheManager")
        timer.schedule(DispatchTimerRunnable(1), 0L, 30000L)
    }
}
