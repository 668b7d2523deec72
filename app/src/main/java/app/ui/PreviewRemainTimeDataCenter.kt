/*
 * Keeps an in-memory cache of remaining preview time per user and effect, keyed as
 * "userId_effectId", and hands out the smaller of the cached value and a caller-given default.
 * saveRemainTime writes the entry as given. getRemainTime stores the default when the entry is
 * missing and lowers the entry when the default is smaller. Both methods do nothing to the cache
 * when the current user id can't be read or is null, or when the effect id is null or 0.
 */
package app.ui

import com.bytedance.android.livesdkapi.host.IHostUser

object PreviewRemainTimeDataCenter {
    
    /**
     * The map is created on first access and lives as long as the object, so entries persist
     * across screens for the whole process.
     */
    private val remainTimeCache: Lazy<MutableMap<String, Long>> = lazy { 
        mutableMapOf<String, Long>() 
    }
    
    /**
     * 按当前用户和 effectId 保存剩余时间
     * @param remainTime 剩余时间
     * @param effectId 贴纸ID，为 0 时不保存
     */
    fun saveRemainTime(remainTime: Long, effectId: Long?) {
        // A failing user lookup is logged and the save is skipped rather than propagated.
        val userId = try {
            ServiceLocator.getService(IHostUser::class.java).curUserId
        } catch (e: Exception) {
            Logger.error("PreviewRemainTimeDataCenter", e.message)
            return
        } ?: return
        val currentEffectId = effectId ?: return
        if (currentEffectId != 0L) {
            // For example, user 42 and effect 7 give the key "42_7".
            val cacheKey = "${userId}_$currentEffectId"
            remainTimeCache.value.put(cacheKey, remainTime)
        }
    }
    
    /**
     * 获取剩余时间，返回缓存值与默认值中较小的一个
     * @param defaultRemainTime 默认剩余时间（当缓存中没有数据时返回）
     * @param effectId 贴纸ID
     * @return 剩余时间
     */
    fun getRemainTime(defaultRemainTime: Long, effectId: Long?): Long {
        val userId = try {
            ServiceLocator.getService(IHostUser::class.java).curUserId
        } catch (e: Exception) {
            Logger.error("PreviewRemainTimeDataCenter", e.message)
            return defaultRemainTime
        } ?: return defaultRemainTime
        val currentEffectId = effectId ?: return defaultRemainTime
        if (currentEffectId != 0L) {
            val cacheKey = "${userId}_$currentEffectId"
            val cachedRemainTime = remainTimeCache.value.get(cacheKey)
            
            // Worked cases: cached 30 and default 20 stores and returns 20; cached 10 and default
            // 20 returns 10 and leaves the cache as it is.
            return when {
                cachedRemainTime == null -> {
                    // 缓存中没有数据，保存默认值并返回
                    remainTimeCache.value.put(cacheKey, defaultRemainTime)
                    defaultRemainTime
                }
                cachedRemainTime > defaultRemainTime -> {
                    // 缓存值大于默认值，更新缓存并返回默认值
                    remainTimeCache.value.put(cacheKey, defaultRemainTime)
                    defaultRemainTime
                }
                else -> {
                    // 返回缓存值
                    cachedRemainTime
                }
            }
        }
        // Reached only for effect id 0, which is never cached.
        return defaultRemainTime
    }
}
