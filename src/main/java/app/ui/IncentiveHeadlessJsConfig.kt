/*
 * Holds settings for a headless JS task: the task config, a prefetch flag, API cache URL and path,
 * pre-decode and expired-cache flags, and two sets. Hand-written equals and hashCode use all eight
 * properties, so configs with the same content compare equal and hash alike. toString lists every
 * property for logging.
 */
package app.ui

import java.util.HashSet

/**
 * JS执行任务配置类
 * 用于配置JS任务的执行参数和缓存策略
 */
class IncentiveHeadlessJsConfig(
    val jsTaskConfig: JsTaskConfig?,                    // JS任务配置
    val isPrefetch: Boolean,            // 是否预取数据
    val apiCacheUrl: String,            // API缓存地址
    val apiCacheUrlPath: String,        // API缓存路径
    val prePreDecodeEnable: Boolean,    // 是否启用预解码
    val needRemoveExpiredApiCache: Boolean,  // 是否移除过期API缓存
    val pidTimingSet: HashSet<String>,  // PID定时集合
    val timing: HashSet<TimingItem> // 时机集合
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check lets a subclass instance pass, so it can equal a base instance with the
        // same values.
        if (other !is IncentiveHeadlessJsConfig) return false

        if (jsTaskConfig != other.jsTaskConfig) return false
        if (isPrefetch != other.isPrefetch) return false
        if (apiCacheUrl != other.apiCacheUrl) return false
        if (apiCacheUrlPath != other.apiCacheUrlPath) return false
        if (prePreDecodeEnable != other.prePreDecodeEnable) return false
        if (needRemoveExpiredApiCache != other.needRemoveExpiredApiCache) return false
        // Both sets are compared by content, so insertion order does not matter.
        if (pidTimingSet != other.pidTimingSet) return false
        if (timing != other.timing) return false

        return true
    }

    /**
     * Combines the same eight properties as equals with the multiplier 31, keeping equal objects
     * equal in hash. A null jsTaskConfig contributes 0. The sets are mutable, so changing their
     * contents after using the config as a hash key changes its hash.
     */
    override fun hashCode(): Int {
        var result = jsTaskConfig?.hashCode() ?: 0
        result = 31 * result + isPrefetch.hashCode()
        result = 31 * result + apiCacheUrl.hashCode()
        result = 31 * result + apiCacheUrlPath.hashCode()
        result = 31 * result + prePreDecodeEnable.hashCode()
        result = 31 * result + needRemoveExpiredApiCache.hashCode()
        result = 31 * result + pidTimingSet.hashCode()
        result = 31 * result + timing.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed label spells "JSConfig" with an uppercase S, so log searches must use that
        // spelling rather than the class name.
        return "IncentiveHeadlessJSConfig(jsTaskConfig=$jsTaskConfig, isPrefetch=$isPrefetch, " +
            "apiCacheUrl=$apiCacheUrl, apiCacheUrlPath=$apiCacheUrlPath, " +
            "prePreDecodeEnable=$prePreDecodeEnable, needRemoveExpiredApiCache=$needRemoveExpiredApiCache, " +
            "pidTimingSet=$pidTimingSet, timing=$timing)"
    }
}
