package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp
import com.ss.android.ugc.aweme.minis.model.NetworkResponse
import com.ss.android.ugc.aweme.minis.settings.MinisConfigSettings
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.jvm.internal.AFwS244S0000000_16
import kotlin.jvm.internal.AFwS261S0000000_26
import kotlin.jvm.internal.AFwS294S0000000_16
import kotlin.jvm.internal.AFwS306S0000000_26
import org.json.JSONObject

internal object MinisSparkCache {

    private const val TAG = "MinisSparkCache"

    private const val KEY_BIZ_TAG = "minis"

    @JvmField
    val stageProvider: MinisStageProvider = MinisStageProvider()

    @JvmField
    val sparkRuntimeHook: KitPreDestroyCallback = KitPreDestroyCallback()

    @JvmField
    val sparkResourceLoader: SparkResourceLoader = SparkResourceLoader(1)

    @JvmField
    val sparkPageLoader: ContainerActionHandler = ContainerActionHandler(0)

    @JvmField
    val sparkViewCallback: StaticServiceProvider = StaticServiceProvider()

    @JvmField
    var webViewCallbackRef: WeakReference<WebViewCallback3>? = null

    @JvmField
    var minisHostRef: WeakReference<MinisHost>? = null

    @JvmField
    val cacheConfig: CacheConfig9 = CacheConfig9().apply {
        enabled = true
        maxCount = MinisConfigSettings.getMinisConfig().hotLoad?.count ?: 2
        bizName = "minis"
        keepAlive = true
        duration = MinisConfigSettings.getMinisConfig().hotLoad?.duration ?: 300L
        reuseEnabled = true
        extraKeys = AFwS306S0000000_26.`get$arr$`(5)
        reusePages = AFwS244S0000000_16.`get$arr$`(389)
        preloadUrls = AFwS261S0000000_26.`get$arr$`(126)
        blockList = AFwS294S0000000_16.`get$arr$`(81)
    }

    fun buildSparkContext(url: String, config: MiniAppConfig?): SparkContext {
        val sparkContext = SparkContext().apply {
            LJJLIIIJL(url)
            LJJJJJ(SandboxHelper.getSandboxService().appendDataFlowId(bundle, "402685961"))
            LJJJJJ(SandboxHelper.getSandboxService().appendDataFlowId(bundle, "402653198"))
            bizCert = ThirdPartyBizCert(402653198)
            LJJJJLL(sparkResourceLoader)
            LJJJJLI(sparkPageLoader)
        }.apply {
            LJIL(KitKqNode::class.java, sparkRuntimeHook)
        }
        MinisGeckoServiceProvider.minisGeckoService(sparkContext, false)?.forest?.let { forest ->
            val resourceGroup = ResourceGroup(
                forest,
                "${KEY_BIZ_TAG}-${sparkContext.containerId}",
                false,
                4
            )
            resourceGroup.fetchIfDestroyed = true
            DebugLog.i(TAG, "geckoResStatics, buildSparkContext, ResourceGroup, group:${resourceGroup}, sparkContext:${sparkContext}")
            sparkContext.autoReleaseResourceGroup = false
            sparkContext.LJIL(ResourceGroupHolder::class.java, ResourceGroupHolder(resourceGroup))
        }
        config?.let { sparkContext.LJIL(PageOptionsKey::class.java, it) }
        sparkContext.LJIL(BridgeConfig3::class.java, sparkViewCallback)
        return sparkContext
    }

    fun buildSparkContextNoSeclink(url: String, config: MiniAppConfig?): SparkContext {
        val sparkContext = SparkContext().apply {
            LJJLIIIJL(url)
            LJJJJJ(SandboxHelper.getSandboxService().appendDataFlowId(bundle, "402685961"))
            LJJJJJ(SandboxHelper.getSandboxService().appendDataFlowId(bundle, "402653198"))
            bizCert = ThirdPartyBizCert(402653198)
            LJJJJLL(SparkResourceLoader(0))
            LJJJJLI(sparkPageLoader)
        }.apply {
            LJIL(KitKqNode::class.java, sparkRuntimeHook)
        }
        sparkContext.disableSeclinkExplicit = true

        MinisGeckoServiceProvider.minisGeckoService(sparkContext, false)?.forest?.let { forest ->
            val resourceGroup = ResourceGroup(
                forest,
                "${KEY_BIZ_TAG}-${sparkContext.containerId}",
                false,
                4
            )
            resourceGroup.fetchIfDestroyed = true
            DebugLog.i(TAG, "geckoResStatics, buildSparkContext, ResourceGroup, group:${resourceGroup}, sparkContext:${sparkContext}")
            sparkContext.autoReleaseResourceGroup = false
            sparkContext.LJIL(ResourceGroupHolder::class.java, ResourceGroupHolder(resourceGroup))
        }
        config?.let { sparkContext.LJIL(PageOptionsKey::class.java, it) }
        sparkContext.LJIL(BridgeConfig3::class.java, sparkViewCallback)
        return sparkContext
    }

