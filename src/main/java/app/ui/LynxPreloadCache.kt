/*
 * Keeps preloaded Lynx containers in two concurrent maps keyed by position, a default one and a
 * VIP one, so that a later page can pick up a view that started loading early. preload builds a
 * kit view through createKitView and wraps it as a LOADING SparkLiteCacheCombo. It stores the
 * combo through putCache when the position is cacheable, then starts loading. putCache first runs
 * checkThemeChanged, which releases and empties both maps when the theme moves to or from the dark
 * theme. A consumer waiting on an entry that is still loading registers a handler in
 * pendingListeners, which the preload success callback removes and calls.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.performance.metrics.SearchMiddleMonitor
import java.util.concurrent.ConcurrentHashMap
import spark.lynx.view.LiteLynxView

/**
维护 SparkLiteCacheCombo 的缓存 Map，管理两个 Map 中预加载容器的存取
 */
object LynxPreloadCache
{
    // Both maps are created on first access through defaultCacheMap or vipCacheMap. A later put
    // for the same position replaces the earlier combo without releasing its view.
    val defaultCacheLazy = lazy { ConcurrentHashMap<String, SparkLiteCacheCombo>() }
    val vipCacheLazy = lazy { ConcurrentHashMap<String, SparkLiteCacheCombo>() }
    // Last theme name recorded by checkThemeChanged. It stays empty until the first change that
    // involves the dark theme.
    var currentThemeTag = ""
    // Shared retry budget, read once from config when the object is initialised. Every retry in
    // preload decrements it and nothing restores it, so retries across all preloads stop once it
    // reaches zero.
    var maxRetryTimes = PreloadConfigHolder.retryConfig.value.maxRetryTimes
    // Maps a cached view to the handler of a consumer waiting on that view. An entry is removed
    // when its preload succeeds.
    val pendingListeners: ConcurrentHashMap<LiteLynxView, AbsKitHandler> = ConcurrentHashMap()

    fun preload(
        context: Context,
        position: String,
        groupId: String?,
        enableOptimizePreloadCacheStrategy: Boolean,
        isVip: Boolean,
        lynxClient: ViewBinder,
        data: TemplateData
    ) {
        SearchMiddleMonitor.resetPreloadFailedStatus()

        val startTime = System.currentTimeMillis()
        // Limits each preload call to one retry, taken on its first failure.
        var hasNewCache = false
        var taskSuccess = false
        var loadedKitView: KitView? = null
        var cacheCombo: SparkLiteCacheCombo? = null

        val handler = object : AbsKitHandler() {
            override fun onLoadSuccess(view: KitView) {
                loadedKitView = view
                taskSuccess = true
                // cacheCombo stays null until the combo is built below, so a success reported
                // before that assignment is passed to no waiting handler.
                cacheCombo?.let { pendingListeners.remove(it.liteLynxView)?.onLoadSuccess(view) }
            }

            override fun onLoadFailed(view: KitView, errorMessage: String?) {
                loadedKitView = view
                // A retry calls preload again with the same arguments, which builds a new view and
                // combo. With a budget of 1, the first failure retries and later failures do not.
                if (!hasNewCache && maxRetryTimes > 0) {
                    hasNewCache = true
                    maxRetryTimes--
                    preload(context, position, groupId, enableOptimizePreloadCacheStrategy, isVip, lynxClient, data)
                }
            }
        }

        // Returns without caching anything when view creation fails.
        val kitView = createKitView(context, position, true, handler) ?: return

        // 记录容器 context 的开始时间
        val containerContext = kitView.getHybridContext().getAbility(ContainerContextAbility::class.java)
        containerContext?.let {
            it.timingMap["containerContextStart"] = startTime
        }

        // A lambda, so the template data is built only when loadKitView asks for it.
        val templateDataProvider = { TemplateDataHelper.forPreload(data, position, groupId, kitView) }
        // Only LiteLynxView instances can be cached. Any other kit view is dropped after its start
        // time is recorded.
        if (kitView !is LiteLynxView) return

        val combo = SparkLiteCacheCombo(
            position,
            kitView,
            PreloadState.LOADING
        )
        cacheCombo = combo
        // Views for positions that are not cacheable are still loaded but never stored, so no
        // consumer can pick them up.
        if (SchemaUtils.isCacheable(position)) {
            putCache(isVip, position, combo)
        }

        EntityCardRenderer.loadKitView(
            context,
            kitView,
            kitView.getHybridContext(),
            templateDataProvider,
            LynxLayerClient(lynxClient, kitView)
        )
    }

