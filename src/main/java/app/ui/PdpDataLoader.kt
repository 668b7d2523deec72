package app.ui

import android.os.SystemClock
import com.bytedance.goda.model.dto.GodaProtocol
import com.bytedance.goda.v2.model.vo.GodaV2RequestParams
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.OneClickPayContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductInfoPackData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomPdpMoveSkuAttrConfig
import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpPaapFieldConfig
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AwS107S0201000_18
import kotlin.jvm.internal.AwS13S0211000_18
import kotlin.jvm.internal.AwS18S0111000_18
import lambdas.CountdownStartRunnable
import Y.PdpFetchConsumer
import Y.PdpFetchConsumer2
import lambdas.PdpResponseTransform
import Y.PdpTrackingConsumer

object PdpDataLoader : CombinerBase(), StrategyDefaults {
    val pdpCache = HashMap<String, PdpProductPackHolder>()
    val prefetchCache = HashMap<String, PdpProductPackHolder>()

    val lazyInstance = LazyFactory2.create(AFwS195S0000000_18.`get$arr$`(653))
    var lastRequestTime = -1L

    fun clearCache(productId: String) {
        pdpCache.remove(productId)
        prefetchCache.remove(productId)
    }

    fun buildEnterParam(param: IPdpStarter.PdpEnterParam): IPdpStarter.PdpEnterParam {
        val newParam = param.copy(requestParams = LinkedHashMap(param.requestParams))
        newParam.requestParams["template"] = "tt_sku_selection"
        (newParam.requestParams["product_id"] as? List<*>)?.forEach { id ->
            newParam.requestParams["product_source_info"] =
                hashMapOf(id to IPdpStarter.getProductSourceType(param.trackParams))
        }
        RequestParamsHelper.appendCommonParams(newParam, newParam.requestParams)
        PageSourceProvider.getPageSourceInfo()?.let { pageInfo ->
            newParam.requestParams["page_source_info"] = pageInfo.toJson()
        }
        newParam.requestParams.putAll(RequestParamsHelper.getEnterParams(param))

        val map = newParam.requestParams["experiment"]?.takeIf { it is MutableMap<*, *> }
            as MutableMap<String, Any>? ?: mutableMapOf()

        val json = EcomPdpMoveSkuAttrConfig.getConfig().toJson()
        val map1 = mutableMapOf(
            Pair("pdp_move_sku_attr_config", json),
            Pair("ec_pdp_sea_bff_config", AbParamsProvider.getBffConfig()?.toString() ?: "")
        )
        ExperimentParamsProvider.getParams()?.let {
            map1.putAll(it)
        }

        map.getOrPut("params_map") { mutableMapOf<String, Any>() }.let {
            it as MutableMap<String, Any>
            it.putAll(map1)
        }
        newParam.requestParams["experiment"] = map

        return newParam
    }

    fun requestGodaPdpInfo(
        param: IPdpStarter.PdpEnterParam,
        skipCache: Boolean,
        rpcReadTimeout: Int,
        ocpRequest: Boolean,
        forPreHeat: Boolean?,
        source: String?,
        salePageRpcReadTimeout: Int?,
        requestParamsBuilder: PdpParamsBuilder,
        godaParams: GodaV2RequestParams
    ): PdpProductPackHolder {
        val loadTracker = PdpLoadTracker(param.productId)
        loadTracker.setStage(PdpLoadStage.START)
        loadTracker.report()
        val reqParamsCache = param.requestParams.toJson()
        getCache(param, reqParamsCache, ocpRequest)?.let { return it }

        param.trackId?.let { PerfTracePool.get(it) }?.let {
            it.mark("t_fetch_data_start", false)
            it.mark("t_build_params_start", false)
        }
        requestParamsBuilder.extraParams["template"] = "tt_pdp_full"
        val fetchParams = requestParamsBuilder.build(
            param,
            rpcReadTimeout,
            forPreHeat,
            source,
            salePageRpcReadTimeout
        )
        param.trackId?.let { PerfTracePool.get(it) }?.mark("t_build_params_end", false)

        NetTraceManager.currentTrace()?.addStage(null, "net_start")

        val bizType = param.bizType
        val productId = param.productId
        val trackId = param.trackId
        val requestTag = PdpApiService.requestTagOf(fetchParams)
        val productLoader = RxHelper.wrap(
            PdpApiService.retrofit.create(PdpApi::class.java)
                .getGodaV2PdpInfoRaw(
                    PdpRequestBodyBuilder.build(fetchParams, godaParams),
                    PdpApiService.buildHeaders(bizType?.toString(), requestTag, PdpApiService.extraOf(fetchParams))
                )
                .map(GodaPdpRawParser.INSTANCE)
                .subscribeOn(IoScheduler2.io())
                .retry(1L)
                .map(PdpResponseMapper(trackId, fetchParams, productId))
                .map(PdpResponseTransform(fetchParams, param, rpcReadTimeout, 0))
                .doOnError(PdpFetchConsumer(param, fetchParams, rpcReadTimeout, reqParamsCache, 0))
                .doOnSuccess(PdpTrackingConsumer(param, fetchParams, skipCache, rpcReadTimeout, 0))
        ).cache().observeOn(MainScheduler.mainThread())

        val holder = PdpProductPackHolder(reqParamsCache, rpcReadTimeout, productLoader, null)
        productLoader.subscribe(PdpFetchConsumer2(holder, param, reqParamsCache, 0), PdpFetchProductInfoV2Callback4.INSTANCE)

        SystemClock.elapsedRealtime()

        if (!skipCache && !ocpRequest) {
            putCache(param.pdpPreParam, reqParamsCache, holder)
        }
        return holder
    }

