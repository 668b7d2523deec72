package app.ui

import com.ss.android.ugc.feed.platform.standard.preload.AbsFcpDataPreloadTask

/**
 * FCP 标准预加载上下文
 *
 * 定义预加载组件、参数生成器、自定义预加载函数和组件参数映射
 *
 * @property preloadComponentKeys 需预加载的组件 key 列表
 * @property paramsGenerator      预加载任务参数生成器
 * @property selfPreload          自定义预加载函数映射
 * @property etParams             组件 key → FCP 预加载入参映射
 */
data class FcpStandardPreloadContext(
    val preloadComponentKeys: List<String> = EmptyList2,
    val paramsGenerator: Map<Class<out AbsFcpDataPreloadTask<*, *>>, BundleProvider>? = null,
    val selfPreload: Map<Class<out AbsFcpDataPreloadTask<*, *>>, () -> Any>? = null,
    val etParams: Map<String, FcpPreloadParam>? = null
)
