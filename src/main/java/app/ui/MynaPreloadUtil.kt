package app.ui

import android.content.Context
import android.content.ContextWrapper
import android.content.MutableContextWrapper
import app.runnables.RenderRunnable
import com.bytedance.forest.Forest
import com.google.gson.Gson
import com.tiktok.myna.preload.MynaGeckoChannelPreloadInfo
import com.tiktok.myna.render.render.MynaTemplateProtocol
import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AFwS270S0000000_32
import kotlin.jvm.internal.AwS140S1100000_32
import kotlin.jvm.internal.AwS77S1000000_32
import org.json.JSONObject
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object MynaPreloadUtil {
    val gson: Gson = Gson()
    val executor = ViewUtils5.newExecutor(6)
    val lazyLoaderCache = LazyFactory2.lazy(AFwS213S0000000_32.`get$arr$`(281))
    val lazyGeckoCache = LazyFactory2.lazy(AFwS213S0000000_32.`get$arr$`(280))
    val templateCache = HashMap<String, MynaConfigHolder>()
    val resourceCache = ResourceRegistry()
    val statsReporter = CacheLock2()
    val lazyGeckoDebug = LazyFactory2.lazy(AFwS213S0000000_32.`get$arr$`(279))

    init {
        GeckoConfigHolder2.registerUpdateHandler(PreloadUpdateHandler())
        val handler = TemplateUpdateListener()
        LifecycleRegistry2.listeners.add(handler)
        HookRegistry2.register(handler)
    }

    @JvmStatic
    fun getOrCreateChannelInfo(channelInfo: Any, str: String): MynaConfigHolder {
        synchronized(templateCache) {
            val sb2 = AbstractTokenSource.acquire()
            sb2.append(channelInfo.hashCode())
            sb2.append(str)
            val sb3 = AbstractTokenSource.release(sb2)
            val MynaTemplateLoader = templateCache[sb3]
            if (MynaTemplateLoader != null) {
                return MynaTemplateLoader
            }

            val cache = getResourceLoader(str)
            val MynaTemplateLoader3 = TemplateLoadSession(sb3, str, cache, resourceCache.getLock(str), this)
            val config2 = MynaCore.getConfigMap()[str]
            MynaTemplateLoader3.enableFullyAsyncFetch =
                config2?.getConfig()?.optBoolean("enable_fully_async_fetch", false) ?: false
            val config3 = MynaCore.getConfigMap()[str]
            MynaTemplateLoader3.disableSyncFetch =
                config3?.getConfig()?.optBoolean("disable_sync_fetch", false) ?: false
            templateCache[sb3] = MynaTemplateLoader3
            return MynaTemplateLoader3
        }
    }

    @JvmStatic
    fun preloadWithContext(channelName: String, context: Context, preloadInfo: MynaGeckoChannelPreloadInfo, callback: PreloadCallback20?) {
        BridgeLogger.log(AFwS270S0000000_32.`get$arr$`(288))

        val geckoCache = getResourceLoader(channelName)
        val interceptor = ResultCallbackAction(preloadInfo, callback, channelName, context)
        val runnable = PreloadTemplateRunnable3(preloadInfo, channelName, interceptor, geckoCache, true)
        executor.execute(runnable)
    }

    @JvmStatic
    fun preloadAsync(channelName: String, preloadInfo: MynaGeckoChannelPreloadInfo, callback: PreloadCallback20?) {
        val geckoCache = getResourceLoader(channelName)
        val runnable = PreloadTemplateRunnable3(preloadInfo, channelName, callback, geckoCache, true)
        executor.execute(runnable)
    }

    @JvmStatic
    fun fetchTemplate(
        cachedLoader: ResourceLoader4,
        request: TemplateRequest3,
        reportSDKError: Boolean,
        preloadAsync: Boolean,
        callback: PreloadCallback20?
    ): MynaTemplateLoadResult {
        val isMainThread = Logger33.isMainThread()
        var geckoResult: FetchGeckoResult? = null
        try {
            System.currentTimeMillis()
            val templateRequest = request.templateName()
            BridgeLogger.log(AwS140S1100000_32(templateRequest, request, 5))

            geckoResult = GeckoFetcher2.fetch(cachedLoader, templateRequest, request.config)
            request.result = geckoResult.response

            val content = geckoResult.content
            if (content != null && content.isNotBlank()) {
                request.parseStartTime = System.currentTimeMillis()
                val template = gson.fromJson(content, MynaTemplateProtocol::class.java)
                request.parseEndTime = System.currentTimeMillis()

                val uiInfo = template.getUiInfo()
                if (preloadAsync && uiInfo != null) {
                    val exLock2 = resourceCache.getLock(request.biz)
                    val renderTask = RenderRunnable(uiInfo, exLock2, callback, request, 11)

                    // Render off the main thread when called from it
                    if (isMainThread) {
                        executor.execute(renderTask)
                    } else {
                        renderTask.run()
                    }
                }

                BridgeLogger.log(AwS77S1000000_32(templateRequest, 13))

                val loadResult = buildPreloadResult(request, template, null)

                // Skip caching while debug params are enabled for this biz
                val host = MynaCore.host
                if (host == null || !host.isDebug() || MynaCore.getDebugParamsMap()[request.biz]?.isEnabled() != true) {
                    if (loadResult.protocol != null) {
                        resourceCache.packageCache.put(templateRequest, loadResult)
                    }
                }

                callback?.onStart(0, request.cacheKeySource, request.templateName(), geckoResult.response?.from, null)
                return loadResult
            } else {
                val errorMsg = "getGeckoResourceSync, result content is empty: $templateRequest, ${geckoResult.forceBuiltin};"
                if (reportSDKError) {
                    MynaSdkErrorEvent(ErrorType13.PRELOAD_ERROR, 7002, errorMsg).send(ErrorContext.of(request))
                }
                callback?.onStart(7002, request.cacheKeySource, request.templateName(), geckoResult.response?.from, errorMsg)
                return buildPreloadResult(request, null, null)
            }
        } catch (e: Throwable) {
            val errorMsg = "fetch template exception: ${request.templateName()} ${e.message},content:${geckoResult?.content} "
            callback?.onStart(7003, request.cacheKeySource, request.templateName(), geckoResult?.response?.from, errorMsg)

            if (reportSDKError) {
                MynaSdkErrorEvent(ErrorType13.PRELOAD_ERROR, 7003, errorMsg).send(ErrorContext.of(request))
            }

            if (geckoResult?.content?.firstOrNull() == '{') {
                ReflectionUtil.assert(e, errorMsg)
            }

            return buildPreloadResult(request, null, null)
        }
    }

    @JvmStatic
    fun buildPreloadResult(
        config: TemplateRequest3,
        protocol: MynaTemplateProtocol?,
        extra: String?
    ): MynaTemplateLoadResult {
        val result = config.result
        val v = result?.version ?: 0L
        val i = result?.errorCode ?: 0
        var jsonObj: String? = null

        val res = config.result
        if (res != null) {
            val jsonObjParam = JSONObject()
            jsonObjParam.put("res_error_msg", res.errorInfo)
            jsonObjParam.put("http_status_code", res.httpResponseCode.toString())
            jsonObjParam.put("use_forestx", res.useForestX)
            jsonObj = ViewUtils5.toJsonString(jsonObjParam)
        }

        val srcName = config.sourceLabel()

        var trace: String? = null
        if (ReflectionUtil.isDebugModeAndExDebug()) {
            trace = result?.requestFetcherSequence?.toString() ?: ""
        }

        var content: String? = null
        if (ReflectionUtil.isDebugModeAndExDebug()) {
            content = try {
                result?.provideBytes?.let { String(it, Charsets.UTF_8) }
            } catch (e: Throwable) {
                ReflectionUtil.assert(e, e.message)
                null
            }
        }

        val parseStart = config.parseStartTime
        val parseEnd = config.parseEndTime
        val succeed = result?.isSucceed ?: false
        val debugContent = if (ReflectionUtil.isDebugModeAndExDebug()) extra else null

        return MynaTemplateLoadResult(protocol, v, i, jsonObj, srcName, trace, content, succeed, debugContent, parseStart, parseEnd)
    }

    @JvmStatic
    fun getResourceLoader(key: String): ResourceLoader4 {
        return resourceCache.loaders[key] ?: InMemoryCache(GeckoGlobals.geckoConfig)
    }

    @JvmStatic
    fun loadTemplate(
        cachedLoader: ResourceLoader4,
        request: TemplateRequest3,
        callback: ((MynaTemplateLoadResult, TemplateRenderContainer) -> Unit)?
    ) {
        System.currentTimeMillis()
        val templateName = request.templateName()
        BridgeLogger.log(AwS140S1100000_32(templateName, request, 6))

        val biz = request.biz
        val config = request.config

        val listener = MynaTemplateLoadHandler(request, callback, templateName, cachedLoader)

        if (cachedLoader is InMemoryCache) {
            cachedLoader.loadAsync(
                templateName,
                UnifiedRequestInfo(
                    biz = biz,
                    config = LoadOptions(false, false, false)
                ),
                AwS140S1100000_32(templateName, listener, 8)
            )
            return
        }

        if ((MynaCore.host?.getSettings()?.get("legacy_forest_cdn_request") as Boolean?) == true) {
            cachedLoader.loadAsync(
                templateName,
                UnifiedRequestInfo(
                    config = LoadOptions(config.disableAssets, config.disableOffline, config.disableForest)
                ),
                AwS140S1100000_32(templateName, listener, 8)
            )
            return
        }

        val geckoInfo = GeckoFetcher2.resolveGeckoInfo(templateName)
        if (geckoInfo == null) {
            listener.invoke(FetchGeckoResult(forceBuiltin = "parse url failed", failedStep = "parse_url"))
            return
        }

        cachedLoader.loadAsync(
            templateName,
            UnifiedRequestInfo(
                channel = geckoInfo.channel,
                bundle = geckoInfo.bundle,
                config = LoadOptions(config.disableAssets, config.disableOffline, config.disableForest)
            ),
            AwS140S1100000_32(templateName, listener, 8)
        )
    }

    @JvmStatic
    fun initBiz(biz: String, channel: String, surrogate: Forest) {
        val isNullOrEmpty = biz.isBlank()
        val isNullOrEmpty1 = channel.isBlank()

        if (!isNullOrEmpty && !isNullOrEmpty1) {
            val loader = ForestResourceLoader(surrogate)
            resourceCache.loaders[biz] = loader
            resourceCache.channelBizMap
                .getOrPut(channel) { Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>()) }
                .add(biz)
            return
        }
        ReflectionUtil.assert(null, "initBiz,biz or channel is empty")
    }

    @JvmStatic
    fun replaceBaseContext(context2: Context, activityContext: Context) {
        var activityContext = activityContext
        if (activityContext is MutableContextWrapper) {
            activityContext = (activityContext as ContextWrapper).getBaseContext()
        }
        if (context2 is MutableContextWrapper) {
            context2.setBaseContext(activityContext)
        }
    }
}
