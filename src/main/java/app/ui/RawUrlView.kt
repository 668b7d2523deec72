/*
 * Hosts a Lynx page inside an Android view and takes it from a URL to a rendered template. load()
 * picks one of four routes: an SSR session, a request group, a resource service, or a direct URL
 * render by the engine. The fetch routes pass their results to callback objects, while
 * loadRenderedTemplate, renderTemplateData, onTemplateLoadFailed and onResourceLoadFailed hand a
 * fetched template to the engine or report the failure. When holdDataUpdates is set, data updates
 * are also merged per processor name into loadingQueue; renderTemplateData folds that queue into
 * its data map, and onLoadSuccess applies what is left. destroy() tears down sessions,
 * dependencies and the lifecycle chain, and onKitDestroyed() finishes teardown only after
 * destroy() has marked the context DESTROYED.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.net.Uri
import android.text.TextUtils
import android.util.AndroidRuntimeException
import android.view.View
import androidx.lifecycle.Lifecycle
import com.bytedance.android.monitorV2.lynx.LynxViewMonitor
import com.bytedance.crash.Npth
import com.bytedance.forest.model.GeckoSource
import com.bytedance.forest.model.RequestParams
import com.bytedance.lynx.hybrid.i18n.SparkI18nManager
import com.bytedance.lynx.hybrid.service.IResourceServiceX
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.vmsdk.jsbridge.JSModuleManager
import com.zenlafen.react.bridge.JavaOnlyArray
import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.TemplateBundle
import com.zenlafen.tasm.TemplateData
import com.tiktok.forestx.RequestParamsX
import org.json.JSONObject
import java.lang.reflect.Method
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext

/**
 * Constructor arguments are kept only as far as the fields below need them: kitLayer is used only
 * to build the KitStatusListener in init, and context also feeds the lazy debug preferences.
 */
