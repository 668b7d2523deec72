/*
 * Turns taps on a product card into four actions: open the detail page, add to cart, buy directly
 * and build tracking data. Every action starts from buildTrackParams, then picks a scene key: a
 * fixed constant for direct-source products, otherwise one derived from the entry scene (default
 * COMMON_REC) and the product's sceneIndex. A source token is built only when the caller passes a
 * sourceBtmToken. Detail opening stores a preview under the product id before routing, and the
 * cache key goes into the link. Direct buying either goes to order submit or caches order params
 * and opens the SKU panel.
 */
package app.ui

import android.net.Uri
import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo
import com.ss.android.ugc.aweme.ecommerce.model.OrderSKUDTOV2
import com.ss.android.ugc.aweme.ecommerce.model.OrderShopDigestV2
import com.ss.android.ugc.aweme.ecommerce.model.OrderSubmitEnterParamsV2
import com.ss.android.ugc.aweme.ecommerce.model.OrderSubmitRequestParamV2
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.AddToCartRequestParam
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.AddToCartUiConfig
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.ICartService
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.SkuPanelParam
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.model.InnerFlowEnterParams
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.model.InnerFlowSceneEnum
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.module.bigcard.BigProductCardAssem
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.dto.ProductInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * 商品卡的商品操作处理器。
 */
