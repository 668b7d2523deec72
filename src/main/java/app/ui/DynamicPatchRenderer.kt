package app.ui

import app.runnable.PrefetchSchemaRunnable
import app.runnable.SsrUpdateRunnable
import android.content.Context
import android.util.ArrayMap
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.bytedance.forest.model.RequestParams
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.zenlafen.tasm.TemplateBundle
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList
import com.ss.android.ugc.aweme.search.pages.result.topsearch.hub.core.model.SearchHubEntityCard
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.forestx.RequestParamsX
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.jvm.internal.AFwS183S0000000_9
import kotlin.text.Regex
import kotlinx.coroutines.launch
import org.json.JSONArray
import spark.lynx.view.LiteLynxView

// Lynx 动态补丁卡片的预渲染与缓存管理
@Suppress("UNCHECKED_CAST")
object DynamicPatchRenderer {

    // 当前的异步缓存管理器
    @JvmField
    var currentCache: LynxAsyncManager? = null

    // 预加载/重载标志
    @JvmField
    val preloadFlags: Map<String, Boolean> = mapOf("hitPreload" to true, "isReload" to false)

    // 清理 bundle 名称用的正则
    @JvmField
    val bundleRegex: Lazy<Regex> = lazy(AFwS183S0000000_9.`get$arr$`(367) as () -> Regex)

    // 卡片类型 → 预制 layout 资源 ID
    @JvmField
    val layoutIds: Map<String, Int> = mapOf(
        "search-video" to R.layout.f9t,
        "search-live" to R.layout.f9r,
        "search-list" to R.layout.f9q,
        "search-markdown" to R.layout.f9s
    )

    // 按 Fragment hashCode 分组的预渲染条目：hashCode → (normalizedKey → EntityPatchSlot)
    @JvmField
    val fragmentRequests: Lazy<ConcurrentHashMap<Int, ConcurrentHashMap<String, EntityPatchSlot>>> =
        lazy(AFwS183S0000000_9.`get$arr$`(369) as () -> ConcurrentHashMap<Int, ConcurrentHashMap<String, EntityPatchSlot>>)

    // 全局请求缓存：normalizedKey → EntityPatchSlot（fragmentRequests 的 fallback）
    @JvmField
    val globalRequests: Lazy<ConcurrentHashMap<String, EntityPatchSlot>> =
        lazy(AFwS183S0000000_9.`get$arr$`(368) as () -> ConcurrentHashMap<String, EntityPatchSlot>)

    // 预拉资源任务：normalizedKey → TemplatePrefetcher
    @JvmField
    val pendingRequests: Lazy<ConcurrentHashMap<String, TemplatePrefetcher>> =
        lazy(AFwS183S0000000_9.`get$arr$`(372) as () -> ConcurrentHashMap<String, TemplatePrefetcher>)

    // rawUrl → BundleKey(归一化 key, bundle 名称)
    @JvmField
    val keyCache: Lazy<ConcurrentHashMap<String, BundleKey>> =
        lazy(AFwS183S0000000_9.`get$arr$`(374) as () -> ConcurrentHashMap<String, BundleKey>)

    @JvmField
    val prefetchCache: Lazy<Any?> = lazy(AFwS183S0000000_9.`get$arr$`(370) as () -> Any?)

    // 会话缓存：patch key → (sessionId, SearchPatchState)
    @JvmField
    val sessionPairs: Lazy<ConcurrentHashMap<String, Pair<Int, SearchPatchState>>> =
        lazy(AFwS183S0000000_9.`get$arr$`(373) as () -> ConcurrentHashMap<String, Pair<Int, SearchPatchState>>)

    // LiteLynxView → 加载回调
    @JvmField
    val renderCallbacks = ArrayMap<LiteLynxView, AbsKitHandler>()

    @JvmField
    val fetchStatus: Lazy<Any?> = lazy(AFwS183S0000000_9.`get$arr$`(371) as () -> Any?)

    // ========================================================================
    // Section 1 ────── 全局状态管理 ──────
    // ========================================================================

    /**
     * 注册一个预渲染条目（fragment 级或全局级缓存）
     */
    @JvmStatic
    fun putRequest(fragment: Fragment?, h: EntityPatchSlot, rawKey: String) {
        if (LynxPrelayoutCacheFetchGate.isDestroyWithContextEnabled()) {
            if (fragment != null) {
                fragmentRequests.value.getOrPut(fragment.hashCode()) {
                    ConcurrentHashMap(2)
                }[rawKey] = h
            }
            return
        }
        getGlobalRequests()[rawKey] = h
    }

