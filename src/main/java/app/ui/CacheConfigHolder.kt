/*
 * Holds one shared cache configuration, and cacheConfigLazy returns that same instance on first
 * access.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.entitycard.config.CacheConfig

/**
 * 缓存配置 - 集中管理缓存相关配置参数
 */
object CacheConfigHolder {
    // 默认缓存配置（过期时间 10 分钟，启用缓存）
    val cacheConfig = CacheConfig(2, 600000L, true)

    // 缓存配置的延迟初始化
    val cacheConfigLazy by lazy {
        cacheConfig
    }
}