class RawUrlView(
    context: Context,
    hybridContext: HybridContext,
    viewBuilder: LynxKitView,
    templateContext: LynxTemplateContext,
    kitLayer: KitMultiplexer
) : LynxView(context, viewBuilder), KitView {

    /**
     * A var because setHybridContext can swap it, so every method reads whichever context is
     * current at call time.
     */
    @JvmField
    var hybridContext: HybridContext = hybridContext

    @JvmField
    val initParams: LynxTemplateContext? = templateContext

    /**
     * Read by updateData to decide whether queued updates are still accepted; moving to LOADING
     * through setLoadStatus also empties loadingQueue.
     */
    @JvmField
    var loadStatus = LoadState53.INIT

    /**
     * Keyed by the processor name stored in each TemplateData's LIZJ, which the updateData
     * overloads copy from processorName; LinkedHashMap keeps the order in which processors first
     * arrived, and renderTemplateData merges in that order.
     */
    @JvmField
    val loadingQueue: MutableMap<String, TemplateData> = LinkedHashMap()

    /**
     * Looked up once at construction; if this dependency is absent, none of the timing fields set
     * later in this class are recorded.
     */
    @JvmField
    val perfTimingContext: ContainerContextAbility? =
        hybridContext.getDependency(ContainerContextAbility::class.java)

    /**
     * Cached reflective handle to LynxView.triggerEventBus, looked up on the first eventBusCall
     * and dropped again by destroy().
     */
    @JvmField
    var eventBusMethod: Method? = null

    // Set by renderSSR(), consumed on the next dispatchDraw()
    @JvmField
    var renderOnDraw = false

    /**
     * Processor data left over after renderTemplateData takes one entry as the initial data;
     * onLoadSuccess pushes each entry to the engine and then clears this field.
     */
    @JvmField
    var pendingTemplateData: Map<String, TemplateData>? = null

    /**
     * Cancelled through JobUtils in destroy() so pending coroutine work does not outlive the view.
     */
    @JvmField
    var coroutineContext: CoroutineContext? = null

    /**
     * One-shot holder: getAndRemoveForestResponse hands it out once, and load success, detach and
     * destroy all clear it.
     */
    @JvmField
    var forestResponse: ResourceResponse2? = null

    /**
     * Set only at the very end of destroy(), after the engine itself has been destroyed;
     * isDestroyed() reports it.
     */
    @JvmField
    var destroyed = false

    @JvmField
    var i18nResponse: I18nResult? = null

    /**
     * Guards markPredecodeHit so the predecode event is logged once per view unless
     * setHasMarkPredecodeStatus resets it.
     */
    @JvmField
    var hasMarkPredecodeStatus = false

    /**
     * Filled in init from the hybrid context and passed to the lifecycle's attach call.
     */
    @JvmField
    val pageCallbacks: ProviderRegistry?

    @JvmField
    val resourceService: IResourceServiceX?

    @JvmField
    val sparkFlag: Boolean

    /**
     * Built in init from this view and kitLayer; the SSR session and the LynxViewClient both
     * receive it, and destroy() reuses it as kitLifeCycle.
     */
    @JvmField
    val kitStatusListener: KitStatusListener

    /**
     * Starts as the schema URI string and is overwritten by each load route; load() without
     * arguments and reload() both read it.
     */
    @JvmField
    var rawUrl: String?

    @JvmField
    val lazyScope: LazyValue<*> = LazyFactory2.createWithMode(LazyMode.NONE, ScopeFactory(this))

    /**
     * SharedPreferences for the debug label, created on first read by getSparkDebugSharedPref.
     */
    @JvmField
    val sparkDebugPrefsLazy: LazyValue<*> = LazyFactory2.create(SparkDebugPrefsFactory(context))

    /**
     * Assigned in destroy() from the template context's lifecycle and invoked later by
     * onKitDestroyed.
     */
    @JvmField
    var lifecycleCallback: BundleFetcher? = null

    /**
     * When non-null, load() routes everything through this session instead of the fetch methods,
     * and init skips initSparkContext.
     */
    @JvmField
    var lynxSSRRuntime: SsrSession? = null

    /**
     * Copied from the sync argument of destroy(); onKitDestroyed calls onClearContext only while
     * it is true.
     */
    @JvmField
    var destroyedByHost = true

    /**
     * Set to kitStatusListener in destroy() so onKitDestroyed can deliver its destroy and release
     * callbacks.
     */
    @JvmField
    var kitLifeCycle: KitEventListener? = null

    /**
     * Order matters here: the status listener must exist before the SSR session and view client
     * are wired to it, and the spark context is set up only after it is known whether an SSR
     * session exists.
     */
    init {
        // Tags crash reports with this page's URL; load() later rewrites the same tag and adds the
        // list of live instances.
        Npth.addTags(LinkedHashMap<String, String>().apply {
            put("last_lynx_url", hybridContext.getPageUrl())
        })

        // Registers the page with no process ids yet; load() registers it again with the page keys
        // of every live kit view.
        ContainerRegistry.attachKitView(hybridContext.getPageUrl(), EngineType.LYNX, null)

        perfTimingContext?.viewCreateTime = System.currentTimeMillis()

        pageCallbacks = hybridContext.getDependency(ProviderRegistry::class.java)
        resourceService = ResourceServiceProvider.getResourceService(hybridContext, false)
        sparkFlag = SparkFlags.tryInit(hybridContext)
        rawUrl = templateContext.getSchemaUri().toString()
        kitStatusListener = KitStatusListener(this, kitLayer)

        val pageProviders = pageCallbacks

        // Reuses an SSR session already stored on the hybrid context, otherwise asks the factory;
        // whichever is found is rebound to this view, its resource service and the status
        // listener.
        var toSsr = hybridContext.lynxSSRRuntime as? SsrSession
        if (toSsr == null) {
            toSsr = SsrSessionFactory.create(
                hybridContext, this, resourceService, kitStatusListener
            )
        }

        lynxSSRRuntime = toSsr
        lynxSSRRuntime?.apply {
            kitView = this@RawUrlView
            this.resourceService = this@RawUrlView.resourceService
            lifecycleListener = kitStatusListener
        }

        // The view client gets the same status listener and hybrid context, so engine callbacks
        // report through the same objects as the load methods.
        addLynxViewClient(
            LynxViewClientImpl(
                this, templateContext, resourceService
            ).apply {
                statusListener = kitStatusListener
                this.hybridContext = this@RawUrlView.hybridContext
            }
        )

        // getFontPaths holds a comma-separated list; each path already present in
        // FontLoader.registeredFonts is skipped, and the check runs under a lock on the FontLoader
        // class. Example: "a.ttf,b.ttf" with a.ttf already known registers only b.ttf from the app
        // assets.
        templateContext.getFontPaths()?.let {
            if (it.isNotEmpty()) {
                it.split(",").forEach { path ->
                    val hasFontRegistered = synchronized(FontLoader::class.java) {
                        FontLoader.registeredFonts.containsKey(path)
                    }
                    if (!hasFontRegistered) {
                        FontLoader.register(path, AppContextHolder5.getApplication().assets)
                    }
                }
            }
        }

        // The main resource state is -1 until load() or onTemplateLoadFailed sets it to 1.
        SparkTracker.setCategory(hybridContext, "spark_main_res_state", -1)

        // TemplateHolder gets this view and its listener attaches here; destroy() detaches the
        // listener and removes the dependency.
        val resourceHolder = hybridContext.getDependency(TemplateHolder::class.java)
        resourceHolder?.kitView = this

        hybridContext.getDependency(TemplateHolder::class.java)?.apply {
            listener?.attach(this@RawUrlView)
        }

        hybridContext.getViewTracker().bindView(this, "lynx")

        // Monitor context flags are sent as the strings "1" and "0", not as booleans.
        LynxViewMonitor.INSTANCE.apply {
            addContext(this@RawUrlView, "ui_type", hybridContext.uiType.type)
            addContext(
                this@RawUrlView,
                "is_cold_start",
                if (hybridContext.coldStartEngine) "1" else "0"
            )
            addContext(
                this@RawUrlView,
                "from_new_lynx_resource_interface",
                if (hybridContext.useGenericFetcher) "1" else "0"
            )
        }

        // Register the configured Krypton services on this view
        (AppContextHolder.get().settings as? ConfigHolder)?.let {
            // Each service registration is wrapped separately, so one failure is logged and the
            // remaining services are still registered.
            it.kryptonConfig?.services?.forEach { (clazz, service) ->
                try {
                    KryptonModuleUtils.getServiceRegistry(this)?.registerService(clazz, service)
                } catch (e: Throwable) {
                    KitLogger.log(
                        "Krypton Player require Lynx >= 2.10",
                        LogLevel4.E,
                        "LynxKitView"
                    )
                }
            }
        }

        // Create the spark context only when no SSR runtime is present
        if (lynxSSRRuntime == null) {
            // An SSR session sets up its own services, so the ServiceHolder is prepared here only
            // when none exists.
            initSparkContext()
        }

        // Registration makes this view visible to the instance list built in load();
        // onKitDestroyed unregisters it.
        SparkContainerRegistry.register(this)

        // The template lifecycle is attached with this view and the page providers, then told it
        // is attached, before onViewCreated runs.
        initParams?.lifeCycle?.let {
            it.attach(context, this, pageProviders)
            it.onAttached()
        }

        // Called last, once every dependency, listener and registration above is in place.
        hybridContext.onViewCreated()
    }

    /**
     * The lazy value is untyped, so the preferences are recovered by a cast.
     */
    private fun getSparkDebugSharedPref(): SharedPreferences {
        return sparkDebugPrefsLazy.value as SharedPreferences
    }

    /**
     * Service listeners are notified first, then the template lifecycle, if one exists, gets the
     * same event and parameters.
     */
    override fun sendEvent(event: String, params: JSONObject?) {
        ServiceUtils.notifyJsonEvent(this, event, params)
        val lifecycle = initParams?.lifeCycle
        lifecycle?.sendEvent(event, params)
    }

    /**
     * Teardown runs in a fixed order: the state becomes DESTROYED first so onKitDestroyed may
     * proceed later, then async work and the SSR session stop, the lifecycle chain is told, caches
     * and sessions are released, dependencies removed, and finally the engine is destroyed and the
     * flag set.
     */
    override fun destroy(sync: Boolean) {
        hybridContext.lifecycleState = Lifecycle.State.DESTROYED
        forestResponse = null

        coroutineContext?.apply {
            JobUtils.cancel(this, null)
        }

        lynxSSRRuntime?.release()

        destroyedByHost = sync

        if (initParams?.useGlobalEventBus == true) {
            ContainerRegistry2.onDestroy(hybridContext)
        }

        // Walks the lifecycle chain from the KitLifecycleRoot dependency: each node gets
        // onViewDestroy, and the walk goes on only while the node is a KitMultiplexerNode whose
        // next() is also a KitLifecycleNode.
        var lifecycleNode: KitLifecycleNode? = hybridContext.getDependency(KitLifecycleRoot::class.java)

        while (lifecycleNode != null) {
            lifecycleNode.onViewDestroy(this)
            lifecycleNode = if (lifecycleNode is KitMultiplexerNode) {
                (lifecycleNode as KitMultiplexerNode).next()?.let {
                    if (it is KitLifecycleNode) it else null
                }
            } else {
                null
            }
        }

        // Releases this template's cache entry only when a cacheKey was set.
        initParams?.let {
            it.cacheKey?.apply {
                CacheManager.release(this)
            }
        }

        // Mirrors the fetch methods, where each sessionId maps to the list of container ids using
        // it. An entry keyed by the container id itself is removed and that session closed;
        // otherwise this container leaves its session's list, and the session is closed and
        // dropped once the list is empty. Example: session s holding [c1, c2] becomes [c2] when c1
        // is destroyed, and is closed when c2 is.
        if (initParams?.schemaParam?.lockResource == true) {
            val containerId = hybridContext.containerId
            if (SessionStore.getSessions().remove(containerId) !== null) {
                ResourceServiceProvider.getResourceService(hybridContext, false)?.forest?.closeSession(
                    containerId
                )
            } else {
                initParams.schemaParam?.sessionId?.let {
                    if (SessionStore.getSessions().containsKey(it)) {
                        val sessionRecord = SessionStore.getSessions()[it] as MutableList<String>?
                        sessionRecord?.remove(containerId)
                        val sessionRecordAfter = SessionStore.getSessions()[it] as MutableList<String>?
                        if (sessionRecordAfter?.isEmpty() == true) {
                            ResourceServiceProvider.getResourceService(hybridContext, false)?.forest?.closeSession(
                                it
                            )
                            SessionStore.getSessions().remove(it)
                        }
                    }
                }
            }
        }

        // The listener detaches before the TemplateHolder dependency is removed below, while it
        // can still be found.
        hybridContext.getDependency(TemplateHolder::class.java)?.apply {
            listener?.detach()
        }

        // Removing ServiceHolder means a later initSparkContext would create a fresh one rather
        // than reuse this one.
        hybridContext.removeDependency(TemplateHolder::class.java)
        hybridContext.removeDependency(ServiceHolder::class.java)
        hybridContext.removeDependency(ResourceResponse3::class.java)
        hybridContext.removeDependency(TemplateBundle::class.java)

        eventBusMethod = null

        // Stored now because the lifecycle's onDestroy is delivered later, from onKitDestroyed.
        lifecycleCallback = if (initParams != null) {
            initParams.lifeCycle
        } else {
            null
        }

        kitLifeCycle = kitStatusListener

        // The engine is destroyed before the resource service is released, then the destroyed flag
        // is set last.
        super.destroy()

        ResourceServiceProvider.release(hybridContext)

        destroyed = true
    }

    /**
     * Calls LJIILL on every queued entry before clearing the queue; setLoadStatus(LOADING) is the
     * caller.
     */
    fun releaseTemplateData() {
        loadingQueue.values.forEach {
            it.LJIILL()
        }
        loadingQueue.clear()
    }

    /**
     * Takes already fetched template bytes: notifies the listener, pushes the global props,
     * records the load start, then leaves the actual render to TemplateRenderTask through
     * SparkFlags.runOnReady.
     */
    fun loadRenderedTemplate(url: String, template: ByteArray?) {
        kitStatusListener?.onLoadTemplateBytes(url, template)
        setGlobalProps(TemplateData.LJI(initParams?.getGlobalProps()))

        rawUrl = url

        val toTime = SparkTracker.markStages(
            hybridContext,
            arrayOf(TraceStage.LOAD_START),
            System.currentTimeMillis()
        )

        // The offset is written only once per context and only when initStartTime is known.
        // Example: initStartTime 1000 and a LOAD_START mark at 1250 give an offset of 250.
        perfTimingContext?.let {
            if (it.loadStartOffset == null) {
                it.initStartTime?.let { startTime ->
                    it.loadStartOffset = toTime - startTime
                }
            }
        }

        SparkFlags.runOnReady(hybridContext, TemplateRenderTask(this, toTime, template, url))
    }

    /**
     * Route used by load() when there is no SSR session, request group or resource service: the
     * engine is given the URL and fetches it itself.
     */
    fun loadWithUrl(url: String) {
        rawUrl = url

        // Initial data comes from getInitData().data, else templateData; the initDataRes result is
        // merged in when present, and an empty TemplateData is the last resort.
        var data = initParams?.getInitData()?.data
        if (data == null) data = initParams?.templateData

        SparkTracker.markEvent(hybridContext, "spark_get_init_data_url_start")

        val initData = hybridContext.getInitDataRes()
        if (initData != null) {
            ContainerLogger.logEvent(
                containerID = hybridContext.containerId,
                bizKey = "init_data_url",
                stage = "mergeInitData",
                kitType = "createView",
                processKey = hybridContext.getPageUrl(),
                bid = hybridContext.bid
            )

            // The result is stored under the key initDataRes, and the global prop hasInitDataRes
            // becomes true alongside it.
            data = data ?: TemplateData()
            data.LJIILIIL("initDataRes", initData)
            updateGlobalPropsByIncrement(mapOf("hasInitDataRes" to true))
        }

        SparkTracker.markEvent(hybridContext, "spark_get_init_data_url_end")
        SparkTracker.markStagesNow(hybridContext, arrayOf(TraceStage.SPARK_LOAD_ENGINE_INNER))

        data = data ?: TemplateData()

        // Here the offset is measured at RENDER_START rather than LOAD_START, and only if no
        // earlier route already set it.
        perfTimingContext?.let {
            if (it.loadStartOffset == null && it.initStartTime != null) {
                it.loadStartOffset = SparkTracker.markStages(
                    hybridContext,
                    arrayOf(TraceStage.RENDER_START),
                    System.currentTimeMillis()
                ) - it.initStartTime!!
            }
        }

        // The URL may be rewritten by SessionStore, and bindRequest is given no request params on
        // this route.
        val renderUrl = SessionStore.rewriteUrl(url)
        SessionStore.bindRequest(null, null)

        SparkTracker.markStages(
            hybridContext,
            arrayOf(TraceStage.PREPARE_ENGINE_LOAD_START),
            System.currentTimeMillis()
        )

        renderTemplateUrl(renderUrl, data)

        SparkTracker.markStages(
            hybridContext,
            arrayOf(TraceStage.PREPARE_ENGINE_LOAD_END),
            System.currentTimeMillis()
        )

        kitStatusListener?.onRenderCalled(this)
    }

    /**
     * Fetch route for a resource service: builds RequestParams for an in-memory template load,
     * resolves the final URL, records the session, then fetches asynchronously with a
     * ResourceCallback.
     */
    fun fetchResourceByElement(
        url: String,
        startTime: Long,
        resourceService: IResourceServiceX
    ) {
        val requestParams =
            RequestParams(ResourceScene.LYNX_TEMPLATE).apply {
                loadToMemory = true
                needLocalFile = false

                // With consumeTemplateBundle on, the response is asked for as a TemplateBundle
                // using the configured data supplier.
                if (RawConfig.consumeTemplateBundle) {
                    consumeType = TemplateBundle::class.java
                    dataSupplier = RawConfig.templateDataSupplier
                }
                enableProcessChain = RawConfig.enableProcessChain
                // Gecko file checks run only when the process chain is off; the two settings are
                // always opposite.
                checkGeckoFileAvailable = !RawConfig.enableProcessChain
                if (RawConfig.disableRedirectInternally) {
                    allowRedirectInternally = false
                }
                // The container id travels with the request so the response can be matched to this
                // view.
                customParams["rl_container_uuid"] = hybridContext.containerId
                allowIOOnMainThread = true
            }

        var finalUrl: String
        // With schema params the URL is resolved from them and becomes an empty string if
        // resolveUrl yields null; otherwise resolveRequestUrl derives it from the request params.
        if (initParams?.schemaParam != null) {
            ResourceServiceProvider.applySchemaParams(requestParams, initParams.schemaParam)
            finalUrl = initParams.schemaParam?.let { params ->
                ResourceServiceProvider.resolveUrl(params, url, true)
            } ?: ""
        } else {
            finalUrl = ResourceServiceProvider.resolveRequestUrl(null, requestParams, url)
        }

        // Gecko info for the main document overrides whatever channel, bundle and access key the
        // URL resolution set.
        hybridContext.mainDocumentGeckoInfo?.let {
            requestParams.channel = it.channel
            requestParams.bundle = it.bundle
            requestParams.accessKey = it.accessKey
            requestParams.geckoSource = GeckoSource.SPARK_MANIFEST
        }

        ResourceServiceProvider.applyContext(requestParams, hybridContext)

        // Each fetch adds this container id to its sessionId's list, creating the list on first
        // use; destroy() takes it out again.
        requestParams.sessionId?.let {
            if (!SessionStore.getSessions().containsKey(it)) {
                SessionStore.getSessions()[it] = mutableListOf<String>()
            }
            SessionStore.getSessions()[it]?.apply {
                this.add(hybridContext.containerId)
            }
        }

        // Keep the original url when it was rewritten
        if (finalUrl != url) {
            requestParams.customParams["resource_url"] = url
        }

        initParams?.schemaParam?.let {
            val parallelFetchResource: Int = it.parallelFetchResource
            // parallelFetchResource values 1 and 2 both turn on request reuse; any other value
            // keeps the default.
            if (parallelFetchResource == 1 || parallelFetchResource == 2) {
                requestParams.enableRequestReuse = true
            }
        }

        // Rewritten after the resource_url check, so that check compares the resolved URL with the
        // original, not the rewritten one.
        finalUrl = SessionStore.rewriteUrl(finalUrl)
        SessionStore.bindRequest(requestParams, null)

        // The callback receives both the original url and a mutable reference holding the final
        // URL.
        val urlRef = ValueRef<String>()
        urlRef.element = finalUrl

        resourceService.fetchResourceAsyncIfNeed(
            finalUrl,
            requestParams,
            ResourceCallback(
                this,
                requestParams,
                url,
                urlRef,
                startTime
            )
        )
    }

    /**
     * Failure handler for the RequestParams route: the detail falls back to a fixed text when no
     * response exists, and the joined message goes to tracking, the error reporter, the log and
     * the listener. Example: errorMsg "timeout" with no response gives "timeout, cannot get
     * response from url: " followed by the schema.
     */
    fun onResourceLoadFailed(
        schema: String,
        resourceResponse: ResourceResponse2?,
        errorCode: Int,
        errorMsg: String
    ) {
        val errorDetail = resourceResponse?.errorInfo?.toString()
            ?: "cannot get response from url: $schema"
        val detailMsg = "$errorMsg, $errorDetail"
        SparkTracker.putDetail(hybridContext, TraceDetail.RESOURCE_LOAD_FAIL_DETAIL, detailMsg)

        ContainerLogger.reportError(
            this,
            hybridContext.containerId,
            ErrorInfo6(
                errorCode,
                detailMsg,
                hybridContext.vaid ?: "",
                hybridContext.bid ?: ""
            )
        )

        KitLogger.log(detailMsg, LogLevel4.E, "LynxKit")

        var url = schema

        kitStatusListener?.let {
            // The listener is told the request URL from the response when there is one, else the
            // schema passed in.
            url = resourceResponse?.request?.url ?: schema
            it.onLoadFailed(this, url, ErrorInfo5().apply {
                this.errorCode = errorCode
                this.errorMessage = detailMsg
                this.errorDetail = errorDetail
            })
        }

        // onRenderCalled follows onLoadFailed, so the listener sees the render step end on failure
        // as on success.
        kitStatusListener?.onRenderCalled(this)
    }

    /**
     * Fetch route for a request group: builds RequestParamsX asking for a TemplateBundle, grouped
     * under this container id, then fetches through the group with a FetchCallback.
     */
    fun fetchTemplateFromForest(
        url: String,
        startTime: Long,
        requestGroup: RequestGroup
    ) {
        val isDynamicComponent = initParams?.isDynamicComponent ?: false
        // Counts as a main document request only when the document is both the main one and set to
        // start its runtime late.
        val isMainDocumentRequest = initParams?.run { isMainDocument && delayStartRuntime } ?: false

        val requestParams =
            RequestParamsX(
                ResourceScene.LYNX_TEMPLATE,
                TemplateBundle::class.java
            ).apply {
                // Dynamic components and delayed main documents read through the code cache
                // supplier; every other request uses the default supplier.
                resourceSupplier =
                    if (isDynamicComponent || isMainDocumentRequest) {
                        CodeCacheManager.codeCacheSupplier
                    } else {
                        CodeCacheManager.defaultSupplier
                    }

                if (RawConfig.disableRedirectInternally) {
                    allowRedirectInternally = false
                }
                source = "LynxKitView"
                // set group id as container id
                groupId = hybridContext.containerId
            }

        var finalUrl: String
        if (initParams?.schemaParam != null) {
            ResourceServiceProvider.applySchemaParamsX(requestParams, initParams.schemaParam)
            finalUrl = initParams.schemaParam?.let { params ->
                ResourceServiceProvider.resolveUrl(params, url, true)
            } ?: ""
        } else {
            finalUrl = ResourceServiceProvider.resolveRequestUrl(null, requestParams, url)
        }

        hybridContext.mainDocumentGeckoInfo?.let {
            requestParams.channel = it.channel
            requestParams.bundle = it.bundle
            requestParams.accessKey = it.accessKey
            requestParams.setGeckoSource(GeckoSource2.SPARK_MANIFEST)
        }

        ResourceServiceProvider.applyContextX(requestParams, hybridContext)

        requestParams.sessionId?.let {
            if (!SessionStore.getSessions().containsKey(it)) {
                SessionStore.getSessions()[it] = mutableListOf<String>()
            }
            SessionStore.getSessions()[it]?.apply {
                this.add(hybridContext.containerId)
            }
        }

        // Fetch mode 2 keeps the resolved URL as it is instead of passing it through SessionStore.
        if (RawConfig.templateFetchMode != 2) {
            finalUrl = SessionStore.rewriteUrl(finalUrl)
        }

        // RequestParamsX goes in the second slot of bindRequest, the plain RequestParams slot
        // being left empty.
        SessionStore.bindRequest(null, requestParams)

        val urlRef = ValueRef<String>()
        urlRef.element = finalUrl

        requestGroup.fetch(
            finalUrl,
            requestParams,
            FetchCallback(
                this,
                requestParams,
                url,
                isDynamicComponent,
                urlRef,
                startTime,
                isMainDocumentRequest
            )
        )
    }

    /**
     * Entrance to load page
     */
    override fun load() {
        // A missing rawUrl becomes an empty string, which load(url) then reports as error 201.
        load(rawUrl ?: "")
    }

    /**
     * Entrance to load page
     */
    override fun load(url: String) {
        // The returned mark time is passed on to every load route as the start time for later
        // duration figures.
        val startTime = SparkTracker.markStages(
            hybridContext,
            arrayOf(TraceStage.LOAD_START, TraceStage.SPARK_LOAD_PAGE_START),
            System.currentTimeMillis()
        )

        var finalUrl = url
        val lifecycle = AppContextHolder.get().kitConfig

        // The global config may rewrite the URL; a null answer keeps the original.
        lifecycle?.let {
            finalUrl = it.applyGlobalLoadUrl(url) ?: url
        }

        // The schema URI is set from the url argument, before the global rewrite applied to
        // finalUrl.
        initParams?.setSchemaUri(UriProtector.parse(url))

        // verify and store the schema for lynx
        val lynxUrl = initParams?.getSchemaUri()

        // Reporting params are filled in a try block, so a failure to derive the page id only
        // skips them.
        try {
            val pageId = UriUtils2.getPageId(lynxUrl, hybridContext.getPageKey())
            val schema = lynxUrl?.toString() ?: ""
            putParamsForReportingEvents(
                mapOf<String, String>(
                    Pair("page_id", pageId),
                    Pair("schema", schema)
                )
            )
        } catch (e: Throwable) {
        }

        // Crash tags list the page URL of every live kit view, and the registry entry is refreshed
        // with their page keys; any error here is only logged.
        try {
            val kitViews = ArrayList<String?>()
            val processIds = ArrayList<String?>()
            SparkContainerRegistry.getKitViews().forEach {
                it.value.get()?.getHybridContext()?.let { context ->
                    kitViews.add(context.getPageUrl())
                    processIds.add(context.getPageKey())
                }
            }

            Npth.addTags(LinkedHashMap<String, String>().apply {
                put("last_lynx_url", initParams?.getSchemaUri().toString())
                put("recent_lynx_url_list", kitViews.toString())
                put("lynx_instance_num", kitViews.size.toString())
                put("lynx_version", LynxEnv.inst().lynxVersion)
            })

            ContainerRegistry.attachKitView(
                hybridContext.getPageUrl(),
                EngineType.LYNX,
                processIds
            )
        } catch (e: Throwable) {
            KitLogger.printLog(e.message.toString(), level = LogLevel4.E)
        }

        kitStatusListener?.onLoadStart(this, finalUrl)

        // An empty URL is reported as error 201 both to the container error reporter and to the
        // status listener, with an exception reported alongside.
        if (TextUtils.isEmpty(finalUrl)) {
            ContainerLogger.reportError(
                this,
                hybridContext.containerId,
                ErrorInfo6(
                    201,
                    "url cannot be empty",
                    hybridContext.vaid ?: "",
                    hybridContext.bid ?: ""
                )
            )
            ExceptionReporter.report(AndroidRuntimeException("url cannot be empty"))
            kitStatusListener?.onLoadFailed(
                this,
                finalUrl,
                ErrorInfo5().apply {
                    errorCode = 201
                    errorMessage = "url cannot be empty"
                }
            )
        }

        hybridContext.getDependency(ContainerContextAbility::class.java)

        // When a JS module manager is present, this view is bound to it before the template is
        // fetched.
        hybridContext.getDependency(JSModuleManager::class.java)?.apply {
            JsModuleBinder.bind(this@RawUrlView, this)
        }

        // A view built without an SSR session tries again here, using the hybrid context's session
        // or the factory.
        if (lynxSSRRuntime == null) {
            var toSsr = hybridContext.lynxSSRRuntime as? SsrSession
            if (toSsr == null) {
                toSsr = SsrSessionFactory.create(
                    hybridContext, this, resourceService, kitStatusListener
                )
            }
            lynxSSRRuntime = toSsr
        }

        SparkTracker.markStages(
            hybridContext,
            arrayOf(TraceStage.PREPARE_TEMPLATE_START),
            System.currentTimeMillis()
        )

        SparkTracker.setCategory(hybridContext, "spark_main_res_state", 1)

        val ssrRuntime = lynxSSRRuntime

        // Route order: an SSR session wins, then the request group, then the resource service, and
        // only then the engine's own URL load.
        if (ssrRuntime != null) {
            ssrRuntime.load(
                finalUrl,
                ResourceLoadAction(this, finalUrl, startTime)
            )
        } else {
            val loader = hybridContext.getRequestGroup()
            when {
                loader != null -> {
                    fetchTemplateFromForest(finalUrl, startTime, loader)
                }
                resourceService != null -> {
                    fetchResourceByElement(finalUrl, startTime, resourceService)
                }
                else -> {
                    loadWithUrl(finalUrl)
                }
            }
        }
    }

    override fun asView(): View {
        return this
    }

    /**
     * The spark context is rebuilt with the new params; since sparkFlag is fixed at construction,
     * a failed init is retried on every call.
     */
    override fun updateSchemaParam(sparkSchemaParam: SparkSchemaParam) {
        initParams?.schemaParam = sparkSchemaParam
        initSparkContext()

        if (!sparkFlag) {
            SparkFlags.tryInit(hybridContext)
        }
    }

    /**
     * With the global event bus the container registry is told; otherwise viewDisappeared goes
     * through the reflected event bus call. The engine is sent to the background either way.
     */
    override fun onHide() {
        if (initParams?.useGlobalEventBus == true) {
            ContainerRegistry2.onHide(hybridContext)
        } else {
            eventBusCall("viewDisappeared", null)
        }
        onEnterBackground()
    }

    /**
     * Mirror of onHide: registry or viewAppeared event first, then the engine moves to the
     * foreground.
     */
    override fun onShow() {
        if (initParams?.useGlobalEventBus == true) {
            ContainerRegistry2.onShow(hybridContext)
        } else {
            eventBusCall("viewAppeared", null)
        }
        onEnterForeground()
    }

    /**
     * The listener sees a load start even when rawUrl is null, but load() runs only for a non-null
     * rawUrl; global props are reapplied before loading.
     */
    override fun reload() {
        hybridContext.updateLoadStartTime(System.currentTimeMillis())

        val urlForLoading = rawUrl ?: ""
        kitStatusListener?.onLoadStart(this, urlForLoading)

        initParams?.getGlobalProps()?.let {
            updateData(it, null)
        }

        rawUrl?.let {
            load(it)
        }
    }

    /**
     * The flag is read on the next draw, where the SSR session is marked as drawn.
     */
    override fun renderSSR(updateKey: ByteArray?, template: String?, updateData: TemplateData?) {
        super.renderSSR(updateKey, template, updateData)
        renderOnDraw = true
    }

    /**
     * Data always reaches the engine first. With holdDataUpdates set it is also queued, except
     * after a FAIL, after a SUCCESS whose loadJob is inactive, or in other states while cached
     * content is shown; entries with LJ set then have LJIILL called.
     */
    override fun updateData(data: TemplateData?) {
        data ?: return
        super.updateData(data)

        val keepAliveUpdate = initParams?.holdDataUpdates ?: false
        if (keepAliveUpdate) {
            when (loadStatus) {
                LoadState53.SUCCESS -> {
                    val isActive = initParams?.loadJob?.isActive ?: false
                    if (!isActive) {
                        return
                    }
                }
                LoadState53.FAIL -> return
                else -> {
                    val isCacheShown = initParams?.isCacheShown ?: false
                    if (isCacheShown) {
                        return
                    }
                }
            }

            mergeIntoTemplateData(data, loadingQueue)

            if (data.LJ) {
                data.LJIILL()
            }
        }
    }

    /**
     * The string and map overloads build a TemplateData, store the processor name in LIZJ, set LJ,
     * and reuse the queueing logic above.
     */
    override fun updateData(jsonData: String, processorName: String?) {
        updateData(TemplateData.LJII(jsonData).apply {
            LIZJ = processorName
            LJ = true
        })
    }

    override fun updateData(data: Map<String, Any>) {
        updateData(data, null)
    }

    override fun updateData(data: Map<String, Any>, processorName: String?) {
        updateData(TemplateData.LJI(data).apply {
            LIZJ = processorName
            LJ = true
        })
    }

    override fun resetDataByJson(initData: String) {
        resetData(TemplateData.LJII(initData))
    }

    /**
     * A delayed runtime starts on the first context change and the flag is cleared, so later
     * changes only reattach the lifecycle context.
     */
    override fun onContextChanged(context: Context) {
        initParams?.lifeCycle?.attachContext(context)

        if (initParams?.delayStartRuntime == true) {
            startLynxRuntime()
            initParams?.run {
                delayStartRuntime = false
            }
        }
    }

    /**
     * Service listeners hear every event; the global bus gets the params as a JavaOnlyArray, an
     * empty one for null, and otherwise the reflected event bus gets the raw list.
     */
    override fun dispatchEvent(channel: String, params: List<Any?>?) {
        ServiceUtils.notifyListEvent(this, channel, params)

        if (initParams?.useGlobalEventBus == true) {
            sendGlobalEvent(channel, params?.let {
                JavaOnlyArray.from(it)
            } ?: JavaOnlyArray())
        } else {
            eventBusCall(channel, params)
        }
    }

    /**
     * Service listeners receive the event and params, while the lifecycle is only notified,
     * without the payload.
     */
    override fun sendMapEvent(event: String, params: Map<String, Any?>?) {
        ServiceUtils.notifyMapEvent(this, event, params)
        initParams?.lifeCycle?.notifyEvent()
    }

    /**
     * Returns the stored response once and clears it, so a second call yields null.
     */
    override fun getAndRemoveForestResponse(): Any? {
        val response = forestResponse
        forestResponse = null
        return response
    }

    override fun getGlobalProps(): MutableMap<String, Any>? {
        return initParams?.getGlobalProps()
    }

    override fun getHybridContext(): HybridContext {
        return hybridContext
    }

    fun setHybridContext(context: HybridContext) {
        hybridContext = context
    }

    override fun getSchema(): String {
        return rawUrl ?: ""
    }

    override fun isLynxKit(): Boolean {
        return true
    }

    /**
     * Finishes the teardown begun in destroy(): lifecycle onDestroy, an optional context clear,
     * listener callbacks, then removal from both container registries.
     */
    override fun onKitDestroyed() {
        // Only runs once the view has been destroyed
        if (hybridContext.lifecycleState != Lifecycle.State.DESTROYED) {
            return
        }

        lifecycleCallback?.onDestroy()

        if (destroyedByHost) {
            kitLifeCycle?.onClearContext()
        }

        kitLifeCycle?.onDestroy()
        kitLifeCycle?.onViewReleased(this)

        ContainerManager.getInstance().containers.remove(hybridContext.containerId)
        SparkContainerRegistry.unregister(this, hybridContext.containerId)

        // Monitor unregistering is controlled by the unregister_lynx_monitor config value and is
        // off when that value is missing.
        if (unregisterMonitorEnabled) {
            KitLogger.printLog("LynxKitView unregisterLynxMonitor", level = LogLevel4.D)
            LynxViewMonitor.INSTANCE.unregisterLynxViewMonitor(this)
        }
    }

    override fun resetDataByMap(globalProps: MutableMap<String, Any>) {
        resetData(TemplateData.LJI(globalProps))
    }

    /**
     * Each entry of data is put into the new TemplateData one by one, then it goes through the
     * same updateData path with LJ set.
     */
    override fun updateDataWithEntries(processorName: String, data: MutableMap<String, Any>) {
        updateData(TemplateData.LJII(processorName).apply {
            data.forEach { (key, value) ->
                this.LJIILIIL(key, value)
            }
            LJ = true
        })
    }

    /**
     * The argument is passed on as the JSON string, with no processor name.
     */
    override fun updateDataByJson(processorName: String) {
        updateData(processorName, null)
    }

    fun getForestResponse(): ResourceResponse2? {
        return forestResponse
    }

    fun setForestResponse(response: ResourceResponse2?) {
        forestResponse = response
    }

    fun getHasMarkPredecodeStatus(): Boolean {
        return hasMarkPredecodeStatus
    }

    fun getI18nResponse(): I18nResult? {
        return i18nResponse
    }

    fun setI18nResponse(response: I18nResult?) {
        i18nResponse = response
    }

    fun getInitParams(): LynxTemplateContext? {
        return initParams
    }

    fun getLynxSSRRuntime(): SsrSession? {
        return lynxSSRRuntime
    }

    fun setLynxSSRRuntime(runtime: SsrSession?) {
        lynxSSRRuntime = runtime
    }

    fun getRawUrl(): String? {
        return rawUrl
    }

    fun setRawUrl(url: String?) {
        rawUrl = url
    }

    fun getScope(): ViewScope {
        return lazyScope.value as ViewScope
    }

    /**
     * Drops the stored response on detach; the leak check is guarded by its flag and any error
     * from it is swallowed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        forestResponse = null

        try {
            if (LeakMonitorFlags.enabled.value as Boolean) {
                ViewLeakReporter.check(this, rawUrl)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Failure handler for the RequestParamsX route: like onResourceLoadFailed, but it also sets
     * the main resource state, marks PREPARE_TEMPLATE_END, and takes its detail from the response
     * error and its URL from the request's resourceInfo.
     */
    fun onTemplateLoadFailed(url: String, fg: ResourceResponse3?, errorCode: Int, errorMsg: String) {
        SparkTracker.setCategory(hybridContext, "spark_main_res_state", 1)
        val errorDetail = fg?.error?.getErrorMessage() ?: "cannot get response from url: $url"
        val detailMsg = "$errorMsg, $errorDetail"
        SparkTracker.putDetail(hybridContext, TraceDetail.RESOURCE_LOAD_FAIL_DETAIL, detailMsg)
        SparkTracker.markStagesNow(hybridContext, arrayOf(TraceStage.PREPARE_TEMPLATE_END))

        ContainerLogger.reportError(
            this,
            hybridContext.containerId,
            ErrorInfo6(
                errorCode,
                detailMsg,
                hybridContext.vaid ?: "",
                hybridContext.bid ?: ""
            )
        )

        KitLogger.log(detailMsg, LogLevel4.E, "LynxKit")

        var failedUrl = url
        kitStatusListener?.let {
            failedUrl = fg?.request?.resourceInfo?.url ?: url
            it.onLoadFailed(this, failedUrl, ErrorInfo5().apply {
                this.errorCode = errorCode
                this.errorMessage = detailMsg
                this.errorDetail = errorDetail
            })
        }

        kitStatusListener?.onRenderCalled(this)
    }

    /**
     * The predecode event is logged once per view; later hits return early on the flag.
     */
    fun markPredecodeHit() {
        if (hasMarkPredecodeStatus) {
            return
        }

        ContainerLogger.logEvent(
            containerID = hybridContext.containerId,
            bizKey = "lynx_predecode",
            stage = "fetch",
            kitType = "succeed",
            processKey = hybridContext.getPageUrl(),
            bid = hybridContext.bid,
            biz = hybridContext.hybridParams?.getSchemaParam()?.sparkPerfBiz
        )

        hasMarkPredecodeStatus = true
    }

    /**
     * abParams already present and non-empty in global props win. Otherwise a list under
     * initData's abParams is joined with "," into a lookup key, and the value from kitConfig is
     * stored in global props; a null key, config or value stops the merge.
     */
    fun mergeAbParams(initData: Map<String, Any>) {
        val currentGlobalProps = getGlobalProps()
        val hasAbParamsInGlobal = (currentGlobalProps?.get("abParams") as? Map<*, *>)
            ?.isNotEmpty() == true

        if (!hasAbParamsInGlobal) {
            val abParams = initData["abParams"]
            if (abParams is List<*>) {
                val abParamsKey = ListUtils10.joinToString(abParams, ",") ?: return

                val provider = AppContextHolder.get().kitConfig ?: return
                val abParamsValue = provider.getABParamsValue(abParamsKey) ?: return

                currentGlobalProps?.apply {
                    put("abParams", abParamsValue)
                }
            }
        }
    }

    /**
     * Resolve template bundle/buffer for the given templateUrl and return its preset data.
     * Side effect: store the resolved TemplateBundle into initParams.
     */
    fun resolveTemplateBundle(
        templateBundle: TemplateBundle?,
        template: ByteArray?,
        resourceData: ByteBuffer?,
        templateUrl: String
    ): Map<String, Any?>? {
        // Precedence: a bundle already on initParams, then the templateBundle argument, then one
        // built from the byte array, then one built from the ByteBuffer; with no initParams
        // nothing is stored and null is returned.
        var bundle = templateBundle

        val hasInitParamsTemplateBundle = initParams?.getTemplateBundle() != null
        if (!hasInitParamsTemplateBundle) {
            initParams?.let { params ->
                if (bundle == null) {
                    if (template != null) {
                        val urlHolder = TemplateIdHolder().apply { url = templateUrl }
                        bundle = TemplateBundle.LIZIZ(template, urlHolder.build())
                    }
                    if (bundle == null && resourceData != null) {
                        val urlHolder = TemplateIdHolder().apply { url = templateUrl }
                        bundle = TemplateBundle.LIZ(resourceData, urlHolder.build())
                    }
                }

                params.setTemplateBundle(bundle)
            }
        }

        return initParams?.getTemplateBundle()?.LIZJ()
    }

    /**
     * Runs only when initData holds a map under spark_i18nx from which SparkI18nManager builds
     * metadata; the request result goes to an I18nCallback for this view.
     */
    fun preloadI18nResource(initData: Map<String, Any?>) {
        val i18nData = initData["spark_i18nx"]
        if (i18nData is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            val meta = SparkI18nManager.LJIIIIZZ(i18nData as Map<String, Any>)
            if (meta != null) {
                SparkTracker.markStages(
                    hybridContext,
                    arrayOf(TraceStage.I18N_PRELOAD_START),
                    System.currentTimeMillis()
                )
                KitLogger.printLog(meta.toString(), tag = "i18n")

                val globalProps = getGlobalProps()
                // The appLocale global prop is used when it is a string, otherwise
                // SparkI18nManager supplies the locale.
                val appLocale = (globalProps ?: MapUtils5.empty())["appLocale"]
                val locale = appLocale as? String ?: SparkI18nManager.LIZ()

                // A missing or unparsable origin URL becomes Uri.EMPTY rather than failing the
                // preload.
                val originUrl = hybridContext.getOriginUrl()
                val uri = if (originUrl != null) {
                    runCatching { UriProtector.parse(originUrl) }.getOrNull() ?: Uri.EMPTY
                } else {
                    Uri.EMPTY
                }

                SparkI18nManager.LIZLLL(
                    I18nRequest(meta, locale, false, uri),
                    I18nCallback(this, meta, locale)
                )
            }
        }
    }

    /**
     * Picks what to hand the engine, in order: a pre-decoded bundle, a bundle from dependencies,
     * initParams or the pre-decode cache, a ByteBuffer dependency, or the raw template bytes. Each
     * route uses loadTemplate when a lynxViewConfig exists and an older render call otherwise.
     */
    fun renderTemplateData(
        template: ByteArray?,
        processorDataMap: MutableMap<String, TemplateData>,
        templateUrl: String,
        startTime: Long
    ) {
        val responseMap = if (AppContextHolder.get().isDebug) {
            hybridContext.getDependency(ResourceResponse3::class.java)
        } else {
            hybridContext.queryDependency(ResourceResponse3::class.java)
        }

        // With code cache enabled, the identifier comes from the stored response, else it is
        // derived from the request and cache info, and user code cache is turned on with it.
        if (RawConfig.enableCodeCache && responseMap != null) {
            val codeCacheIdentifier: String? = responseMap.codeCacheId
                ?: CodeCacheManager.getCodeCacheIdentifier(
                    "LynxKitView",
                    responseMap.request,
                    responseMap.cacheInfo
                )

            codeCacheIdentifier?.apply {
                hybridContext.codeCacheIdentifier = this
                setEnableUserCodeCache(true, this)
            }
        }

        perfTimingContext?.let {
            it.engineLoadStartTime = SparkTracker.markStages(
                hybridContext,
                arrayOf(TraceStage.PREPARE_ENGINE_LOAD_START),
                System.currentTimeMillis()
            )
        }

        // The optimization code comes from a PreloadContainer parent, and is 0 when the parent is
        // anything else.
        val firstScreenDecode = (parent as? PreloadContainer)?.getOptimization() ?: 0

        LynxViewMonitor.INSTANCE.addContext(
            this,
            "optimization_code",
            FlagUtils.toText(firstScreenDecode)
        )

        // Queued updates are merged into the processor map by name, so data sent before the render
        // is not lost.
        loadingQueue.forEach { (_, value) ->
            mergeIntoTemplateData(value, processorDataMap)
        }

        // One processor entry, chosen by ListUtils10.pickElement, becomes the initial render data
        // and is removed. Example: a map with processors a and b sends one with the template and
        // leaves the other in pendingTemplateData.
        val initData: TemplateData? = processorDataMap.takeIf { it.isNotEmpty() }
            ?.remove(ListUtils10.pickElement(processorDataMap.keys))

        pendingTemplateData = processorDataMap.takeIf { it.isNotEmpty() }

        // A pre-decoded bundle on initParams skips every other template source.
        var templateBundle = initParams?.getPreDecodedBundle()
        SparkTracker.markStagesNow(
            hybridContext,
            arrayOf(TraceStage.SPARK_LOAD_ENGINE_INNER)
        )

        run renderBlock@{
            if (templateBundle != null) {
                val updateData = UpdateTemplateTask(
                    this,
                    TemplateRenderType.TEMPLATE_BUNDLE_PRE_DECODE
                )
                DeferredExecutor.post(updateData)

                markPredecodeHit()
                SparkTracker.setCategory(hybridContext, "lynx_template_load_type", "template_bundle")
                if (hybridContext.lynxViewConfig != null) {
                    loadTemplate(
                        TemplateLoadBuilder().apply {
                            url = templateUrl
                            bundle = templateBundle
                            templateData = initData?.apply {
                                LJ = true
                            } ?: TemplateData.LJI(MapUtils5.empty()).apply {
                                LJ = true
                            }
                            lynxViewConfig = hybridContext.lynxViewConfig
                        }.build()
                    )
                } else {
                    renderTemplateBundle(
                        templateBundle,
                        (initData ?: TemplateData.LJI(MapUtils5.empty())).apply {
                            LJ = true
                        },
                        templateUrl
                    )
                }

                KitLogger.printLog("renderTemplateWithTemplateBundle", tag = "PreCodeCache")

                perfTimingContext?.apply {
                    renderCallDuration = System.currentTimeMillis() - startTime
                }

                // kitStatusListener has a non-null type, so this always leaves the block: the code
                // below runs only when no pre-decoded bundle was found, and the end timing after
                // the block still runs.
                kitStatusListener?.let {
                    it.onRenderCalled(this)
                    return@renderBlock
                }
            }

            // A TemplateBundle dependency beats the one on initParams.
            templateBundle = hybridContext.getDependency(TemplateBundle::class.java)

            if (templateBundle == null) {
                templateBundle = initParams?.getTemplateBundle()
            }

            // Pre-decode lookup needs both the config flag and the per-URL enablePreDecode; a
            // cached result is preferred over a fresh fetch.
            if (preDecodeEnabled) {
                val preDecodeByUrlEnabled = initParams?.enablePreDecode ?: false
                if (preDecodeByUrlEnabled) {
                    ContainerLogger.logEvent(
                        containerID = hybridContext.containerId,
                        bizKey = "lynx_predecode",
                        stage = "enable",
                        processKey = hybridContext.getPageUrl(),
                        bid = hybridContext.bid,
                        biz = hybridContext.hybridParams?.getSchemaParam()?.sparkPerfBiz
                    )
                    var cachedResult = AbParamCache.getCached(hybridContext.getPageUrl())

                    if (cachedResult == null) {
                        cachedResult = AbParamCache.fetch(hybridContext.getPageUrl())
                    }

                    if (cachedResult != null) {
                        val response = cachedResult.response
                        // Success comes from the response when there is one, otherwise from the
                        // resource response; only a success replaces the bundle and stores it on
                        // initParams.
                        val succeeded: Boolean? = if (response != null) {
                            response.isSucceed
                        } else {
                            cachedResult.resourceResponse?.isSuccess()
                        }
                        if (succeeded == true) {
                            templateBundle = cachedResult.templateBundle
                            initParams?.apply {
                                setTemplateBundle(templateBundle)
                            }
                        }
                    }
                }
            }

            if (templateBundle != null) {
                val updateData =
                    UpdateTemplateTask(this, TemplateRenderType.TEMPLATE_BUNDLE_PRE_DECODE)
                DeferredExecutor.post(updateData)

                SparkTracker.setCategory(hybridContext, "lynx_template_load_type", "template_bundle")
                markPredecodeHit()

                SparkTracker.markStagesNow(
                    hybridContext,
                    arrayOf(TraceStage.SPARK_LOAD_ENGINE_INNER)
                )

                if (hybridContext.lynxViewConfig != null) {
                    loadTemplate(
                        TemplateLoadBuilder().apply {
                            url = templateUrl
                            bundle = templateBundle
                            templateData = initData?.apply { LJ = true }
                                ?: TemplateData.LJI(MapUtils5.empty()).apply { LJ = true }
                            lynxViewConfig = hybridContext.lynxViewConfig
                        }.build()
                    )
                } else {
                    renderTemplateBundle(
                        templateBundle,
                        (initData ?: TemplateData.LJI(MapUtils5.empty())).apply {
                            LJ = true
                        },
                        templateUrl
                    )
                }
            } else {
                // ByteBuffer route; its return leaves the whole method, so PREPARE_ENGINE_LOAD_END
                // and SPARK_LOAD_PAGE_END are not marked by it.
                val byteBuffer = hybridContext.getDependency(ByteBuffer::class.java)

                if (byteBuffer != null) {
                    SparkTracker.setCategory(hybridContext, "lynx_template_load_type", "template_buffer")
                    loadTemplate(
                        TemplateLoadBuilder().apply {
                            url = templateUrl
                            templateBuffer = byteBuffer
                            templateData = initData?.apply { LJ = true }
                                ?: TemplateData.LJI(MapUtils5.empty()).apply { LJ = true }

                            val viewConfig = hybridContext.lynxViewConfig
                            viewConfig?.let {
                                lynxViewConfig = it
                            }
                        }.build()
                    )

                    perfTimingContext?.apply {
                        renderCallDuration = System.currentTimeMillis() - startTime
                    }

                    kitStatusListener?.onRenderCalled(this)

                    return
                } else {
                    // Last route: raw template bytes, labelled template_bundle only when bytes
                    // exist.
                    if (template != null) {
                        SparkTracker.setCategory(hybridContext, "lynx_template_load_type", "template_bundle")
                    }

                    if (hybridContext.lynxViewConfig != null) {
                        val data = initData ?: TemplateData.LJI(MapUtils5.empty())

                        val loadRequest = TemplateLoadBuilder().apply {
                            url = templateUrl
                            templateBytes = template
                            templateData = data.apply {
                                LJ = true
                            }
                            lynxViewConfig = hybridContext.lynxViewConfig
                        }.build()
                        SparkTracker.markStagesNow(
                            hybridContext,
                            arrayOf(TraceStage.SPARK_LOAD_CALL_ENGINE)
                        )
                        loadTemplate(loadRequest)
                    } else {
                        SparkTracker.markStagesNow(
                            hybridContext,
                            arrayOf(TraceStage.SPARK_LOAD_CALL_ENGINE)
                        )
                        renderTemplateWithBaseUrl(
                            template, initData?.apply { LJ = true }, templateUrl
                        )
                    }
                }
            }

            perfTimingContext?.apply {
                renderCallDuration = System.currentTimeMillis() - startTime
            }

            kitStatusListener?.onRenderCalled(this)
        }

        // Marks the end stages and stores the time as engineLoadEndTime, only when timing is
        // recorded.
        perfTimingContext?.apply {
            engineLoadEndTime = SparkTracker.markStages(
                hybridContext,
                arrayOf(
                    TraceStage.PREPARE_ENGINE_LOAD_END,
                    TraceStage.SPARK_LOAD_PAGE_END
                ),
                System.currentTimeMillis()
            )
        }
    }

    /**
     * Pending processor data is applied straight to the engine with LJ set, bypassing this class's
     * queueing, and then cleared.
     */
    override fun onLoadSuccess() {
        forestResponse = null
        KitLogger.printLog(
            "onLoadSuccess: processors in loadingQueue = ${pendingTemplateData?.keys}",
            tag = "LynxKitView"
        )
        setLoadStatus(LoadState53.SUCCESS)

        val pending = pendingTemplateData
        if (pending != null) {
            for (data in pending.values) {
                data.LJ = true
                super.updateData(data)
            }
        }
        pendingTemplateData = null
    }

    override fun isDestroyed(): Boolean {
        return destroyed
    }

    /**
     * Engine props are updated before initParams and the globalPropsUpdated event; any failure is
     * logged and not rethrown.
     */
    override fun updateGlobalPropsByIncrement(propsMap: Map<String, Any?>) {
        try {
            updateGlobalProps(propsMap)
            initParams?.mergeGlobalProps(propsMap)
            sendEvent("globalPropsUpdated", null)
        } catch (e: Throwable) {
            KitLogger.log(
                "updateGlobalPropsByIncrement failed, error = ${e.message}",
                LogLevel4.E,
                "LynxKit"
            )
        }
    }

    fun setHasMarkPredecodeStatus(hasMark: Boolean) {
        hasMarkPredecodeStatus = hasMark
    }

    /**
     * The method is looked up once and cached; any failure, including a missing method, is only
     * logged.
     */
    fun eventBusCall(eventName: String, argument: List<Any?>?) {
        var failure: Throwable? = null

        try {
            if (eventBusMethod == null) {
                eventBusMethod = LynxView::class.java.getDeclaredMethod(
                    "triggerEventBus",
                    String::class.java, List::class.java
                )
            }
            eventBusMethod?.isAccessible = true
            eventBusMethod?.invoke(this, eventName, argument)
        } catch (t: Throwable) {
            failure = t
        }

        if (failure != null) {
            KitLogger.log(
                "triggerEventBus failed, please make sure lynx version is NOT less than 2.4",
                LogLevel4.E,
                "HybridKit"
            )
        }
    }

    /**
     * Reuses the ServiceHolder dependency or creates and registers one, then sets it up with the
     * current rawUrl.
     */
    fun initSparkContext() {
        val serviceHolder = hybridContext.getDependency(ServiceHolder::class.java)
            ?: ServiceHolder().also {
                hybridContext.putDependency(ServiceHolder::class.java, it)
            }

        ServiceHolder.setup(serviceHolder, context, rawUrl, hybridContext)
    }

    /**
     * Entering LOADING discards queued updates from earlier loads.
     */
    fun setLoadStatus(targetStatus: LoadState53) {
        loadStatus = targetStatus

        if (targetStatus == LoadState53.LOADING) {
            releaseTemplateData()
        }
    }

    companion object {
        @JvmField
        val lazyUrlMap: LazyValue<Map<String, List<String>>> =
            LazyFactory2.create(UrlMapFactory())

        /**
         * Config flags fall back to a default when the value is missing, not a Boolean, or reading
         * it throws: false for both monitor flags, true for pre-decode.
         */
        @JvmField
        val unregisterMonitorEnabled =
            kotlin.runCatching { RawConfig.getValue("unregister_lynx_monitor") as? Boolean }
                .getOrNull() ?: false

        @JvmField
        val unifyMonitorUrl =
            kotlin.runCatching { RawConfig.getValue("unify_monitor_url") as? Boolean }
                .getOrNull() ?: false

        @JvmField
        val preDecodeEnabled: Boolean =
            kotlin.runCatching { RawConfig.getValue("kitview_enable_pre_decode") as? Boolean }
                .getOrNull() ?: true

        /**
         * Lives in the companion object, so first_draw is marked once for all instances, by the
         * first view drawn at a non-zero size.
         */
        @JvmField
        var firstDrawPending: Boolean = true

        /**
         * Lets outside callers push data directly to the engine, skipping the queueing in this
         * class's updateData.
         */
        @JvmStatic
        fun forwardUpdateData(view: RawUrlView, data: TemplateData) {
            view.superUpdateData(data)
        }

        /**
         * Entries are keyed by LIZJ; the first data for a key creates an empty TemplateData tagged
         * with that key, and each later one is merged into it with LJIJJLI.
         */
        @JvmStatic
        fun mergeIntoTemplateData(data: TemplateData?, map: MutableMap<String, TemplateData>) {
            val d = data ?: return
            val key = d.LIZJ
            val existing = map[key] ?: TemplateData.LJI(MapUtils5.empty())
                .also {
                    it.LIZJ = key
                    map[key] = it
                }
            existing.LJIJJLI(d)
        }

        /**
         * Shown only in debug builds, when the preference enable_spark_debug_label is not false
         * and the schema does not hide it.
         */
        @JvmStatic
        fun applySparkDebugLabel(
            view: RawUrlView,
            labelText: String
        ) {
            val anchorDirection = RestrictionType.RIGHT_BOTTOM
            var newLabelText = labelText

            if (!AppContextHolder.get().isDebug) {
                return
            }

            if (!view.getSparkDebugSharedPref().getBoolean("enable_spark_debug_label", true)) {
                return
            }

            val toSparkDebugParam = view.hybridContext.hybridParams?.getSchemaParam()

            if (toSparkDebugParam?.hideDebugLabel == true) {
                return
            }

            // A CornerLabelDrawable is installed only when the view has no foreground; any other
            // foreground drawable means no label is drawn.
            val currentForeground = view.foreground
            if (currentForeground == null) {
                view.foreground = CornerLabelDrawable(0)
            }

            if (anchorDirection == RestrictionType.LEFT_BOTTOM) {
                val prefix = if (view.hybridContext.useReuse) {
                    "Reuse-"
                } else if (view.hybridContext.usePreload) {
                    "Preload-"
                } else {
                    ""
                }

                val lynxLabelText = StringBuilder("$prefix Spark-Lynx(")
                    .append(LynxEnv.inst().lynxVersion)
                    .append(')')

                val lynxSSRRuntime = view.lynxSSRRuntime

                if (lynxSSRRuntime != null) {
                    lynxLabelText.append("-SSR (")
                        .append(lynxSSRRuntime.ssrMode)
                        .append(") (")
                        .append(lynxSSRRuntime.ssrStatus)
                        .append(')')
                }

                if (newLabelText.isNotEmpty()) {
                    lynxLabelText.append("-${newLabelText}")
                }

                newLabelText = lynxLabelText.toString()
            }

            // The label text is stored under the anchor direction and the drawable redraws itself.
            val tagHolder = view.foreground
            if (tagHolder is CornerLabelDrawable) {
                tagHolder.labels[anchorDirection] = newLabelText
                tagHolder.invalidateSelf()
            }
        }
    }

    /**
     * Drawing happens first, then the one-time first draw mark and the SSR callback.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (firstDrawPending && width > 0 && height > 0) {
            firstDrawPending = false
            SparkTracker.markEvent(hybridContext, "first_draw")
        }
        if (renderOnDraw) {
            // Runs once per renderSSR: the session is marked as drawn, its callback task runs, and
            // the flag is reset.
            lynxSSRRuntime?.apply {
                hasDrawn = true
                val task = InvokeCallbackTask(this)
                runTask(task, true)
            }
            renderOnDraw = false
        }
    }

    /**
     * Gives the companion object a way to reach LynxView.updateData from outside this class.
     */
    private fun superUpdateData(data: TemplateData) {
        super.updateData(data)
    }
}