    /**
     * 释放所有会话
     */
    @JvmStatic
    fun releaseSessions() {
        sessionPairs.value.forEach { candidate ->
            LiveRequestManager.release(candidate.value.first)
        }
        sessionPairs.value.clear()
    }

    // ---- 与缓存中的数据合并 ----
    @JvmStatic
    fun mergeWithCache(rawKey: String, patchData: Map<String, Any>?): Map<String, Any>? {
        val existing = LynxDataCache.getCachedData(rawKey)
        try {
            if (LynxDataCache.getCachedData(rawKey) != null) {
                if (PatchDataBuilder.isClippedDataEnabled(rawKey) && existing != null) {
                    return MapMergeUtils.merge(existing, patchData)
                }
            }
        } catch (e: Exception) {
        }
        return patchData
    }

    /**
     * 清除当前 Fragment 的所有预渲染条目
     */
    @JvmStatic
    fun clearFragment(fragment: Fragment) {
        if (LynxPrelayoutCacheFetchGate.isDestroyWithContextEnabled()) {
            val entries = fragmentRequests.value.remove(fragment.hashCode())
            if (PreloadFlags.lazyFlag.value && null != entries) {
                entries.forEach { entry -> currentCache?.cacheHolder?.removeKey(entry.key) }
            }
            if (fragmentRequests.value.size == 0) {
                currentCache?.cacheHolder?.lruCache?.evictAll()
                currentCache?.release()
                currentCache = null
                getKeyCache().clear()
            }
            if (ReleaseGate.isEnabled()) {
                entries?.forEach { entry -> entry.value.liteView?.dispatchEvent(true) }
                entries?.clear()
            } else {
                entries?.forEach { entry ->
                    entry.value.liteView?.dispatchEvent(true)
                }
                entries?.clear()
            }
            releaseSessions()
        } else {
            currentCache?.cacheHolder?.lruCache?.evictAll()
            currentCache?.release()
            currentCache = null
            if (ReleaseGate.isEnabled()) {
                getGlobalRequests().forEach { entry -> entry.value.liteView?.dispatchEvent(true) }
            } else {
                getGlobalRequests().forEach { entry ->
                    val renderer = entry.value.liteView
                    renderer?.dispatchEvent(true)
                }
            }
            getGlobalRequests().clear()
            getKeyCache().clear()
            if (PrefetchRecycleGate.isFetchRecycleEnabled()) {
                try {
                    pendingRequests.value.forEach { entry ->
                        entry.value.destroy(true)
                    }
                    pendingRequests.value.clear()
                } catch (e: Exception) {
                }
            }
            releaseSessions()
        }
    }

    /**
     * 检查该 key 是否已有预渲染缓存
     */
    @JvmStatic
    fun hasRequest(fragment: Fragment?, rawKey: String): Boolean {
        val key = normalizeKey(rawKey, false)
        val bucket = getFragmentRequests(fragment)
        return bucket != null && bucket[key] != null
    }

    /**
     * 获取预渲染条目
     */
    @JvmStatic
    fun getRequest(fragment: Fragment?, rawKey: String): EntityPatchSlot? {
        if (LynxPrelayoutCacheFetchGate.isDestroyWithContextEnabled()) {
            val bucket = fragmentRequests.value[fragment?.hashCode() ?: 0]
            return if (null != bucket) bucket[rawKey] else null
        }
        return getGlobalRequests()[rawKey]
    }

    @JvmStatic
    fun getGlobalRequests(): ConcurrentHashMap<String, EntityPatchSlot> = globalRequests.value

    @JvmStatic
    fun getFragmentRequests(fragment: Fragment?): ConcurrentHashMap<String, EntityPatchSlot>? {
        if (LynxPrelayoutCacheFetchGate.isDestroyWithContextEnabled()) {
            return if (null != fragment) fragmentRequests.value[fragment.hashCode()] else null
        }
        return getGlobalRequests()
    }

    // -------------------- 缓存维护 --------------------