    fun requestPdpInfo(
        param: IPdpStarter.PdpEnterParam,
        skipCache: Boolean,
        rpcReadTimeout: Int,
        ocpRequest: Boolean,
        forPreHeat: Boolean?,
        source: String?,
        salePageRpcReadTimeout: Int?,
        requestParamsBuilder: PdpParamsBuilder
    ): PdpProductPackHolder {
        val loadTracker = PdpLoadTracker(param.productId)
        loadTracker.setStage(PdpLoadStage.START)
        loadTracker.report()
        val reqParamsCache = param.requestParams.toJson()
        // 先获取缓存
        getCache(param, reqParamsCache, ocpRequest)?.let { return it }

        // 生成pdpholder
        param.trackId?.let { PerfTracePool.get(it) }?.let {
            it.mark("t_fetch_data_start", false)
            it.mark("t_build_params_start", false)
        }

        requestParamsBuilder.extraParams["template"] = "tt_pdp_full"
        val fetchParams = requestParamsBuilder.build(
            param,
            rpcReadTimeout,
            forPreHeat,
            source,
            salePageRpcReadTimeout
        )

        param.trackId?.let { PerfTracePool.get(it) }?.mark("t_build_params_end", false)

        NetTraceManager.currentTrace()?.addStage(null, "net_start")

        val bizType = param.bizType
        val productId = param.productId
        val trackId = param.trackId
        val requestTag = PdpApiService.requestTagOf(fetchParams)
        val productLoader = RxHelper.wrap(
            PdpApiService.retrofit.create(PdpApi::class.java)
                .getSDUIPdpInfoRaw(
                    PdpRequestBodyBuilder.build(fetchParams, null),
                    PdpApiService.buildHeaders(bizType?.toString(), requestTag, PdpApiService.extraOf(fetchParams))
                )
                .map(SduiPdpRawParser.INSTANCE)
                .subscribeOn(IoScheduler2.io())
                .retry(1L)
                .map(ProductInfoMapper(trackId, productId))
                .map(PdpResponseTransform(fetchParams, param, rpcReadTimeout, 1))
                .doOnError(PdpFetchConsumer(param, fetchParams, rpcReadTimeout, reqParamsCache, 1))
                .doOnSuccess(PdpTrackingConsumer(param, fetchParams, skipCache, rpcReadTimeout, 1))
        ).cache().observeOn(MainScheduler.mainThread())

        val holder = PdpProductPackHolder(reqParamsCache, rpcReadTimeout, productLoader, null)
        productLoader.subscribe(
            PdpFetchConsumer2(holder, param, reqParamsCache, 1),
            PdpFetchProductInfoCallback4.INSTANCE
        )

        SystemClock.elapsedRealtime()

        if (!skipCache && !ocpRequest) {
            putCache(param.pdpPreParam, reqParamsCache, holder)
        }
        return holder
    }

