/*
 * Drives the loading of one search-feed card for the binder it is built with. load() first
 * resolves the patch, reports a start event, sets up the session id and template cache, and
 * launches LoadDelegateTask. It then tries, in order, a template reload, an in-place update of the
 * reusable view holder, and a one-shot predicted update. If none of these applies, it does a full
 * load, either through the kit view when loadMode is 3 or through a request whose status picks
 * cache, fresh load or continued render. buildParams supplies the shared data map for every path,
 * and reportLoadSuccess turns the timer started by load() into one load_success report.
 */
package app.ui

import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.android.ugc.tiktok.lite.R
import kitview.HybridCardView
import kotlin.jvm.internal.AwS12S0600000_9
import kotlin.jvm.internal.AwS99S0400000_9
import kotlin.text.a0
import org.json.JSONException
import org.json.JSONObject

/**
 * The init block adds the delegate to binder.holder.value.source. The fields hold per-load flags,
 * timing and schema state, and reportLoadSuccess reads them when it reports.
 */
class LoadDelegate(binder: EntityPatchBinder) : BaseSearchSubscriber(binder), SearchLoadCallback {
    /**
     * isPrerender, isPreload and continueRender are reported as "1" or "0" in load_success. load()
     * sets only continueRender, and only when the request status is RENDERING.
     */
    var isPrerender = false
    var isPreload = false
    var continueRender = false
    /**
     * Reported as res_version, and passed to the log collector as part of LynxCardResult.
     */
    var resVersion = 0L
    /**
     * Set at the start of every load() and cleared by reportLoadSuccess, so a report with no
     * load() in between does nothing.
     */
    var loadTimer: LoadTimer? = null
    /**
     * Schema of the current load, with bulletSchema preferred. It is copied into lastSchema only
     * on the full-load path.
     */
    var pendingSchema: String? = null
    /**
     * Schema of the last full load. The reload and view-holder reuse paths compare against it, and
     * they leave it unchanged.
     */
    var lastSchema: String? = null
    var startListener: LoadStartListener? = null
    /**
     * Only the value 1 is reported as is_built_in "1". The default of -1 and any other value
     * report "0".
     */
    var builtInType = -1
    /**
     * Sent as "sessionid" by buildParams. A value of -1 means no session was registered or handed
     * over for this card.
     */
    var sessionId = -1
    val templateCache = TemplateCache2()
    /**
     * Overwritten from binder.loadMode at the start of load() and reported through putLoadMode.
     */
    var loadMode = 1

    init {
        binder.holder.value.source.add(this)
    }

    override fun bindBridge(bridge: BridgeContext) {
        // Binds the binder's loadTaskParams under its class as key, so bridge code can look it up
        // by type.
        bridge.bind(SearchLynxLoadTaskParams::class.java, binder.loadTaskParams.value)
    }

