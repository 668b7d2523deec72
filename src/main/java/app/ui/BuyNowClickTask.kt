/*
 * Handles the buy-now action for one product row of the anchor panel. It builds tracking
 * parameters from the adapter's per-product maps, reports the button click, then opens either
 * order submission or SKU selection. The branch depends only on whether the adapter reports
 * exactly one saleable SKU for the product. In the single-SKU case it builds an order request for
 * quantity 1 of the first SKU and opens the order_submit_v2 route. Otherwise it opens the /ec/sku
 * route with the product id and filtered tracking parameters. Lookups keyed by productKey may
 * yield null, and that null is passed onward as-is.
 */
package app.ui

import android.net.Uri
import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.OrderSKUDTO
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.OrderShopDigest
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.OrderSubmitRequestParam
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PlatformLinkInfo
import kotlin.jvm.functions.Function0
import org.json.JSONObject

/**
 * 立即购买点击（无参）。
 * 上报购买点击埋点，单 SKU 时上报确认 SKU 事件并跳转 order_submit_v2 下单页，否则跳转 /ec/sku 选择页。
 */
class BuyNowClickTask(
    val anchorView: View,
    val index: Int,
    val adapter: AnchorPanelAdapter,
    val productModel: AnchorProductInfoModel,
    val productKey: String,
    val extraParams: Map<String, Any?>,
    val btmToken: String,
    val tokenView: View
) : Function0<Any?> {
    /**
     * The invocation returns Unit, so callers get only the tracking and navigation side effects.
     */
    override fun invoke(): Any? {
        // 1. 获取上下文和面板信息
        val context = adapter.context
        val panelStyle = adapter.panelInfo.getPanelStyle()
        val eventType = adapter.productListModel.getEventType()
        val skuList = adapter.getSaleableSkus(productModel)

        // 2. 构建扩展参数（is_single_sku 取决于是否单 SKU）
        val extraMap = LinkedHashMap<String, Any?>()
        val saleableSkus = adapter.getSaleableSkus(productModel)
        // is_single_sku is 1 only for exactly one saleable SKU; a null list or any other size
        // gives 0.
        extraMap.put("is_single_sku", if (saleableSkus != null && saleableSkus.size == 1) 1 else 0)

        // 3. 合并商品DA信息到扩展参数
        val daInfo = adapter.daInfoMap?.get(productKey)
        // DA params go in first and extraParams second, so on a key clash the caller-supplied
        // value wins; putProductId runs after both.
        val daParams = AnchorBizUtils.getDaParams(daInfo)
        if (daParams != null) {
            extraMap.putAll(daParams)
        }
        extraMap.putAll(extraParams)
        val productId = productModel.getExtraData().getProductId().toString()
        AnchorTrackHelper2.putProductId(productId, extraMap)

        // 4. 埋点：上报购买按钮点击
        VoucherEventTracker.trackButtonClick(index, panelStyle, productModel, adapter.productListModel, "buy_now", skuList, extraMap)

        // 5. 构建完整跳转埋点参数
        val anchorType = adapter.anchorTypeMap[productKey]
        val productEntranceForm = adapter.entranceForm
        val productPageActivityInfo = adapter.activityInfoMap
        val productPrice = adapter.salePriceMap?.get(productKey)
        val originPrice = adapter.originalPriceMap?.get(productKey)
        // priceTag is the original-price decimal of the minimum price in the promotion info, and
        // any missing link in the chain yields null.
        val priceTag = adapter.promotionInfoMap?.get(productKey)?.getProductPrice()?.getMinPrice()
            ?.getOriginPriceDecimal()
        val saleableCount = adapter.getSaleableSkus(productModel)?.size
        val aweme = adapter.productListModel.getAweme()
        val tkContext = adapter.productListModel.getEventType()
        // A missing anchor type is passed here as an empty string, while buildSkuTrackParams
        // receives the raw nullable value.
        val entranceInfo = ProductListBuilder.buildEntranceInfo(productModel, aweme, tkContext, productEntranceForm, anchorType ?: "", true)
        val stickerList = adapter.promotionInfoMap?.get(productKey)?.getPromotionStickers()
        val stickerParams = AnchorBizUtils.getStickerParams(stickerList, null)

        val trackParams = SkuTrackBuilder.buildSkuTrackParams(
            eventType,
            index,
            anchorType,
            productEntranceForm,
            productModel,
            adapter.productListModel,
            skuList,
            productPageActivityInfo,
            linkedMapOf<String, Any?>(
                "video_shopping_list_style" to panelStyle,
                "sale_price" to productPrice,
                "original_price" to originPrice,
                "enter_from_info" to tkContext,
                "original_price_value" to priceTag,
                "saleable_sku_num" to saleableCount,
                "entrance_info" to entranceInfo
            ).apply {
                // Sticker params are merged before source_btm_token and the standard track params,
                // so the later puts replace any matching keys in this map.
                putAll(stickerParams)
                put(
                    "source_btm_token",
                    BtmTokenUtils.createViewBtmToken(
                        btmToken,
                        tokenView,
                        productModel.getExtraData().getBcmStandardTrack()?.getChainParam()
                    )
                )
                productModel.getExtraData().getBcmStandardTrack()?.getTrackParam()?.let { trackParam ->
                    putAll(trackParam)
                }
                // The BTM param entry is attached only for exactly one saleable SKU, the same test
                // that selects the direct-order branch below.
                if (skuList != null && skuList.size == 1) {
                    put("btm_param_map_key", BtmTokenUtils.applyBtmParam(tokenView, BtmTokenUtils.replacePlaceholder(index, "c0417.d4352_iplaceholder_w1351")))
                }
            }
        )

        // 6. 单 SKU → 直接跳转下单页；多 SKU → 跳转 /ec/sku 选择页
        if (skuList != null && skuList.size == 1) {
            // 6a. 单 SKU：上报确认 SKU 事件，以数量 1 构建下单参数
            EventLogger.trackEvent(
                "tiktokec_confirm_sku",
                ConfirmSkuEvent(
                    trackParams,
                    null,
                    productModel.getExtraData(),
                    ListUtils17.firstItem(skuList)?.getSkuId(),
                    1,
                    productModel,
                    skuList
                )
            )
            val extraData2 = productModel.getExtraData()
            val firstSku = ListUtils17.firstItem(skuList)
            // room_id is read from the built track params, defaults to an empty string, and is
            // later written into orderRequestParams.
            val entranceTypeValue = trackParams["room_id"] ?: ""
            // Platform products carry a PlatformLinkInfo built from the first SKU id, the product
            // id and the seller id; other products pass null.
            val platformLinkInfo = if (extraData2.isPlatformProduct == true) {
                PlatformLinkInfo(firstSku?.getSkuId(), extraData2.getProductId()?.toString(), extraData2.getSellerId())
            } else {
                null
            }
            val orderStructId = AnchorBizUtils.getOrderProductId(extraData2, firstSku)
            // Platform products order by the supply SKU id rather than the SKU's own id, and the
            // id is null when there is no first SKU.
            val orderSkuId = if (firstSku != null) {
                if (extraData2.isPlatformProduct == true) {
                    firstSku.getSkuSupply()?.getSkuId()
                } else {
                    firstSku.getSkuId()
                }
            } else {
                null
            }
            // Only the keys in ORDER_SUBMIT_KEYS are serialized into the DTO's tracking payload.
            val trackParamsJson = JsonMapUtils6.toJson(SkuTrackBuilder.filterParams(SkuTrackBuilder.ORDER_SUBMIT_KEYS, trackParams))
            val orderSkuDto = OrderSKUDTO(
                orderStructId,
                orderSkuId,
                1,
                2,
                trackParamsJson,
                AnchorBizUtils.getChainKey(extraData2.getSchema()),
                null,
                platformLinkInfo
            )
            // The request holds one shop digest containing one SKU DTO, so a single line item for
            // this product is submitted.
            val orderShopDigestList = listOf(OrderShopDigest(AnchorBizUtils.getOrderShopId(extraData2, firstSku), listOf(orderSkuDto)))
            val requestParams = OrderSubmitRequestParam(orderShopDigestList, 1)
            // Scheme, host and path are copied from the parsed route into a fresh builder so that
            // query parameters can be appended.
            val orderSubmitUri = UriProtector.parse("aweme://ec/order_submit_v2")
            val orderSubmitBuilder = Uri.Builder()
            orderSubmitBuilder.scheme(orderSubmitUri.getScheme())
            orderSubmitBuilder.authority(orderSubmitUri.getHost())
            orderSubmitBuilder.path(orderSubmitUri.getPath())
            orderSubmitBuilder.appendQueryParameter("buy_type", "0")
            orderSubmitBuilder.appendQueryParameter("requestParams", JsonMapUtils6.toJson(requestParams))
            val chainKey = AnchorBizUtils.getChainKey(extraData2.getSchema())
            if (chainKey != null) {
                orderSubmitBuilder.appendQueryParameter("chain_key", chainKey)
            }
            // A missing biz_type is sent as -1.
            orderSubmitBuilder.appendQueryParameter("biz_type", (trackParams["biz_type"] ?: -1).toString())
            val orderRequestParamsJson = JSONObject().apply {
                put("room_id", entranceTypeValue)
                // For non-platform products the value is null, and org.json's put then leaves the
                // key out of the object.
                put("platform_link_based_item", platformLinkInfo?.let {
                    JsonMapUtils6.toJson<PlatformLinkInfo>(it)
                })
            }
            orderSubmitBuilder.appendQueryParameter("orderRequestParams", ViewUtils5.jsonToString(orderRequestParamsJson))
            // The order page's trackParams are filtered by TRACK_KEYS, a separate key set from the
            // one embedded in the DTO.
            orderSubmitBuilder.appendQueryParameter("trackParams", JsonMapUtils6.toJson(SkuTrackBuilder.filterParams(SkuTrackBuilder.TRACK_KEYS, trackParams)))
            // source_btm_token is appended only when the track params contain it.
            trackParams["source_btm_token"]?.let {
                orderSubmitBuilder.appendQueryParameter("source_btm_token", it.toString())
            }
            val orderSubmitRoute = SmartRouter.buildRoute(context, orderSubmitBuilder.build().toString())
            orderSubmitRoute.open()
        } else {
            // 6b. 多 SKU：跳转 /ec/sku 选择页，附带商品 id、埋点参数与 visitReportParams
            val extraData = productModel.getExtraData()
            val uri = UriProtector.parse("aweme://ec/sku")
            val skuUriBuilder = Uri.Builder()
            skuUriBuilder.scheme(uri.getScheme())
            skuUriBuilder.authority(uri.getHost())
            skuUriBuilder.path(uri.getPath())
            skuUriBuilder.appendQueryParameter("product_id", extraData.getProductId().toString())
            skuUriBuilder.appendQueryParameter("click_from", "1")
            skuUriBuilder.appendQueryParameter("enter_from", "video")
            skuUriBuilder.appendQueryParameter("need_request", "true")
            skuUriBuilder.appendQueryParameter("one_step_order_type", "2")
            // As in the single-SKU branch, a missing biz_type becomes -1.
            skuUriBuilder.appendQueryParameter("biz_type", (trackParams["biz_type"] ?: -1).toString())
            skuUriBuilder.appendQueryParameter("orderRequestParams", null)
            skuUriBuilder.appendQueryParameter("trackParams", JsonMapUtils6.toJson(SkuTrackBuilder.filterParams(SkuTrackBuilder.SKU_PAGE_KEYS, trackParams)))
            // visitReportParams is copied from the product schema's query, and any exception while
            // parsing falls back to null instead of aborting the navigation.
            val visitReportParams = try {
                UriUtils5.getQueryParam(UriProtector.parse(extraData.getSchema()), "visitReportParams") ?: null
            } catch (e: Exception) {
                null
            }
            skuUriBuilder.appendQueryParameter("visitReportParams", visitReportParams)
            skuUriBuilder.appendQueryParameter("source_btm_token", trackParams["source_btm_token"]?.toString())
            val skuRoute = SmartRouter.buildRoute(context, skuUriBuilder.build().toString())
            skuRoute.open()
        }
        return Unit
    }
}