    fun buildSparkUrl(url: String, clientKey: String?, bgColor: String?): String {
        val urlBuilder = UriProtector.parse("aweme://webview").buildUpon()
            .appendQueryParameter("url", url)
            .appendQueryParameter("use_spark", "1")
            .appendQueryParameter("use_mutable_context", "1")
            .appendQueryParameter("spark_perf_biz", KEY_BIZ_TAG)
            .appendQueryParameter("minis_client_key", clientKey)
            .appendQueryParameter("clean_cookie_when_account_change", "1")
            .appendQueryParameter("auto_play_bgm", "1")
            .appendQueryParameter("force_release_context_when_destroyed_for_sparkFragment", "0")
        val paramsBuilder = if (!bgColor.isNullOrEmpty()) {
            urlBuilder.appendQueryParameter("container_bg_color_light", bgColor)
                .appendQueryParameter("container_bg_color", bgColor)
        } else {
            urlBuilder.appendQueryParameter("container_bg_color_light", "FFFFFF")
                .appendQueryParameter("container_bg_color_dark", "000000")
        }
        val targetUrl = paramsBuilder.toString()
        DebugLog.e(TAG, "buildSparkUrl, targetUrl:$targetUrl")
        return targetUrl
    }

    fun buildMinisSparkUrl(url: String): String {
        try {
            val sparkUb = UriProtector.parse("https://connect.app.example/libs/vConsole.html").buildUpon()
            val ttmgAppInfo = JSONObject().apply {
                put("platform", "Android")
                put("appVersion", AppContextHolder.getAppVersion())
            }.run {
                ViewUtils.toJsonString(this)
            }
            sparkUb.appendQueryParameter("ttmg_app_info", ttmgAppInfo)
            val sparkParams = sparkUb.build().toString()
            return buildSparkUrl(sparkParams, url, "00000000")
        } catch (e: Throwable) {
            throw e
        }
    }

    fun bindGeckoPerfStatics(sparkView: SparkView?, webViewLoadStageInfo: WebviewLoadStageInfo?) {
        val resourceGroup = getPageResourceGroup(sparkView)
        webViewLoadStageInfo?.apply {
            hitCacheCount = resourceGroup?.failedCount ?: 0
            totalCacheCount = resourceGroup?.asyncFetchCount ?: 0
            hasResourceCache = hitCacheCount > 0
        }
        DebugLog.i(TAG, "geckoResStatics, bindGeckoPerfStatics, successfulFetchCount:${resourceGroup?.failedCount}, fetchCount:${resourceGroup?.asyncFetchCount}, webviewLoadStageInfo:$webViewLoadStageInfo")
    }

    fun bindResponseToSparkContext(
        sparkView: SparkView?,
        networkResponse: NetworkResponse<*>?,
        screenProtectionReuseConfig: MinisScreenProtectionReuseConfig?,
    ) {
        networkResponse?.apply { sparkView?.sparkContext?.LJIL(NetworkResponse::class.java, this) }
        sparkView?.sparkContext?.LJIL(
            MinisScreenProtectionReuseConfig::class.java,
            screenProtectionReuseConfig
        )
    }

