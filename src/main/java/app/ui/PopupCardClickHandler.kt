/*
 * Handles a click on a live-stream product pop card by picking a purchase path and opening the
 * matching destination. handleClick records the click time and picks "skip_pdp" or "normal". On
 * the skip_pdp path it stops with a toast for blocked, sold-out or unavailable cards, then builds
 * a BTM token. It calls openTarget either directly or in a coroutine on the fast main dispatcher.
 * openTarget opens order submit or the SKU panel on skip_pdp; otherwise it fills TrackParams,
 * caches preview data and routes to the product schema, falling back to a web popup. The
 * constructor's slot supplies the view, context, track params and card width throughout.
 */
package app.ui

import android.content.Context
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.pdp.PortableViewConfig
import com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.base.TrackParams
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ParamMapFilter

/**
 * 直播带货弹卡点击处理器.
 *
 * - 购买路径决策: normal vs skip_pdp (跳过商品详情页直接下单)
 * - 拦截判断: 按钮类型、售罄检查
 * - BTM 埋点 token 构建
 * - 跳转目标执行: PDP schema 路由 / Web 弹窗兜底 / 下单面板
 */
open class PopupCardClickHandler(
    val slot: BasePopCardSlot<PopCardView>,
) : CouponCardHandler {

    /**
     * These strings are stored under "purchase_path" and compared by equality in handleClick and
     * openTarget, so both methods depend on the same constants.
     */
    companion object {
        private const val PATH_SKIP_PDP = "skip_pdp"
        private const val PATH_NORMAL = "normal"

        /**
         * 缓存下单预览所需的商品信息 (首个 skuId、商品、标题、卖家、图片、最低价).
         */
        @JvmStatic
        fun postProductEvent(vo: PopupCardVO) {
            // getOrNull(0) returns null both when skuIds is null and when it is empty, so the
            // preview is cached with a null skuId instead of throwing.
            val preFetchSkuId = vo.skuIds?.getOrNull(0)
            val previewParam = LiveToOspCacheParam(
                skuId = preFetchSkuId,
                productId = vo.productId.toString(),
                title = vo.title,
                sellerId = vo.sellerId,
                imageUrl = vo.imageUrl,
                minPrice = vo.promotionInfo?.productPrice?.minPrice,
            )
            // openTarget calls this before either skip_pdp branch, so the preview is cached for
            // both the single-SKU and the multi-SKU flow.
            LiveOrderUtils.cacheOrderSubmitPreview(previewParam)
        }
    }

    override fun id(): Int = 0

    /**
     * 合并卡槽的公共埋点参数.
     */
    fun buildCommonParams(): Map<String, String> {
        // LinkedHashMap keeps insertion order, and putAll overwrites, so a key found in several
        // groups keeps the value from the last group added (order 7, 1, 2, 21). The extra params
        // are handed to appendExtra after that.
        val map = LinkedHashMap<String, String>()
        // The cast throws ClassCastException if the slot is any BasePopCardSlot other than a
        // LivePopCardSlot.
        val cardSlot = slot as LivePopCardSlot
        cardSlot.getTrackParams(7)?.let { map.putAll(it) }
        cardSlot.getTrackParams(1)?.let { map.putAll(it) }
        cardSlot.getTrackParams(2)?.let { map.putAll(it) }
        cardSlot.getTrackParams(21)?.let { map.putAll(it) }
        TrackMapUtils.appendExtra(map, cardSlot.getExtraParams())
        return map
    }

    /**
     * 处理弹卡点击
     *
     * @param clickBtnType 点击区域: "button" = 购买按钮点击, "pic" = 商品图点击
     * @param vo 弹卡数据
     * @param paramStore 埋点参数容器
     */
    fun handleClick(clickBtnType: String, vo: PopupCardVO, paramStore: TrackParamStore?) {
        // 点击时间戳
        paramStore?.recordTime(System.currentTimeMillis(), "start_click_time")

        // ============== 0. SkipPdp 路径判断 ==============
        // 条件: platform == 5 + 按钮点击 + 开关打开, 否则走 normal
        val purchasePath = if (vo.platform == 5 && clickBtnType == "button"
            && SkipPdpSetting.enabled.value) PATH_SKIP_PDP else PATH_NORMAL
        // The path is stored before the view check below, so it is recorded even when the click
        // then ends early.
        paramStore?.putParam("purchase_path", purchasePath, false)

        // Without a view there is no context for toasts or routing, so the click ends with only
        // the timestamp and path recorded.
        val context = slot.view?.context ?: return

        // ============== 0.1 SkipPdp 拦截: 按钮类型 Toast ==============
        if (purchasePath == PATH_SKIP_PDP && vo.buyButtonType != 0) {
            // A nonzero buyButtonType blocks direct purchase. The toast text comes from that
            // button type's info, and resource hl2 is used when the info has no toast.
            val message = PopupCardVO.getBuyButtonInfo(vo.buyButtonType).toast
                ?: context.getString(R.string.hl2)
            val topActivity = ActivityStack.getTopActivity()
            // With no activity on the stack the toast is skipped, but the return below still
            // consumes the click.
            if (topActivity != null) {
                val toastBuilder = ToastBuilder(topActivity)
                toastBuilder.setText(message)
                toastBuilder.show()
            }
            return
        }
        // 售罄或卡片不可用时提示
        if (purchasePath == PATH_SKIP_PDP) {
            // This check runs only on skip_pdp, so on the normal path a sold-out or unavailable
            // card still goes on to open its target.
            if (vo.isSoldOut || slot.view?.isUnavailable() == true) {
                val message = context.getString(R.string.hl2)
                val topActivity = ActivityStack.getTopActivity()
                if (topActivity != null) {
                    val toastBuilder = ToastBuilder(topActivity)
                    toastBuilder.setText(message)
                    toastBuilder.show()
                }
                return
            }
        }

        val chainParam = vo.bcmStandardTrack?.chainParam

        // handleClick always passes bcmMode 1, so buildBtmToken takes the c7068 branch and ignores
        // tabPosition. For example, "button" yields a leaf w1896 under c7068.d5479, while "pic"
        // yields c7068.d5479 itself.
        val buttonBtn = buildBtmToken(1, 0, clickBtnType, chainParam)

        // 需要异步导航时在协程中执行跳转, 否则直接跳转
        if (slot.view?.needsAsyncNavigation() == true) {
            // A new scope is created for each click, and the launched navigation runs after
            // handleClick has returned.
            CoroutineScope(FastMainDispatchers.fastMainDispatcher).launch {
                openTarget(vo, paramStore, context, purchasePath, buttonBtn)
            }
            return
        }
        openTarget(vo, paramStore, context, purchasePath, buttonBtn)
    }

    /**
     * 构建 BTM 埋点上报键.
     * 对应图片/按钮点击, 输出 BTM 编码串.
     */
    fun buildBtmToken(
            bcmMode: Int,
            tabPosition: Int?,
            clickType: String?,
            chainParam: Map<String, Any?>?
    ): String {
        // Mode 2 picks a target under c86894 by click type. Only "pic" sets an index, using 0 when
        // tabPosition is null. Every other mode uses the c7068 keys.
        return if (bcmMode == 2) {
            when (clickType) {
                "button" -> {
                    val builder = BtmKeyBuilder("c86894").target("d2095")
                    BtmTokens.buildToken(builder, slot.view, chainParam)
                }
                "pic" -> {
                    val builder = BtmKeyBuilder("c86894").target("d4102")
                    builder.index = tabPosition ?: 0
                    BtmTokens.buildToken(builder, slot.view, chainParam)
                }
                else -> {
                    val builder = BtmKeyBuilder("c86894").target("d32978")
                    BtmTokens.buildToken(builder, slot.view, chainParam)
                }
            }
        } else {
            // 老弹卡类型, 走 c7068 逻辑
            if (clickType == "button") {
                val targetCode = BtmKeyBuilder("c7068").target("d5479")
                // For button clicks the leaf node w1896 is parented to the c7068.d5479 key, making
                // the token one level deeper than for other click types.
                val builder = BtmNode("w1896")
                builder.parent = targetCode
                builder.isLeaf = true
                BtmTokens.buildToken(builder, slot.view, chainParam)
            } else {
                val builder = BtmKeyBuilder("c7068").target("d5479")
                BtmTokens.buildToken(builder, slot.view, chainParam)
            }
        }
    }

    /**
     * 执行实际跳转: 按 PurchasePath 路由到不同目标.
     *  - normal: 通过 SmartRouter 路由 schema (PDP), 无 schema 时打开 Web 弹窗
     *  - skip_pdp: 单 SKU 直接打开下单页, 否则打开 SKU 面板
     */
    fun openTarget(vo: PopupCardVO, paramStore: TrackParamStore?, context: Context, purchasePath: String, btmToken: String) {
        if (purchasePath == PATH_SKIP_PDP) {
            val skuIds = vo.skuIds

            postProductEvent(vo)

            // Exactly one SKU goes straight to order submit. Null, empty or multi-element skuIds
            // fall through to the SKU panel.
            if (skuIds != null && skuIds.size == 1) {
                // 单 SKU: 直接打开下单页
                val reportArgsBuilder = BtmReportUtils.buildReportMap("c7068.d5479_w1896", PageFinder.via(slot.view))
                val skuId = skuIds.getOrNull(0)
                // The common slot params are merged into the map returned by getMutableParams
                // before the confirm-SKU report. When paramStore is null, null is passed instead.
                LiveOrderUtils.reportConfirmSku(1, skuId, paramStore?.getMutableParams()?.apply { putAll(buildCommonParams()) }, reportArgsBuilder)
                // showAddToWishList is true only if some promotion item has type 8. A missing
                // promotionView or item list gives false through the "== true" comparison.
                val orderParam = LiveOrderSubmitParam(
                    roomId = paramStore?.getParam("room_id") ?: "",
                    productId = vo.productId.toString(),
                    skuId = skuIds.getOrNull(0),
                    chainKey = vo.chainKey,
                    sellerId = vo.sellerId,
                    showAddToWishList = vo.promotionView?.promotion_items?.any { it.type == 8 } == true,
                )
                val orderParams = paramStore?.getMutableParams()
                val locator = ViewIdResolver.getPageName(slot)
                // The enter params combine the submit param, the store's mutable params and the
                // click's BTM token. The page locator comes from the slot.
                val enterParams = LiveOrderUtils.buildOrderSubmitEnterParams(orderParam, orderParams, btmToken)
                pluggableSpi(IECommerceService::class.java)?.openOrderSubmit(context, enterParams, locator)
                return
            }

            // 多 SKU: 缓存下单参数后打开 SKU 面板
            val orderParam = LiveOrderSubmitParam(
                roomId = paramStore?.getParam("room_id") ?: "",
                productId = vo.productId.toString(),
                skuId = null,
                chainKey = vo.chainKey,
                sellerId = vo.sellerId,
                showAddToWishList = vo.promotionView?.promotion_items?.any { it.type == 8 } == true,
            )
            // The submit params are cached with a null skuId because no single SKU is chosen yet.
            // The SKU panel route is built and opened afterwards.
            LiveOrderUtils.cacheSubmitParams(orderParam, paramStore?.getMutableParams(), btmToken)
            val skuPanelParam = LiveSkuPanelParam(
                roomId = paramStore?.getParam("room_id") ?: "",
                productId = vo.productId.toString(),
                visitReportParams = vo.visitReportParams,
                skuType = if (vo.skcInfo.isNullOrEmpty()) SkuType.SKU else SkuType.SKC,
            )
            val route = SmartRouter.buildRoute(
                context,
                LiveOrderUtils.buildSkuPanelSchema(skuPanelParam, paramStore?.getMutableParams(), btmToken, 1)
            )
            // The route is bound to the slot before open() is called.
            ViewIdResolver.bindRoute(route, slot)
            route.open()
            return
        }

        // ============== path == normal : 通过 SmartRouter 路由 schema ==============
        val authorId = paramStore?.getParam("author_id")
        val roomId = paramStore?.getParam("room_id")
        val enterFromMerge = paramStore?.getParam("enter_from_merge")
        val enterMethod = paramStore?.getParam("enter_method")
        val actionType = paramStore?.getParam("action_type")
        val followStatus = paramStore?.getParam("follow_status")
        val entranceForm = paramStore?.getParam("entrance_form")
        val isAd = paramStore?.getParam("is_ad")
        val adId = paramStore?.getParam("ad_id")
        val creativeId = paramStore?.getParam("creative_id")
        val requestId = paramStore?.getParam("request_id")
        val searchId = paramStore?.getParam("search_id")
        val searchResultId = paramStore?.getParam("search_result_id")
        // trackId, recSessionId, requestId and authorId fall back to "", while the other looked-up
        // values may stay null.
        val trackId = paramStore?.getParam("track_id") ?: ""
        val paramMap = paramStore?.getParamMap()
        // The raw param map is filtered, and the result reaches buildPdpUrl as reqBuyerAfter.
        val reqBuyerAfter = ParamMapFilter.filter(paramMap)
        val recSessionId = paramMap?.get("rec_session_id") as String? ?: ""
        val trafficSourceList = paramMap?.get("traffic_source_list") as String?
        val listItemId = paramStore?.getParam("room_id")
        val sourceModule = paramStore?.getParam("source_module")

        // All 29 constructor arguments are null; the fields set below are the only values the PDP
        // URL receives from here.
        val params = TrackParams(
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null
        )
        params.author_id = authorId ?: ""
        params.product_id = vo.productId.toString()
        params.source_page_type = "live"
        params.source_previous_page = paramMap?.get("source_previous_page") as String?
        params.anchor_show_type = "live_popup_card"
        params.source_content_id = roomId
        params.enter_from_merge = enterFromMerge
        // String templates print null as "null", so enterFromMerge "x" with enterMethod null gives
        // "x_temai_null".
        params.enter_from_info = "${enterFromMerge}_temai_${enterMethod}"
        params.action_type = actionType
        params.product_source = vo.platform.toString()
        params.source = vo.source
        params.follow_status = followStatus
        params.entrance_form = entranceForm
        params.is_ad = isAd
        params.ad_id = adId
        params.creative_id = creativeId
        // The live outer service is looked up separately for content id and content type; either
        // is null if any link in the chain is null.
        params.rec_content_id = ServiceManager.get().getService(ILiveOuterService::class.java)
            ?.getLiveFeedService()?.getRecContent()?.getContentId()
        params.rec_content_type = ServiceManager.get().getService(ILiveOuterService::class.java)
            ?.getLiveFeedService()?.getRecContent()?.getContentType()
        params.request_id = requestId ?: ""
        params.search_id = searchId
        params.search_result_id = searchResultId
        params.track_id = trackId
        params.rec_session_id = recSessionId
        params.traffic_source_list = TrafficSourceUtils.build(1, trafficSourceList)
        params.list_item_id = listItemId
        params.effect_ad_extra = params.effect_ad_extra?.also { effectAdExtra ->
            MapPairUtils.put(effectAdExtra, Pair("is_ad", isAd))
            MapPairUtils.put(effectAdExtra, Pair("ad_id", adId))
            MapPairUtils.put(effectAdExtra, Pair("value", creativeId))
        }
        params.sourceModule = sourceModule

        // A non-empty schema routes to the PDP; otherwise control falls to the web popup at the
        // end.
        if (TextChecks.isNotEmpty(vo.schema)) {
            // The image is treated as square, with both sides set to the card height derived from
            // the slot's card width. The URL is rewritten for that size.
            val imageSize = PopCardSizeCalculator.getCardHeight(slot.cardWidth)
            val imageUrl = CcdcOcrUtils.replaceCoordinatesAndReport(
                vo.imageUrl,
                imageSize,
                imageSize,
                ImageScene.LIVE_POP_CARD
            )
            // 缓存当前弹卡数据供 PDP 页面使用
            val pdpCacheInfo = PdpPreviewInfo(
                vo.title,
                vo.formatAvailablePrice ?: vo.formatOriginPrice,
                imageUrl,
                vo.productId.toString(),
                if (vo.jumpPdpSetCacheEnable) vo.smartAiCoverIndex ?: 0 else 0,
                vo.auctionData?.auctionStatus == 1
            )
            val pdpPreviewStore = StoreProvider.get(context)
            // The key "pdp_cache" must match the key passed to buildPdpUrl below, which ties the
            // cached preview to this route.
            pdpPreviewStore.put(JsonUtils.toJson(pdpCacheInfo), "pdp_cache")

            // A static field is written, so it holds the id of the last product opened this way
            // until the next such click.
            TrackConstants.LAST_PIN_PRODUCT_ID = vo.productId.toString()

            val bubbleInfo = vo.pdpTopBubble
            // Bubble params exist only when pdpTopBubble is present. daInfo is set on the bubble
            // before BubbleTracker.report, so the report carries these fields.
            val bubbleParams = if (bubbleInfo != null) {
                val daInfo = LinkedHashMap<String, String>()
                daInfo["product_id"] = vo.productId.toString()
                daInfo["entrance_form"] = "live_cart_barrage"
                daInfo["anchor_show_type"] = "live_cart_barrage"
                daInfo["page_name"] = "live"
                daInfo["source_page_type"] = "live"
                daInfo["room_id"] = paramStore?.getParam("room_id") ?: ""
                daInfo["anchor_id"] = paramStore?.getParam("author_id") ?: ""
                daInfo["enter_method"] = paramStore?.getParam("enter_method") ?: ""
                daInfo["enter_from_merge"] = paramStore?.getParam("enter_from_merge") ?: ""
                daInfo["action_type"] = paramStore?.getParam("action_type") ?: ""
                daInfo["follow_status"] = paramStore?.getParam("follow_status") ?: ""
                daInfo["request_id"] = paramStore?.getParam("request_id") ?: ""
                daInfo["track_id"] = paramStore?.getParam("track_id") ?: ""
                daInfo["is_ad"] = paramStore?.getParam("is_ad") ?: ""
                BubbleDaInfoHelper.appendParams(daInfo, paramStore)
                bubbleInfo.daInfo = daInfo

                BubbleTracker.report(bubbleInfo)

                val position = PopupPosition.HALF_SCREEN_TOP
                val mapParam = hashMapOf<String, Any?>(
                    "room_id" to (paramStore?.getParam("room_id") ?: ""),
                    "product_id" to vo.productId,
                )
                // A serialization failure yields null bubbleParams, so the PDP still opens, just
                // without the pinned-card config.
                try {
                    val mapJson = JsonUtils.toJson(mapParam)
                    val value = position.value
                    val configs = listOf(
                        PortableViewConfig("live_pin_card", mapJson, value),
                    )
                    JsonUtils.toJson(configs)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

            val route = SmartRouter.buildRoute(
                context,
                PdpBridge.buildPdpUrl(vo.platform, vo.schema, params, btmToken, reqBuyerAfter, "pdp_cache", bubbleParams)
            )
            ViewIdResolver.bindRoute(route, slot)
            route.open()
            return
        }

        // 无 schema 时的 Web 弹窗兜底打开路径
        LiveOrderUtils.openSkuWebPopup(context, vo.title, vo.openUrl)
    }
}