class ProductActionHandler(
    val enterParams: InnerFlowEnterParams?,
    val eventTracker: EventTracker24,
) : ProductActions {

    /**
     * 打开商品详情，缓存商品预览并传递 track/source token。
     *
     * @param view 触发操作的视图
     * @param productInfo 商品信息
     * @param sourceBtmToken 来源 BTM token
     */
    override fun openProductDetail(view: View, productInfo: ProductInfo, sourceBtmToken: String?) {
        val context = view.context
        val productId = productInfo.productId
        // Sale price wins over origin price; when price itself is null the result is null.
        val price = productInfo.price?.run { salePrice ?: originPrice }
        val coverList = productInfo.cover?.image?.urls?.singleElement()
        val pdpPreviewInfo = PdpPreviewInfo(
            productInfo.title?.title,
            price,
            coverList,
            productId,
            0,
            false
        )
        // The preview is stored under productId, the same value appended as pdp_cache_key below,
        // so the entry exists before the route opens.
        IOUtils.get(context).saveProductPreview(pdpPreviewInfo.toJson(), productInfo.productId)
        // Only a product with a pdpSchema gets a builder; without one, baseSchema and so url stay
        // null.
        val baseSchema = productInfo.pdpSchema?.let { schema ->
            UriUtils.toUri(schema).buildUpon()?.apply {
                appendQueryParameter("pdp_cache_key", productInfo.productId)
                // forPreview = true leaves out purchase_path and pdp_path, because no purchase
                // path is chosen when opening details.
                val trackParams = buildTrackParams(productInfo, forPreview = true)
                appendQueryParameter("trackParams", trackParams.toJson())
            }
        }
        // For example, a direct-source product always uses DIRECT_OPEN_DETAIL_SCENE, whatever its
        // sceneIndex; any other product combines the entry scene and sceneIndex.
        val sceneKey = if (productInfo.isDirectSource) DIRECT_OPEN_DETAIL_SCENE else InnerFlowSceneKeys.buildSceneKey(
            enterParams?.requestParams?.scene ?: InnerFlowSceneEnum.COMMON_REC,
            productInfo.sceneIndex)
        // source token 仅在详情链接存在时生成
        val url = baseSchema?.appendQueryParameter(
            "source_btm_token",
            sourceBtmToken?.let {
                // The chain param is passed as-is and may be null when the product has no
                // bcmStandardTrack.
                buildSourceToken(it, sceneKey, productInfo.bcmStandardTrack?.chainParam)
            }
        )?.build()?.toString()
        SmartRouter.buildRoute(context, url.toString()).open()
    }

    /**
     * 构建下单参数（用于直接购买流程）。
     *
     * @param productInfo 商品信息
     * @param sourceBtmToken 来源 BTM token
     * @return 下单参数对象
     */
    fun buildOrderSubmitParams(
        productInfo: ProductInfo,
        sourceBtmToken: String?
    ): OrderSubmitEnterParamsV2 {
        val productId = productInfo.productId
        // A SKU id is chosen only when the list has exactly one entry; an empty list, two or more
        // SKUs, or null all give null.
        val skuId = productInfo.skuIds?.takeIf { it.size == 1 }?.singleElement()
        // The order holds a single SKU entry carrying the product id, the optional SKU id, the
        // product source and chainKey.
        val model = OrderSKUDTOV2(
            productId,
            skuId,
            1,
            null,
            productInfo.source,
            null,
            null,
            productInfo.chainKey,
            null, null, null, null, null, null, null, null, null, null, null
        )
        // One shop digest for the seller, wrapping the single SKU entry above.
        val shopDigest = OrderShopDigestV2(
            productInfo.sellerId,
            listOf(model),
            null
        )
        // The shop digest list is the only non-literal input; every other argument is a fixed
        // value or null.
        val requestParamV2 = OrderSubmitRequestParamV2(
            null,
            listOf(shopDigest),
            null, null, null, null,
            0L,
            null, null, null,
            1,
            false,
            null, null, null, null, null, null
        )
        // Uses the order variant of the scene key, unlike the detail and cart paths.
        val sceneKey = if (productInfo.isDirectSource) DIRECT_ORDER_SUBMIT_SCENE else InnerFlowSceneKeys.buildOrderSceneKey(
            enterParams?.requestParams?.scene ?: InnerFlowSceneEnum.COMMON_REC,
            productInfo.sceneIndex)
        // Non-preview params, so purchase_path and a pdp_path based on SKU count are included.
        val trackParams = buildTrackParams(productInfo, false)
        // Null chainKey and bizType become "" and 0 so the non-null fields of the result are
        // filled.
        val parentEntranceInfo = productInfo.chainKey ?: ""
        val bizType = productInfo.bizType ?: 0
        return OrderSubmitEnterParamsV2(
            requestParamV2,
            trackParams,
            bizType,
            parentEntranceInfo,
            null,
            null,
            0,
            null, null, null, null, null, null, null, null,
            sourceBtmToken?.let {
                // The token is built only when sourceBtmToken is non-null; otherwise the field
                // stays null.
                buildSourceToken(
                    it,
                    sceneKey,
                    productInfo.bcmStandardTrack?.chainParam
                )
            },
            null
        )
    }

    /**
     * 添加到购物车，构建请求参数与上报参数。
     *
     * @param view 触发操作的视图
     * @param productInfo 商品信息
     * @param uiCallback UI 回调
     * @param sourceBtmToken 来源 BTM token
     * @param onComplete 完成回调
     */
    override fun addToCart(
        view: View,
        productInfo: ProductInfo,
        uiCallback: AddToCartUiCallback,
        sourceBtmToken: String?,
        onComplete: () -> Unit
    ) {
        // 加购请求的埋点基础参数
        val trackParams = buildTrackParams(productInfo, forPreview = false)
        // Null productId or sellerId are sent as empty strings; the SKU id follows the same
        // exactly-one rule as in order building.
        val addToCartRequestParam = AddToCartRequestParam(
            productInfo.productId ?: "",
            productInfo.sellerId ?: "",
            productInfo.skuIds?.takeIf { it.size == 1 }?.singleElement(),
            1,
            43,
            PageSourceProvider.getPageSourceInfo()?.toJson(),
            productInfo.chainKey,
            buildEntranceInfoFor(null, view, trackParams),
            emptyMap(),
            null, null, null, null, null, null
        )
        // The cart path uses the track variant of the scene key, distinct from the detail and
        // order variants.
        val sceneKey = if (productInfo.isDirectSource) DIRECT_ADD_TO_CART_SCENE else InnerFlowSceneKeys.buildSceneTrackKey(
            enterParams?.requestParams?.scene ?: InnerFlowSceneEnum.COMMON_REC,
            productInfo.sceneIndex)
        // Serialized once here for the SKU panel; the BTM fields merged later are not part of this
        // JSON.
        val trackParamsJson = trackParams.toJson()
        val skuPanelParam = SkuPanelParam(
            productInfo.bizType,
            0,
            sourceBtmToken?.let {
                buildSourceToken(
                    it,
                    sceneKey,
                    productInfo.bcmStandardTrack?.chainParam
                )
            },
            null,
            true,
            null,
            trackParamsJson,
            null
        )
        // The report log gets a freshly built track map, so the BTM fields merged into it stay out
        // of trackParams, which was already passed to buildEntranceInfoFor.
        ICartService.getService().addToCart(
            view,
            AddToCartRequest2(
                addToCartRequestParam,
                ReportLogParams(
                    buildTrackParams(productInfo, forPreview = false).apply {
                        // 合并 BTM 上报参数，跳过空值
                        BtmSDK.createReportParams(
                            sceneKey,
                            PageFinder.via(sourceBtmToken)
                        ).forEach { (key, value) ->
                            if (value != null) {
                                // Values are stored as strings and null entries are dropped, so
                                // the merged map only holds non-null values.
                                put(key, value.toString())
                            }
                        }
                    }, emptyMap()
                ),
                true,
                skuPanelParam,
                AddToCartUiConfig(
                    true,
                    true,
                    500L,
                    114,
                    false
                ),
                view
            ),
            CartResultCallback(onComplete),
            uiCallback,
            true,
            null
        )
    }

    /**
     * 直接购买 SKU：单 SKU 时进入下单页，否则打开 SKU 面板。
     *
     * @param view 触发操作的视图
     * @param productInfo 商品信息
     * @param bigCardAssem 商品大卡组件
     * @param sourceBtmToken 来源 BTM token
     */
    override fun buySkuDirectly(view: View, productInfo: ProductInfo, bigCardAssem: BigProductCardAssem?, sourceBtmToken: String?) {
        // Exactly one SKU goes straight to order submit; null skuIds or any other count takes the
        // SKU-panel branch.
        if (productInfo.skuIds?.size == 1) {
            val orderSubmitParams = buildOrderSubmitParams(productInfo, sourceBtmToken)
            // This branch reads entry data from eventTracker.enterParams, not the handler's own
            // enterParams, for both the scene key and the track fields.
            val trackerEnterParams = eventTracker.enterParams
            val sceneKey = if (productInfo.isDirectSource) DIRECT_CONFIRM_SKU_SCENE else InnerFlowSceneKeys.buildOrderSceneKey(
                trackerEnterParams?.requestParams?.scene ?: InnerFlowSceneEnum.COMMON_REC,
                productInfo.sceneIndex)
            // Built by hand rather than through buildTrackParams, so it has no base params or
            // previous_page entries.
            val trackParams = mutableMapOf<String, Any>(
                "product_id" to (productInfo.productId ?: ""),
                "sku_id" to (productInfo.skuIds?.takeIf { it.size == 1 }?.singleElement() ?: ""),
            ).apply {
                InnerFlowPageUtils.getSourceModule(productInfo.isDirectSource, trackerEnterParams)?.let {
                    put("source_module", it)
                }
                put("purchase_path", "skip_pdp")
                put("pdp_path", "skip_pdp_and_sku")
                // Direct-source products skip the first-page and source-page-type fields.
                if (!productInfo.isDirectSource) {
                    put("first_source_page", eventTracker.getFirstSourcePage())
                    put("source_page_type", InnerFlowPageUtils.getSourcePageType(trackerEnterParams))
                }
                put("request_id", productInfo.requestId ?: "")
                // Keys put after this call, such as source_previous_page and source_content_id,
                // overwrite any same keys it adds.
                eventTracker.addTrackFields(this)
                put("source_previous_page", InnerFlowPageUtils.getSourcePageType(trackerEnterParams))
                // Falls back from the entry track params to the video id, then to "".
                put("source_content_id", trackerEnterParams?.trackParams?.get("source_content_id")
                    ?: trackerEnterParams?.requestParams?.videoId ?: "")
                // entrance_info is the JSON of the map as it is at this point, so it leaves out
                // the chain params merged just after.
                put("entrance_info", toJson())
                // Chain params go in last and overwrite any earlier key with the same name.
                productInfo.bcmStandardTrack?.let { standardTrack ->
                    BcmChainParamExtractor.extract(standardTrack)?.let { chainParam ->
                        putAll(chainParam)
                    }
                }
            }
            eventTracker.trackEvent("tiktokec_confirm_sku",
                sceneKey,
                trackParams
            )
            // The service is looked up at call time; an empty source tag is used when no big card
            // component is given.
            IECommerceService::class.java.let {
                ServiceManager.get().getService(it)
            }.openOrderSubmit(view.context, orderSubmitParams, bigCardAssem?.getSourceTag() ?: "")
        } else {
            // SKU 数量不为 1 时，打开 SKU 面板，并缓存下单参数
            val context = view.context
            // Missing id and biz type default to "" and 0 for the SKU route.
            val productId = productInfo.productId ?: ""
            val bizType = productInfo.bizType ?: 0
            // visitReportParams is copied from the detail schema's query; without a schema it is
            // null.
            val pdpVisitReportParams =
                productInfo.pdpSchema?.let { schema ->
                    UriUtils.toUri(schema).getQueryParameter("visitReportParams")
                }
            val trackParams = buildTrackParams(productInfo, forPreview = false)

            // Each call writes the serialized order params under the same fixed category and name,
            // so the latest multi-SKU tap's params are the ones stored.
            EcomCacheManager.putCachedValue(
                COMBINED_SKU_ORDER_SUBMIT_CACHE_CATEGORY,
                COMBINED_SKU_ORDER_SUBMIT_SPOKEN_NAME,
                buildOrderSubmitParams(productInfo, sourceBtmToken).toJson()
            )

            // Same order scene key as order building, but taken from the handler's enterParams.
            val sceneKey = if (productInfo.isDirectSource) DIRECT_ORDER_SUBMIT_SCENE else InnerFlowSceneKeys.buildOrderSceneKey(
                enterParams?.requestParams?.scene ?: InnerFlowSceneEnum.COMMON_REC,
                productInfo.sceneIndex)
            val chainParam = productInfo.bcmStandardTrack?.chainParam
            // The SKU route gets the product id, biz type, serialized track params and the
            // optional source token as query parameters.
            SmartRouter.buildRoute(
                context,
                Uri.parse("aweme://ec/sku").buildWithParams(
                    "product_id" to productId,
                    "click_from" to 1,
                    "visitReportParams" to pdpVisitReportParams,
                    "need_request" to true,
                    "biz_type" to bizType,
                    "sku_type" to 0,
                    "trackParams" to trackParams.toJson(),
                    "source_btm_token" to sourceBtmToken?.let {
                        // A null sourceBtmToken leaves this parameter's value null.
                        buildSourceToken(
                            it,
                            sceneKey,
                            chainParam
                        )
                    }
                ).build().toString()
            ).open()
        }
    }

    /**
     * 构建追踪参数
     *
     * @param productInfo 商品信息对象
     * @param forPreview 是否用于商品预览模式，影响购买路径和页面来源字段
     * @return 构建好的追踪参数Map，包含所有相关追踪信息
     */
    fun buildTrackParams(productInfo: ProductInfo, forPreview: Boolean): HashMap<String, Any> =
        hashMapOf<String, Any>().apply {
            // 基础参数
            putAll(eventTracker.getBaseParams())

            // 添加固定追踪字段
            put("previous_page", PREVIOUS_PAGE)
            // Both previous-page fields always carry the same constant.
            put("source_previous_page", PREVIOUS_PAGE)

            // 商品ID空值按空串处理
            put("product_id", productInfo.productId ?: "")
            put("product_source", productInfo.source ?: "")

            // 源页面类型和模块推导
            val sourcePageType = InnerFlowPageUtils.getSourcePageType(enterParams)
            // Taken from the handler's enterParams, which may be null.
            put("source_page_type", sourcePageType)

            // 来源模块
            InnerFlowPageUtils.getSourceModule(productInfo.isDirectSource, enterParams)?.let { sourceModule ->
                put("source_module", sourceModule)
            }

            // 入口来源
            put("enter_from", enterParams?.trackParams?.get("enter_from") ?: "")

            // 购买路径：仅对非预览模式设置
            if (!forPreview) {
                // Only checkout and cart paths reach this block.
                put("purchase_path", PURCHASE_PATH)

                // PDP路径根据 SKU 数量确定
                val pdpPath = when {
                    // For example, skuIds ["a"] gives skip_pdp_and_sku, while ["a","b"] or null
                    // gives pass_sku.
                    productInfo.skuIds?.size == 1 -> "skip_pdp_and_sku"  // 跳过PDP和sku选择页面
                    else -> "pass_sku"
                }
                // The preview call on the detail path never sets pdp_path, so that map has no such
                // key.
                put("pdp_path", pdpPath)
            }

            // entrance info
            put("entrance_info", toJson())
        }

    /**
     * The DIRECT_ constants are the fixed scene keys used for direct-source products in place of
     * derived keys.
     */
    companion object {
        private const val PREVIOUS_PAGE = "video_single_anchor_feed"
        private const val PURCHASE_PATH = "skip_pdp"
        private const val DIRECT_OPEN_DETAIL_SCENE = "c55635.d59089_i0"
        private const val DIRECT_ADD_TO_CART_SCENE = "c55635.d89658_i0"
        private const val DIRECT_CONFIRM_SKU_SCENE = "c55635.d99143_i0"
        /**
         * Has the same value as DIRECT_CONFIRM_SKU_SCENE, so order submit and SKU confirm report
         * under one scene.
         */
        private const val DIRECT_ORDER_SUBMIT_SCENE = "c55635.d99143_i0"
        /**
         * This category and the name below form the cache slot written on the multi-SKU path.
         */
        private const val COMBINED_SKU_ORDER_SUBMIT_CACHE_CATEGORY = "combined_sku_order_submit_params"
        private const val COMBINED_SKU_ORDER_SUBMIT_SPOKEN_NAME = "combined_sku_order_req_params"
    }
}