    fun destroySparkView(
        sparkView: SparkView?,
        minisViewModel: MinisViewModel?,
        schemaParserData: SchemaParserData?,
        minisLoadError: ErrorCode23?,
        screenProtectionReuseConfig: MinisScreenProtectionReuseConfig?,
    ) {
        DebugLog.i("SparkView", "destroySparkView, sparkView:${sparkView}, webKitView:${sparkView?.kitView}")
        val originUrl = sparkView?.sparkContext?.LJIJ()
        val response = minisViewModel?.responseLiveData?.value as NetworkResponse<*>?
        val clonedResponse = response?.let { ImageAlbumCopier.copy(it) }
        DebugLog.i("SparkView", "destroySparkView, clone minis data, sparkView:${sparkView}, instance:${clonedResponse?.hashCode() ?: 0}, minisUrl:${(clonedResponse?.data as MinisMetaResp?)?.minisUrl}, clientKey:${(clonedResponse?.data as MinisMetaResp?)?.clientKey}, schema url:${originUrl}, MinisScreenProtectionReuseConfig:$screenProtectionReuseConfig")
        MinisSparkCache.bindResponseToSparkContext(
            sparkView,
            clonedResponse,
            screenProtectionReuseConfig
        )
        sparkView?.recycle(true)
        removeFromCacheIfNonProdStage(originUrl, schemaParserData, minisLoadError)
    }

    fun getSparkViewSource(sparkView: SparkView?): SparkViewSource? {
        val sparkContext = sparkView?.sparkContext
        val sparkViewSource = sparkContext?.LJ(SparkViewSource::class.java)
        DebugLog.i(
            TAG,
            "getSparkViewSource, sparkViewSource:$sparkViewSource, sparkContext:$sparkContext"
        )
        return sparkViewSource
    }

    fun injectRuntimeGlobalProps(sparkView: SparkView?, globalPropsMap: Map<String, Any>?) {
        val sparkContext = sparkView?.sparkContext
        DebugLog.i(
            TAG,
            "injectRuntimeGlobalProps, sparkView:$sparkView, sparkContext:$sparkContext, globalPropsMap:$globalPropsMap"
        )
        sparkView?.sendGlobalProps(globalPropsMap)
    }

    fun isSameWithCachedInstance(sparkView: SparkView?, minisViewModel: MinisViewModel?): Boolean {
        val bindNetworkResponse = getCachedNetworkResponse(sparkView)
        val responseLiveData = minisViewModel?.responseLiveData
        val result =
            bindNetworkResponse != null && responseLiveData != null && responseLiveData.value === bindNetworkResponse
        DebugLog.i(
            TAG,
            "isSameWithCachedInstance, result:$result, bindNetworkResponse:$bindNetworkResponse"
        )
        return result
    }

    fun processAfterUseCached(sparkView: SparkView?) {
        val sparkContext = sparkView?.sparkContext
        val bindNetworkResponse = getCachedNetworkResponse(sparkView)
        DebugLog.i(
            TAG,
            "processAfterUseCached, sparkView:$sparkView, bindNetworkResponse:$bindNetworkResponse, sparkContext url:${sparkContext?.LJIJ()}"
        )
        bindNetworkResponse?.apply { sparkContext?.LJIL(NetworkResponse::class.java, this) }
        sparkView?.onContextBound(sparkContext, sparkContext?.LJJIZ(-1))
    }

    fun forceRemoveFromSparkViewCache(sparkView: SparkView?) {
        val schemaUrl = sparkView?.sparkContext?.LJIJ()
        if (schemaUrl != null) {
            CacheManager4.removeFromCache(schemaUrl, KEY_BIZ_TAG)
        }
        DebugLog.i(TAG, "forceRemoveFromSparkViewCache, schemaUrl:$schemaUrl")
    }

    fun removeFromCacheIfNonProdStage(
        schemaUrl: String?,
        schemaParserData: SchemaParserData?,
        minisLoadError: ErrorCode23?,
    ) {
        when {
            schemaUrl.isNullOrEmpty() -> {
                DebugLog.i(TAG, "removeFromCacheIfNonProdStage, schemaUrl is null")
            }
            minisLoadError != null -> {
                DebugLog.i(
                    TAG,
                    "removeFromCacheIfNonProdStage, minisLoadError:${minisLoadError}, schemaUrl:${schemaUrl}"
                )
                CacheManager4.removeFromCache(schemaUrl, KEY_BIZ_TAG)
            }
            else -> {
                val minisStage = schemaParserData?.minisStage
                if (schemaParserData?.isFromTokenAppLink == true) {
                    DebugLog.i(
                        TAG,
                        "removeFromCacheIfNonProdStage, isFromTokenAppLink:${schemaParserData.isFromTokenAppLink}, schemaUrl:${schemaUrl}"
                    )
                    CacheManager4.removeFromCache(schemaUrl, KEY_BIZ_TAG)
                }
                if (minisStage != MinisStage.MINIS_STAGE_PROD) {
                    DebugLog.i(
                        TAG,
                        "removeFromCacheIfNonProdStage, minisStage:${minisStage}, schemaUrl:${schemaUrl}"
                    )
                    CacheManager4.removeFromCache(schemaUrl, KEY_BIZ_TAG)
                }
            }
        }
    }

