/*
 * Starts a mall homepage preload when the user touches or clicks the tab. It either sends a
 * chunked stream request through the chunk cache manager or hands off to the regular preload
 * implementation. startClickPreload writes timings into GaidProvider.loadMetrics, reports stage
 * and request events through MallEventReporter, and returns early with an error result when there
 * is no network. In chunked mode it builds the request params and registers a fresh deferred in
 * the cache; it sends the request only when the cache hands back that same deferred.
 * createClickPreloadInfo builds the MixMallRequest that the result reports here carry, and
 * reportResult posts each outcome on the main dispatcher.
 */
package app.ui

import android.os.Bundle
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.mall.preload.ShopMixMallDataPreload
import com.ss.android.ugc.aweme.ecommerce.mall.preload.ShopMixMallDataPreloadChunk
import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcMixMallPerfConfigV1Model
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO
import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.EcMixMallChunkConfig
import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.EcMixMallChunkPreloadExp
import com.ss.android.ugc.aweme.impl.LauncherTaskApiImpl
import com.ss.android.ugc.aweme.preload.PreloadExtraInfo
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Collections

object MixMallClickPreload {

    fun startClickPreload(
        localParams: Bundle,
        mActivity: HostActivity,
        prefetchSource: PrefetchSource2,
    ) {
        log("MixMall ClickPreload in...")
        // loadMetrics may be null, and then no timings are recorded anywhere in this method
        // because every later update goes through a null-safe apply.
        val loadMetrics = GaidProvider.loadMetrics
        loadMetrics?.apply {
            mountStartTime = System.currentTimeMillis()
            schemaHash = prefetchSource.value
        }

        // The key written here is the same one the chunk branch reads back with
        // getString("preload_api_source") to choose the scene in createClickPreloadInfo.
        localParams.recordPreloadSource("preload_api_source", prefetchSource.value)

        val preloadConfig: EcMixMallChunkConfig = MixMallSettings.config
        val trackingEnabled = ObserverBinder.isBound() && MallStayTimer.getTrackingEnabled()
        // Chunked mode needs three flags: MixMallSettings enable == 1, tracking enabled, and the
        // chunk experiment enable == 1. With enable 1 and tracking on but the experiment at 0,
        // concurrency is false and the regular branch runs. needConcurrencyOptimization is still
        // true there, so ShopMixMallDataPreloadChunk is the class it starts.
        val needConcurrencyOptimization = MixMallSettings.config.enable == 1 && trackingEnabled
        val concurrency = if (needConcurrencyOptimization) {
            EcMixMallChunkPreloadExp.config.enable == 1
        } else false

        debugLog { "MixMall ClickPreload source: ${prefetchSource.value}, chunk: $concurrency" }

        //非分块预加载时，按配置在请求前初始化 PowerPreload
        if (!concurrency) {
            // PowerPreload is initialised early only outside chunked mode and only when
            // enableLazyInitBeforePreloadApi is exactly 1. An init failure is reported under
            // PRELOAD_API and swallowed, so the preload still goes on.
            val perfConfig: EcMixMallPerfConfigV1Model? = MixMallPerfConfig.getPerfConfig()
            if (perfConfig != null) {
                val enableLazyInitBeforePreloadApi = perfConfig.enableLazyInitBeforePreloadApi
                if (enableLazyInitBeforePreloadApi != null && enableLazyInitBeforePreloadApi == 1) {
                    try {
                        LauncherTaskApiImpl.getInstance().initPowerPreload()
                    } catch (e: Throwable) {
                        MallErrorReporter.report(e, MallErrorScene.PRELOAD_API, "ec_mmk_power_preload_init_fail", null)
                    }
                }
            }
        }

        with(ShopMixMallDataPreload) {
            // The activity is held weakly so this singleton does not keep it alive. The chunk
            // branch later reads activityRef to compute the tab index, and gets null if the
            // activity is gone.
            this.isPrefetch = false
            this.activityRef = WeakReference(mActivity)
        }

        // Every duration reported below, including those in the observers and the coroutine, is
        // measured from this timestamp.
        val tryStartTimestamp = System.currentTimeMillis()
        MallEventReporter.reportStage(
            PreloadStage2.TRY_PRELOAD.stage,
            0,
            null
        )
        // The same parameter map is reported once per attempt: with false on the no-network path
        // and with true once the request goes ahead.
        val apiParamsWithStatusCode = mapOf(
            "mall_request_type" to RequestType.PRELOAD.type,
            "mall_request_scene" to "ttmall_homepage"
        )

        //第一个 if 分支——网络不可用
        if (!NetworkUtils.isNetworkAvailable(ApplicationProvider.application)) {
            log("MixMall ClickPreload Error: NoNetWork")
            MallEventReporter.reportStage(
                PreloadStage2.PRELOAD_FAIL.stage,
                System.currentTimeMillis() - tryStartTimestamp,
                mapOf("error_msg" to PreloadError.NETWORK_UNAVAILABLE.errMsg)
            )
            MallEventReporter.reportRequest(
                apiParamsWithStatusCode,
                false
            )
            reportResult(
                createClickPreloadInfo(prefetchSource.value),
                -3,
                "network unavailable",
                System.currentTimeMillis() - tryStartTimestamp
            )
            // templateVersion carries the network-unavailable reason code here. This is the only
            // place in this method that sets it.
            loadMetrics?.apply {
                templateVersion = ParamsMismatchReason.NETWORK_UNAVAILABLE.value
            }
            return
        }

        // Past this point the request counts as attempted: a PRELOAD stage and a successful
        // request event are reported before either branch runs.
        MallEventReporter.reportStage(
            PreloadStage2.PRELOAD.stage,
            System.currentTimeMillis() - tryStartTimestamp,
            null
        )
        MallEventReporter.reportRequest(
            apiParamsWithStatusCode,
            true
        )

        //第二个 if 分支——分块预加载
        if (concurrency) {
            val preReadChannel = localParams.getString("preload_channel")
            val chunkPreloadConfig = EcMixMallChunkPreloadExp.config
            // Preread is on only when the experiment enables it and the channel is not the
            // prefetch channel. For example, enablePreread 1 and no preload_channel in the bundle
            // gives null != "ec_mix_mall_prefetch", so preread is true.
            val preread = chunkPreloadConfig.enablePreread == 1 && preReadChannel != "ec_mix_mall_prefetch"
            log("MixMall ClickPreload RealStartPreload")
            val chunkLoadMetrics = GaidProvider.loadMetrics
            chunkLoadMetrics?.apply {
                pageShowTime = System.currentTimeMillis()
            }
            // The reported duration is measured from AppStartInfo.perfApiStartTime, not from
            // tryStartTimestamp.
            MallEventReporter.reportStartDuration(System.currentTimeMillis() - AppStartInfo.perfApiStartTime)
            val apiSource = localParams.getString("preload_api_source")
            val fromPageName =
                MallSessionState.getSessionSource() ?: localParams.getString("previous_page")
            // diversionParams is never null; it is an empty string when the key is missing.
            val diversionParams = localParams.getString("diversion_params", "") ?: ""
            val fullExtraInfo = localParams.getString("mall_extra_info")
            // If preload_api_source was not recorded, apiSource is null and the scene becomes
            // unknown_preload.
            val createClickPreloadInfo = createClickPreloadInfo(apiSource)
            val params: n = MallRequestParams.buildRequestParams(
                diversionParams,
                fullExtraInfo,
                fromPageName,
                createClickPreloadInfo,
                null
            )
            // The tab params always include the current position. The index is added only when
            // isPrefetchTimingOpt is false, and it is taken from the weakly held activity. These
            // tab params are attached to params under shop_tab_params.
            val preloadShopTabParams = n().apply {
                LJJIFFI(CacheStatusUtil.currentPosition(), "position")
                if (!MixMallPerfConfig.isPrefetchTimingOpt()) {
                    this.LJJIFFI(CacheStatusUtil.tabIndex(ShopMixMallDataPreload.activityRef?.get()), "index")
                }
            }
            params.LJJ("shop_tab_params", preloadShopTabParams)
            chunkLoadMetrics?.apply {
                requestParamsReadyTime = System.currentTimeMillis()
                // lynxConfig stores the same params object that is sent with the request.
                lynxConfig = params
            }
            MallTracker.reportCSOptMallPreload()

            // Extra info exists only when the bundle has preload_key. It then names preload_key as
            // the key parameter, and keyQueryOrBodyParams below gets that list; otherwise it is
            // null.
            val preloadExtraInfo = if (localParams.containsKey("preload_key")) {
                PreloadExtraInfo(
                    -1,
                    null,
                    fromPageName,
                    "api/v1/mall/homepage/bff/get",
                    Collections.singletonList("preload_key")
                )
            } else null
            val deferred = CompletableDeferredFactory.create()
            val isOptimizeAnr = chunkPreloadConfig.optAnr == 1
            // The expiry is in milliseconds and defaults to 30000. For example, at a current time
            // of 1,000,000 ms with no override, expireAt is 1,030,000.
            val expireTime = if (localParams.containsKey("preload_expire_time")) {
                localParams.getInt("preload_expire_time")
            } else 30000
            val expireAt = System.currentTimeMillis() + expireTime
            val requestMap = MallRequestParams.getRequestMap(localParams)
            val keyQueryOrBodyParams = preloadExtraInfo?.keyQueryOrBodyParams
            // isOptimizeAnr picks the concurrent or the plain cache method. preloadChunkDeferred
            // removes the entry with the matching variant, so both must keep agreeing. If either
            // lookup throws an exception, the result is null.
            val cached: ValueErrorCollector<ObservableRequest<ApiResponse2<ECMixMallPageDTO>>>? = if (isOptimizeAnr) {
                try {
                    ShopMixMallDataPreloadChunk.chunkPreloadCacheManager.getOrPutConcurrent(
                        requestMap, params, keyQueryOrBodyParams, expireAt, deferred,
                        if (preread) CacheReadMode.PREREAD else CacheReadMode.NORMAL
                    )
                } catch (e: Exception) {
                    null
                }
            } else {
                try {
                    ShopMixMallDataPreloadChunk.chunkPreloadCacheManager.getOrPut(
                        requestMap, params, keyQueryOrBodyParams, expireAt, deferred,
                        if (preread) CacheReadMode.PREREAD else CacheReadMode.NORMAL
                    )
                } catch (e: Exception) {
                    null
                }
            }
            //缓存中已有其他请求，不再发起新请求
            if (cached !== deferred) {
                // A null from a failed lookup also differs from deferred. A cache exception
                // therefore ends the preload here with no request and no result report.
                debugLog { "MixMall ClickPreload reuse cached request, preread: $preread, cached: $cached" }
                return
            }
            // With optTask 1, the request runs as a suspend call in preloadScope, and
            // preloadChunkDeferred completes the deferred and reports the result. Otherwise an
            // observable is subscribed with ChunkPreloadObserver, which gets the same deferred,
            // start time and flags.
            if (EcMixMallChunkPreloadExp.config.optTask == 1) {
                ShopMixMallDataPreloadChunk.preloadScope.launch {
                    preloadChunkDeferred(
                        params, requestMap, preloadExtraInfo, preread,
                        deferred, tryStartTimestamp, prefetchSource, isOptimizeAnr
                    )
                }
                return
            }
            MallRequestParams.shopMallApi.getShopBffStreamData(
                MallRequestParams.getPreloadExtras(), params, requestMap, preloadExtraInfo
            ).subscribe(ChunkPreloadObserver(isOptimizeAnr, deferred, tryStartTimestamp, prefetchSource, preread))
            return
        }

        //第三个 if 分支——普通预加载
        val preloadImpl = CoroutineInvoker.getImplInstance()
        // With no preload implementation available, the attempt ends with error code -2 and a
        // failed stage event.
        if (preloadImpl == null) {
            log("MixMall ClickPreload PRELOAD_FAIL")

            MallEventReporter.reportStage(
                PreloadStage2.PRELOAD_FAIL.stage,
                System.currentTimeMillis() - tryStartTimestamp,
                mapOf("error_msg" to PreloadError.UNINITIALIZED.errMsg)
            )
            reportResult(
                createClickPreloadInfo(prefetchSource.value),
                -2,
                "power preload not initialized",
                System.currentTimeMillis() - tryStartTimestamp
            )
            return
        }
        log("MixMall ClickPreload Start")
        // The chunk class is chosen by needConcurrencyOptimization rather than concurrency. So
        // with the chunk experiment off, the chunk data class can still run through the regular
        // implementation.
        preloadImpl.start(
            localParams,
            if (needConcurrencyOptimization) {
                ShopMixMallDataPreloadChunk::class.java
            } else {
                ShopMixMallDataPreload::class.java
            },
            ClickPreloadCallback(tryStartTimestamp, prefetchSource),
            false
        )
    }