    fun getCache(
        param: IPdpStarter.PdpEnterParam,
        reqParamsCache: String,
        ocpRequest: Boolean
    ): PdpProductPackHolder? {
        try {
            val innerrPdpPreParam = param.pdpPreParam
            val isPreCacheScene = if (innerrPdpPreParam.containsKey("isPrefetchScene")) innerrPdpPreParam["isPrefetchScene"] else "0"
            val inner_cache = if (isPreCacheScene == "1") prefetchCache else pdpCache
            val innerPdpHolder = inner_cache[reqParamsCache]
            if (isPreCacheScene == "1") {
                // 从预取的缓存中拿数据
                //  有 有请求缓存
                innerPdpHolder?.let {
                    if (ocpRequest) {
                        prefetchCache.remove(reqParamsCache)
                    }
                    return innerPdpHolder
                }
                // 无 autoSchema 为 1 时创建带有预取 pack 的 holder 并置缓存标记(4),并返回
                val isAutoSchema =
                    if (innerrPdpPreParam.containsKey("autoSchema")) innerrPdpPreParam["autoSchema"] else "0"
                if (isAutoSchema == "1") {
                    val productPack = ProductPackPrefetchCache.getProductPack(param.productId)
                    val holder =
                        PdpProductPackHolder(
                            reqParamsCache,
                            4,
                            EmptyPackStructSource(), productPack?.first
                        )
                    return holder
                } else {
                    return null
                }
            } else {
                // 从通用缓存中拿数据？
                //  无 走老的逻辑
                //  有 有请求缓存
                //        需要切换就清空，直接返回
                //        不需要切换保留，直接返回
                innerPdpHolder?.let {
                    if (ocpRequest) {
                        pdpCache.remove(reqParamsCache)
                    }
                    return innerPdpHolder
                }
            }
            return null
        } catch (e: Exception) {
            return null
        }
    }

    fun putCache(pdpPreParam: Map<String, String>, reqParamsCache: String, pdpHolder: PdpProductPackHolder) {
        val isPrefetchScene = if (pdpPreParam.containsKey("isPrefetchScene")) pdpPreParam["isPrefetchScene"] else "0"
        if (isPrefetchScene == "1") {
            prefetchCache[reqParamsCache] = pdpHolder
        } else {
            pdpCache[reqParamsCache] = pdpHolder
        }
    }

    fun removeCacheEntry(key: String, extra: Map<String, Any?>) {
        try {
            val cache = if (extra.containsKey("isPrefetchScene")) extra["isPrefetchScene"] as String? else "0"
            val autoSchema = if (extra.containsKey("autoSchema")) extra["autoSchema"] as String? else "0"
            if (cache == "1" && autoSchema != "1") {
                prefetchCache.remove(key)
            } else {
                pdpCache.remove(key)
            }
        } catch (_: Exception) {
        }
    }

    fun handlePdpResponse(
        requestParams: Map<String, Any>,
        extra: Map<String, Any?>?,
        requestOrg: OneClickPayContext?,
        rawCache: String,
        product: ProductPackStruct,
        productResponse: PdpProductPackResponse,
        timeoutSec: Int,
        requestStartTime: Long,
    ) {
        val loadTracker = PdpLoadTracker(rawCache)
        loadTracker.setStage(PdpLoadStage.COMPLETE)
        loadTracker.report()
        // block request
        val blockPageInfo = product.blockPageInfo
        if (blockPageInfo != null) {
            val blockPageType = blockPageInfo.message ?: ""
            RequestDispatcher2.enqueueRequest(
                timeoutSec,
                blockPageType,
                requestParams,
                blockPageInfo.code.toString(),
                extra
            )
        } else {
            // debug infos
            PdpDebugLogger.log("reponse data", extra?.let { HashMap(it) })
            val costTime = requestStartTime - lastRequestTime
            val responseEvent = PdpResponseEvent()
            responseEvent.setParams(PdpResponseParams(timeoutSec, costTime, requestParams, extra))
            responseEvent.post(false)
        }

        val errorType = when {
            productResponse.code == 23002002 -> 6
            productResponse.code == 23002102 -> 5
            product.blockPageInfo != null -> 8
            else -> null
        }
        if (errorType != null) {
            val errorEvent = PdpErrorEvent()
            errorEvent.setParams(AwS107S0201000_18(errorType, extra, requestOrg, 12))
            errorEvent.post(false)
        }

        val promotionWaist = product.promotionWaist
        val globalWaistBanner = product.globalWaistBanner
        val flashSale = product.flashSale
        val promotionEntrance = product.promotionEntrance
        val productId = product.productId
        if (promotionWaist != null && productId != null) {
            BannerCountdownTimerProvider.getOrCreateTimer(productId).update(promotionWaist)
        } else if (globalWaistBanner != null && productId != null) {
            val timer = BannerCountdownTimerProvider.getOrCreateTimer(productId)
            val sale = FlashSaleFactory.fromGlobalWaistBanner(globalWaistBanner)
            timer.stopped = false
            ThreadUtils.post(timer.handler, CountdownStartRunnable(timer, 1000L, sale, 1))
        } else if (flashSale != null && productId != null) {
            val timer = BannerCountdownTimerProvider.getOrCreateTimer(productId)
            timer.stopped = false
            ThreadUtils.post(timer.handler, CountdownStartRunnable(timer, 1000L, flashSale, 1))
        } else if (promotionEntrance != null && promotionEntrance.entranceStyle == 1 && productId != null) {
            val timer = BannerCountdownTimerProvider.getOrCreateTimer(productId)
            val sale = FlashSaleFactory.fromPromotionEntrance(promotionEntrance)
            timer.stopped = false
            ThreadUtils.post(timer.handler, CountdownStartRunnable(timer, 1000L, sale, 1))
        }

        product.baseInfo?.promotionExtraInfo?.voucherReminder?.voucher_countdown?.let { voucherCountdown ->
            if (productId != null) {
                CountdownTimerCache.getOrCreate(productId).update(voucherCountdown)
            }
        }
    }

