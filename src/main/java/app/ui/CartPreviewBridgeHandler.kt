/*
 * Handles a bridge call that opens the order submit page from a cart preview. It reads tracking
 * values from the schema's query parameters and deserializes storageData into an
 * OrderSubmitRequestParam. On success it reuses any preloaded prepare params, reports the page
 * entry through an OrderSubmitTracker, and opens the schema route with the trackId and an optional
 * btm source token. When there is no host context, or storageData cannot be parsed, the raw
 * storageData is cached instead and the callback gets a failure. The trackId created at the start
 * ties the tracker, the preview update and the route together.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.router.SmartRouter
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.cart.cache.CartCacheServiceImpl
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitEnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitRequestParam
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECOspCartPreview
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import kotlin.jvm.internal.AwS63S1000000_18
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 购物车预览 跳转下单页
 */
class CartPreviewBridgeHandler: EcJumpOrderSubmitMethod() {
    /**
     * The opt-in covers the typeOf(...).javaType call used below to build the Gson target type.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun handle(
        params: BridgeParams,
        callback: CompletionBlock<XBaseResultModel>,
        type: BridgePlatformType
    ) {
        val key = params.key
        val scene = params.scene
        val schema = params.schema
        val storageData = params.storageData
        val context = IBridgeSdkContext?.getContext()
        // The same trackId goes to the tracker, to SkuSelector.updatePreviewParam and to the route
        // as lib_track_rtn_id.
        val trackId = LaneParamUtils.createParamsPassNode(AwS63S1000000_18(schema, 42))
        // Without a host context no route can be built. The payload is still cached first: in the
        // cart cache for cart scenes, otherwise under scene and key.
        if (context == null) {
            if (CartCacheServiceImpl.getInstance().isCartScene(scene)) {
                CartCacheServiceImpl.getInstance().saveStorageData(storageData)
            } else {
                EcomCacheManager.saveCachedValue(scene, key, storageData)
            }
            callback.onFailure(0, "Context not provided in host")
            return
        }
        val appService: IECommerceHostService?
        if (ServicePluginSwitch.isEnabled()) {
            ServiceLocator.ensureInit()
            val startTime = SystemClock.elapsedRealtime()
            appService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            // Reports the elapsed time since startTime and whether the plugin returned a service.
            ServiceCreateMonitor.report(
                startTime,
                1,
                IApplicationDependencyService::class.java.name,
                appService?.javaClass?.name,
                appService != null
            )
        } else {
            ServiceLocator.ensureInit()
            appService = ServiceLocator.provider.getService(IApplicationDependencyService::class.java)
        }
        val orderSubmitTracker = OrderSubmitTracker(
            (appService as? IApplicationDependencyService)?.rootPageMonitor?.top?.context?.let {
                ContextUtils.findActivity(it)
            },
            trackId,
            null
        )
        val uri = UriProtector.parse(schema)
        // trackParams starts as an empty map when the query parameter is absent or does not parse.
        val trackParams = uri.getQueryParameter("trackParams")?.parseMap<Any>() ?: hashMapOf()
        // The JSON is produced before the key is inserted, so entrance_info holds only the other
        // entries.
        trackParams["entrance_info"] ?: run {
            // 缺少entrance_info时用trackParams补上
            trackParams["entrance_info"] = trackParams.toJson()
        }
        // buy_type falls back to 1 when it is absent or not an integer, so "abc" gives 1.
        val buyType = uri.getQueryParam("buy_type")?.parseIntOrNull() ?: 1
        val chainKey = uri.getQueryParam("chain_key")

        // 是否来自于软拦截
        val fromOcpFail = uri.getQueryParam("from_soft_intercept")?.parseIntOrNull() ?: 0

        // osp流程type
        val combinedSkuOspType = uri.getQueryParam("combined_sku_osp_type")?.let { CastIntegerProtector.parseInt(it) } ?: -1

        // 查询参数传递
        val keyTimestampListString = uri.getQueryParam("key_timestamp")
        // Long.MIN_VALUE marks a missing or unparsable key_timestamp, so start_click_time is set
        // only for a real value.
        val keyTimestamp = keyTimestampListString?.parseLongOrNull() ?: Long.MIN_VALUE
        if (keyTimestamp != Long.MIN_VALUE) {
            trackParams["start_click_time"] = keyTimestamp
        }

        // 是否来自关注
        val isFromFollow = uri.getQueryParam("is_from_follow")?.toBoolean() ?: false

        // 参数解析
        val requestParams = try {
            val gson = getGson()
            // The config flag only chooses how the Type for OrderSubmitRequestParam is built. Both
            // branches yield that same target type.
            val paramType = if (ServiceLocator.config()?.useKTypeForGson == true) {
                typeOf<OrderSubmitRequestParam>().javaType
            } else {
                object : TypeToken<OrderSubmitRequestParam>() {}.type
            }
            (GsonProtectorUtils.fromJson(gson, storageData, paramType) as? OrderSubmitRequestParam)?.apply {
                fromFollow = isFromFollow
            }
        } catch (e: s) {
            null
        }

        // This also fires when requestParams is null, since the null chain makes isNullOrEmpty
        // true. The flow continues either way.
        if (requestParams?.orderShopDigest.isNullOrEmpty()) {
            // error code参考下单页  code:13
            OrderSubmitErrorReporter.report(OrderSubmitErrorCode.ERR13, RuntimeException("orderShop is null"), trackParams)
        }
        // Elapsed milliseconds from the click time to now. A click at 1000 read at 1250 gives 250.
        val clickToNow = System.currentTimeMillis() - keyTimestamp
        JsonEventParams.send(
            "rd_tiktokec_cart_submit_params_get",
            "start_click_to_now" to clickToNow
        )
        // Only a parsed request opens the page. A null request falls through to the run block.
        requestParams?.let {
            // The arguments are positional. Only the request, chainKey, trackParams, buyType,
            // combinedSkuOspType and fromOcpFail are filled; the rest are null or false.
            val orderSubmitEnterParams = OrderSubmitEnterParams(
                it,
                null,
                null,
                chainKey,
                trackParams,
                null,
                buyType,
                null,
                null,
                combinedSkuOspType,
                null,
                null,
                null,
                null,
                null,
                fromOcpFail,
                null,
                null,
                false,
                null,
                null
            )
            // 复用prepare构造结果
            CartPreloader.getPrepareParams()?.let { params ->
                if (ECOspCartPreview.isEnabled()) {
                    // Runs only when a prepared result exists and ECOspCartPreview is on. It binds
                    // that result to this trackId and the shop digest.
                    SkuSelector.updatePreviewParam(
                        trackId,
                        params,
                        orderSubmitEnterParams.requestParams?.orderShopDigest
                    )
                }
            }
            // 下单页埋点
            orderSubmitTracker.reportEnter(orderSubmitEnterParams, null, 0)
            // 拉起下单页
            val route = SmartRouter.buildRoute(context, schema)
            route.withParam("from_osp_starter", "from_osp_starter")
            // 计算btm_token
            val btm = params.btm
            // A token is created only for a valid btm with an available view. Otherwise
            // source_btm_token is passed as null.
            val sourceBtmToken = if (btm != null && BtmUtils.isValidBtm(btm)) {
                IBridgeSdkContext?.getView()?.let { view ->
                    BtmSDK.createJumpSourceBtmTokenForJSB(
                        BtmTokenRequest().apply {
                            this.btm = btm
                            pageFinder = PageFinder.via(view)
                        }
                    )
                }
            } else {
                null
            }
            route.withParam("source_btm_token", sourceBtmToken)
            route.withParam("lib_track_rtn_id", trackId)
            route.open()
            // Success is reported right after open(), with an empty result model.
            callback.onSuccess(BridgeModelFactory.create(BridgeResult::class.java, null), "")
        }
            ?: run {
                // This caches the payload the same way as the missing-context path, so storageData
                // is kept on either failure.
                if (CartCacheServiceImpl.getInstance().isCartScene(scene)) {
                    CartCacheServiceImpl.getInstance().saveStorageData(storageData)
                } else {
                    EcomCacheManager.saveCachedValue(scene, key, storageData)
                }
                callback.onFailure(0, "storageData is null")
            }

    }
}
