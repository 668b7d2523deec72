/*
 * Turns a tap on a live popup product card into navigation. handleClick picks a purchase path from
 * the card's platform, the tap's action and a setting flag, stops with a toast when a skip-path
 * purchase is blocked, builds a tracking URL with buildTrackUrl and hands everything to
 * navigateToTarget. On the skip path, navigateToTarget opens order submission directly when the
 * card has exactly one SKU id, or caches submit params and opens a SKU panel route. On the normal
 * path it fills TrackParams, caches a product preview under "pdp_cache" and opens the card's
 * schema, or opens a web popup when there is no schema. The optional helper r supplies room,
 * author and tracking parameters throughout, and it receives the click time and purchase path
 * before anything else happens.
 */
package app.ui

import android.content.Context
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.android.livesdk.model.message.ext.PromotionView
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.pdp.PortableViewConfig
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.base.TrackParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.tiktok.lite.R
import unnamed.MapKeyFilter
import java.util.Collections

/**
 * Handles clicks on live popup cards and routes them to order submit,
 * the SKU panel or the product page.
 */
class PopupCardHandler(
    val host: BaseCardHolder2<BaseCardLayout>
) : PopupCardCallback2 {

    /**
     * Returns the fixed identifier 0 for every instance of this callback.
     */
    override fun id(): Int = 0

    fun handleClick(action: String, vo: UsPopupCardVO, r: EventHelper3?) {
        // Record the click start time
        r?.putTime(System.currentTimeMillis(), "start_click_time")

        val platform = vo.platform
        val isUsPlatform = (platform == 5)
        // Skip is on only when platform is 5, action is exactly "button" and the setting's value
        // is true; a null setting value counts as off. For example, platform 5 with action "pic"
        // gives "normal".
        val isSkipEnabled = isUsPlatform && action == "button" &&
                (SettingGroup2472.setting.value == true)
        val purchasePath = if (isSkipEnabled) "skip_pdp" else "normal"
        // The path is written before the context check, so it is recorded even when the layout is
        // gone and the tap ends.
        r?.putParam("purchase_path", purchasePath, false)

        // Without a card layout there is no context for strings or routing, so the tap is dropped.
        val context = host.getCardLayout()?.context ?: return

        // On the skip path a nonzero buyButtonType blocks purchase; the toast uses that status's
        // own text and falls back to R.string.hl2 when it is null.
        if (purchasePath == "skip_pdp" && vo.buyButtonType != 0) {
            val blockMsg = UsPopupCardFactory.getBuyButtonStatus(vo.buyButtonType).getToast()
                ?: context.getString(R.string.hl2)
            // The toast needs a top activity; the method returns either way, so a blocked tap
            // never navigates.
            val activity = ActivityStack.getTopActivity()
            if (activity != null) {
                val toastBuilder = ToastBuilder6(activity)
                toastBuilder.setMessage(blockMsg)
                toastBuilder.show()
            }
            return
        }

        if (purchasePath == "skip_pdp") {
            val isSoldOut = vo.isSoldOut
            val layout = host.getCardLayout()
            // A second gate for buyButtonType 0: a sold-out card, or a layout reporting purchase
            // disabled, stops the skip path. A null result from isPurchaseDisabled is not treated
            // as disabled.
            if (isSoldOut || (layout != null && true == layout.isPurchaseDisabled())) {
                context.getString(R.string.hl2).let {
                    val activity = ActivityStack.getTopActivity()
                    if (activity != null) {
                        val toastBuilder = ToastBuilder6(activity)
                        toastBuilder.setMessage(it)
                        toastBuilder.show()
                    }
                }
                return
            }
        }

        val chain = vo.getBcmStandardTrack()?.getChainParam()
        // handleClick always passes targetType 1 and imageIndex 0, so from here only the non-2
        // branch of buildTrackUrl runs.
        val trackUrl = buildTrackUrl(1, 0, action, chain)
        navigateToTarget(vo, r, context, purchasePath, trackUrl)
    }

    /**
     * Chooses a tracking key by target type and action, then resolves it to a URL against the
     * current card layout together with chainParam. Type 2 uses "c86894" with one block per
     * action; any other type uses "c7068" with block "d5479".
     */
    fun buildTrackUrl(
        targetType: Int,
        imageIndex: Int?,
        action: String,
        chainParam: Map<String, Any>?
    ): String {
        return if (targetType == 2) {
            when (action) {
                "button" -> {
                    val k = BtmKeyBuilder("c86894").withBlock("d2095")
                    BtmTokens2.urlWithLoad(k, host.getCardLayout(), chainParam)
                }
                "pic" -> {
                    val k = BtmKeyBuilder("c86894").withBlock("d4102")
                    // Only the picture action carries an image index, and a null index becomes 0.
                    k.imageIndex = imageIndex ?: 0
                    BtmTokens2.urlWithLoad(k, host.getCardLayout(), chainParam)
                }
                else -> {
                    val k = BtmKeyBuilder("c86894").withBlock("d32978")
                    BtmTokens2.urlWithLoad(k, host.getCardLayout(), chainParam)
                }
            }
        } else {
            when (action) {
                "button" -> {
                    val k = BtmKeyBuilder("c7068").withBlock("d5479")
                    // For "button", the key is wrapped in target "w1896" with hasPage set, and the
                    // URL is built from that target. This is the same combination that
                    // navigateToTarget reports as "c7068.d5479_w1896".
                    val t = BtmTarget("w1896")
                    t.track = k
                    t.hasPage = true
                    BtmTokens2.urlWithLoad(t, host.getCardLayout(), chainParam)
                }
                else -> {
                    val k = BtmKeyBuilder("c7068").withBlock("d5479")
                    BtmTokens2.urlWithLoad(k, host.getCardLayout(), chainParam)
                }
            }
        }
    }

    /**
     * Carries out the navigation chosen in handleClick. It expects trackUrl from buildTrackUrl and
     * a context from the card layout.
     */
    fun navigateToTarget(
        vo: UsPopupCardVO,
        r: EventHelper3?,
        context: Context,
        purchasePath: String,
        trackUrl: String
    ) {
        if (purchasePath == "skip_pdp") {
            // The order preview is cached before either skip branch runs, so it is present whether
            // the order page or the SKU panel opens.
            reportCartItem(vo)
            val skuIds = vo.skuIds
            // Direct order submission requires exactly one SKU id. A null list, an empty one or
            // several ids send the user to the SKU panel to choose.
            if (skuIds != null && skuIds.size == 1) {
                val params = r?.paramMap
                // Promotion params are merged into the map returned by r.paramMap. That map is
                // then passed to the SKU confirm report and read again as trackMap for the
                // order-submit params.
                params?.putAll(collectPromotionParams())
                val reportParams = BtmReportUtils.parse(
                    "c7068.d5479_w1896",
                    PageFinder.via(host.getCardLayout())
                )
                LiveOrderUtils.reportConfirmSku(1, skuIds[0], params, reportParams)
                // A missing room id becomes an empty string.
                val roomId = r?.getParam("room_id") ?: ""
                val params5 = LiveOrderSubmitParam(
                    roomId = roomId,
                    productId = vo.productId.toString(),
                    skuId = skuIds[0],
                    chainKey = vo.chainKey,
                    sellerId = vo.sellerId,
                    hasHalfPop = hasPromotionType8(vo.promotionView)
                )
                val trackMap = r?.paramMap
                val declareDialog = ViewIdResolver.getPageViewIdBuilder(host)
                val params2 = LiveOrderUtils.getOrderSubmitEnterParamsV2(params5, trackMap, trackUrl)
                // When the e-commerce service is unavailable, the safe call skips opening and
                // nothing else happens.
                pluggableSpi(IECommerceService::class.java)
                    ?.openOrderSubmit(context, params2, declareDialog)
            } else {
                val roomId = r?.getParam("room_id") ?: ""
                // skuId is left null because no single SKU is known. These params are cached for
                // the order step reached from the SKU panel.
                val params7 = LiveOrderSubmitParam(
                    roomId = roomId,
                    productId = vo.productId.toString(),
                    skuId = null,
                    chainKey = vo.chainKey,
                    sellerId = vo.sellerId,
                    hasHalfPop = hasPromotionType8(vo.promotionView)
                )
                LiveOrderUtils.cacheSubmitParams(params7, r?.paramMap, trackUrl)
                val roomId2 = r?.getParam("room_id") ?: ""
                val params4 = LiveSkuPanelParam(
                    productId = vo.productId.toString(),
                    entryParams = vo.visitReportParams,
                    defaultTab = if (!vo.skcInfo.isNullOrEmpty()) SkuType2.SKC else SkuType2.SKU,
                    roomId = roomId2
                )
                val trackMap2 = r?.paramMap
                val target = host
                val route = SmartRouter.buildRoute(
                    context,
                    LiveOrderUtils.buildSkuPanelParams(params4, trackMap2, trackUrl, 1)
                )
                // Page info is bound to the route before it opens, so the opened page is linked to
                // this card's host.
                ViewIdResolver.bindPageInfo(route, target)
                route.open()
            }
        } else {
            val authorId = r?.getParam("author_id")
            val roomId = r?.getParam("room_id")
            val enterFromMerge = r?.getParam("enter_from_merge")
            val enterMethod = r?.getParam("enter_method")
            val actionType = r?.getParam("action_type")
            val followStatus = r?.getParam("follow_status")
            val entranceForm = r?.getParam("entrance_form")
            val isAd = r?.getParam("is_ad")
            val adId = r?.getParam("ad_id")
            val creativeId = r?.getParam("creative_id")
            val requestId = r?.getParam("request_id")
            val searchId = r?.getParam("search_id")
            val searchResultId = r?.getParam("search_result_id")
            val trackId = r?.getParam("track_id") ?: ""

            // Get track params and filter
            val trackMap = r?.getTrackParams() as Map<String, Any>?
            val filteredTrack = MapKeyFilter.filterAllowedKeys(trackMap)

            val recSessionId = trackMap?.get("rec_session_id") as String? ?: ""
            val trafficSourceList = trackMap?.get("traffic_source_list") as String?
            val listItemId = r?.getParam("room_id")?.toString()
            val sourceModule = r?.getParam("source_module")

            // Build 29-field TrackParams
            val params = TrackParams(
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null
            )
            params.author_id = authorId ?: ""
            params.product_id = vo.productId.toString()
            params.source_page_type = "live"

            // source_previous_page from trackMap
            params.source_previous_page = trackMap?.get("source_previous_page") as String?

            params.anchor_show_type = "live_popup_card"
            params.source_content_id = roomId
            params.enter_from_merge = enterFromMerge

            // enter_from_info format: "{merge}_temai_{method}"
            val enterFromInfo = StringBuilderUtils.newBuilder()
                .append(enterFromMerge)
                .append("_temai_")
                .append(enterMethod)
                .let { StringBuilderUtils.toStringAndRelease(it) }
            params.enter_from_info = enterFromInfo

            params.action_type = actionType
            // The numeric platform is sent as text, for example 5 becomes "5".
            params.product_source = vo.platform.toString()
            params.source = vo.source
            params.follow_status = followStatus
            params.entrance_form = entranceForm
            params.is_ad = isAd
            params.ad_id = adId
            params.creative_id = creativeId

            // rec_content_id and rec_content_type from ILiveOuterService
            val outerService = ServiceManager.get()
                .getService(ILiveOuterService::class.java)
            // If the service, feed context or rec content is absent at any step, the field stays
            // null.
            params.rec_content_id = outerService?.getLiveFeedContext()?.getRecContent()?.getContentId()
            val outerService2 = ServiceManager.get()
                .getService(ILiveOuterService::class.java)
            params.rec_content_type = outerService2?.getLiveFeedContext()?.getRecContent()?.getContentType()

            params.request_id = requestId ?: ""
            params.search_id = searchId
            params.search_result_id = searchResultId
            params.track_id = trackId
            params.rec_session_id = recSessionId

            val tsl = TrafficSourceUtils.formatTrafficSourceList(1, trafficSourceList)
            params.traffic_source_list = tsl

            params.list_item_id = listItemId

            // Ad fields are added only when TrackParams already holds an effect_ad_extra map. The
            // creative id is stored under the key "value".
            val effectAdExtra = params.effect_ad_extra
            if (effectAdExtra != null) {
                MapPairUtils.putPair(effectAdExtra, Pair("is_ad", isAd))
                MapPairUtils.putPair(effectAdExtra, Pair("ad_id", adId))
                MapPairUtils.putPair(effectAdExtra, Pair("value", creativeId))
            }
            params.effect_ad_extra = effectAdExtra
            params.sourceModule = sourceModule

            val schema = vo.schema
            // An empty schema falls back to a web popup built from openUrl and title. The
            // TrackParams filled above and the preview cache are not used on that branch.
            if (!StringUtils.isNotEmpty(schema)) {
                val openUrl = vo.openUrl
                val title = vo.title
                LiveOrderUtils.openSkuWebPopup(context, title, openUrl)
            } else {
                val height = PopCardSizeCalculator.getCardHeight(host.cardHeightLevel)
                val imageUrl = vo.imageUrl
                // The cover URL is sized to a square whose side is the card height for the host's
                // height level.
                val replacedUrl = CcdcOcrUtils.replaceCoordinatesAndReport(
                    imageUrl, height, height, ImageScene.LIVE_POP_CARD
                )
                val store = StoreProvider.get(context)
                val pdpData = PdpPreviewInfo(
                    title = vo.title,
                    price = vo.formatAvailablePrice ?: vo.formatOriginPrice,
                    cover = replacedUrl,
                    productId = vo.productId.toString(),
                    smartAiCoverIndex = if (vo.jumpPdpSetCacheEnable) {
                        // The AI cover index is passed only when jumpPdpSetCacheEnable is set, and
                        // null becomes 0.
                        vo.smartAiCoverIndex ?: 0
                    } else {
                        0
                    },
                    hasActivity = (vo.auctionData?.auctionStatus == 1)
                )
                val jsonData = JsonMapUtils6.toJson(pdpData)
                // The preview is stored under "pdp_cache", which is the key later passed as
                // jumpCache. That shared key lets the opened product page find this cached
                // preview.
                store.put(jsonData, "pdp_cache")

                DismissPinPreference.productId = vo.productId.toString()

                val pdpTopBubble = vo.pdpTopBubble
                var portableViewConfig: String? = null
                // The bubble is set up only when the card has one; otherwise portableViewConfig
                // stays null.
                if (pdpTopBubble != null) {
                    // A LinkedHashMap keeps the keys in insertion order, and each missing
                    // parameter is stored as "".
                    val daInfo = LinkedHashMap<String, String>()
                    daInfo["product_id"] = vo.productId.toString()
                    daInfo["entrance_form"] = "live_cart_barrage"
                    daInfo["anchor_show_type"] = "live_cart_barrage"
                    daInfo["page_name"] = "live"
                    daInfo["source_page_type"] = "live"
                    daInfo["room_id"] = r?.getParam("room_id") ?: ""
                    daInfo["anchor_id"] = r?.getParam("author_id") ?: ""
                    daInfo["enter_method"] = r?.getParam("enter_method") ?: ""
                    daInfo["enter_from_merge"] = r?.getParam("enter_from_merge") ?: ""
                    daInfo["action_type"] = r?.getParam("action_type") ?: ""
                    daInfo["follow_status"] = r?.getParam("follow_status") ?: ""
                    daInfo["request_id"] = r?.getParam("request_id") ?: ""
                    daInfo["track_id"] = r?.getParam("track_id") ?: ""
                    daInfo["is_ad"] = r?.getParam("is_ad") ?: ""
                    DaInfoUtils.appendTrackInfo(daInfo, r)
                    pdpTopBubble.daInfo = daInfo
                    // The bubble is registered after daInfo is attached, so its tracking data is
                    // present at registration.
                    BubbleTracker.register(pdpTopBubble)

                    val portableViewType = PopupPosition2.HALF_SCREEN_TOP
                    val bizData = HashMap<String, Any>()
                    bizData["room_id"] = r?.getParam("room_id") ?: ""
                    bizData["product_id"] = vo.productId
                    // Any exception during serialization yields null, and navigation goes on
                    // without a portable view.
                    portableViewConfig = try {
                        val bizDataJson = JsonMapUtils6.toJson(bizData)
                        val portableViewConfigData = PortableViewConfig(
                            "live_pin_card",
                            bizDataJson,
                            portableViewType.value
                        )
                        val configList = Collections.singletonList(portableViewConfigData)
                        JsonMapUtils6.toJson(configList)
                    } catch (e: Exception) {
                        null
                    }
                }

                // The final route schema combines the card's schema with the TrackParams, the
                // click URL, the filtered ref params, the cache key and the optional portable view
                // config.
                val openCopy = TrackParamsMerger.buildSchema(
                    platform = vo.platform,
                    schema = schema,
                    callerParams = params,
                    click = trackUrl,
                    refClickExtra = filteredTrack,
                    jumpCache = "pdp_cache",
                    portableViewConfig = portableViewConfig
                )
                val route = SmartRouter.buildRoute(context, openCopy)
                ViewIdResolver.bindPageInfo(route, host)
                route.open()
            }
        }
    }

    /**
     * Builds the extra report params in a fixed order: atmosphere layout, then promotion items
     * merged with second promotion items, then selling points. A later putAll overwrites any
     * duplicate key from an earlier one. The cast requires host to also be a BasePinCardPresenter;
     * otherwise it throws ClassCastException.
     */
    fun collectPromotionParams(): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        val pinCardPresenter = host as BasePinCardPresenter
        val atmosphereLayout = pinCardPresenter.getPromotionParams("atmosphere_layout")
        if (atmosphereLayout != null) {
            result.putAll(atmosphereLayout)
        }
        val promotionItems = pinCardPresenter.getPromotionParams("promotion_items")
        if (promotionItems != null) {
            // Second promotion items are fetched only when primary items exist, so second items on
            // their own are never included.
            val secondPromotion = pinCardPresenter.getPromotionParams("second_promotion_items")
            val merged = MapMergeUtils.merge(promotionItems, secondPromotion)
            result.putAll(merged)
        }
        val sellingPoints = pinCardPresenter.getPromotionParams("selling_point_items")
        if (sellingPoints != null) {
            result.putAll(sellingPoints)
        }
        val commonParams = pinCardPresenter.getCommonShowParams()
        EmptyStringList.appendCommonParams(result, commonParams)
        return result
    }

    /**
     * Returns true at the first item of type 8. A null view or null items list gives false.
     */
    private fun hasPromotionType8(promotionView: PromotionView?): Boolean {
        val items = promotionView?.promotion_items
        if (items != null) {
            for (item in items) {
                if (item.type == 8) {
                    return true
                }
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun reportCartItem(vo: UsPopupCardVO) {
            // Takes the SKU id at index 0 through getOrNull, which gives null when the list is
            // null. minPrice is null when any link in the promotion chain is null.
            val skuId = vo.skuIds?.let { ListUtils17.getOrNull(0, it) as String? }
            val productId = vo.productId.toString()
            val title = vo.title
            val sellerId = vo.sellerId
            val imageUrl = vo.imageUrl
            val minPrice = vo.promotionInfo?.productPrice?.minPrice
            val params = LiveToOspCacheParam(
                skuId = skuId,
                productId = productId,
                title = title,
                sellerId = sellerId,
                imageUrl = imageUrl,
                priceInfo = minPrice
            )
            // The cached preview feeds the order-submit step, which is why the skip path calls
            // this before opening either the order page or the SKU panel.
            LiveOrderUtils.cacheOrderSubmitPreview(params)
        }
    }
}
