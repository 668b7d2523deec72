package app.ui

import android.util.LruCache
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.goda.SeaGodaManagerV2
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECSeaPdpPreloadCardModel
import com.tiktok.myna.preload.MynaGeckoChannelPreloadInfo
import com.tiktok.myna.preload.MynaTemplatePreloadInfo
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AwS545S0100000_18

/**
 * PDP 页面资源预加载管理器
 *
 * - [refreshPreloadCaches]：合并各预加载阶段下发的任务，对其中 MYNA 类型的模板移除已缓存的模板资源，
 *   并清空已预创建的视图。
 * - [preloadByScope]：按指定时机触发模板预加载，支持路由跳转预加载、无缓存兜底预加载、缓存渲染结束
 *   预加载、在线渲染结束预加载四个阶段。
 * - [preloadTemplate]：对单个模板执行预加载，支持 PRE_CREATE（预创建）和 PRE_DECODE
 *   （预解码）两种类型；PRE_CREATE 仅对已预创建数量不足的部分从 Gecko 通道补充。
 *
 * 容器类型与模板通过 [resolveTypeAndTemplate] 解析。
 */
object PdpPreloadManager {

    /**
     * 预加载组件是否已完成初始化，首次调用 [preloadTemplate] 时设置为 true，后续预加载请求跳过初始化步骤。
     */
    val initialized = AtomicBoolean(false)

    /**
     * 延迟获取在首次预加载初始化时注册的处理器。
     */
    val lowMemoryHandlerLazy: LazyValue<Any?> =
        LazyFactory.create(AFwS195S0000000_18.`get$arr$`(942))

    /**
     * Refresh preload template caches.
     *
     * 合并各预加载阶段（路由跳转、缓存渲染结束、无缓存预加载、在线渲染结束）下发的预加载模板配置，
     * 对其中 MYNA 类型的模板移除模板缓存，并清空该模板已预创建的视图。
     */
    fun refreshPreloadCaches() {
        // 合并所有阶段下发的预加载任务配置
        val allTasks = mutableSetOf<ECSeaPdpPreloadCardModel>()
        // 路由跳转预加载
        PreloadConfigHolder.config?.preloadScene?.routerJump?.tasks?.let(allTasks::addAll)
        // 缓存渲染结束预加载
        PreloadConfigHolder.config?.preloadScene?.cacheRenderEnd?.tasks?.let(allTasks::addAll)
        // 无缓存预加载
        PreloadConfigHolder.config?.preloadScene?.noCachePreload?.tasks?.let(allTasks::addAll)
        // 在线渲染结束预加载
        PreloadConfigHolder.config?.preloadScene?.onlineRenderEnd?.tasks?.let(allTasks::addAll)

        for (task in allTasks) {
            val (type, templateId) = resolveTypeAndTemplate(null, task.type) ?: continue
            // 非 Myna 类型容器跳过
            if (type != ContainerType.MYNA.value) continue

            // 移除模板缓存，并清空该模板已预创建的视图
            (MynaPreloadUtil.templateCacheHolder.cache as LruCache<String, *>).remove(templateId)
            val viewPool = MynaPreloadUtil.viewPool
            synchronized(viewPool) {
                viewPool.buckets[templateId]?.views?.clear()
            }
        }
    }

    /**
     * 根据 Schema 解析容器类型和模板。
     *
     * 解析优先级：
     * 1. 若传入 SearchTreeEntry 且能获取到 SeaGodaManagerV2，从协议的容器描述中解析 [containerType, template]
     * 2. 若协议中未命中，从 PreloadConfigHolder.config.schemaConfig 中解析 [type, template]
     * 3. 若均未命中，返回 null
     *
     * @param baseContext 用于查找容器管理器的 SearchTreeEntry
     * @param modelSchema 模板模型的 Schema 标识，作为容器描述与配置中的查找键
     * @return 解析成功时返回 [container type, template] 对，否则返回 null
     */
    fun resolveTypeAndTemplate(baseContext: SearchTreeEntry?, modelSchema: String?): Pair<String, String>? {
        if (modelSchema == null) return null

        val godaManagerV2 = baseContext
            ?.findScope(SeaPdpFragmentScope::class.java)
            ?.getAbility(SeaGodaManagerV2::class.java) as? SeaGodaManagerV2
        godaManagerV2
            ?.protocol
            ?.container
            ?.get(modelSchema)
            ?.let {
                val type = it.containerType ?: return@let null
                val template = it.template ?: return@let null
                return type to template
            }

        return PreloadConfigHolder.config
            ?.schemaConfig
            ?.get(modelSchema)
            ?.let {
                val type = it.type ?: return@let null
                val template = it.template ?: return@let null
                type to template
            }
    }

