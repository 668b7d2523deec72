package app.ui

import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.core.services.cartservice.CartService
import kotlin.coroutines.suspendCoroutine

class OpenSkuSuspendLambda(
    private val cartService: CartService,
    private val view: android.view.View,
    private val cartItem: AddToCartRequest2,
    private val dialogData: DialogData2?,
    private val callback: AddToCartCallback4?,
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("CartService@8ce4.openSku\$2")
        // The exception toast reads this flag to choose its anchor view, so it is reset to false
        // before navigating.
        cartService.skuPanelOpen = false
        EventBus4.instance().post("ec_sku_panel_close", cartService)
        val context = view.context
        val request = cartItem
        val builder = com.bytedance.mt.protector.impl.UriProtector.parse("aweme://ec/sku").buildUpon()
        val param = request.requestParam
        // A product id from the platform link info takes priority over the request's own
        // productId.
        val productId = param.platformLinkInfo?.productId ?: param.productId
        UriBuilderHelper.appendQueryParams(
            builder,
            kotlin.Pair("product_id", productId),
        )
        val skuParam = request.skuPanelParam
        val map: HashMap<String, Any?>? = if (skuParam != null) {
            val otherParams = skuParam.otherParams
            // Extra params with null values are dropped, and the LinkedHashMap keeps their
            // insertion order.
            val extraParams: Map<String, Any?>? = if (otherParams != null) {
                val nonNullParams = LinkedHashMap<String, Any?>()
                for ((key, value) in otherParams) {
                    if (value != null) {
                        nonNullParams.put(key, value)
                    }
                }
                nonNullParams.mapValues { it.value }
            } else {
                null
            }
            // Serializing SkuPanelParam to JSON and parsing it back yields a plain mutable map. If
            // parsing returns null, an empty HashMap is used so the extra params can still be
            // merged.
            var m = JsonMapUtils6.parseMap(
                JsonMapUtils6.toJson(
                    com.ss.android.ugc.aweme.ecommerce.service.cartservice.SkuPanelParam(
                        skuParam.bizType,
                        skuParam.skuType,
                        skuParam.btm,
                        skuParam.bcm,
                        skuParam.needRequest,
                        skuParam.enterFrom,
                        skuParam.trackParams,
                        null,
                    ),
                ),
            ) ?: HashMap()
            if (extraParams != null) {
                // putAll lets an extra param replace a same-named key taken from the panel param.
                m.putAll(extraParams)
            }
            m
        } else {
            null
        }
        // The `!= true` check treats a null map the same as a missing key, so click_from defaults
        // to 2 in both cases.
        if (map?.containsKey("click_from") != true) {
            UriBuilderHelper.appendQueryParams(
                builder,
                kotlin.Pair("click_from", 2),
            )
        }
        // The chain_key object is added only when chainKey is non-null. An empty object is never
        // appended.
        if (map?.containsKey("visitReportParams") != true) {
            val visitParams = LinkedHashMap<String, Any?>()
            val chainKey = request.requestParam.chainKey
            if (chainKey != null) {
                visitParams.put("chain_key", chainKey)
            }
            if (visitParams.isNotEmpty()) {
                val json = JsonMapUtils6.toJson(visitParams)
                UriBuilderHelper.appendQueryParams(
                    builder,
                    kotlin.Pair("visitReportParams", json),
                )
            }
        }
        if (map != null) {
            // Appends each entry of the merged map to the link.
            UriBuilderHelper.appendQueryMap(builder, map)
        }
        // The trackParams fallback wraps entranceInfo as JSON under "entrance_info". Nothing is
        // added when entranceInfo is null.
        if (map?.containsKey("trackParams") != true) {
            val entranceInfo = request.requestParam.entranceInfo
            if (entranceInfo != null) {
                val json = JsonMapUtils6.toJson(
                    mapOf(
                        kotlin.Pair("entrance_info", entranceInfo),
                    ),
                )
                UriBuilderHelper.appendQueryParams(
                    builder,
                    kotlin.Pair("trackParams", json),
                )
            }
        }
        if (map?.containsKey("visitReportParams") != true) {
            val chainKey = request.requestParam.chainKey
            if (chainKey != null) {
                val visitParams = LinkedHashMap<String, Any?>()
                visitParams.put("chain_key", chainKey)
                val json = JsonMapUtils6.toJson(visitParams)
                UriBuilderHelper.appendQueryParams(
                    builder,
                    kotlin.Pair("visitReportParams", json),
                )
            }
        }
        // A jump token is created only when the map exists, lacks source_btm_token and holds a
        // String "btm" value. A non-String btm skips the token.
        if (map != null && !map.containsKey("source_btm_token")) {
            val btmValue = map.get("btm")
            val btm = btmValue as? String
            if (btm != null) {
                val finder = PageFinder.via(view)
                val panelParam = request.skuPanelParam
                val bcm = panelParam?.bcm
                // The bcm string is parsed only when the panel param has one; otherwise
                // BcmParams.fromMap receives null.
                val bcmMap: HashMap<String, Any?>? = if (panelParam != null && bcm != null) JsonMapUtils6.parseMap(bcm) else null
                val tokenValue = BtmSDK.createJumpSourceBtmToken(
                    btm,
                    finder,
                    BcmParams.fromMap(bcmMap),
                )
                UriBuilderHelper.appendQueryParams(
                    builder,
                    kotlin.Pair("source_btm_token", tokenValue),
                )
            }
        }
        // If builder.toString() throws, url keeps its initial value and routing continues with it.
        var url = ""
        try {
            url = builder.toString()
        } catch (e: Exception) {
        }
        // The key is the callback's hashCode as a decimal string, so callbacks with equal hash
        // codes map to the same key.
        val delegateKey: String? = callback?.let { cb ->
            val key = cb.hashCode().toString()
            AddToCartCallbackRegistry.callbacks.put(key, cb)
            key
        }
        // Suspends until the SKU panel resumes the stored continuation
        suspendCoroutine<Any?> { continuation ->
            SkuPanelStarter.pendingContinuation = continuation
            val extras = LinkedHashMap<String, Any?>()
            if (delegateKey != null) {
                extras.put("add_to_cart_delegate_key", delegateKey)
            }
            val route = SchemaRouter.buildRoute(context, url, extras, false)
            // Dialog data is attached to the route only when it was supplied.
            if (dialogData != null) {
                ViewIdResolver.attachDialogData(route, dialogData)
            }
            route.open()
        }
        EventBus4.instance().postAfter("ec_sku_panel_close", cartService)
        TraceLogger.end("CartService@8ce4.openSku\$2")
    }
}