    /**
     * Maps the preload source to a scene. For example, the TAB_CLICK value gives "tab_click", and
     * null or any other value gives "unknown_preload". Tab id, tab index and the api path are
     * fixed.
     */
    fun createClickPreloadInfo(source: String?): MixMallRequest {
        val scene = when (source) {
            PrefetchSource2.TAB_TOUCH_DOWN.value -> "tab_touch_down"
            PrefetchSource2.TAB_CLICK.value -> "tab_click"
            else -> "unknown_preload"
        }
        val customParams = mapOf(
            "feed_tab_index" to 0,
        )
        val requestParams = mutableMapOf<String, String>().apply {
            this["api_path"] = "api/v1/mall/homepage/bff/get"
        }
        return MixMallRequest(
            tabId = "0",
            tabIndex = 0,
            prefetchKey = null,
            backupScene = "preload_on_click",
            scene = scene,
            pbPrefetchId = null,
            customCacheKey = null,
            customParams = customParams,
            extra = null,
            pageParams = requestParams,
            isFromPreloaderTimeoutTask = false,
        )
    }

    /**
     * Returns at once. The send is launched on MallDispatchers.main, so callers such as the
     * preload coroutine never wait for it.
     */
    fun reportResult(
        mixMallRequest: MixMallRequest,
        errCode: Int,
        errMsg: String,
        dataCost: Long,
    ) {
        MallCoroutineScope.instance.launch(MallDispatchers.main) {
            ShopMallResultSender.launch(
                mixMallRequest,
                errCode,
                errMsg,
                dataCost
            )
        }
    }
}