    /**
     * 按指定时机触发模板预加载。
     *
     * 从配置中取出对应时机的预加载任务，并在后台协程中执行预加载。
     * 支持 ROUTER_JUMP（路由跳转预加载）、NO_CACHE_PRELOAD（无缓存兜底预加载）、CACHE_RENDER_END
     * （缓存渲染结束预加载）、ONLINE_RENDER_END（在线渲染结束预加载）四个时机。
     *
     * @param scope 预加载触发时机，决定从哪个配置节点读取任务
     * @param baseContext 用于解析模板容器配置的 SearchTreeEntry
     * @param callback 预加载过程中的监听回调，透传给底层预加载调用
     */
    fun preloadByScope(
        scope: PreloadScope,
        baseContext: SearchTreeEntry?,
        callback: PreloadCallback?,
    ) {
        Logger.LOGGER.setListener(AwS545S0100000_18(scope, 3003))
        val preloadTasks = when (scope) {
            PreloadScope.ROUTER_JUMP ->
                PreloadConfigHolder.config?.preloadScene?.routerJump
            PreloadScope.NO_CACHE_PRELOAD ->
                PreloadConfigHolder.config?.preloadScene?.noCachePreload
            PreloadScope.CACHE_RENDER_END ->
                PreloadConfigHolder.config?.preloadScene?.cacheRenderEnd
            PreloadScope.ONLINE_RENDER_END ->
                PreloadConfigHolder.config?.preloadScene?.onlineRenderEnd
        } ?: return

        CoroutineCompat.launch(
            EmptyCoroutineScope,
            AppDispatchers.io,
            null,
            ScenePreloadCoroutine(preloadTasks, baseContext, scope, callback, null),
            2,
        )
    }

    /**
     * 对单个模板执行预加载。
     *
     * 预加载流程：
     * 1. 首次调用时先执行一次性初始化，并注册 [lowMemoryHandlerLazy] 提供的处理器
     * 2. PRE_CREATE 类型先比对已预创建的数量与期望预加载数量，仅对缺口部分从 Gecko 通道补充
     * 3. PRE_DECODE 类型直接构造预解码任务并执行
     *
     * @param type 预加载类型，PRE_CREATE 为预创建、PRE_DECODE 为预解码
     * @param templateInfo 模板预加载描述，包含模板名、url 和期望创建数量
     * @param callback 预加载过程中的监听回调，透传给预加载调用方
     */
    fun preloadTemplate(
        type: PreloadType,
        templateInfo: MynaTemplatePreloadInfo,
        callback: PreloadCallback?,
    ) {
        if (!initialized.get()) {
            PdpFontLoader.load()
            CoverStatsReporter.memoryMonitor.registerListener(lowMemoryHandlerLazy.value as LowMemoryHandler)
            initialized.set(true)
        }
        when (type) {
            PreloadType.PRE_CREATE -> {
                val schema = templateInfo.url ?: return
                // 预加载前检查已预创建的数量，仅对缺口部分补充创建
                val viewPool = MynaPreloadUtil.viewPool
                val cachedCount = synchronized(viewPool) {
                    viewPool.buckets[schema]?.views?.size ?: 0
                }
                if (templateInfo.num > cachedCount) {
                    val application = AppContextHolder.getApplication()
                    val templateInfo = MynaTemplatePreloadInfo(
                        templateInfo.name,
                        templateInfo.url,
                        templateInfo.num - cachedCount,
                    )
                    MynaPreloadUtil.preload(
                        "sea_pdp",
                        application,
                        MynaGeckoChannelPreloadInfo(Collections.singletonList(templateInfo)),
                        callback,
                    )
                }
            }
            PreloadType.PRE_DECODE -> {
                MynaPreloadUtil.preloadAsync(
                    "sea_pdp",
                    MynaGeckoChannelPreloadInfo(Collections.singletonList(templateInfo)),
                    callback,
                )
            }
            else -> {}
        }
    }
}
