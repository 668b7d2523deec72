/*
 * Handles a tap on a product in a live playback room. It writes purchase context into the shared
 * EventHelper, then shows a toast, opens a SKU picker route, or opens the order submit page
 * directly. handleAreaClick picks the area key and click_area value and calls handleClick first.
 * It reports tiktokec_product_click afterwards, even when handleClick returned early. handleClick
 * builds a jump token from the same area key as the event. That token then travels in the SKU
 * route's query or in the order submit params. Only a product with exactly one SKU id skips the
 * picker.
 */
package app.ui

import android.net.Uri
import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class ProductSkuClickHandler(
    @JvmField val roomContext: LiveRoomContext,
    @JvmField val eventHelper: EventHelper?
) {

    fun handleAreaClick(
        view: View?,
        areaType: String,
        state: PlaybackState?
    ) {
        // A null state ends the tap with no navigation and no event.
        if (state == null) return

        // The button area uses d64390 and every other value uses d54430, matching the key
        // handleClick puts into the jump token.
        when (areaType) {
            "button" -> {
                handleClick(view, "button", state, eventHelper)
                val params = ClickReporter.filterParams(
                    ClickReporter.trackParamKeys,
                    eventHelper?.getParams() ?: emptyMap()
                )
                params["click_area"] = "button"
                ClickReporter.report(view, "tiktokec_product_click", "c56078.d64390", params)
            }
            else -> {
                handleClick(view, "other", state, eventHelper)
                val params = ClickReporter.filterParams(
                    ClickReporter.trackParamKeys,
                    eventHelper?.getParams() ?: emptyMap()
                )
                params["click_area"] = "other"
                ClickReporter.report(view, "tiktokec_product_click", "c56078.d54430", params)
            }
        }
    }

    fun handleClick(
        view: View?,
        areaType: String,
        state: PlaybackState,
        bizEvent: EventHelper?
    ) {
        // handleClick needs a view for toasts and routing and an EventHelper to write into;
        // without either it returns at once.
        if (view == null || bizEvent == null) return
        val purchasePath = "normal"

        bizEvent.apply {
            putLong(System.currentTimeMillis(), "start_click_time")
            putString("previous_page", "live_playback_page", false)
            putString("purchase_path", purchasePath, false)
            // entrance_info is a nested map inside the params. It is updated only when it is a
            // HashMap, then serialized back to JSON under the same key, so its purchase_path and
            // previous_page match the top-level values.
            JsonMapUtils.getMapFromMap("entrance_info", getParams())?.apply {
                (this as? HashMap<String, Any?>)?.let {
                    it["purchase_path"] = purchasePath
                    it["previous_page"] = "live_playback_page"
                    putString("entrance_info", JsonMapUtils.toJson(this), false)
                }
            }
        }

        val context = view.context ?: return

        // Any nonzero status code blocks the purchase with the status's own toast, falling back to
        // the R.string.hl2 text when the status has none.
        if (purchasePath == "normal" && state.statusCode != 0) {
            val statusToast = state.status.toast ?: context.getString(R.string.hl2)
            val toastBuilder = ToastBuilder(view)
            toastBuilder.setMessage(statusToast)
            toastBuilder.show()
            return
        }
        // A product status of 80 also blocks the purchase with the R.string.hl2 text; this check
        // runs only after the status code was zero.
        if (purchasePath == "normal" && state.product?.productStatus == 80) {
            val message = context.getString(R.string.hl2)
            val toastBuilder = ToastBuilder(view)
            toastBuilder.setMessage(message)
            toastBuilder.show()
            return
        }

        val btmExtra = state.standardTrack?.chainParam
        val areaTrackKey = if (areaType == "button") "d64390" else "d54430"

        // A null token from the SDK becomes an empty string, so every later use receives a
        // non-null value.
        val btmToken = BtmTokens2.appendJumpToken(
            BtmKeyBuilder("c56078").block(areaTrackKey),
            view, btmExtra
        ) ?: ""

        if (purchasePath == "normal") {
            val product = state.product
            // 多个 SKU 时打开 SKU 选择面板
            if (product == null || product.skuIds?.size != 1) {
                val roomId = bizEvent.getString("room_id") ?: ""
                // The last argument is true when any promotion item has type 8; a missing
                // promotion view or item list gives false.
                val submitParam = LiveOrderSubmitParam(
                    roomId,
                    product?.productId.toString(),
                    null,
                    product?.chainKey,
                    product?.sellerId,
                    product?.promotionView?.promotion_items
                        ?.any { it.type == 8 } == true
                )
                val submitTrackParams = bizEvent.getParams()
                // When the combined-SKU switch is on, the order submit params are built now and
                // cached as JSON under fixed keys before the route opens.
                if (OrderSettings.COMBINED_SKU_SWITCH) {
                    val orderSubmitEnterParamsV2 = OrderSubmitParamsHelper.buildOrderSubmitEnterParams(
                        submitParam, submitTrackParams, btmToken
                    )
                    EcomCacheManager.cacheValue(
                        "combined_sku_order_submit_params",
                        "combined_sku_order_req_params",
                        JsonMapUtils.toJson(orderSubmitEnterParamsV2)
                    )
                }

                val skuRoomId = bizEvent.getString("room_id") ?: ""
                val productId = product?.productId.toString()
                val visitReportParams = product?.visitReportParams
                // SKC is chosen only when the product has non-empty skcInfo; otherwise SKU.
                val skuType = if (product != null && !product.skcInfo.isNullOrEmpty())
                    SkuType.SKC else SkuType.SKU
                val skuPanelParam = LiveSkuPanelParam(
                    skuRoomId,
                    productId,
                    visitReportParams,
                    skuType
                )
                val context1 = view.context
                val panelParams = bizEvent.getParams()
                // Only a DialogData2 room context is later bound to the route.
                val routeContext = if (roomContext is DialogData2) roomContext else null

                // Only scheme, host and path are copied from the parsed template; the query is
                // built from scratch below.
                val uri = UriProtector.parse("aweme://ec/sku")
                val builder = Uri.Builder()
                builder.scheme(uri.scheme)
                builder.authority(uri.host)
                builder.path(uri.path)
                builder.appendQueryParameter("product_id", productId)
                builder.appendQueryParameter("click_from", 1.toString())
                builder.appendQueryParameter("visitReportParams", visitReportParams)
                val routeParams = panelParams as LinkedHashMap<String, Any?>
                builder.appendQueryParameter("enter_from", routeParams["enter_from"]?.toString())
                builder.appendQueryParameter("need_request", "true")
                builder.appendQueryParameter("one_step_order_type", "2")
                val orderRequestParams = JSONObject()
                orderRequestParams.put("room_id", skuRoomId)
                builder.appendQueryParameter("orderRequestParams", QuickViewUtils.stringify(orderRequestParams))
                val trackParams = HashMap<String, Any>()
                // Only keys listed in OrderSubmitParamsHelper.trackParamKeys that have non-null
                // values go into trackParams, which is sent as one JSON query value.
                for (key in OrderSubmitParamsHelper.trackParamKeys) {
                    routeParams[key]?.let { trackParams[key] = it }
                }
                builder.appendQueryParameter("trackParams", JsonMapUtils.toJson(trackParams))
                // biz_type falls back to "-1" when the params lack it.
                builder.appendQueryParameter("biz_type", routeParams["biz_type"]?.toString() ?: "-1")
                // sku_type is added only when the product is SKC and the setting is enabled.
                if (skuPanelParam.skuType == SkuType.SKC && SkcSkuTypeSetting.ENABLED) {
                    builder.appendQueryParameter("sku_type", SkuType.SKC.value.toString())
                }
                // is_from_follow is true for follow_status 1 or 2; a missing or non-Int value
                // counts as 0 and gives false.
                val followStatus = routeParams["follow_status"] as? Int ?: 0
                builder.appendQueryParameter(
                    "is_from_follow",
                    (followStatus == 2 || followStatus == 1).toString()
                )
                BtmTokens2.appendSourceBtmToken(builder, btmToken)
                val route = SmartRouter.buildRoute(context1, builder.build().toString())
                if (routeContext != null) {
                    ViewIdResolver.bindRoute(route, routeContext)
                }
                // The return keeps the direct order path below from also running after the picker
                // opens.
                route.open()
                return
            }

            // 单个 SKU 时直接进入下单页
            val localReportParams = BtmReportUtils.createParams(
                "c56078.d64390",
                PageFinder.via(view)
            )
            // Here product is non-null and holds exactly one SKU id, so index 0 is that id.
            val confirmSkuId = product.skuIds?.getOrNull(0)
            val quantity = 1
            val confirmParams = bizEvent.getParams()
            // Room content-show params are merged into the map from getParams, so they replace
            // helper values with the same key.
            confirmParams.putAll(roomContext.getEventParamForContentShow())
            // localReportParams is added last, so its BTM keys override same-named quantity,
            // sku_id, helper or room entries.
            EventTracker.reportLazily("tiktokec_confirm_sku") {
                it["quantity"] = quantity
                it["sku_id"] = confirmSkuId
                it.putAll(confirmParams)
                it.putAll(localReportParams)
            }

            val roomId = bizEvent.getString("room_id") ?: ""
            val submitParam = LiveOrderSubmitParam(
                roomId,
                product.productId,
                product.skuIds?.getOrNull(0),
                product.chainKey,
                product.sellerId,
                product.promotionView?.promotion_items
                    ?.any { it.type == 8 } == true
            )

            val context2 = view.context
            val submitTrackParams = bizEvent.getParams()
            // roomId2 stays empty unless the room context is a DialogData2 and ViewIdResolver
            // returns a non-null string for it.
            var roomId2 = ""
            if (roomContext is DialogData2) {
                ViewIdResolver.getString(roomContext)?.let { dataId -> roomId2 = dataId }
            }
            val orderSubmitEnterParams = OrderSubmitParamsHelper.buildOrderSubmitEnterParams(
                submitParam, submitTrackParams, btmToken
            )
            // If the service lookup yields null, no order page opens, though the confirm_sku event
            // has already been handed to EventTracker.
            val service = pluggableSpi(IECommerceService::class.java) as IECommerceService?
            service?.openOrderSubmit(context2, orderSubmitEnterParams, roomId2)
        }
    }
}