    fun bindCachedData(sparkView: SparkView?, minisViewModel: MinisViewModel?) {
        val bindNetworkResponse = getCachedNetworkResponse(sparkView)
        DebugLog.i(
            TAG,
            "bindCacheDataToMinisViewModel, cached bind data, bindNetworkResponse:$bindNetworkResponse, " +
                    "clientKey:${(bindNetworkResponse?.data as MinisMetaResp?)?.clientKey}, " +
                    "minisUrl:${(bindNetworkResponse?.data as MinisMetaResp?)?.minisUrl}"
        )
        bindNetworkResponse?.apply { minisViewModel?.postResponse(this) }
    }

    fun getMinisHost(): MinisHost? {
        return minisHostRef?.get()
    }

    fun getCachedNetworkResponse(sparkView: SparkView?) =
        sparkView?.sparkContext?.LJ(NetworkResponse::class.java)

    fun getPageResourceGroup(sparkView: SparkView?) =
        sparkView?.sparkContext?.LJ(ResourceGroupHolder::class.java)?.resourceGroup.also {
            DebugLog.i(TAG, "geckoResStatics, getPageResourceGroup, resourceGroup:${it}")
        }

    fun bindSparkViewSource(sparkView: SparkView?, sparkViewSource: SparkViewSource?) {
        sparkView?.sparkContext?.LJIL(SparkViewSource::class.java, sparkViewSource)
        DebugLog.i(
            TAG,
            "bindSparkViewSource, sparkViewSource:$sparkViewSource"
        )
    }

    fun bindUpdateGeckoInfoIfNeed(
        sparkView: SparkView?,
        url: String?,
        clientKey: String?,
        viewModel: MinisViewModel?,
        pageHelper: MinisPageHelper,
    ) {
        if (pageHelper.matchesCachedUrl(viewModel, url)) {
            MinisGeckoInfoHelper.findMinisBundleAccessInfoIfNeed(url, sparkView?.sparkContext)
        } else if (MinisGeckoInfoHelper.findMinisBundleAccessInfoIfNeed(url, sparkView?.sparkContext) == null) {
            // No bundle found for the url: fall back to the bundle of the client key
            val createFallbackBundleAccessInfo =
                MinisGeckoInfoHelper.createFallbackBundleAccessInfo(clientKey, sparkView?.sparkContext, false)
            if (createFallbackBundleAccessInfo != null && sparkView != null) {
                sparkView.sparkContext?.mainDocumentGeckoInfo = MainDocumentGeckoInfo(createFallbackBundleAccessInfo.channelName, createFallbackBundleAccessInfo.bundleName, UUID.randomUUID().toString())
            }
        }
    }

    fun reload(sparkView: SparkView?, minisUrl: String, clientKey: String) {
        val url = buildSparkUrl(minisUrl, clientKey, "")
        DebugLog.e(TAG, "reload, minisUrl:${minisUrl}, sparkUrl:${url}")
        getPageResourceGroup(sparkView)?.apply {
            isReady = false
            asyncFetchCount = 0
            fetchCount = 0
            reuseCount = 0
            flaggedCount = 0
            recordedCount = 0
            prefetchCount = 0
            hybridFetchCount = 0
            skippedCount = 0
            hybridReuseCount = 0
            failedCount = 0
        }.also {
            DebugLog.i(TAG, "geckoResStatics, reload, resourceGroup:${it}")
        }
        sparkView?.reload(url, null)
    }

    fun clearCache() {
        DebugLog.i(TAG, "clearCache")
        CacheManager4.clearBiz(cacheConfig.bizName)
    }

}
