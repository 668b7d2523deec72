/*
 * Holds the configuration and shared state for one render container: feature flags that start at
 * their declared defaults and may be overridden from the debug config registered under
 * containerId, plus timers, reuse pools, caches and idle-time preloading state. render builds an
 * empty RenderContainer around a MynaRootView whose Yoga node gets a fixed 1x1 content node, then
 * passes template loading to resourceLoader. setIdleEnabled registers preloader tasks and a
 * main-looper idle handler. destroy turns idle handling off first, then cancels timers and
 * releases loaders, holders and the span cache. findViewByKey resolves a keyed view in one of two
 * lookup modes chosen by enableNewFindViewByKey.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.view.View
import com.tiktok.myna.render.render.MynaElement
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

internal class RenderConfig(
    val context: Context,

    val containerId: String,

    val expressionEngine: ExpressionEngine
) {
    /**
     * Created by the first render call and reused by every later render on this config.
     */
    private var rootElement: AnimatedElement? = null

    var loader: IImageLoader? = null

    var idle = false

    var resourceLoader: TemplateLoadProxy? = null

    val idleScheduler = IdleScheduler(this)

    /**
     * Kept only while IdleGuard wraps the idle handler, so the same wrapper instance can later be
     * removed from the main queue.
     */
    private var guardedIdleHandler: GuardedIdleHandler? = null

    /**
     * Uses the default synchronized lazy, unlike the pools below; getLazyHolder creates the holder
     * on first call.
     */
    private val lazyHolder = lazy {
        ElementHolder()
    }

    /**
     * Has no NodeInfo; render uses it to create the shared root element, and setIdleEnabled passes
     * it to each preloader's prepare.
     */
    val rootContext: ComponentContext = ComponentContext(this, null)

    var status: RenderStatus = RenderStatus.NONE

    var enableLynxTypeface = true

    val maxCount = 500

    val globalParams = HashMap<String, Any?>()
    val globalStrings = HashMap<String, String>()

    // Native Options Start

    var enableLineHeight = true

    var enableStyleMergeOpt = true

    var enableStaticStyleOpt = true

    var enableLazyAddChildren = true

    var enableLayoutTwiceOpt = true

    var enableMeasureTwiceOpt = false

    var enableLayoutDirtyOpt = true

    var enableLayoutParamOpt = true

    var includeFontPadding = false

    var useFallbackLineSpacing = false

    val enableOverflowClick = true

    var useImageLoaderHook = false

    var drawableResetPreFetch = false

    /**
     * init sets this from the enable_overflow_click key, while enableOverflowClick above is a
     * fixed val that the config never changes.
     */
    var enableOverflowClickFlag = true

    var disableActiveStyle = false

    var enableFilterDisplayNone = true

    var forceEnableFilterDisplayNone = false

    var fixForceFilterDisplayNone = true

    var enableNewFindViewByKey = true

    var enableTextShrink = true

    var enableCalculateExprPerf = false

    var enablePreloadVideoPlayer = false

    var enablePrecreateCustomView = false

    var enableTextSpanCache = false

    var enableBindDataIncludeLayout = false

    var elementViewReuseEnable = false

    var inlineImageReuseEnable = false

    var elementViewReuseOnlyCacheImage = false

    /**
     * Zero unless reuse_pool_max_count is present in the debug config.
     */
    var reusePoolMaxCount = 0

    var enableLeafFlatten = false

    /**
     * Can only become true in init when enableLeafFlatten is also true.
     */
    var enableFlatten = false

    // Native Options End

    val timerCache = HashMap<Long, ProxyTimer>()

    val pendingTasks = ArrayList<RenderTask>()

    /**
     * Defaults to a hook that does nothing.
     */
    var eventHook: EventHook = EventHook { }

    /**
     * These pools use LazyThreadSafetyMode.NONE, so first access is unsynchronized and must happen
     * on a single thread.
     */
    val viewReusePool = lazy(LazyThreadSafetyMode.NONE) { HashMap<String, Any?>() }

    val imageReusePool = lazy(LazyThreadSafetyMode.NONE) { HashMap<String, Any?>() }

    val textReusePool = lazy(LazyThreadSafetyMode.NONE) { HashMap<String, Any?>() }

    val layoutParamsCache = lazy(LazyThreadSafetyMode.NONE) { HashMap<String, Any?>() }

    val styleCache = lazy(LazyThreadSafetyMode.NONE) { HashMap<String, Any?>() }

    val drawableCache = lazy(LazyThreadSafetyMode.NONE) { HashMap<String, Any?>() }

    val spanCache = lazy(LazyThreadSafetyMode.NONE) { HashMap<String, Any?>() }

    init {
        // With no debug entry for this containerId, every flag keeps its declared default.
        val config = ImageCacheRegistry.getDebugMap()[containerId]?.getConfig()

        if (config != null) {
            enableLazyAddChildren = config.optBoolean("enable_lazy_add_children", true)
            enableLineHeight = config.optBoolean("enable_line_height", true)
            includeFontPadding = config.optBoolean("include_font_padding", false)
            enableOverflowClickFlag = config.optBoolean("enable_overflow_click", true)
            enableNewFindViewByKey = config.optBoolean("enable_new_findview_by_key", true)
            enableLynxTypeface = config.optBoolean("enable_lynx_typeface", true)
            // This value lives on ClippingBackground rather than on this instance, so it affects
            // every container, and the last config loaded wins.
            ClippingBackground.disableRadiusProvider = config.optBoolean("disable_radius_provider", false)
            enableLayoutTwiceOpt = config.optBoolean("enable_layout_twice_opt", true)
            enableMeasureTwiceOpt = config.optBoolean("enable_measure_twice_opt", false)
            enableLayoutDirtyOpt = config.optBoolean("enable_layout_dirty_opt", true)
            enableLayoutParamOpt = config.optBoolean("enable_layout_param_opt", true)
            enableStyleMergeOpt = config.optBoolean("enable_style_merge_opt", true)
            enableStaticStyleOpt = config.optBoolean("enable_static_style_opt", true)
            disableActiveStyle = config.optBoolean("disable_active_style", false)
            useFallbackLineSpacing = config.optBoolean("use_fallback_line_spacing", false)
            useImageLoaderHook = config.optBoolean("use_image_loader_hook", false)
            config.optBoolean("enable_image_opt", true)
            config.optBoolean("enable_input_format", true)
            enableFilterDisplayNone = config.optBoolean("enable_filter_display_none", true)
            forceEnableFilterDisplayNone = config.optBoolean("force_enable_filter_display_none", false)
            fixForceFilterDisplayNone = config.optBoolean("fix_force_filter_display_none", true)
            enableTextShrink = config.optBoolean("enable_text_shrink", true)
            // When a config exists but lacks this key, the result is true, although the field
            // defaults to false when there is no config; enable_text_span_cache and
            // enable_bind_data_include_layout behave the same way.
            enableCalculateExprPerf = config.optBoolean("enable_calculate_expr_perf", true)
            enablePreloadVideoPlayer = config.optBoolean("enable_preload_video_player", false)
            enablePrecreateCustomView = config.optBoolean("enable_precreate_custom_view", false)
            enableTextSpanCache = config.optBoolean("enable_text_span_cache", true)
            enableBindDataIncludeLayout = config.optBoolean("enable_bind_data_include_layout", true)
            elementViewReuseEnable = config.optBoolean("element_view_reuse_enable", false)
            elementViewReuseOnlyCacheImage = config.optBoolean("element_view_reuse_only_cache_image_enable", false)
            inlineImageReuseEnable = config.optBoolean("inline_image_reuse_enable", false)
            reusePoolMaxCount = config.optInt("reuse_pool_max_count", 0)
            drawableResetPreFetch = config.optBoolean("drawable_reset_pre_fetch", false)
            enableLeafFlatten = config.optBoolean("enable_leaf_flatten", false)

            // For example, leaf true and level true give true, while leaf false gives false
            // whatever enable_level_flatten says.
            enableFlatten = enableLeafFlatten && config.optBoolean("enable_level_flatten", false)
        }
    }

    fun render(
        url: String,
        params: Map<String, Any?>,
        templateName: String,
        props: Map<String, Any?>,
        options: Map<String, Any?>,
        nativeBridge: NativeBridge?,
        listener: RenderListener
    ): RenderContainer {
        // startTime and lastStartTime come from two separate clock reads, and later stages fill in
        // createContainerEnd and fetchTemplateStart.
        val performanceInfo = CreateViewMetrics().apply {
            startTime = System.currentTimeMillis()
            isUiThread = true
            lastStartTime = System.currentTimeMillis()
        }
        val nodeInfo = NodeInfo(url, ElementNameUtils.toElementName(url), "")
        val componentContext = ComponentContext(this, nodeInfo)
        val animatedElement = rootElement ?: run {
            // Only the "view" type of this placeholder element is used, to create the root
            // animated element.
            val element = MynaElement("view", null, null, null, null, null, null, null, null, null, null)
            rootContext.createAnimatedElement(
                element.type,
                isRootElement = true,
                func = false
            ).also {
                rootElement = it
            }
        }
        val rootLayoutNode = YogaLayoutUtils.createNode(
            animatedElement,
            useRoundIterative = false
        ).apply {
            // The content node has a fixed 1x1 size, and with no measure function Yoga lays it out
            // from these fixed values alone.
            height = 1f
            width = 1f
            setMeasureFunction(null)
        }
        // attach the 1x1 layout node under the root view's own node
        val rootView = MynaRootView(this)
        val parentNode = rootView.yogaNode
        // If the root view has no Yoga node, the content node is not attached but is still set as
        // contentNode below.
        if (parentNode != null) {
            parentNode.addChildAt(rootLayoutNode, parentNode.childCount)
        }
        rootView.contentNode = rootLayoutNode
        // Copies the layout flags into the root view so its own layout passes follow this config.
        rootView.enableLayoutTwiceOpt = enableLayoutTwiceOpt
        rootView.enableLayoutDirtyOpt = enableLayoutDirtyOpt
        MynaLogger.i { "完成创建空容器" }
        val container = RenderContainer(componentContext, rootView)
        performanceInfo.createContainerEnd = System.currentTimeMillis()
        performanceInfo.fetchTemplateStart = System.currentTimeMillis()
        // When the caller supplies no bridge, a NativeBridgeManager bound to this container is
        // created.
        val realNativeBridge = nativeBridge ?: NativeBridgeManager(
            containerId = container.containerId,
            context = context,
            renderContainer = container
        )
        val proxy = resourceLoader
        // All later error and load notifications go through this wrapper instead of the raw
        // listener.
        val safeListener = ForwardingRenderListener(listener, this)
        // Any status other than INIT reports error 1010 to both the listener and the SDK error
        // reporter, then returns the container without loading a template.
        if (container.containerStatus != ContainerState.INIT) {
            val errorMessage = "myna first render, container status error=${container.containerStatus}, url=$url"
            safeListener.onRenderError(1010, errorMessage)
            MynaSdkErrorEvent(
                type = ErrorType.RENDER_ERROR,
                code = 1010,
                message = errorMessage
            ).report(ReportContext.of(container))
            return container
        }
        // Status and inputs are set before loading starts, so the load callbacks see a fully
        // configured container.
        container.containerStatus = ContainerState.LOADING
        container.renderListener = safeListener
        container.params = params
        container.nativeBridge = realNativeBridge
        container.templateName = templateName
        container.extraProps = props
        container.globalOptions = options
        // With no resourceLoader, nothing is loaded, no listener callback fires here, and the
        // container stays in LOADING.
        proxy?.load(
            context = container.componentContext.config.context,
            url = url,
            performanceInfo = performanceInfo,
            wrappedListener = ListHolder(
                lazyHolder = WeakReference(container.componentContext.config),
                listener = safeListener,
                container = container,
                url = url,
                component = container,
                perfInfo = performanceInfo
            )
        )
        // Returns right away; the outcome of loading reaches the caller only through the listener.
        return container
    }

    /**
     * Idle handling is turned off first, so no preload task runs while the rest is torn down.
     */
    fun destroy() {
        setIdleEnabled(false)
        timerCache.forEach { (_, timer) ->
            timer.cancelled = true
            // Marks each timer as stopped and removes its queued flush task from the main handler;
            // the map entries themselves stay in timerCache.
            timer.scheduled = false
            timer.mainHandler.removeCallbacks(timer.flushTask)
        }
        resourceLoader?.templateLoader?.release()
        // getLazyHolder creates the holder if it does not exist yet, so destroy always has a
        // holder to release.
        with(getLazyHolder()) {
            primaryLazy.value?.release()
            secondaryLazy.value?.release()
            tertiaryLazy.value?.release()
        }
        // SpaceSpanFactory.cache is reached through the class rather than this instance, so
        // clearing it affects every user of that cache.
        if (enableTextSpanCache) {
            SpaceSpanFactory.cache.value.clear()
        }
    }

    /**
     * The new mode returns null for a null or empty key or a missing template, and otherwise
     * matches through the render node; the old mode searches the view tree below the render node's
     * view and passes the key through unchanged.
     */
    fun findViewByKey(root: View, key: String?): View? {
        val wrapper = ActionDispatcher.findWrapper(root)
        val ctx = wrapper?.getTemplate()
        return if (enableNewFindViewByKey) {
            if (ctx != null && !key.isNullOrEmpty()) {
                ctx.renderNode
                    ?.findMatchingView(key)
                    ?.view
            } else {
                null
            }
        } else {
            ctx?.renderNode
                ?.view
                ?.let { ActionDispatcher.findViewInTree(it, key) }
        }
    }

    fun getLazyHolder(): ElementHolder = lazyHolder.value

    /**
     * Calling with the current value does nothing, so repeated enable or disable calls are
     * harmless.
     */
    fun setIdleEnabled(enabled: Boolean) {
        if (idle == enabled) {
            return
        }
        idle = enabled
        if (!enabled) {
            // Disabling drops pending tasks, removes both the raw and the guarded handler, and
            // resets the flags so a later enable registers everything again.
            idleScheduler.pendingTasks.clear()
            Looper.getMainLooper().queue.removeIdleHandler(idleScheduler.idleHandler.value)
            guardedIdleHandler?.let { Looper.getMainLooper().queue.removeIdleHandler(it) }
            guardedIdleHandler = null
            idleScheduler.idleHandlerAdded = false
            idleScheduler.started = false
            return
        }
        // Preloader tasks are prepared only once per start cycle.
        if (idleScheduler.started) {
            return
        }
        idleScheduler.started = true
        // global preloaders, overridden by the ones registered for this container
        val containerPreloaders = PreloadRegistry.containerPreloaders[idleScheduler.config.containerId]
        // Copying the global map keeps putAll from changing the registry itself.
        val preloaders = HashMap(PreloadRegistry.globalPreloaders)
        if (containerPreloaders != null) {
            preloaders.putAll(containerPreloaders)
        }
        for (preloader in preloaders.values) {
            // One task is obtained per preloader, keyed by its tag, and each is prepared against
            // the root context with that preloader's options.
            idleScheduler.obtainTask(preloader.tag(), preloader)
                .prepare(idleScheduler.config.rootContext, preloader.options())
        }
        if (!idleScheduler.idleHandlerAdded) {
            idleScheduler.idleHandlerAdded = true
            // Removing the handler before adding it keeps the raw handler from being registered
            // twice.
            Looper.getMainLooper().queue.removeIdleHandler(idleScheduler.idleHandler.value)
            val queue = Looper.getMainLooper().queue
            val handler = idleScheduler.idleHandler.value
            // Without IdleGuard, the raw handler is added and no wrapper is stored; otherwise only
            // the wrapper goes on the queue and is kept for removal.
            if (!IdleGuard.isEnabled()) {
                queue.addIdleHandler(handler)
                return
            }
            val guarded = GuardedIdleHandler(handler)
            guardedIdleHandler = guarded
            queue.addIdleHandler(guarded)
        }
    }

}
