/*
 * Turns a live-room purchase into order-submit and SKU-panel deep links, or into
 * OrderSubmitEnterParamsV2 objects. It also reports the confirm-SKU tracking event and caches
 * preview and submit data through CartPreviewCache. Each builder narrows the caller's
 * actionReportData to chosen keys through TrackParamsHelper.filterParams and stores roomId under
 * "room_id", so the order side keeps the live room. cacheSubmitParams serializes the result of
 * buildOrderSubmitParams, so changes to that builder also change what gets cached. Both cache
 * methods return without writing when their setting is off.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.cart.cache.CartCache
import com.ss.android.ugc.aweme.ecommerce.base.cart.cache.Item
import com.ss.android.ugc.aweme.ecommerce.base.cart.cache.ShopCard
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice
import com.ss.android.ugc.aweme.ecommerce.model.OrderSKUDTOV2
import com.ss.android.ugc.aweme.ecommerce.model.OrderShopDigestV2
import com.ss.android.ugc.aweme.ecommerce.model.OrderSubmitEnterParamsV2
import com.ss.android.ugc.aweme.ecommerce.model.OrderSubmitRequestParamV2
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.utils.OrderSKUDTO
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.utils.OrderShopDigest
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.utils.OrderSubmitRequestParam
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import org.json.JSONObject
import java.util.HashMap

object LiveOrderUtils {
    /**
     * Holds 29 keys. Compared with ORDER_PARAM_KEYS, it adds enter_from_merge,
     * source_previous_page and list_item_id, and lacks campaign_channel, start_click_time,
     * previous_page, purchase_path, saleable_sku_num, rights_content, rights_cnt and enter_from.
     */
    val ENTER_PARAM_KEYS = listOf(
        "anchor_show_type",
        "author_id",
        "product_id",
        "action_type",
        "product_source",
        "source_from",
        "source",
        "follow_status",
        "source_page_type",
        "entrance_form",
        "is_ad",
        "rec_content_id",
        "rec_content_type",
        "request_id",
        "search_id",
        "search_result_id",
        "effect_ad_extra",
        "track_id",
        "enter_from_info",
        "source_content_id",
        "rec_session_id",
        "traffic_source_list",
        "creative_id",
        "ad_id",
        "biz_type",
        "source_module",
        "enter_from_merge",
        "source_previous_page",
        "list_item_id"
    )

    /**
     * Holds 34 keys. buildSkuUrl uses them to filter trackParams, and the submit builders use them
     * through SUBMIT_PARAM_KEYS.
     */
    val ORDER_PARAM_KEYS = listOf(
        "anchor_show_type",
        "author_id",
        "product_id",
        "action_type",
        "product_source",
        "source_from",
        "source",
        "follow_status",
        "source_page_type",
        "entrance_form",
        "is_ad",
        "rec_content_id",
        "rec_content_type",
        "request_id",
        "search_id",
        "search_result_id",
        "effect_ad_extra",
        "track_id",
        "campaign_channel",
        "start_click_time",
        "previous_page",
        "source_content_id",
        "enter_from_info",
        "rec_session_id",
        "traffic_source_list",
        "purchase_path",
        "saleable_sku_num",
        "creative_id",
        "ad_id",
        "source_module",
        "biz_type",
        "rights_content",
        "rights_cnt",
        "enter_from"
    )

    /**
     * Refers to the same list object, so editing ORDER_PARAM_KEYS also changes what submit links
     * and submit params keep; give it its own list if the two must differ.
     */
    val SUBMIT_PARAM_KEYS = ORDER_PARAM_KEYS

    /**
     * Wraps the single product and SKU in one shop digest inside a request param. It serializes
     * that as requestParams and then adds the tracking, chain, room, shipping and token query
     * parameters.
     */
    fun buildOrderSubmitUrl(
        params: LiveOrderSubmitParam,
        actionReportData: Map<String, Any>?,
        sourceToken: String?
    ): String {
        // The per-SKU tracking string is the TRACK_PARAM_KEYS subset of actionReportData,
        // serialized to JSON, not the submit-key subset used for trackParams below.
        val skuDto = OrderSKUDTO(params.productId, params.skuId, 1, 1, jsonString(filterTrackParams(actionReportData)), params.chainKey, null)
        val shopDto = OrderShopDigest(params.sellerId, listOf(skuDto))
        val requestParam = OrderSubmitRequestParam(listOf(shopDto), 1)
        // Keep the same scheme/host/path and append live-specific params.
        val base = UriProtector.parse("aweme://ec/order_submit_v2")
        val builder = Uri.Builder()
            .scheme(base.scheme)
            .authority(base.host)
            .path(base.path)

        builder.appendQueryParameter("buy_type", "0")
        // Uri.Builder percent-encodes every appended value, so JSON strings like this one can go
        // into the query as they are.
        builder.appendQueryParameter("requestParams", jsonString(requestParam))
        // Falls back to "-1" when the map or the key is missing, and stringifies any value type,
        // e.g. an Int 3 becomes "3".
        builder.appendQueryParameter("biz_type", actionReportData?.get("biz_type")?.toString() ?: "-1")

        // The parameter is left out entirely when chainKey is null, but an empty string is still
        // appended.
        if (params.chainKey != null) {
            builder.appendQueryParameter("chain_key", params.chainKey)
        }

        // orderRequestParams carries the room id; trackParams keeps only the submit keys.
        builder.appendQueryParameter("orderRequestParams", JSONObject().apply {
            put("room_id", params.roomId)
        }.toString())
        builder.appendQueryParameter("trackParams", jsonString(TrackParamsHelper.filterParams(SUBMIT_PARAM_KEYS, actionReportData)))

        // Only the true case is encoded, as "1"; false leaves the parameter out rather than
        // sending "0".
        if (params.isFreeShipping) {
            builder.appendQueryParameter("free_shipping", "1")
        }
        appendSourceBtmToken(builder, sourceToken)

        return builder.build().toString()
    }

    /**
     * Builds the SKU panel link from the product id, click source, fixed live flags, room id and
     * ORDER_PARAM_KEYS tracking, using the same biz_type fallback as the submit link.
     */
    fun buildSkuUrl(
        params: LiveSkuPanelParam,
        actionReportData: Map<String, Any>?,
        sourceToken: String?,
        clickFrom: Int
    ): String {
        val base = UriProtector.parse("aweme://ec/sku")
        val builder = Uri.Builder()
            .scheme(base.scheme)
            .authority(base.host)
            .path(base.path)

        builder.appendQueryParameter("product_id", params.productId)
        builder.appendQueryParameter("click_from", clickFrom.toString())
        builder.appendQueryParameter("visitReportParams", params.visitReportParams)
        builder.appendQueryParameter("enter_from", "live")
        builder.appendQueryParameter("need_request", "true")
        builder.appendQueryParameter("one_step_order_type", "2")
        builder.appendQueryParameter("orderRequestParams", JSONObject().apply {
            put("room_id", params.roomId)
        }.toString())
        builder.appendQueryParameter("trackParams", jsonString(TrackParamsHelper.filterParams(ORDER_PARAM_KEYS, actionReportData)))
        val bizType = actionReportData?.get("biz_type")?.toString() ?: "-1"
        builder.appendQueryParameter("biz_type", bizType)
        // sku_type is sent only when both the panel is SKC and the setting is on; otherwise the
        // parameter is left out.
        if (params.skuType == SkuType.SKC && SkcSkuTypeSettings.setting.value) {
            builder.appendQueryParameter("sku_type", SkuType.SKC.value.toString())
        }
        appendSourceBtmToken(builder, sourceToken)

        return builder.build().toString()
    }

    /**
     * Opens failureUrl inside a bottom popup web view through the live outer service's router. The
     * inner page gets a white background and loading shown, and the popup's navigation bar is
     * hidden.
     */
    fun openSkuWebPopup(context: Context, title: String, failureUrl: String) {
        val screenWidth = ScreenUtils.getScreenWidth(context).toFloat()
        // The popup height comes from 0.9 of the screen width passed through toPixels; for
        // example, a screen width of 400 passes 360.
        val fullWidth = ScreenUtils.toPixels(screenWidth * 0.9f, context)

        val paramsBuilder = DeeplinkBuilder("sslocal://webcast_webview")
        paramsBuilder.addParam("title", title)
        paramsBuilder.addParam("gravity", "bottom")
        paramsBuilder.addParam("type", "popup")
        paramsBuilder.addParam("height", fullWidth.toString())
        paramsBuilder.addIntParam(1, "hide_nav_bar")
        val webBgBuilder = DeeplinkBuilder(failureUrl)
        webBgBuilder.addParam("web_bg_color", "FFFFFF")
        webBgBuilder.addIntParam(0, "hide_loading")
        // The inner link is built first and becomes the value of the outer link's url parameter.
        paramsBuilder.addParam("url", webBgBuilder.build())
        val postfix = ("&use_page_back=true" +
            "&show_title_bar=true" +
            "&show_title_close=true")
        // These three flags are appended as raw text after build(), so they bypass DeeplinkBuilder
        // and rely on their leading "&" to follow the parameters added above.
        val openUrl = paramsBuilder.build() + postfix
        ServiceManager.get().getService(ILiveOuterService::class.java).getLiveRouter().openUri(
            context,
            UriProtector.parse(openUrl)
        )
    }

    /**
     * Builds enter params for the order-submit page. It gives the full actionReportData as
     * tracking, treats a follow status of 1 or 2 as following, and duplicates the room id in both
     * the request and the enter params.
     */
    fun buildOrderSubmitEnterParams(
        params: LiveOrderSubmitParam,
        actionReportData: Map<String, Any>?,
        sourceToken: String?
    ): OrderSubmitEnterParamsV2 {
        // A String entrance_info is used verbatim; a missing or non-String value falls back to the
        // filtered TRACK_PARAM_KEYS JSON.
        val skuTrackParams = actionReportData?.get("entrance_info") as? String ?: jsonString(filterTrackParams(actionReportData))
        val skuDto = OrderSKUDTOV2(
            params.productId, params.skuId, 1, null, 1, null, skuTrackParams, params.chainKey,
            null, null, null, null, null, null, null, null, null, null, null
        )
        val shopDto = OrderShopDigestV2(params.sellerId, listOf(skuDto), null)
        // Follow status 1 and 2 both count as following the author.
        val followStatus = actionReportData?.get("follow_status") as? Int ?: 0
        val isFollowing = followStatus == 2 || followStatus == 1
        val requestParam = OrderSubmitRequestParamV2(
            null, listOf(shopDto), hashMapOf<String, Any>("room_id" to params.roomId), null, null, null, 0L,
            null, null, null, 1, isFollowing, null, null, null, null, null, null
        )
        return OrderSubmitEnterParamsV2(
            requestParam,
            HashMap<String, Any>(actionReportData ?: emptyMap()),
            actionReportData?.get("biz_type") as? Int ?: -1,
            params.chainKey ?: "",
            null,
            null,
            0,
            null,
            null,
            null,
            null,
            if (params.isFreeShipping) 1 else 0,
            hashMapOf<String, Any>("room_id" to params.roomId),
            null,
            null,
            sourceToken,
            null
        )
    }

    /**
     * Has the same shape as buildOrderSubmitEnterParams but keeps only SUBMIT_PARAM_KEYS for
     * tracking, always passes false for the follow flag and never reads entrance_info.
     * cacheSubmitParams stores its result.
     */
    fun buildOrderSubmitParams(
        params: LiveOrderSubmitParam,
        actionReportData: Map<String, Any>?,
        sourceToken: String?
    ): OrderSubmitEnterParamsV2 {
        val skuDto = OrderSKUDTOV2(
            params.productId, params.skuId, 1, null, 1, null, jsonString(filterTrackParams(actionReportData)), params.chainKey,
            null, null, null, null, null, null, null, null, null, null, null
        )
        val shopDto = OrderShopDigestV2(params.sellerId, listOf(skuDto), null)
        val requestParam = OrderSubmitRequestParamV2(
            null, listOf(shopDto), hashMapOf<String, Any>("room_id" to params.roomId), null, null, null, 0L,
            null, null, null, 1, false, null, null, null, null, null, null
        )
        // Only non-null values of the submit keys are passed on.
        val trackParams = HashMap<String, Any>()
        // The target map is typed HashMap<String, Any>, so the null check is also what allows each
        // filtered value to be stored.
        for ((key, value) in TrackParamsHelper.filterParams(SUBMIT_PARAM_KEYS, actionReportData)) {
            if (value != null) {
                trackParams[key] = value
            }
        }
        return OrderSubmitEnterParamsV2(
            requestParam,
            trackParams,
            actionReportData?.get("biz_type") as? Int ?: -1,
            params.chainKey ?: "",
            null,
            null,
            0,
            null,
            null,
            null,
            null,
            if (params.isFreeShipping) 1 else 0,
            hashMapOf<String, Any>("room_id" to params.roomId),
            null,
            null,
            sourceToken,
            null
        )
    }

    /**
     * Sends tiktokec_confirm_sku built from a copy of actionReportData, or sends nothing when that
     * map is null.
     */
    fun reportConfirmSku(
        isGroupBuy: Int?,
        isSureSuccess: String?,
        actionReportData: Map<String, Any>?,
        skuExtraParams: Map<String, Any>?
    ) {
        val params = actionReportData ?: return
        // Read from the original map before any edits, so the parent_ keys carry the incoming
        // values; they are null when absent.
        val enterFromMerge = params["enter_from_merge"]
        val enterMethod = params["enter_method"]

        EventTracker.track("tiktokec_confirm_sku") {
            val sourceMap = HashMap<String, Any?>(params)
            sourceMap["parent_enter_from_merge"] = enterFromMerge
            sourceMap["parent_enter_method"] = enterMethod

            val skuExtra = skuExtraParams ?: emptyMap()
            sourceMap["push_page_method"] = params["push_page_method"] ?: ""
            sourceMap["event_type"] = "draw"
            sourceMap["next_action_type"] = "pdp"

            // A null isGroupBuy takes the else branch, the same as any value other than 1.
            if (isGroupBuy == 1) {
                sourceMap["type"] = "group_sku"
                sourceMap["is_sure_success"] = isSureSuccess ?: "0"
            } else {
                sourceMap["buy_way"] = "buy_now"
            }

            // Accepts an Int 1 or a String that parses to 1, so "01" counts while a Long 1L or
            // "true" does not.
            val isOneStep = (skuExtra["is_one_step"] as? Int) == 1 || (skuExtra["is_one_step"] as? String)?.toIntOrNull() == 1
            // This runs after the group-buy branch, so a group-buy event marked one-step carries
            // both type group_sku and buy_way buy_now.
            if (isOneStep) {
                sourceMap["buy_way"] = "buy_now"
                sourceMap["card_format"] = "one_step"
            }

            // The map is the lambda's result and is what EventTracker receives as the event
            // parameters.
            sourceMap
        }
    }

    /**
     * Runs only when the ttec_live_apply_order_submit_preview_params setting is true (default
     * false). It builds a CartCache with one shop and one item from the cached product data and
     * stores it as JSON.
     */
    fun cacheOrderSubmitPreview(params: LiveToOSPCacheParam) {
        if (!SettingsManager.getInstance().getBooleanValue("ttec_live_apply_order_submit_preview_params", false)) return
        val cartCache = CartCache(
            arrayListOf(
                ShopCard(
                    params.sellerId,
                    null,
                    arrayListOf(
                        Item(
                            params.coverUrl?.let {
                                // The cover becomes the only URL in the image list; a null
                                // coverUrl leaves the item without an image.
                                Image(null, null, null, null, arrayListOf(it), null, null, null, null, null, null)
                            },
                            null,
                            null,
                            null,
                            params.productId,
                            params.title,
                            params.skuId,
                            null,
                            params.price?.let { singlePriceItem ->
                                val salePriceText = PriceTextBuilder.buildSalePriceText(singlePriceItem)
                                val originPriceText = singlePriceItem.originPriceFormat
                                val discountText = singlePriceItem.discountFormat
                                // Combines the amount from PriceTextBuilder with the item's
                                // formatted sale price and currency.
                                val salePrice = Price(
                                    PriceTextBuilder.salePriceAmount(singlePriceItem),
                                    singlePriceItem.salePriceFormat,
                                    singlePriceItem.currency(),
                                    null, 0, null, null, null, null
                                )
                                SkuPrice(
                                    salePrice, salePriceText, discountText, null, originPriceText, null, null, null,
                                    15, 14, 11, 12, false, null, null, null
                                )
                            },
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                    )
                )
            )
        )
        // Written under the order_submit_preview_params and order_submit_preview_cache_params key
        // pair.
        CartPreviewCache.saveValue(
            "order_submit_preview_params",
            "order_submit_preview_cache_params",
            jsonString(cartCache)
        )
    }

    /**
     * Runs only when CombinedSkuOrderSettings is on, and stores the serialized
     * buildOrderSubmitParams result under its own key pair.
     */
    fun cacheSubmitParams(
        params: LiveOrderSubmitParam,
        actionReportData: Map<String, Any>?,
        sourceToken: String?
    ) {
        if (!CombinedSkuOrderSettings.setting.value) return
        CartPreviewCache.saveValue(
            "combined_sku_order_submit_params",
            "combined_sku_order_req_params",
            jsonString(buildOrderSubmitParams(params, actionReportData, sourceToken))
        )
    }

    /**
     * Shared by the three submit builders for the per-SKU tracking string, using
     * TrackParamsHelper's TRACK_PARAM_KEYS rather than the lists above.
     */
    private fun filterTrackParams(actionReportData: Map<String, Any>?): Map<String, Any?> {
        return TrackParamsHelper.filterParams(TrackParamsHelper.TRACK_PARAM_KEYS, actionReportData)
    }
}