    @Throws(JSONException::class)
    override fun load() {
        // The patch sits in a holder because LoadDelegateTask receives the same holder. A missing
        // binder patch is replaced by an empty DynamicPatch, so the rest of load() works on a
        // non-null patch.
        val patchRef = ObjectRefHolder<DynamicPatch>()
        patchRef.element = binder.patch
        if (patchRef.element == null) {
            patchRef.element = DynamicPatch()
        }
        val patch = patchRef.element

        // A null bulletSchema falls back to schema, and this value becomes lastSchema only if the
        // full-load path is reached.
        pendingSchema = patch.bulletSchema ?: patch.schema
        loadMode = binder.loadMode
        // reportLoadSuccess measures load_time from this start time.
        loadTimer = LoadTimer().also { it.start = System.currentTimeMillis() }
        val event = SearchEventReporter()
        event.put("type", "start_load")
        event.putLoadMode(binder.loadMode)
        // This reads binder.patch, not the fallback, so the reported schema is null when the
        // binder has no patch.
        event.put("schema", binder.patch?.schema)
        event.put("rank", binder.rank.toString())
        event.report()
        LynxEnv.inst().setCheckPropsSetter(false)
        // For native schemas, the patch's awemes and multi-tab awemes go into AwemePool, and
        // session setup is skipped. sessionId then keeps the value from the previous load.
        if (NativeSchemaChecker.check(patch.schema)) {
            AwemePool.putAwemes(patch.getAwemeList())
            AwemePool.putTabAwemes(patch.getAwemeMultiTabList())
        } else {
            // Resets the session and the cache before a new session is either adopted or
            // registered.
            sessionId = -1
            templateCache.clear()
            if (patch != null) {
                // A pair of (id, state) may be waiting under the patch key. Removing it means each
                // handover can be taken by one load only.
                val sessionOwner = (DynamicPatchRenderer.sessionOwners.value as MutableMap<Any?, Any?>).remove(patch.key) as Pair<*, *>?
                if (sessionOwner != null) {
                    templateCache.cachedRequest = sessionOwner.second as SearchPatchState
                    val id = (sessionOwner.first as Number).toInt()
                    sessionId = id
                    val cache = templateCache
                    // Clears the cache again when there is no request or an id is already set,
                    // then takes the handed-over id.
                    if (cache.cachedRequest == null || cache.id >= 0) {
                        cache.clear()
                    }
                    cache.id = id
                } else {
                    // With no handover, the patch is wrapped in a new state and registered. For
                    // example, if register returns 7, then cache.id and sessionId both become 7,
                    // and buildParams sends sessionid 7.
                    templateCache.cachedRequest = SearchPatchState(patch)
                    val cache = templateCache
                    val request = cache.cachedRequest
                    if (request == null) {
                        cache.clear()
                    } else {
                        if (cache.id >= 0) {
                            cache.clear()
                        }
                        cache.id = SearchSessionRegistry.register(request)
                    }
                    sessionId = cache.id
                }
            }
        }
        // Starts LoadDelegateTask on the main dispatcher with this delegate and the patch holder.
        // patch2 below re-reads the holder after this launch.
        CoroutineLauncher4.launch(CoroutineScopeFactory.create(Dispatchers2.main), null, null, LoadDelegateTask(this, patchRef, null), 3)

        val patch2 = patchRef.element
        val binder2 = binder
        val info = binder2.lynxSSRInfo

        // Template reload needs all of these: a non-empty schema equal to lastSchema,
        // LazySetting1394 set to 1, the bundle cache enabled, the normalized card name not in
        // ReloadExcludedCards and present in ReloadTemplateCards, and search_reload_template
        // either absent or not parsing to 0. For example, "...?search_reload_template=0" keeps
        // reuse false.
        var reuse = false
        val patch3 = binder2.patch
        val schema = patch3?.schema
        val previousSchema = lastSchema
        if (!TextUtils.isEmpty(schema) && (LazySetting1394.lazyValue.value as Number).toInt() == 1 && schema == previousSchema) {
            if (!MixFeedMapper.isTemplateBundleCacheDisabled()) {
                if (!(ReloadExcludedCards.lazyValue.value as List<*>).contains(MixFeedMapper.normalizeCardName(schema))) {
                    val schemaText = schema ?: ""
                    val protectedUri = UriProtector.parse(schemaText)
                    val value = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(protectedUri, "search_reload_template")
                    if (value == null || CastIntegerProtector.parseInt(value) != 0) {
                        reuse = (ReloadTemplateCards.lazyValue.value as List<*>).contains(MixFeedMapper.normalizeCardName(schema))
                    }
                }
            }
        }

        // The reload builds TemplateData from rawData plus every buildParams entry and reloads it
        // in the existing view. Unlike the other paths, it reports success right away. If lynxView
        // is null, control falls through to the paths below.
        if (reuse) {
            val rawData = binder.patch?.rawData ?: ""
            val templateData = TemplateData.LJII(rawData)
            val lynxView = binder.lynxView
            if (lynxView != null) {
                System.currentTimeMillis()
                val params = buildParams()
                for (entry in params.entries) {
                    templateData.LJIILIIL(entry.key, entry.value)
                }
                lynxView.reloadTemplate(templateData)
                System.currentTimeMillis()
                val execParams = JSONObject()
                execParams.put("type", "replace_data")
                // Tells the card that its data was replaced, through a pageScroll message of type
                // replace_data.
                binder.send("pageScroll", execParams)
                lynxView.onEnterForeground()
                binder.markLoad("reload")
                reportLoadSuccess()
                return
            }
        }

        if (binder.lynxView != null) {
            val reusedSchema = lastSchema
            // View-holder reuse needs the same schema as the last full load, the reuse config
            // enabled for this schema, and SsrResultParser.canReuse on the hybrid view. It updates
            // data in place rather than reloading.
            if (reusedSchema != null && reusedSchema == patch2.schema && SparkLiteVHReuseConfig.isEnabled(patch2.schema)) {
                val hybridView = binder.hybridView
                if (SsrResultParser.canReuse(hybridView)) {
                    System.currentTimeMillis()
                    val params = buildParams()
                    val hybridContext = hybridView?.hybridContext
                    val templateData = DynamicPatchBuilder.buildTemplateData(patch2, params, hybridContext)
                    // The template and the binder each get their own currentTimeMillis reading, so
                    // the two timestamps can differ by a few milliseconds.
                    templateData.LJIILIIL("lynxRealLoadUpdateTime", System.currentTimeMillis().toString())
                    binder.lynxRealLoadUpdateTime = System.currentTimeMillis().toString()
                    EcProductLogger.log(patch2, StringBuilderPool.release(StringBuilderPool.obtain().append("LoadDelegate Phase One: ").append(templateData.hashCode())), false)
                    EcProductLogger.log(patch2, StringBuilderPool.release(StringBuilderPool.obtain().append("updateData templateData: ").append(templateData.hashCode())), false)
                    binder.lynxView?.updateData(templateData)
                    binder.markLoad("vh-reuse-update")
                    if (hybridView != null) {
                        val visibleParams = JSONObject()
                        visibleParams.put("visible", true)
                        hybridView.sendEvent("visibilityChange", visibleParams)
                    }
                    // onRealDataReady is sent only in the REAL_DATA stage. hitPredict 0 marks this
                    // path, and the predicted-update path sends 1.
                    if (binder.loadStage == LoadStage.REAL_DATA) {
                        val readyParams = JSONObject()
                        val value = params["lynxBindTime"]
                        readyParams.put("lynxBindTime", value)
                        readyParams.put("lynxRealLoadUpdateTime", binder.lynxRealLoadUpdateTime)
                        readyParams.put("completeDataUpdated", 1)
                        readyParams.put("hitPredict", 0)
                        binder.send("onRealDataReady", readyParams)
                    }
                    return
                }
            }
        }

        // The predicted update runs only when a view exists and the binder flagged predictUpdate.
        // Type-9 patches are skipped unless AwFlag is true. Other patches are skipped when any
        // predictUpdateBlackList entry followed by "/template.js" matches the schema under
        // a0.LJJIIJZLJL.
        val predictAllowed = binder.lynxView != null && binder.predictUpdate
        if (predictAllowed) {
            var skip = false
            if (MixFeedMapper.isOriginType9Patch(patch2)) {
                if (!(AwFlag.lazyValue.value as Boolean)) {
                    skip = true
                }
            } else {
                val patchSchema = patch2.schema
                if (!PredictBlackList.get().predictUpdateBlackList.isEmpty()) {
                    val list = PredictBlackList.get().predictUpdateBlackList
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        if (a0.LJJIIJZLJL(patchSchema, StringBuilderPool.release(StringBuilderPool.obtain().append(entry).append("/template.js")), false)) {
                            skip = true
                            break
                        }
                    }
                }
            }
            if (!skip) {
                val params = buildParams()
                val hybridView = binder.hybridView
                val cachedTemplateData = binder.templateData
                val templateData: TemplateData
                // Template data cached on the binder is reused, with its sessionid refreshed and
                // reactId set when one exists. Otherwise the data is built from the patch, the
                // params and the hybrid context.
                if (cachedTemplateData != null) {
                    cachedTemplateData.LJIILIIL("sessionid", params["sessionid"])
                    val reactId = binder.reactId
                    if (reactId != null) {
                        cachedTemplateData.LJIILIIL("reactId", reactId)
                    }
                    templateData = cachedTemplateData
                } else {
                    val hybridContext = hybridView?.hybridContext
                    templateData = DynamicPatchBuilder.buildTemplateData(patch2, params, hybridContext)
                }

                templateData.LJIILIIL("lynxRealLoadUpdateTime", System.currentTimeMillis().toString())
                EcProductLogger.log(patch2, StringBuilderPool.release(StringBuilderPool.obtain().append("LoadDelegate Phase Two: ").append(templateData.hashCode())), false)
                EcProductLogger.log(patch2, StringBuilderPool.release(StringBuilderPool.obtain().append("updateData templateData: ").append(templateData.hashCode())), false)
                binder.lynxRealLoadUpdateTime = System.currentTimeMillis().toString()
                templateData.LJIILIIL("__lynx_timing_flag", "__lynx_timing_real_data_update")
                // When LazySetting1390 is 1, the engine is attached to the UI thread before
                // updateData runs.
                if ((LazySetting1390.lazyValue.value as Number).toInt() == 1) {
                    binder.lynxView?.attachEngineToUIThread()
                }
                binder.lynxView?.updateData(templateData)
                binder.markLoad("predict-update")
                if (binder.loadStage == LoadStage.REAL_DATA) {
                    val readyParams = JSONObject()
                    val value = params["lynxBindTime"]
                    readyParams.put("lynxBindTime", value)
                    readyParams.put("lynxRealLoadUpdateTime", binder.lynxRealLoadUpdateTime)
                    readyParams.put("completeDataUpdated", 1)
                    readyParams.put("hitPredict", 1)
                    binder.send("onRealDataReady", readyParams)
                }
                if (MixFeedMapper.isOriginType9Patch(patch2)) {
                    // Type-9 patches also get a full-data update tagged "update_with_full_data".
                    ServiceManagerHolder.get().updateWithFullData(patch2, "update_with_full_data", LinkedHashMap())
                }
                // Clearing both fields makes the predicted update one-shot. The next load() skips
                // this path until the binder sets them again.
                binder.predictUpdate = false
                binder.templateData = null
                return
            }
        }

