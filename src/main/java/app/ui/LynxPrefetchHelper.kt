/*
 * Starts a Lynx background runtime ahead of rendering. triggerPrefetch checks switches, per-bid
 * config, a security hook and a blocklist. It then derives a prefetch script URL from the page
 * URL, fills a RenderConfig2 with resource providers and with monitor, environment and bridge
 * modules, and creates the runtime. It stores the runtime on the SparkContext with a
 * PrefetchState, loads the script off the main thread and schedules a timed cleanup of that state.
 * A later trigger on the same context finds the state and reuses its runtime.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Looper
import com.bytedance.android.monitorV2.lynx.jsb.LynxViewMonitorModule
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.prefetch.RuntimeBridgeModule
import com.bytedance.hybrid.spark.prefetch.RuntimeEnvModule
import com.bytedance.hybrid.spark.security.api.SparkSecurityServiceCenter
import com.bytedance.hybrid.spark.security.api.protocols.SparkSecurityLynxService
import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import com.bytedance.mt.protector.impl.UriProtector
import com.zenlafen.tasm.LynxBackgroundRuntime
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

object LynxPrefetchHelper {

    fun triggerPrefetch(renderContext: SparkContext, context: Context, trigger: PrefetchTrigger) {
        // A missing settings object counts as not disabled; only an explicit disableGlobal true
        // stops here.
        val globalFlag = ByteArrayFlags.settings?.disableGlobal == true
        if (globalFlag) {
            return
        }
        // A PrefetchState stored through LJIL at the end of an earlier call means a runtime
        // already exists. Its runtime, version, bid and runtime info are copied back onto the
        // context, and the method returns without building a second runtime.
        val state = renderContext.LJ(PrefetchState::class.java)
        if (state != null) {
            renderContext.LJIL(LynxBackgroundRuntime::class.java, state.runtime)
            renderContext.useLynxPrefetchVersion = state.version
            renderContext.lynxPrefetchBid = state.bid
            state.runtimeInfo.forEach { (k, v) ->
                renderContext.runtimeInfo[k] = v
            }
            renderContext.LJJIFFI(PrefetchState::class.java)
            return
        }
        // The lynx_prefetch_bid query parameter overrides the context's bid only when it is
        // non-empty. The resulting bid selects a config, with hybridkit_default_bid as the
        // fallback.
        val bidParam = getQueryParam(renderContext.LJIJ(), "lynx_prefetch_bid")
        if (!bidParam.isNullOrEmpty()) {
            renderContext.lynxPrefetchBid = bidParam
        }
        val currentBid = renderContext.lynxPrefetchBid
        val configMap = BidRegistry.configs
        val config = configMap[currentBid] ?: configMap["hybridkit_default_bid"]

        // Only an explicit false flag for the current trigger aborts; a missing config or an unset
        // flag lets prefetch continue.
        when (trigger) {
            PrefetchTrigger.JSB -> {
                if (config?.jsbEnabled == false) {
                    return
                }
            }
            PrefetchTrigger.ROUTER -> {
                if (config?.routerEnabled == false) {
                    return
                }
            }
            PrefetchTrigger.NAVIGATE -> {
                if (config?.navigateEnabled == false) {
                    return
                }
            }
        }
        val timing = when (trigger) {
            PrefetchTrigger.NAVIGATE -> "navigate"
            PrefetchTrigger.ROUTER -> "router"
            PrefetchTrigger.JSB -> "jsb"
        }
        LoggerA.printLog("real prefetch timing = $timing")
        renderContext.LJIIIIZZ().LIZJ("spark_lynx_prefetch_trigger_timing", timing)
        AppLogHolder.report(
            eventType = "lynx_prefetch_v2",
            module = "prefetchTrigger",
            sceneId = renderContext.containerId,
            group = timing,
            openUrl = renderContext.LJIJ(),
            bid = renderContext.bid
        )
        if (DegradeFactory.degradeConfig != null) {
            DegradeFactory.refresh(null)
        }
        var sourceUrl = renderContext.LJIJ()
        val securityChecker =
            SparkSecurityServiceCenter.INSTANCE.protocol() as SparkSecurityLynxService
        val securityEvent = SparkSecurityEvent(
            SecurityEndpoint.SparkSecuritySolutionEndpointNative,
            SecurityEndpoint.SparkSecuritySolutionEndpointLynx,
            SecurityChannel.SparkSecuritySolutionChannelHybridLoad
        )
        securityEvent.extras["URL"] = sourceUrl
        val securityResult =
            securityChecker.handleWillLoadLynxTemplateWithEvent(securityEvent)
        // A non-null security result replaces the URL with its URL entry. A missing or non-string
        // entry yields an empty string, which stops the prefetch below. A null result keeps the
        // original URL.
        if (securityResult != null) {
            val updatedUrl = securityResult.urlParams?.get("URL") as? String ?: ""
            sourceUrl = updatedUrl
        }
        if (sourceUrl.isEmpty()) {
            return
        }

        val desiredUrl = getQueryParam(sourceUrl, "url") ?: ""
        val secondaryUrl = getQueryParam(sourceUrl, "surl") ?: ""
        // String concatenation writes absent parameters as the text null, so channel=c with
        // bundle=b.js gives //c/b.js, and no parameters give //null/null.
        val urlKey =
            "//" + getQueryParam(sourceUrl, "channel") + '/' + getQueryParam(
                sourceUrl,
                "bundle"
            )
        // When url or surl is present, only those two are checked against the blocklist; the
        // channel/bundle key is checked only when both are empty.
        if (desiredUrl.isNotEmpty() || secondaryUrl.isNotEmpty()) {
            if (PrefetchBlocklist.isBlocked(desiredUrl) || PrefetchBlocklist.isBlocked(secondaryUrl)
            ) {
                return
            }
        } else if (PrefetchBlocklist.isBlocked(urlKey)) {
                return
        }
        SsrTracer.markAction(renderContext, "spark_lynx_prefetch_runtime_init_start")
        val prefetchState = PrefetchState()
        HybridLynxInitializer.initLynxAsync()
        // A page URL starting with http is used directly; otherwise the first valid one of url and
        // surl is used, else the channel/bundle key.
        var targetUrl =
            if (sourceUrl.startsWith("http")) sourceUrl else (if (UrlValidator.isValid(desiredUrl)) desiredUrl else if (UrlValidator.isValid(secondaryUrl)) secondaryUrl else urlKey)
        val uri = UriProtector.parse(targetUrl)
        var prefetchUrl = ""
        val lastSegment = uri.getLastPathSegment()
        if (lastSegment != null && lastSegment.endsWith(".js") && targetUrl.lastIndexOf('/').let { it != -1 }) {
            val index = targetUrl.lastIndexOf('/')
            val base = targetUrl.substring(0, index + 1)
            prefetchUrl = "${base}prefetch_v2.js"
            LoggerA.printLog("prefetchUrl = $prefetchUrl")
        } else {
            LoggerA.printLog("createPrefetchUrlFailed, sourceUrl = $targetUrl")
        }

        val renderConfig = RenderConfig2()
        // The template URL prefers url over surl and feeds the code cache key below.
        val templateUrl = if (desiredUrl.isNotEmpty()) desiredUrl else secondaryUrl
        // Each flag comes from a query parameter of the page URL. toBoolean is true only for the
        // text true in any letter case, any other present value gives false, and an absent
        // parameter takes the default shown.
        val configFlags = RenderConfigBuilder.build(
            shareGroup = getQueryParam(renderContext.LJIJ(), "share_group")?.toBoolean() ?: true,
            group = getQueryParam(renderContext.LJIJ(), "group") ?: "default_lynx_group",
            enableCanvas = getQueryParam(renderContext.LJIJ(), "enable_canvas")?.toBoolean()
                ?: false,
            enableDynamicV8 = getQueryParam(renderContext.LJIJ(), "enable_dynamic_v8")?.toBoolean() ?: false,
            enableCanvasOptimize = getQueryParam(renderContext.LJIJ(), "enable_canvas_optimize")?.toBoolean()
                ?: true,
            isStorageGroup = getQueryParam(
                renderContext.LJIJ(),
                "enable_storage_group"
            )?.toBoolean() ?: false,
            forceSingleGroup = getQueryParam(
                renderContext.LJIJ(),
                "force_single_group"
            )?.toBoolean() ?: false
        )
        renderConfig.configFlags = configFlags
        // Either parameter equal to 1 turns the code cache on, and only then is a cache key
        // generated.
        val enableCodeCache =
            getQueryParam(renderContext.LJIJ(), "enable_code_cache") == "1" ||
                    getQueryParam(renderContext.LJIJ(), "enable_pre_code_cache") == "1"
        renderConfig.codeCacheEnabled = enableCodeCache
        if (enableCodeCache) {
            renderConfig.cacheKey = CacheKeyGenerator.generate(renderContext, templateUrl)
        }

        val processor = LiveSheetCache.resourceService(renderContext, false)
        val schemaParam: HybridSchemaParam? = renderContext.LJJIZ(-1)
        val forceGenericFetcher = schemaParam?.forceGenericFetcher
        // forceGenericFetcher true always selects the generic fetchers and false always rules them
        // out. Null leaves the choice to useNewResourceInterface.
        val shouldUseGenericFetcher = forceGenericFetcher == true ||
                (ByteArrayFlags.useNewResourceInterface &&
                        forceGenericFetcher != false)
        if (shouldUseGenericFetcher) {
            renderContext.useGenericFetcher = true
            TraceManager.setPropertyWithDefaults(
                TraceManager.instance, renderContext.containerId,
                "from_new_lynx_resource_interface", true
            )
            renderConfig.pageFlags = GenericResourceFetcher(renderContext)
            renderConfig.navInfo = GenericFetcherB(renderContext)
            renderConfig.resourceInfo = GenericFetcherC(renderContext)
        } else {
            TraceManager.setPropertyWithDefaults(
                TraceManager.instance, renderContext.containerId,
                "from_new_lynx_resource_interface", false
            )
        }
        renderConfig.resourceProviders["I18N_TEXT"] = I18nTextProvider(processor, renderContext)
        renderConfig.resourceProviders["EXTERNAL_JS_SOURCE"] =
            ExternalJsSource(processor, renderContext)
        val hybridMonitorModule = HybridMonitorModule(renderContext.containerId, 1)
        renderConfig.addModule(
            "hybridMonitor",
            LynxViewMonitorModule::class.java,
            hybridMonitorModule
        )
        // The monitor instance added as a module is also stored on the context under its class.
        renderContext.LJIL(HybridMonitorModule::class.java, hybridMonitorModule)
        val templateContext = renderContext.hybridParams as? LynxTemplateContext
        // Template data comes from rawParams first, then from the cache record's or the context's
        // templateData through LJIJI, and otherwise is an empty map.
        val templateParams = templateContext?.rawParams
            ?: (templateContext?.getCacheRecord()?.templateData ?: templateContext?.templateData)?.LJIJI()
            ?: LinkedHashMap()
        val globalProps = templateContext?.globalProps ?: LinkedHashMap()
        // runtimeInfo receives the container ID, merged query items and prefetch version before it
        // is copied into globalProps and kept on the prefetch state. The reuse branch at the top
        // copies it back.
        renderContext.runtimeInfo["containerID"] = renderContext.containerId
        renderContext.runtimeInfo["queryItems"] = SchemeParams.build(
            UriUtils4.toParams(renderContext.LJIJ()),
            renderContext.LJJIL(),
            renderContext.bundle
        )
        renderContext.runtimeInfo["prefetchVersion"] = "2"
        globalProps.putAll(renderContext.runtimeInfo)
        prefetchState.runtimeInfo = renderContext.runtimeInfo
        val userInfoProvider = AppContextHolder7.getInstance().userInfoProvider
        // Stable props are merged after runtimeInfo, so a shared key takes the provider's value.
        userInfoProvider?.getStableProps(context)?.let { globalProps.putAll(it) }
        if (renderContext.usePreload) {
            globalProps["usePreload"] = "1"
        } else {
            globalProps["usePreload"] = "0"
        }
        SsrTracer.markAction(renderContext, "spark_lynx_prefetch_get_init_data_url_start")
        // hasInitDataRes is set only when LJIIIZ returns non-null; otherwise the key is absent
        // rather than false.
        if (renderContext.LJIIIZ() != null) {
            globalProps["hasInitDataRes"] = true
            AppLogHolder.report(
                sceneId = renderContext.containerId,
                eventType = "init_data_url",
                module = "mergeInitData",
                openUrl = renderContext.LJIJ(),
                bid = renderContext.bid,
                extra = "prefetch"
            )
        }
        SsrTracer.markAction(renderContext, "spark_lynx_prefetch_get_init_data_url_end")
        renderConfig.addModule(
            "runtimeEnv",
            RuntimeEnvModule::class.java,
            RuntimeEnvProvider(globalProps, templateParams, renderContext)
        )
        val bridgeConfig = configMap[renderContext.lynxPrefetchBid]
            ?: configMap["hybridkit_default_bid"]
        val bridgeManager = JsBridgeManager()
        val bridgeFactory = BridgeFactory3(prefetchUrl)
        bridgeManager.register(bridgeFactory, bridgeFactory.hashCode().toString())
        // Attach events go to whatever LJJIIJ returns at that moment and are dropped when it
        // returns null.
        val attachListener = object : BridgeContextWrapper.AttachListener {
            override fun onBridgeAttached(url: String) {
                renderContext.LJJIIJ()?.onBridgeAttached(url)
            }
        }
        bridgeManager.sdk.contextInfo.listeners.add(attachListener)
        if (bridgeConfig != null) {
            // Methods are bound for every context, IDL classes only for the worker. The Elvis
            // branch runs only when idlList is null, because forEach itself returns Unit.
            bridgeConfig.methodList?.forEach {
                bridgeManager.bind(it, BridgeContext2.ALL)
                LoggerA.printLog("register method ${it.name}")
            }
            bridgeConfig.idlList?.forEach {
                bridgeManager.bindWorker(it, BridgeContext2.Worker)
                LoggerA.printLog("register idlX method ${it.name}")
            } ?: run {
                LoggerA.printLog("default bid")
            }
        } else {
            LoggerA.printLog("default bid")
        }
        renderConfig.addModule(
            "runtimeBridge",
            RuntimeBridgeModule::class.java, RuntimeBridgeProvider(
                prefetchUrl,
                BridgeHolderWrapper<BridgeContextWrapper>(bridgeManager)
            )
        )
        // createBackgroundRuntime
        val runtime = LynxBackgroundRuntime(context, renderConfig, false)
        val lifecycleListener = LifecycleListenerA()
        if (!runtime.LIZLLL.contains(lifecycleListener)) {
            runtime.LIZLLL.add(lifecycleListener)
        }
        // The runtime is stored both on the context and in the prefetch state with version 2. The
        // reuse branch at the top looks up that state.
        renderContext.LJIL(LynxBackgroundRuntime::class.java, runtime)
        renderContext.useLynxPrefetchVersion = 2
        prefetchState.runtime = runtime
        prefetchState.version = 2
        prefetchState.bid = renderContext.lynxPrefetchBid
        renderContext.LJIL(PrefetchState::class.java, prefetchState)
        renderContext.LJIIIIZZ().LIZJ("spark_lynx_prefetch_version", "2")
        // Script loading runs in the app-wide scope on a background dispatcher and is not awaited,
        // so this method returns before the script is evaluated.
        CoroutineScopes.appScope.launch(CoroutineDispatchers.background) {
            PrefetchScriptLoader.loadAndEvaluate(renderContext, prefetchUrl, runtime)
        }
        // 超时后清理未被使用的预取状态
        val handler = BPEAHandler(Looper.getMainLooper())
        val expireTask = Runnable {
            renderContext.LJJIFFI(PrefetchState::class.java)
        }
        // The task runs on the main looper after the configured timeout, or after 300000 ms (five
        // minutes) when settings or the value are absent. Until then the runnable holds
        // renderContext.
        handler.postDelayed(expireTask, ByteArrayFlags.settings?.prefetchTimeoutMs ?: 300000L)
    }

    /**
     * Any exception from parsing or lookup is swallowed and yields null, as do a null URI and an
     * absent key.
     */
    fun getQueryParam(url: String?, key: String): String? {
        try {
            val uri: Uri? = UriProtector.parse(url)
            if (uri != null) {
                val queryParameter: String? = uri?.getQueryParameter(key)
                return queryParameter
            }
        } catch (throwable: Throwable) {
        }
        return null
    }

    /**
     * 检查给定的字符串是否包含给定字符串列表中的任意一个
     *
     * @param str        待检查的字符串
     * @param candidates 待匹配的字符串列表
     * @return 是否包含其中某个字符串
     */
    fun containsAny(str: String?, candidates: List<String>?): Boolean {
        // Matching is case-sensitive. A null string or a null or empty candidate list gives false,
        // and the first match returns at once.
        candidates?.forEach { candidate ->
            if (str != null && str.contains(candidate, false)) {
                return true
            }
        }
        return false
    }
}