    fun reportExposure(
        timeoutSec: Int,
        requestParams: Map<String, Any>,
        extra: Map<String, Any?>?,
        ocpRequest: Boolean
    ) {
        val requestEvent = PdpRequestEvent()
        requestEvent.setParams(AwS18S0111000_18(extra, ocpRequest, timeoutSec, 1))
        requestEvent.post(false)
        val detailEvent = PdpRequestDetailEvent()
        detailEvent.setParams(AwS13S0211000_18(timeoutSec, requestParams, extra, ocpRequest, 1))
        detailEvent.post(false)
    }

    suspend fun refreshPdpInfo(
        productId: IPdpStarter.PdpEnterParam,
        onePointFive: Boolean?,
        type: String?,
        preLoadTimeOutSeconds: Int?,
        fetchParamsBuilder: PdpParamsBuilder,
    ): Any? {
        fetchParamsBuilder.extraParams["template"] = "tt_pdp_refresh"
        val params = fetchParamsBuilder.build(
            productId, 0, onePointFive, type, preLoadTimeOutSeconds
        )

        return PdpApi.refreshPdpInfo(params, productId.bizType, FeatureGate55.isEnabled())
    }

    suspend fun refreshGodaPdpInfo(
        productId: IPdpStarter.PdpEnterParam,
        onePointFive: Boolean?,
        type: String?,
        preLoadTimeOutSeconds: Int?,
        fetchParamsBuilder: PdpParamsBuilder,
        godaParams: GodaV2RequestParams
    ): Any? {
        fetchParamsBuilder.extraParams["template"] = "tt_pdp_refresh"
        val params = fetchParamsBuilder.build(
            productId, 0, onePointFive, type, preLoadTimeOutSeconds
        )

        return PdpApi.refreshGodaPdpInfo(params, productId.bizType, godaParams)
    }

    fun fillPackStructs(
        info: ProductInfoPackData?,
        godaProtocol: GodaProtocol?
    ) {
        info?.productionInfoPack?.ifEmpty { return }?.forEach {
            it.cartEntry = info.cartEntry
            it.hasPayMethod = info.hasPayMethod
            it.hasShippingAddress = info.hasShippingAddress
            it.schemaInfo = info.schemaInfo
            it.productUnavailableInfo = info.productUnavailableInfo
            it.bricks = info.dynamicPage?.bricks
            it.tabs = info.dynamicPage?.tabs
            it.favorite = info.favorite
            it.aiAssistant = info.aiAssistant
            it.helpCenterSchemaUrl = info.helpCenterSchemaUrl
            it.productRecommendContext = info.recommendationContext
            val defaultConfig = PdpPaapFieldConfigHolder.defaultConfig
            val opt = SettingsManager2.getInstance().getValue(
                PdpPaapFieldConfig::class.java, defaultConfig,
                "pdp_paap_field_opt_settings", true
            ) as PdpPaapFieldConfig? ?: defaultConfig
            if (!opt.godaProtocolGlobalRemove) {
                it.godaProtocol = godaProtocol
            } else {
                // the protocol is rebuilt with its first field cleared
                it.godaProtocol = godaProtocol?.let { protocol ->
                    GodaProtocol(
                        null,
                        protocol.facade,
                        protocol.container,
                        protocol.data,
                        protocol.updateType,
                        protocol.linkage
                    )
                }
            }
        }
    }

    fun Any?.toInt(): Int =
        if (this is Int) {
            this as Int
        } else if (this is Short) {
            (this as Short).toInt()
        } else if (this is Long) {
            (this as Long).toInt()
        } else if (this is Number) {
            (this as Number).toInt()
        } else {
            0
        }
}