        // The full load starts without a reactId, so buildParams below leaves it out.
        binder.reactId = null
        binder.lastKey = null
        val container = binder.container
        // A positive patch width is converted with DensityUtils9.toPx. A width of -2 stays as is,
        // and anything else becomes -1. These are the Android values WRAP_CONTENT (-2) and
        // MATCH_PARENT (-1), so a width of 0 or null fills the parent. The height is always
        // WRAP_CONTENT.
        val patchWidth = patch2?.getWidth()
        val width = if (patchWidth != null && patchWidth > 0) {
            DensityUtils9.toPx(patchWidth.toInt())
        } else if (patchWidth == -2) {
            -2
        } else {
            -1
        }

        // RecyclerView.LayoutParams are used only for type-9 patches when LazySetting1418 is 0.
        // Every other case gets plain ViewGroup.LayoutParams.
        if (MixFeedMapper.isOriginType9Patch(patch2) && (LazySetting1418.lazyValue.value as Number).toInt() == 0) {
            ViewParamsHelper.applyLayoutParams(container, RecyclerView.LayoutParams(width, -2))
        } else {
            ViewParamsHelper.applyLayoutParams(container, ViewGroup.LayoutParams(width, -2))
        }

        startListener?.onStart()
        binder.markLoad("normal")
        // This is the only place lastSchema changes, so only a full load sets the schema that
        // later reuse checks compare against.
        lastSchema = pendingSchema
        EcProductLogger.log(patch2, "LoadDelegate Phase Three Load", false)
        if (MixFeedMapper.isOriginType9Patch(patch2)) {
            ServiceManagerHolder.get().updateWithFullData(patch2, "load", LinkedHashMap())
        }