    /**
     * 构建缓存 key：拼接 fragment hashCode（如果有）
     */
    @JvmStatic
    fun buildCacheKey(fragment: Fragment?, rawKey: String): String {
        if (LynxPrelayoutCacheFetchGate.isDestroyWithContextEnabled() && null != fragment) {
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(rawKey).append('_').append(fragment.hashCode())
            )
        }
        return rawKey
    }

    /**
     * URL 归一化：从 schema URL 提取 Lynx 模板渠道和名称组成 key
     *
     * - https:// 开头：path 倒数第二段=name，倒数第三段=channel
     * - 其他：bundle 参数去掉正则匹配部分作为 name，channel 取 query 参数
     *
     * skipJs 为 true 时只返回 name，否则返回 "channel_name"
     */
    @JvmStatic
    fun normalizeKey(rawUrl: String, skipJs: Boolean): String {
        if (rawUrl.isBlank()) {
            return ""
        }
        try {
            if (getKeyCache()[rawUrl] == null) {
                var name: String
                var channel: String
                if (rawUrl.startsWith("https://")) {
                    val segments = rawUrl.split("/")
                    name = segments[segments.size - 2]
                    channel = segments[segments.size - 3]
                } else {
                    val uri = UriProtector.parse(rawUrl)
                    name = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                        "bundle")?.replace(bundleRegex.value, "") ?: ""
                    channel = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                        "channel") ?: ""
                }

                getKeyCache()[rawUrl] = BundleKey(
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append(channel)
                        .append('_')
                        .append(name)),
                    name
                )
            }

            return if (skipJs) {
                getKeyCache()[rawUrl]?.name.orEmpty()
            } else {
                getKeyCache()[rawUrl]?.key.orEmpty()
            }
        } catch (e: Exception) {
        }

        return ""
    }

    @JvmStatic
    fun getFetcher(rawUrl: String): TemplatePrefetcher? {
        val fetcherKey = normalizeKey(rawUrl, false)
        return pendingRequests.value[fetcherKey]
    }

    @JvmStatic
    fun getKeyCache(): ConcurrentHashMap<String, BundleKey> = keyCache.value

    /**
     * 预渲染失败：通知加载回调并释放条目
     */
    @JvmStatic
    fun onRequestFailed(fragment: Fragment?, h: EntityPatchSlot, url: String, errorMsg: String?) {
        h.status = PreloadStatus.FAILED
        val renderer = h.liteView ?: return

        if (DestroyModeGate.isEnabled()) {
            // 使用条目上保存的监听
            h.eventListener?.onLoadErrorDetail(renderer, url, errorMsg)
        } else {
            renderCallbacks.remove(renderer)?.onLoadErrorDetail(renderer, url, errorMsg)
        }

        releaseRequest(fragment, url)
    }

    /**
     * 检查 URL 是否在预拉列表中
     */
    @JvmStatic
    fun isInPrefetchList(maxPrefetchNum: Int?, rawUrl: String): Boolean {
        if (maxPrefetchNum != null) {
            if (!SearchServiceLocator.get().isAllowedPrefetch(maxPrefetchNum, rawUrl)) {
                return false
            }
        }

        return SearchServiceLocator.get().getPreloadList(PreloadListType.FETCH, null)
            .map { normalizeKey(it, false) }
            .contains(normalizeKey(rawUrl, false))
    }

    // ========================================================================
    // Section 2 ────── 渲染执行 ──────
    // ========================================================================

    /**
     * 决策渲染同步还是异步
     */
    @JvmStatic
    fun shouldSyncRender(entry: EntityPatchSlot?): Boolean {
        return (PredictConfig.config().enableSyncRenderWithoutCallback == 1 || SyncRenderGate.isAllowed(entry?.cacheKey))
                && entry?.scene == PreLayoutScene.FIRST_SCREEN
    }

    /**
     * 检查 URL 是否在非首屏预渲染列表中
     */
    @JvmStatic
    fun isNonFirstScreenPreLayout(rawUrl: String): Boolean {
        val key = normalizeKey(rawUrl, true)
        val config = LynxConfigHolder.lazyConfig.value

        if (config.nonFirstScreenPreLayoutBlackBundleList.contains(key)) {
            return false
        }
        if (config.nonFirstScreenPreLayoutBundleList.contains("ALL_CARDS_PAGES")) {
            return true
        }
        return config.nonFirstScreenPreLayoutBundleList.contains(key)
    }

    /**
     * 检查 URL 是否在请求后再预渲染列表中
     */
    @JvmStatic
    fun isPreLayoutAfterRequest(rawUrl: String): Boolean {
        val key = normalizeKey(rawUrl, true)

        val blackList = PredictConfig.config().preLayoutAfterRequestBlackBundleList
        if ((if (!PredictConfig.isSwitchEnabled() || blackList == null) emptyList() else blackList).contains(key)) {
            return false
        }
        val whiteList = PredictConfig.config().preLayoutAfterRequestBundleList
        if ((if (!PredictConfig.isSwitchEnabled() || whiteList == null) emptyList() else whiteList).contains("ALL_CARDS_PAGES")) {
            return true
        }
        val whiteList1 = PredictConfig.config().preLayoutAfterRequestBundleList
        return (if (!PredictConfig.isSwitchEnabled() || whiteList1 == null) emptyList() else whiteList1).contains(key)
    }

    /**
     * 检查 URL 是否在预加载 bundle 列表中
     */
    @JvmStatic
    fun isInPreloadBundles(rawUrl: String): Boolean {
        val key = normalizeKey(rawUrl, false)
        return PredictConfig.getPreloadBundles()
            .map { normalizeKey(it, false) }
            .contains(key)
    }

    /**
     * 是否需要对该 URL 做预渲染（满足任一列表即可）
     */
    @JvmStatic
    fun shouldPreload(maxPrefetchNum: Int?, rawUrl: String): Boolean {
        return isInPreloadBundles(rawUrl) || isPreLayoutAfterRequest(rawUrl) || isInPredictBundles(rawUrl) ||
                isNonFirstScreenPreLayout(rawUrl) || isInPrefetchList(maxPrefetchNum, rawUrl)
    }

    /**
     * 检查 URL 是否在预测 bundle 列表中
     */
    @JvmStatic
    fun isInPredictBundles(rawUrl: String): Boolean {
        val key = normalizeKey(rawUrl, false)
        return PredictConfig.getPredictBundles()
            .map { normalizeKey(it, false) }
            .contains(key)
    }

    /**
     * 构建模板数据（注入 Aweme 列表、Rank、会话等参数）
     */
    @JvmStatic
    fun buildTemplateData(mi: LynxCardContext, feed: SearchMixFeed, index: Int, preAweme: JSONArray?, preMultiTab: JSONArray?): TemplateData {
        val rawData = feed.dynamicPatch?.rawData ?: ""
        val data = TemplateData.fromString(rawData)

        if (LynxAwemeToFEByNeededOptHolder.isWhiteListed(feed.dynamicPatch!!.schema)) {
            val aweme = feed.dynamicPatch?.awemeListRaw?.let { PatchDataBuilder.replaceAwemeList(mi, it) }
            data.put("aweme_list", aweme ?: "")
            val multiTabList = feed.dynamicPatch?.awemeMultiTabListRaw
            val multiTab: Any? = if (multiTabList != null) PatchDataBuilder.replaceMultiTabAwemeList(mi, multiTabList) else ""
            data.put("aweme_multi_tab_list", multiTab)
        } else {
            data.put("aweme_list", preAweme ?: feed.dynamicPatch?.awemeListRaw ?: "")
            data.put("aweme_multi_tab_list", preMultiTab ?: feed.dynamicPatch?.awemeMultiTabListRaw ?: "")
        }
        data.put("rank", if (feed.rank >= 0) feed.rank else index)

        // 注入请求参数
        if (PatchExperimentSwitch.isEnabled()) {
            val dmt = SearchRequestData()
            PatchDataBuilder.applyPatchExtras(feed.dynamicPatch, dmt, mi)
            data.LJIJJ(JsonConverter.toJsonObject(dmt.paramsMap))
            data.LJIJJ(JsonConverter.toJsonObject(dmt.headerMap))
            data.LJIJJ(JsonConverter.toJsonObject(dmt.contextMap))
        }

        // 保持预取会话
        if (EntityPatchFilter.isSessionEnabled()) {
            val sessionMap = sessionPairs.value

            val existingSession = sessionMap[feed.dynamicPatch!!.key]
            if (existingSession != null) {
                LiveRequestManager.release(existingSession.first)
            }
            val searchPatchState = SearchPatchState(feed.dynamicPatch)
            val sessionId = LiveRequestManager.register(searchPatchState)
            sessionMap[feed.dynamicPatch!!.key] = Pair(sessionId, searchPatchState)
            data.put("sessionid", sessionId)
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("preFabricTemplateData sessionid: ").append(sessionId))
        } else {
            data.put("sessionid", -1)
        }

        data.put("isEmptyData", false)
        if (EntityPatchFilter.shouldReleaseData()) data.LJFF()
        if (!EntityPatchFilter.shouldRetainTemplateData()) data.LJ = true

        return data
    }

    // ========================================================================
    // Section 4 ────── 预渲染提交 ──────
    // ========================================================================

    /**
     * 在线程池中预取 schema；取不到线程池时使用备用线程池
     */
    @JvmStatic
    fun prefetchSchema(context: Context?, schema: String?) {
        val executor: Executor = try {
            ThreadPools.fetchExecutor.get()
        } catch (e: Throwable) {
            ExecutorHolder.fallbackExecutor()
        }

        executor.execute(PrefetchSchemaRunnable(context, schema, 1))
    }

    /**
     * 批量预取列表中所有动态卡片的 schema
     */
    @JvmStatic
    fun prefetchFeedList(feed: SearchMixFeedList, context: Context?) {
        feed.mItems?.forEach { item ->
            item.dynamicPatch?.let { patch ->
                prefetchSchema(context, patch.schema)
            }
        }
    }

    /**
     * 预渲染入口：补充 schema 参数后，直接或在协程中调用 doPreload
     */
    @JvmStatic
    fun preload(context: Context?, fragment: Fragment?, schema: String, bundle: String?, patchData: Map<String, Any>?, runPrefetch: Boolean = false, scheme: PreloadDataSource?, scene: PreLayoutScene = PreLayoutScene.FIRST_SCREEN, channel: String = "", disableParallelFetch: Boolean = false) {
        if (!BlockedElements.isBlocked(schema) && !SkippedElements.isSkipped(schema)) {
            PerfStats.startTime = System.currentTimeMillis()
            val activityContext = SAFHelper.resolveContext(fragment, if (context != null) ActivityFinder.findActivityOrNull(context) else null)
            val resolvedScheme = if (bundle == null) PreloadDataSource.EMPTY_DATA else scheme
            var schemaUrl = schema
            if (disableParallelFetch) {
                // 关闭并行拉取资源
                schemaUrl = schema.replace("parallel_fetch_resource=1", "parallel_fetch_resource=0", false)
            }
            if (SchemaProcessFlags.lazyFlag.value) {
                // 补充默认参数和 target_handler，处理过的 schema 会带上 __schema_processed__ 标记
                var url: String = schemaUrl
                val mtParams: Map<String, Any> = SearchParamsHolder.getParams()

                val forceBizContainer = BizContainerSwitch.isEnabled()
                if (mtParams.isNotEmpty() || forceBizContainer) {

                    if (url.indexOf("__schema_processed__", 0, false) == -1) {
                        val uri = UriProtector.parse(url)
                        val channelUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                            "channel") ?: ""
                        if (StrategyWhitelist.isAllowed(channelUrl)) {
                            val builder = uri.buildUpon()

                            if (mtParams.isNotEmpty()) {
                                val defaultParamsFlag = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                                    "disable_default_params")
                                val disableDefaultParams = defaultParamsFlag != null && CastIntegerProtector.parseInt(defaultParamsFlag) == 1
                                val searchParams = mtParams["search_general"] as? Map<*, *>

                                if (!disableDefaultParams && searchParams != null) {
                                    searchParams.forEach { entity ->
                                        val key = entity.key.toString()
                                        val value = entity.value.toString()

                                        // 只补充 schema 中还没有的参数
                                        if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                                                key) == null) {
                                            builder.appendQueryParameter(key, value)
                                        }
                                    }
                                }
                            }

                            if (forceBizContainer) {
                                val bizFlag = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                                    "disable_biz_container")
                                val simpleName = SearchLynxHelper.normalizeCardName(url)
                                val biz = bizFlag != null && CastIntegerProtector.parseInt(bizFlag) == 1
                                if ((simpleName in EntityTypeConfig.getAllowedTypes() || BizContainerSwitch.isEnabled()) && !biz &&
                                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                                        "target_handler") == null) {
                                    builder.appendQueryParameter("target_handler", "search_general")
                                }
                            }
                            builder.appendQueryParameter("__schema_processed__", "1")
                            url = builder.toString()
                        }
                    }
                }

                schemaUrl = url
            }

            val scope: LifecycleCoroutineScope? = fragment?.lifecycleScope
            if (runPrefetch) {
                AppCoroutineScope.scope.launch(AppDispatchers.background) {
                    doPreload(activityContext, scope, fragment, schemaUrl, bundle, patchData, resolvedScheme, scene, channel)
                }
                return
            }
            doPreload(activityContext, scope, fragment, schemaUrl, bundle, patchData, resolvedScheme, scene, channel)
        }
    }

    @JvmStatic
    fun doPreload(context: Context?, lifecycleScope: LifecycleCoroutineScope?, scope: Fragment?, schema: String, linkedResources: String?, patchData: Map<String, Any>?, scheme: PreloadDataSource?, scene: PreLayoutScene?, channel: String?) {
        if (context == null) return
        if (SearchLynxHelper.isTemplateBundleCacheDisabled()) return
        if (LynxPrelayoutCacheFetchGate.isDestroyWithContextEnabled() && scope == null) return
        val key = normalizeKey(schema, false)
        if (key.isBlank()) return
        // 已有预渲染缓存则跳过
        if (hasRequest(scope, schema)) return

        val runnable = PreloadTask(key, scheme, scene, scope, context, lifecycleScope, schema, linkedResources, patchData, channel)
        if (PredictConfig.isMainThreadPreload(schema)) {
            FragmentCallbackRunner.post { runnable.run() }
            return
        }
        runnable.run()
    }

    /**
     * 为 Feed 列表中的卡片注入数据
     *
     * - 预测数据：不处理
     * - SSR 数据：执行 SsrUpdateRunnable
     * - 其他：构造 LynxUpdateRunnable 更新数据
     */
    @JvmStatic
    fun updateLynxData(feed: SearchMixFeed?, entityCard: SearchHubEntityCard?, index: Int, scope: Fragment?, isSearchPagerFragment: Boolean) {
        val schema: String
        if (feed != null) {
            schema = feed.dynamicPatch?.schema ?: return
        } else {
            if (entityCard == null) return
            schema = entityCard.topCardInfo?.dynamicPatch?.schema ?: return
        }

        val normalizedUrl = normalizeKey(schema, false)
        val cachedMap = getFragmentRequests(scope) ?: return
        val renderer = cachedMap[normalizedUrl] ?: return
        if (renderer.liteView == null) return

        val ready = PreRenderConfigHolder.isPreRenderEnabled() || renderer.fetchState == ResourceFetchState.FINISHED
        if (!ready) return
        if (isSearchPagerFragment && renderer.hasRendered) return

        when (renderer.dataSource) {
            PreloadDataSource.PREDICT_DATA -> {}
            PreloadDataSource.SSR_DATA -> {
                val postRunnable = if (feed != null) {
                    SsrUpdateRunnable(renderer, feed, index, schema, 0)
                } else return

                if (LynxSsrGate.isEnabled()) {
                    FragmentCallbackRunner.post { postRunnable.run() }
                } else {
                    postRunnable.run()
                }
            }
            else -> {
                val t0 = System.currentTimeMillis()
                var aweme: JSONArray? = null
                var multiTab: JSONArray? = null
                if (EntityPatchFilter.isJsonArrayEnabled() && feed != null) {
                    feed.dynamicPatch?.awemeListRaw?.let { aweme = JSONArray(it) }
                    feed.dynamicPatch?.awemeMultiTabListRaw?.let { multiTab = JSONArray(it) }
                }

                val updateRunnable: Runnable = LynxUpdateRunnable(entityCard, feed, renderer, index, aweme, multiTab, isSearchPagerFragment)
                if (EntityPatchFilter.isAsyncUpdateEnabled()) {
                    FragmentCallbackRunner.post { updateRunnable.run() }
                } else {
                    updateRunnable.run()
                }

                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("preUpdateLynxData ").append(renderer.cacheKey).append(" duration ").append(System.currentTimeMillis() - t0))
            }
        }
    }

    /**
     * 批量更新列表中动态卡片的数据
     */
    @JvmStatic
    fun updateFeedList(feedList: SearchMixFeedList, searchTopCard: SearchHubEntityCard?, scope: Fragment?, isSearchPagerFragment: Boolean) {
        feedList.mItems?.forEachIndexed { i, mp ->
            mp.dynamicPatch?.schema?.let { schema ->
                if (EntityPatchFilter.isPatchCard(schema) || LynxSsrGate.isFeedEnabled() && mp.lynxSSRInfo != null) {
                    updateLynxData(mp, null, i, scope, isSearchPagerFragment)
                }
            }
        }

        // 顶部实体卡片
        if (searchTopCard != null && EntityCardGate.isEnabled()) {
            val schema = searchTopCard.topCardInfo?.dynamicPatch?.schema ?: ""
            if (EntityPatchFilter.isPatchCard(schema)) {
                updateLynxData(null, searchTopCard, -1, scope, isSearchPagerFragment)
            }
        }
    }

    /**
     * 触发预拉资源：走 Forest 请求，或用 TemplatePrefetcher 预拉并记录
     */
    @JvmStatic
    fun prefetchResource(rawUrl: String?, type: ResourceScene) {
        if (rawUrl == null) return

        if (ByteArrayFlags.useForestFetch) {
            ForestRequestHelper.requestTemplate(
                ContainerForestConfig.resourceProvider,
                rawUrl,
                RequestParamsX(type, ByteArray::class.java).apply {
                    source = "SparkPreLayoutHelper"
                    if (type == ResourceScene.LYNX_TEMPLATE && ByteArrayFlags.consumeTemplateBundle) {
                        consumeType = TemplateBundle::class.java
                        resourceSupplier = CodeCacheManager.resourceSupplier
                    }
                })
            return
        }
        val resolved = ResourceServiceProvider.resolve(null, false)
        val forestInstance = resolved?.forest
        if (forestInstance != null) {
            val task = TemplatePrefetcher(forestInstance)
            val prefetchParams = RequestParams(type).apply {
                loadToMemory = true
                needLocalFile = false
            }
            task.prefetch(rawUrl, prefetchParams, false, null)
            pendingRequests.value[normalizeKey(rawUrl, false)] = task
        }
    }

    /**
     * 执行渲染；非同步模式下立即 flush 并记录耗时
     */
    @JvmStatic
    fun renderAndFlush(renderer: LiteLynxView, fragment: Fragment?, taskKey: String, runCallback: Boolean, isSync: Boolean) {
        renderer.processRender()
        if (!isSync) {
            val t0 = System.currentTimeMillis()
            renderer.syncFlush()
            PerfStats.syncFlushDuration = System.currentTimeMillis() - t0
        }
        PerfStats.isSyncRender = isSync

        SearchLynxHelper.logEngineEvent(renderer, "preLayout")
        if (!runCallback) releaseRequest(fragment, taskKey)
    }

    /**
     * 释放预渲染条目（排除的 URL 和不释放名单内的 bundle 除外）
     */
    @JvmStatic
    fun releaseRequest(fragment: Fragment?, rawUrl: String) {
        if (PatchFeatureFlag.isExcluded(rawUrl)) return

        val bundleName = normalizeKey(rawUrl, true)
        if (PredictConfig.getNoReleaseBundles().contains(bundleName)) return
        evictRequest(fragment, normalizeKey(rawUrl, false))
    }

    /**
     * 移除指定 key 的预渲染缓存
     */
    @JvmStatic
    fun evictRequest(fragment: Fragment?, rawUrl: String) {
        currentCache?.cacheHolder?.removeKey(buildCacheKey(fragment, rawUrl))
        getFragmentRequests(fragment)?.remove(rawUrl)
    }

    /**
     * 标记已绑定的预测数据卡片，回收未绑定的预测条目
     */
    @JvmStatic
    fun onBindPredict(fragment: Fragment?, dataList: List<SearchMixFeed>) {
        dataList.forEach { item ->
            item.dynamicPatch?.schema?.let { schema ->
                val keyObj = normalizeKey(schema, false)
                getRequest(fragment, keyObj)?.let { renderer ->
                    if (renderer.dataSource == PreloadDataSource.PREDICT_DATA) {
                        renderer.isBound = true
                        if (renderer.runtimeDeferred) renderer.liteView?.startLynxRuntime()
                    }
                }
            }
        }
        val cachedEntries = getFragmentRequests(fragment)
        val boundKeys = ArrayList<String>()

        cachedEntries?.forEach { entry ->
            if (entry.value.dataSource == PreloadDataSource.PREDICT_DATA && !entry.value.isBound) {
                boundKeys.add(entry.key)
            }
        }
        boundKeys.forEach { key ->
            if (!PatchFeatureConfig.config().predictUpdateWhenBindTwice) {
                cachedEntries?.get(key)?.liteView?.dispatchEvent(true)
            }
            evictRequest(fragment, key)
            DynamicPatchRecorder.recordedKeys.value.add(key)
        }
    }
}
