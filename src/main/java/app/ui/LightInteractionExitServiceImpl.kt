/*
 * Keeps per-user, per-scene LightInteractionExitBean records in an in-memory LruCache backed by
 * keva. keva values are read as two-element string arrays holding a numeric timestamp and the
 * bean's JSON. Reads go from the cache to keva to a fresh bean, and updateExitTime and
 * recordLabelExit put the new bean in the cache and queue it in pendingBeans for storePendingBeans
 * on a background dispatcher. switchUser resets state and launches a per-user
 * LightInteractionExitCache job. Most entry points do nothing while
 * StrategyFlags.isFrequencyCacheEnabled() is false.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.exitcontrol.LightInteractionExitBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object LightInteractionExitServiceImpl : ButtonEventReporter {

    private val beanCache = LruCache<String, LightInteractionExitBean>(cacheSize = LightInteractionExitHolder.settings.value.cacheSize)
    val pendingBeans = ConcurrentHashSet<LightInteractionExitBean>()

    @Volatile
    var keva: Keva? = null

    @Volatile
    var triggerJob: Job? = null

    @Volatile
    private var storeJob: Job? = null

    /**
     * taskTime and maxEntries are read once, when the object is initialised, so later settings
     * changes do not reach them.
     */
    val taskTime =
        LightInteractionExitHolder.settings.value.taskTime
    private val maxEntries =
        LightInteractionExitHolder.settings.value.maxEntries

    /**
     * keva 存储的 key
     */
    private fun buildCacheKey(currentUserId: String, scene: ConversationScene): String {
        // Label and user id are joined with no separator: label "ab" and user "12" give "ab12".
        return buildString {
            append(scene.exitLabel)
            append(currentUserId)
        }
    }

    /**
     * 条目数量超过 maxEntries 时，清理最旧的多余条目
     */
    fun trimOldEntries(keys: MutableMap<String, Any>, keva: Keva) {
        if (keys.size <= maxEntries) return
        val oldEntries = mutableListOf<Pair<String, Array<String>>>()
        for ((key, value) in keys) {
            if (value is Array<*> && value.isArrayOf<String>() && value.size == 2) {
                @Suppress("UNCHECKED_CAST")
                oldEntries.add(key to value as Array<String>)
            }
        }
        // Oldest entries come first, ordered by the numeric first element, and an unparseable
        // timestamp sorts as 0. With 12 keys and maxEntries 10, the two oldest candidates leave
        // both the map and keva. Values of any other shape are never removed, so the map can stay
        // above maxEntries.
        val sorted = oldEntries.sortedBy { it.second.firstOrNull()?.toLongOrNull() ?: 0L }
        val toRemove = sorted.subList(0, minOf(keys.size - maxEntries, sorted.size))
        for ((key, _) in toRemove) {
            keys.remove(key)
            keva.erase(key)
        }
    }

    /**
     * keva 中读取 Bean（仅在缓存已满时）
     */
    private fun loadBeanFromKeva(cacheKey: String): LightInteractionExitBean? {
        // keva is read only when currentVersion() equals the version taken under the cache lock. A
        // missing array, or one of the wrong size, returns null. Unparseable JSON is erased from
        // keva.
        val isPassVersion = beanCache.currentVersion() == synchronized(beanCache.lock) { beanCache.version }
        if (isPassVersion) {
            val stringArray = keva?.getStringArray(cacheKey, null)
            if (stringArray != null && stringArray.size == 2) {
                return try {
                    GsonUtils.fromJson(LightInteractionExitBean::class.java, stringArray[1])
                } catch (e: Exception) {
                    keva?.erase(cacheKey)
                    null
                }
            }
        }
        return null
    }

    /**
     * 获取 Bean，优先级：缓存 -> keva -> 新建
     */
    fun getOrLoadBean(
        currentUserId: String,
        scene: ConversationScene
    ): LightInteractionExitBean? {
        // Returns null when the feature is off or keva is unset, and otherwise never null, because
        // a missing record becomes an empty bean. The bean is put into beanCache only; nothing is
        // written to keva here.
        if (!StrategyFlags.isFrequencyCacheEnabled() || keva == null) return null
        val cacheKey = buildCacheKey(currentUserId, scene)
        val bean = beanCache[cacheKey]
            ?: loadBeanFromKeva(cacheKey)?.also { beanCache.put(cacheKey, it) }
            ?: LightInteractionExitBean(
                key = cacheKey,
                updateTimingMs = null,
                enterChatTimeSecond = null,
                latestMessageCreateTime = null,
                exitLabelMap = mutableMapOf()
            ).also {
                beanCache.put(cacheKey, it)
            }
        return bean
    }

    /**
     * 按时间降序收集有效条目（同时清除坏数据）
     */
    fun collectValidEntries(
        all: Map<String, Any>,
        keva: Keva
    ): List<Array<String>> {
        // Keys whose value is not a two-element string array, or whose first element is not a
        // Long, are erased from keva and skipped. The rest are returned newest first.
        val entries = all.mapNotNull { (key, value) ->
            val arr = value as? Array<String> ?: run {
                keva.erase(key); return@mapNotNull null
            }
            if (arr.size != 2) { keva.erase(key); return@mapNotNull null }
            key to arr
        }
        val validEntries = mutableListOf<Array<String>>()
        for ((key, arr) in entries) {
            try {
                arr[0].toLong()
            } catch (e: Exception) {
                keva.erase(key)
                continue
            }
            validEntries.add(arr)
        }
        return validEntries.sortedByDescending { it[0].toLong() }
    }

    /**
     * 从时间降序条目中同步恢复数据（前 maxCacheSize 条写入缓存）
     */
    fun restoreBeans(
        sortedDescending: List<Array<String>>,
        cache: LruCache<String, LightInteractionExitBean>
    ) {
        val size = sortedDescending.size
        // Restoration is bounded by the version read under the cache lock. With 5 entries and
        // version 3, only the three newest are parsed, and the newest of them is put last.
        // Unparseable JSON is skipped, not erased.
        val capacity = synchronized(cache.lock) { cache.version }
        val take = minOf(size, capacity)

        // 倒序放入缓存：旧的先 put、新的后 put
        sortedDescending.subList(0, take).reversed().forEach { arr ->
            val bean = try {
                GsonUtils.fromJson(LightInteractionExitBean::class.java, arr[1])
            } catch (e: Exception) {
                null
            } ?: return@forEach
            cache.put(bean.key, bean)
        }
    }

    /**
     * 后台写入 Keva
     */
    private fun triggerStoreJob(bean: LightInteractionExitBean) {
        pendingBeans.add(bean)
        val curJob = triggerJob
        // A job is launched only while triggerJob is null; later calls only add to pendingBeans.
        if (curJob == null) {
            triggerJob = CoroutineScope(AppDispatchers.background)
                .launch {
                    storePendingBeans()
                }
        }
    }

    fun clear() {
        if (!StrategyFlags.isFrequencyCacheEnabled()) return
        // Held under the same lock as switchUser's storeJob swap. Once keva is null, getOrLoadBean
        // returns null and keva erases are skipped until keva is assigned again.
        synchronized(this) {
            beanCache.resize(-1)
            pendingBeans.clear()
            triggerJob?.cancel()
            triggerJob = null
            keva = null
        }
    }

    /**
     * 切换用户：清空缓存并为该用户启动新任务
     */
    fun switchUser(currentUserId: String) {
        if (!StrategyFlags.isFrequencyCacheEnabled()) return
        if (null == currentUserId) return
        clear()
        synchronized(this) {
            storeJob?.cancel()
            storeJob = null
            storeJob = CoroutineScope(AppDispatchers.background).launch(
                block = LightInteractionExitCache(currentUserId),
            )
        }
    }

    /**
     * 记录进入会话的时间
     */
    override fun updateExitTime(currentUserId: String, scene: ConversationScene, second: Long) {
        if (!StrategyFlags.isFrequencyCacheEnabled()) return
        val cacheKey = buildCacheKey(currentUserId, scene)
        val bean = beanCache[cacheKey]
            ?: loadBeanFromKeva(cacheKey)
            ?: LightInteractionExitBean(
                key = cacheKey,
                updateTimingMs = null,
                enterChatTimeSecond = null,
                latestMessageCreateTime = null,
                exitLabelMap = mutableMapOf(),
            )
        // copy is shallow, so newBean shares exitLabelMap with the bean it came from.
        val newBean = bean.copy(
            enterChatTimeSecond = second,
        )
        beanCache.put(cacheKey, newBean)
        triggerStoreJob(newBean)
    }

    /**
     * 移除缓存数据
     */
    override fun removeBean(currentUserId: String, scene: ConversationScene) {
        // Unlike the other writers, this does not check the frequency-cache flag; it only requires
        // a ready app context.
        ServiceLocator.ensureInitialized()
        if (!AppContextHolder.isReady()) return
        val cacheKey = buildCacheKey(currentUserId, scene)
        beanCache.remove(cacheKey)
        keva?.erase(cacheKey)
    }

    /**
     * 记录某类型下退出标签的时间，并刷新更新时间
     */
    override fun recordLabelExit(
        currentUserId: String,
        scene: ConversationScene,
        type: ChatEventType,
        label: String,
        timeMs: Long
    ) {
        if (!StrategyFlags.isFrequencyCacheEnabled()) return
        val cacheKey = buildCacheKey(currentUserId, scene)

        val bean = beanCache[cacheKey]
            ?: loadBeanFromKeva(cacheKey)

        val currentTime = System.currentTimeMillis()
        val newBean = if (bean == null) {
            LightInteractionExitBean(
                key = cacheKey,
                updateTimingMs = currentTime,
                enterChatTimeSecond = null,
                latestMessageCreateTime = null,
                exitLabelMap = mutableMapOf(type.label to mutableMapOf(label to timeMs))
            )
        } else {
            // The label map is mutated in place, so a bean still held elsewhere sees the change.
            // For example, type label "t", label "a" and timeMs 500 set exitLabelMap["t"]["a"] to
            // 500.
            val typeMap = bean.exitLabelMap[type.label]
            if (typeMap != null) {
                typeMap[label] = timeMs
            } else {
                bean.exitLabelMap[type.label] = mutableMapOf(label to timeMs)
            }
            // updateTimingMs takes the wall-clock time of this call, not timeMs.
            bean.copy(updateTimingMs = currentTime)
        }
        beanCache.put(cacheKey, newBean)
        triggerStoreJob(newBean)
    }
}