    fun putCache(isVip: Boolean, position: String, cache: SparkLiteCacheCombo)
    {
        try {
            // Errors in the theme lookup are swallowed so that caching still goes ahead. When
            // there is no current activity, the empty name is compared as it is.
            val themeTag = SAFHelper.getCurrentActivity(null)?.let { ThemeHelper.getThemeName(it) } ?: ""
            checkThemeChanged(themeTag)
        } catch (e: Exception) {
        }

        if (isVip) {
            vipCacheMap().put(position, cache)
        } else {
            defaultCacheMap().put(position, cache)
        }
    }

    /** 主题在深色主题与其他主题之间切换时，释放并清空所有缓存的容器 */
    fun checkThemeChanged(
        themeTag: CharSequence
    ) {
        // Acts only when one side is the dark theme and the two names differ. From "" to dark,
        // everything is released. From dark to dark, nothing happens. Between two themes that are
        // not dark, nothing happens and currentThemeTag is left unchanged.
        if ((TextUtils.equals(themeTag, "TikTok Theme Dark") || TextUtils.equals(currentThemeTag, "TikTok Theme Dark"))
            && !TextUtils.equals(themeTag, currentThemeTag)) {
            if (ThemeSwitchConfig.isEnabled()) {
                defaultCacheMap().forEach { (_, value) ->
                    value.liteLynxView.release(true)
                }
            } else {
                defaultCacheMap().forEach { (_, value) ->
                    value.liteLynxView.release(true)
                }
            }

            // Clearing after release means no released view can be handed out later.
            defaultCacheMap().clear()

            if (ThemeSwitchConfig.isEnabled()) {
                vipCacheMap().forEach { (_, value) ->
                    value.liteLynxView.release(true)
                }
            } else {
                vipCacheMap().forEach { (_, value) ->
                    value.liteLynxView.release(true)
                }
            }

            vipCacheMap().clear()

            // Updated only after both maps are emptied, so the next comparison is made against
            // this theme.
            currentThemeTag = themeTag.toString()
        }
    }

    fun createKitView(
        context: Context,
        position: String,
        preload: Boolean,
        lifeCycle: AbsKitHandler
    ): KitView?
    {
        try {
            val hybridContextLazy = lazyNone { HybridApi.createContext(position) }
            val hybridSchemaParam = hybridContextLazy.value.hybridParams?.getSchemaParam()
            val kitView: KitView?
            if (hybridSchemaParam != null) {
                val params = hybridContextLazy.value.hybridParams
                if (params is HybridBundleParams)
                {
                    // For bundle params, rendering is moved toward the TASM thread, and a creation
                    // callback reports the preload flag to onPreloadKitViewCreated.
                    hybridSchemaParam.setThreadStrategy(RenderThreadStrategy.MOST_ON_TASM.id())
                    params.kitCreatedCallback = {
                        SearchLynxHelper.onPreloadKitViewCreated(preload, hybridContextLazy.value)
                    }
                }
                SearchImageLynxHelper.init(hybridContextLazy.value, "middle_page")

                if (BlurHashConfig.isEnabled())
                {
                    BlurHashInitializer.initialize()
                }

                SearchLynxHelper.prepare(hybridContextLazy.value)

                kitView = LynxViewFactory.create(
                    hybridSchemaParam,
                    hybridContextLazy.value,
                    context,
                    lifeCycle
                )
                // Preloaded views start with UI flush turned off. SearchLynxContainer turns it
                // back on when it reuses a cached view.
                if (preload)
                {
                    "in preload, LynxViewBuilder setEnableUIFlush false, hashcode:${kitView?.hashCode()}"
                    (kitView as LiteLynxView).setEnableUIFlush(false)
                }

                SearchMiddleMonitor.addLynxTimingListener(kitView as LiteLynxView?)
            } else {
                "hybridSchemaParam is null".reportError()
                kitView = null
            }

            // 注入 SearchSparkTab
            SparkLauncher.registerTab(GeneralSearchTab())
            SparkLauncher.registerTab(VerticalSearchTab())
            return kitView
        } catch (e: Exception) {
            // Any exception during creation becomes null, and preload then stops.
            return null
        }
    }

    fun defaultCacheMap() = defaultCacheLazy.value

    fun vipCacheMap() = vipCacheLazy.value
}
