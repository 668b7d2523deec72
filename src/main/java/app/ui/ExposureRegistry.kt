package app.ui

import kotlin.jvm.internal.AFwS196S0000000_19

/**
 * 曝光追踪注册表
 * 管理消息曝光记录和缓存数据
 */
object ExposureRegistry {
    val serializer = LazyFactory2.create(AFwS196S0000000_19.`get$arr$`(779))

    // 曝光记录
    val exposures = mutableMapOf<String, MessageExposureInfo>()
    // 缓存条目
    val cacheEntries = HashMap<String, CacheEntry3>()
}