        // Kit-view mode. The bundle query parameters of the new schema and the view's current
        // schema are compared below to decide on reuse.
        if (binder.loadMode == 3) {
            val task = LoadTask(patch2, this)
            val params = buildParams()
            val hybridView = binder.hybridView
            val cardSchema = patch2.schema
            val currentSchema = hybridView?.hybridContext?.currentSchema()
            val bundle = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(cardSchema), "bundle")
            val currentBundle = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(currentSchema ?: ""), "bundle")
            // preloadHit is true when any preload rule matches the schema and a preload is
            // finished. For tracked schemas that means the cached entry is in the FINISHED state;
            // otherwise DynamicPatchRenderer.isPreloaded decides.
            var preloadHit = if (DynamicPatchRenderer.isPreloadEnabled(binder.rank, cardSchema) || SchemaPreloadRules.matches(cardSchema) ||
                BundlePreloadRules.matches(cardSchema) || CardPreloadRules.matches(cardSchema)
            ) {
                if (PreloadStateTracking.isTracked(cardSchema)) {
                    val fragment = binder.fragment
                    val preloadKey = DynamicPatchRenderer.getPreloadKey(cardSchema, false)
                    val entry = DynamicPatchRenderer.getPreloadCache(fragment)?.get(preloadKey) as PreloadEntry?
                    entry?.preloadState == PreloadState.FINISHED
                } else {
                    DynamicPatchRenderer.isPreloaded(binder.fragment, cardSchema)
                }
            } else {
                false
            }
            // An SSR bundle in the binder's info, together with a cached SSR_DATA entry whose
            // SsrHybridParams carry a config, also counts as a hit.
            if (info != null) {
                val ssrConfig = info.lynxSSRConfig
                if (ssrConfig != null && ssrConfig.lynxSSRBundle != null) {
                    val fragment = binder.fragment
                    val preloadKey = DynamicPatchRenderer.getPreloadKey(cardSchema, false)
                    val entry = DynamicPatchRenderer.getPreloadCache(fragment)?.get(preloadKey) as PreloadEntry?
                    if (entry != null && entry.dataType == PreloadDataType.SSR_DATA) {
                        val hybridParams = entry.kitView?.hybridContext?.hybridParams
                        if (hybridParams is SsrHybridParams && hybridParams.lynxSSRConfig != null) {
                            preloadHit = true
                        }
                    }
                }
            }
            // This runs last, so a products template whose product preload is not allowed ends up
            // with preloadHit false, even when the SSR check above set it true.
            if ((ProductsTemplateSetting.lazyValue.value as Number).toInt() != 0 && a0.LJJIIJZLJL(cardSchema, "products/template.js", false) &&
                !DynamicPatchRenderer.isProductPreloadAllowed(binder.rank, cardSchema)
            ) {
                preloadHit = false
            }
            // Reuse the existing kit view when it already shows the same template bundle
            if (hybridView != null && cardSchema.length != 0 && currentSchema != null && currentSchema.length != 0 &&
                !MixFeedMapper.isTemplateBundleCacheDisabled() && MixFeedMapper.cardTypeOf(cardSchema) == MixFeedMapper.cardTypeOf(currentSchema) &&
                !preloadHit && bundle == currentBundle
            ) {
                // The params are copied, so the isReload and hitPreload flags never reach the
                // original map that loadWithKitView uses when canReuse fails.
                if (SsrResultParser.canReuse(hybridView)) {
                    val reloadParams = LinkedHashMap(params)
                    reloadParams["isReload"] = true
                    reloadParams["hitPreload"] = false
                    reloadParams["lynxRealLoadUpdateTime"] = System.currentTimeMillis().toString()
                    EcProductLogger.log(patch2, "SparkLoader reloadWithInitTemplateData", false)
                    val hybridParams = hybridView.hybridContext.hybridParams
                    // Only SsrHybridParams are reloaded with init data. Their SSR config is
                    // replaced by the current info's config, which may be null, and any
                    // preloadData is dropped.
                    if (hybridParams is SsrHybridParams) {
                        hybridParams.lynxSSRConfig = info?.lynxSSRConfig
                        hybridParams.preloadData = null
                        SparkReloader.reloadWithInitData(hybridParams, hybridView.hybridContext, reloadParams, AwS99S0400000_9(patch2, hybridView, this, hybridParams, 5))
                    }
                    val isCardView = hybridView is HybridCardView
                    if (isCardView) {
                        (hybridView as HybridCardView).reloadSchema(cardSchema, null)
                    }
                    // The kit view is bound to the task as a LYNX kit only when preload is enabled
                    // for this rank and schema.
                    if (DynamicPatchRenderer.isPreloadEnabled(binder.rank, cardSchema)) {
                        task.bindKitView(hybridView)
                        task.setKitType(KitType.LYNX)
                    }
                    val visibleParams = JSONObject()
                    visibleParams.put("visible", true)
                    hybridView.sendEvent("visibilityChange", visibleParams)
                    MixFeedMapper.reportLoad(if (isCardView) hybridView as HybridCardView else null, "reload")
                    return
                }
            }
            // Any case the reuse block does not handle, including canReuse failing, falls back to
            // a kit-view load with the computed preloadHit.
            SearchLynxHelper.loadWithKitView(binder.container, patch2, params, preloadHit, task, this, info, hybridView)
            return
        }

        val task = LoadTask(patch2, this)
        // A destroyed container is reported as spark_container_destroyed, and nothing is loaded.
        if (SearchLynxHelper.isDestroyed(container)) {
            val event2 = SearchEventReporter()
            event2.put("type", "spark_container_destroyed")
            event2.put("schema", patch2.schema)
            event2.report()
            return
        }
        val params = buildParams()
        // The patch's schema is overwritten with bulletSchema when one is set. If both are null or
        // empty, it becomes "".
        val bulletSchema = patch2.bulletSchema ?: patch2.schema
        val newSchema = if (TextUtils.isEmpty(bulletSchema)) "" else bulletSchema
        patch2.schema = newSchema
        // The listener is created before the request exists, so it gets the holder and sees the
        // request once the holder is filled.
        val requestRef = ObjectRefHolder<SearchTask>()
        val listener = SearchLynxLoadTask(requestRef, this, container, task, patch2, params, info)
        val request = LazyValueHolder.createRequest(newSchema, listener, container)
        requestRef.element = request
        // true when the card is rendered from an already loaded request
        val fromCache = when (request?.status) {
            PreloadStatus2.CACHE_HIT -> {
                SearchLynxHelper.loadFromCache(this, requestRef.element, container, task, patch2, params)
                true
            }
            // A missing request and a cache miss both load the card fresh. The load runs directly
            // on the main looper; from any other thread it is posted to the UI thread.
            null, PreloadStatus2.MISS -> {
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    SearchLynxHelper.loadCard(task, patch2, this, info, container, params)
                } else {
                    UiThreadExecutorKt.post(AwS12S0600000_9(task, patch2, this, info, container, params, 1))
                }
                false
            }
            // No load call is made here. The flag is reported later as continue_render "1".
            PreloadStatus2.RENDERING -> {
                continueRender = true
                false
            }
        }

        val debugService = ServiceManager.get().getService(LocalTestApi::class.java)
        // The debug label is updated only when the switch returns true; null counts as off. If the
        // text already matches "fromCache" under a0.LJJIIJZLJL and this load is not from cache, it
        // is replaced by a0.LJJLL(text, " "). Otherwise " fromCache" is appended when the load is
        // from cache.
        if (debugService.getSearchDebugSwitch() == true) {
            val tvFromType = container.findViewById<TextView>(R.id.f5k)
            if (tvFromType != null) {
                val text = tvFromType.text?.toString() ?: ""
                if (a0.LJJIIJZLJL(text, "fromCache", false)) {
                    if (!fromCache) {
                        tvFromType.text = a0.LJJLL(text, " ")
                    }
                } else if (fromCache) {
                    tvFromType.text = text + " fromCache"
                }
            }
        }
    }

    /**
     * Builds a new HashMap on each call, so callers may change it freely. The fixed keys are
     * written after the binder's params, so they win on a name clash. For example, a binder param
     * isPreload=true comes out as false.
     */
    fun buildParams(): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        val binderParams = binder.params
        if (binderParams != null) {
            for ((key, value) in binderParams) {
                params[key] = value
            }
        }
        val reactId = binder.reactId
        if (reactId != null) {
            params["reactId"] = reactId
        }
        params["sessionid"] = sessionId
        params["screenWidth"] = ScreenUtils10.getScreenWidth(binder.width)
        params["isPreload"] = false
        return params
    }

    @Throws(JSONException::class)
    fun reportLoadSuccess() {
        // Without a running timer, for example on a second call before the next load(), nothing is
        // reported.
        val timer = loadTimer ?: return
        // Fields are copied into locals, so the whole report uses one consistent set of values.
        val binder2 = binder
        val isPreload = isPreload
        val isPrerender = isPrerender
        val builtIn = builtInType
        val resVersion = resVersion
        val loadMode = loadMode
        val continueRender = continueRender
        val end = System.currentTimeMillis()
        // load_time is the end time minus the timer start. For example, a start of 1000 and an end
        // of 1350 report "350".
        val loadTime = end - timer.start
        val schema = binder2.patch?.schema
        // The stage is read before LoadStageCalc.record(schema) runs further down, so it reflects
        // the state before this load is recorded.
        val loadStage = LoadStageCalc.get(schema)
        val loadType = binder2.loadType
        // Schemas matching "bundle=products/template.js" under a0.LJJIIJZLJL also get a separate
        // cart event with the load type.
        if (schema != null && a0.LJJIIJZLJL(schema, "bundle=products/template.js", false)) {
            val param = JSONObject()
            param.put("type", "load_success")
            param.put("schema", schema)
            param.put("load_type", loadType)
            CartReporter.reportEvent("rd_tiktokec_lynx_load", param)
        }
        val globalProps = binder2.hybridView?.globalProps
        val resData = globalProps?.get("templateResData") as? JSONObject
        // res_from comes from templateResData in the view's global props, and is "" when any part
        // is missing.
        val resFrom = resData?.optString("res_from") ?: ""
        val eventReporter = SearchEventReporter()
        eventReporter.put("type", "load_success")
        eventReporter.put("schema", schema)
        eventReporter.put("load_type", binder2.loadType)
        eventReporter.put("rank", binder2.rank.toString())
        eventReporter.put("load_time", loadTime.toString())
        eventReporter.put("prerender", if (isPrerender) "1" else "0")
        eventReporter.put("preload", if (isPreload) "1" else "0")
        eventReporter.put("continue_render", if (continueRender) "1" else "0")
        eventReporter.put("is_built_in", if (builtIn == 1) "1" else "0")
        eventReporter.putLoadMode(loadMode)
        eventReporter.put("load_stage", loadStage.toString())
        eventReporter.put("res_version", resVersion.toString())
        // A missing patch or missing raw data is reported as size "0".
        eventReporter.put("raw_data_size", (binder2.patch?.getRawData()?.length ?: 0).toString())
        eventReporter.report()
        LoadStageCalc.record(schema)
        val cardUri = UriProtector.parse(schema)
        val logOwner = binder2.logOwner
        if (logOwner != null) {
            val ssrInfo = binder2.lynxSSRInfo
            // true only when the binder's SSR info carries a config with a bundle.
            val ssrBundleLoaded = ssrInfo != null && ssrInfo.lynxSSRConfig != null && ssrInfo.lynxSSRConfig.lynxSSRBundle != null
            LynxLogCollector.get(logOwner).record(
                cardUri,
                LynxCardResult(
                    resFrom,
                    binder2.params?.get("lynx_card_profile_type")?.toString(),
                    timer.start,
                    end,
                    resVersion,
                    ssrBundleLoaded,
                ),
            )
        }
        // Clearing the timer ends this load's reporting, so the next report needs a new load().
        loadTimer = null
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
