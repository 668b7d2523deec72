/*
 * Turns clicks on an in-feed shopping card into analytics events and deep-link navigation. Each
 * on*Click entry point builds a jump-source token from a fixed tracking string and the clicked
 * view, then sends its events. For the cases that navigate, it either opens the product schema
 * directly when ExpFlagChecker is enabled or uses config.productClickType to pick between the
 * view-in-shop mall schema and the mall schema that carries inserted recommendation cards. Both
 * mall paths rewrite a nested landing_deeplink query value and fall back to the unmodified schema
 * if any step throws. The click handlers set the shared isClickHandled flag to true, and no method
 * here sets it back to false.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ab.ECFYPCardJumpInsertAB
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.ProductCardItem
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.SearchAlienEntranceData
import com.ss.android.ugc.aweme.ecommerce.search.result.ui.AlienCardLandingDynamicSearchShopFragment
import com.ss.android.ugc.aweme.ecommerce.ug.btm.BcmStandardTrackData
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.service.IFeedEcCardService
import com.ss.android.ugc.aweme.ecommerce.ug.perf.IMallLandingPerfTracker
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility
import java.util.concurrent.CancellationException
import org.json.JSONObject

/**
 * 搜索卡片点击事件处理器
 *
 * 负责处理各种点击场景，包括跳转逻辑、数据上报等
 */
object EcSearchCardClickHandler {

    /**
     * 标记是否已处理点击
     */
    @JvmField
    var isClickHandled = false

    /**
     * 构建插卡商品列表
     */
    fun buildInsertCards(
        currentProduct: EcSearchProductInfo?,
        productIds: List<Long>?,
        isSwipe: Boolean
    ): List<ProductCardItem> {
        // A null id list yields no insert cards; an empty one continues but can only produce the
        // current product's card.
        val products = productIds ?: return emptyList()

        // 获取插卡配置
        val insertConfig = if (isSwipe) {
            // Swipe clicks (clickArea "see_more" in openMallWithRecommendations) use the search
            // rule and produce no cards at all when that rule or the whole insert config is
            // missing.
            ECFYPCardJumpInsertAB.insertRuleLazy.value?.searchInsertRule
                ?: return emptyList()
        } else {
            // Other clicks use the product rule, which may be null; a null rule falls back to two
            // cards at positions 1, 2.
            ECFYPCardJumpInsertAB.insertRuleLazy.value?.productInsertRule
        }

        // 构建商品ID列表（去掉当前商品）
        val allProductIds = mutableListOf<String>()
        // The current product always goes first, so it becomes the first inserted card whenever
        // the count is at least 1.
        currentProduct?.let {
            // The current product's id is formatted with UriParamUtil.toIdString, while the other
            // ids use toString.
            allProductIds.add(UriParamUtil.toIdString(it.productId))
        }
        // Remaining ids keep their input order and skip the current product's id; other duplicates
        // are kept.
        products.forEach { productId ->
            if (currentProduct == null || productId != currentProduct.productId) {
                allProductIds.add(productId.toString())
            }
        }

        // 使用配置的数量，如果没有配置则使用默认值2
        val insertCount = (insertConfig?.count ?: 2).takeIf { it >= 0 } ?: 2
        // Example: current id 5, productIds [3, 5, 7, 9] and count 2 give allProductIds [5, 3, 7,
        // 9] and insertIds [5, 3]; a count larger than the list is clamped to its size.
        val insertIds = allProductIds.subList(0, insertCount.coerceAtMost(allProductIds.size))

        val positions = insertConfig?.positions
        // Configured positions are used only when their number matches exactly; positions [2, 4]
        // with two ids give cards at 2 and 4, while three positions for two ids fall back to the
        // default order.
        return if (positions != null && positions.size == insertIds.size) {
            insertIds.mapIndexed { index, id ->
                ProductCardItem(id, ListProtector.get(positions, index), null)
            }
        } else {
            // Fallback positions are 1-based: three ids give positions 1, 2, 3.
            insertIds.mapIndexed { index, id ->
                ProductCardItem(id, index + 1, null)
            }
        }
    }

    /**
     * 构建埋点参数
     */
    fun buildChainParams(
        bcmTrackData: BcmStandardTrackData?,
        currentProduct: EcSearchProductInfo?
    ): MutableMap<String, Any?> {
        val newParam = mutableMapOf<String, Any?>()

        // The product's chain params go in first, so on a duplicate key the value from
        // bcmTrackData wins.
        currentProduct?.bcmStandardTrackEvent?.chainParamMap?.let { newParam.putAll(it) }
        bcmTrackData?.chainParam?.let { newParam.putAll(it) }

        // Each call returns a new map; neither source map is modified.
        return newParam
    }

    /**
     * 根据商品点击类型决定商品卡片打开的页面
     * 1 跳转店铺半屏页
     * 2 跳转商城并插入推荐商品
     */
    fun openProductCardByType(
        position: Int,
        context: Context,
        currentProduct: EcSearchProductInfo,
        config: FeedEcCardConfig,
        aweme: Aweme,
        clickArea: String,
        btmToken: String?,
        productIds: List<Long>
    ) {
        // 命中实验时，直接打开商品 schema
        if (ExpFlagChecker.isEnabled()) {
            // The experiment path skips the mall-entry perf callback below and ignores
            // productClickType and productIds.
            openSchemaWithTrackParams(position, context, currentProduct, config, aweme, clickArea, btmToken)
            return
        }

        // 记录跳转埋点
        pluggableSpi(IMallLandingPerfTracker::class.java)?.onClickMallEntry("fyp_ecom_card_page", null)

        // 根据商品点击类型选择跳转方式
        when (config.productClickType) {
            // Type 1 and any unlisted value both open the view-in-shop page; only 2 adds
            // recommendation cards.
            1 -> {
                // 跳转到店铺半屏页
                openViewInShopSchema(position, context, currentProduct, config, aweme, clickArea, btmToken, productIds)
            }
            2 -> {
                // 跳转到mall页并推荐插卡
                openMallWithRecommendations(position, context, currentProduct, config, aweme, clickArea, btmToken, productIds)
            }
            else -> {
                // 默认跳转到店铺半屏页
                openViewInShopSchema(position, context, currentProduct, config, aweme, clickArea, btmToken, productIds)
            }
        }
    }

    /**
     * 为 schema 注入归因字段并跳转
     */
    fun openSchemaWithTrackParams(
        position: Int,
        context: Context,
        currentProduct: EcSearchProductInfo,
        config: FeedEcCardConfig,
        aweme: Aweme,
        clickArea: String,
        btmToken: String?
    ) {
        // Without a product schema nothing is opened.
        var schema = currentProduct.schema ?: return

        // schema is reassigned only as the last step of this block, so any exception leaves the
        // original schema to be routed.
        try {
            // position is 0-based and is passed to fillTrackParams as position + 1, so the first
            // card is rank 1.
            val uri = UriProtector.parse(schema)
            val trackParamsJson = UriParamUtil.getQueryParam(uri, "trackParams")
            val trackParamsObj = EcCardUrlBuilder.parseJsonObjectSafely(trackParamsJson)

            // 注入归因字段
            EcCardUrlBuilder.fillTrackParams(
                trackParamsObj,
                position + 1,
                clickArea,
                currentProduct,
                aweme,
                config
            )

            // 更新 schema：设置 trackParams 和 fullScreen 参数
            val updatedUri = UriParamUtil.replaceQueryParam(uri, "trackParams", ViewUtils5.toJsonString(trackParamsObj))
            // fullScreen is forced to true on top of the updated trackParams.
            val updatedUriWithFullScreen = UriParamUtil.replaceQueryParam(updatedUri, "fullScreen", "true")
            schema = updatedUriWithFullScreen.toString()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine is not swallowed by the
            // catch-all below.
            throw e
        } catch (e: Throwable) {
            // Any other failure is reported, and the jump still happens with the unmodified
            // schema.
            ErrorReporter.report(e)
        }

        // 失败时使用原始 schema 跳转
        SmartRouter.buildRoute(context, BtmTokenHelper.appendSourceToken(schema, btmToken)).open()
    }

    /**
     * 跳转到店铺半屏页
     */
    fun openViewInShopSchema(
        position: Int,
        context: Context,
        currentProduct: EcSearchProductInfo,
        config: FeedEcCardConfig,
        aweme: Aweme,
        clickArea: String,
        btmToken: String?,
        productIds: List<Long>
    ) {
        // Only the view-in-shop button schema is used here; without it the click does nothing.
        var schema = currentProduct.viewInShopBtn?.schema ?: return
        try {
            // 构建逛后推 schema
            val mallSchema = EcCardUrlBuilder.buildMallSchema(
                schema, clickArea, aweme, config, productIds, currentProduct
            )

            // 解析 mallSchema，注入 previous_page
            val mallUri = UriProtector.parse(mallSchema)
            // The mall schema wraps the real destination as a landing_deeplink value, so the inner
            // link has to be read out before its trackParams can be reached.
            val landingDeeplinkValue = UriParamUtil.getQueryParam(
                mallUri,
                "landing_deeplink"
            )
            // The inner link is parsed on its own so its trackParams can be edited and written
            // back.
            val landingDeeplinkUri = UriProtector.parse(landingDeeplinkValue)

            // 注入归因字段到 trackParams
            val trackParamsJson = UriParamUtil.getQueryParam(
                landingDeeplinkUri,
                "trackParams"
            )
            val trackParamsObj = EcCardUrlBuilder.parseJsonObjectSafely(trackParamsJson)

            // Attribution is written into the inner link's trackParams, not into the outer mall
            // schema.
            EcCardUrlBuilder.fillTrackParams(
                trackParamsObj,
                position + 1,
                clickArea,
                currentProduct,
                aweme,
                config
            )
            // The edited inner link then replaces landing_deeplink on the outer schema below.
            val updatedLandingDeeplink = UriParamUtil.replaceQueryParam(landingDeeplinkUri, "trackParams", ViewUtils5.toJsonString(trackParamsObj))

            // Example: region "US" and a null contentType give
            // deeplink_ug_retargeting_us_ttfypcard_mallhalfpdp_<userStatus>_<cardType>_1.
            val previousPage = buildString {
                append("deeplink_ug_retargeting_")
                append(RegionProvider7.getRegion().lowercase())
                append("_ttfypcard_mallhalfpdp_")
                append(config.userStatus)
                append("_")
                append(EcCardUrlBuilder.getCardType(config))
                append("_")
                // A null contentType is written as "1".
                append(config.contentType ?: "1")
            }

            // 更新 mallSchema：设置 landing_deeplink 和 previous_page
            val updatedMallSchema = UriParamUtil.replaceQueryParam(mallUri, "landing_deeplink", updatedLandingDeeplink.toString())

            // previous_page is added to the outer schema through appendQueryParamIfAbsent; if
            // either step yields null, schema keeps the unmodified button schema.
            updatedMallSchema
                ?.let { EcCardUrlBuilder.appendQueryParamIfAbsent(it, "previous_page", previousPage) }
                ?.toString()
                ?.let { schema = it }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // On failure the raw button schema is still opened.
            ErrorReporter.report(e)
        }

        // 打开 schema
        val finalSchema = BtmTokenHelper.appendSourceToken(schema, btmToken)
        // The perf tracker gets the exact URL routed next, including the appended source token.
        pluggableSpi(IMallLandingPerfTracker::class.java)?.onStartJumpToMall(finalSchema, null, true)
        SmartRouter.buildRoute(context, finalSchema).open()
    }

    /**
     * 跳转到mall页并推荐插卡
     */
    fun openMallWithRecommendations(
        position: Int,
        context: Context,
        currentProduct: EcSearchProductInfo,
        config: FeedEcCardConfig,
        aweme: Aweme,
        clickArea: String,
        btmToken: String?,
        productIds: List<Long>
    ) {
        // Same guard as the view-in-shop path: without a button schema there is no jump and no
        // entranceData update.
        var schema = currentProduct.viewInShopBtn?.schema ?: return
        // 1. 创建插卡商品列表
        val productList = buildInsertCards(currentProduct, productIds, clickArea == "see_more")

        // As in the other jump paths, schema changes only at the end, so a failure anywhere routes
        // the plain button schema.
        try {
            // 2. 构建逛后推 schema
            val mallSchema = EcCardUrlBuilder.buildMallSchema(
                schema, clickArea, aweme, config, productIds, currentProduct
            )
            val mallUri = UriProtector.parse(mallSchema)

            // 3. 添加其他必要参数
            val enterFrom =
                if (ServiceManager.get().getService(IECommerceMallService::class.java).hitTopTabExpExperiment()) "homepage_mall" else "mall"
            // enter_from is always appended: "homepage_mall" when the mall service reports the
            // top-tab experiment, "mall" otherwise.
            val finalMallUri = mallUri.buildUpon().apply {
                appendQueryParameter("enter_from", enterFrom)
                // delay_load_android defaults to "3" only when the mall schema does not already
                // carry it.
                if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        mallUri,
                        "delay_load_android"
                    ) == null) {
                    appendQueryParameter("delay_load_android", "3")
                }
            }.build()

            // 4. uri包了一层，需要解析mall_extra_info，landing_deeplink
            val landingDeeplinkValue = UriParamUtil.getQueryParam(
                finalMallUri,
                "landing_deeplink"
            )
            // landing_deeplink is read from finalMallUri, which only gained outer parameters, so
            // this is the inner link that buildMallSchema produced.
            val landingDeeplinkUri = UriProtector.parse(landingDeeplinkValue)
            // The extra-info object holds the outer mall_extra_info string and the click area,
            // plus the clicked product for product clicks only.
            val mallExtraInfo = JSONObject().apply {
                put("mall_extra_info", UriParamUtil.getQueryParam(
                    finalMallUri,
                    "mall_extra_info"
                ))
                put("click_area", clickArea)

                // 如果是商品点击，添加商品相关信息
                if (clickArea == "product") {
                    put("click_product_id", currentProduct.productId.toString())
                    // Rank is 1-based: productIds [11, 22, 33] with product 22 gives 2, and an id
                    // missing from the list gives 0.
                    put("click_product_rank", productIds.indexOf(currentProduct.productId) + 1)
                }
            }
            // buildRecommendationUri rebuilds the inner link from the insert cards and the extra
            // info, and the result replaces landing_deeplink in the outer schema.
            val insertCardSchema = EcCardUrlBuilder.buildRecommendationUri(landingDeeplinkUri, productList, currentProduct, config, aweme, mallExtraInfo)

            // 5.更新最外层schema
            val updatedMallSchema = UriParamUtil.replaceQueryParam(finalMallUri, "landing_deeplink", insertCardSchema.toString())
            // This is the only assignment of schema in the block, so the outer URL is switched
            // only after every step has succeeded.
            schema = updatedMallSchema.toString()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }

        // 6. 打开 schema
        val mallSchemaFinal = BtmTokenHelper.appendSourceToken(schema, btmToken)
        // mall_extra_info is read back from the final schema, so after a failure it comes from the
        // raw button schema.
        val mallExtraInfoFinal = UriParamUtil.getQueryParam(
            UriProtector.parse(mallSchemaFinal),
            "mall_extra_info"
        )
        // Bundles the position, product, config, extra info, the search card's mall request id and
        // the current time for the landing page.
        val data = SearchAlienEntranceData(
            position,
            currentProduct,
            config,
            mallExtraInfoFinal,
            config.searchCardInfo?.mallRequestId,
            System.currentTimeMillis()
        )
        // Written to a static field before the route opens; each call replaces the previous value.
        AlienCardLandingDynamicSearchShopFragment.entranceData = data
        // The perf tracker gets the same token-bearing URL that is routed next.
        pluggableSpi(IMallLandingPerfTracker::class.java)?.onStartJumpToMall(mallSchemaFinal, null, true)
        SmartRouter.buildRoute(context, mallSchemaFinal).open()
    }

    /**
     * 通用的 schema 跳转方法
     */
    fun openSeeMoreSchema(
        context: Context,
        clickArea: String,
        aweme: Aweme,
        productIds: List<Long>?,
        currentProduct: EcSearchProductInfo?,
        config: FeedEcCardConfig,
        style: FeedEcCardStyle,
        btmToken: String?
    ) {
        // A null id list or a missing see-more schema ends the call without navigating or
        // reporting perf.
        if (productIds == null) return

        // Unlike the other paths, the perf tracker here receives the raw see-more schema, before
        // buildMallSchema and the source token are applied.
        style.cardBtnSeeMoreSchema?.let { schema ->
            pluggableSpi(IMallLandingPerfTracker::class.java)?.onStartJumpToMall(schema, null, true)
            val finalSchema = EcCardUrlBuilder.buildMallSchema(
                schema, clickArea, aweme, config, productIds, currentProduct
            )
            // The source token is appended after buildMallSchema, as in every jump here.
            SmartRouter.buildRoute(context, BtmTokenHelper.appendSourceToken(finalSchema, btmToken)).open()
        }
    }

    /**
     * 处理商品主图和角标点击事件
     */
    fun onProductAnchorClick(
        context: Context,
        view: ProductPager,
        position: Int,
        aweme: Aweme,
        currentProduct: EcSearchProductInfo,
        productIds: List<Long>,
        config: FeedEcCardConfig,
        enterFrom: String,
        bcmTrackData: BcmStandardTrackData?,
        isMainProduct: Boolean,
        mtCid: String?,
        mtExtra: String?
    ) {
        // Set before any reporting, for main and switched anchors alike, even though only the main
        // anchor navigates.
        isClickHandled = true
        // The tracking string gets the 0-based position appended, so position 3 ends in _i3.
        val jumpSource = BtmSDK.createJumpSourceBtmToken(
            StringBuilderPool.release(StringBuilderPool.obtain().append("a2270.b2001.c00184.d4412_i").append(position)),
            PageFinder.via(view),
            BcmParams.toImmutableParamsMap(buildChainParams(bcmTrackData, currentProduct))
        )
        // clickArea separates the main product from a switched-in one, and that value is both
        // reported and passed on.
        val clickArea = if (isMainProduct) "product_anchor" else "product_anchor_switch"

        // The module click event is sent for both anchor kinds.
        EcCardEventReporter.reportProductEvent(
            "tiktokec_module_click",
            position,
            aweme,
            config,
            currentProduct
        ) {
            set("click_area", clickArea)
            set("product_id", currentProduct.productIdStr)
        }

        if (isMainProduct) {
            EcCardEventReporter.reportCardClick(
                aweme = aweme,
                config = config,
                source = clickArea
            )
            // The search-words event gets a 1-based rank, position + 1.
            EcCardEventReporter.reportSearchWordsClick(aweme, config, productIds, enterFrom, clickArea, UriParamUtil.toIdString(currentProduct.productId), position + 1)
            // Card stay is reported before the jump below starts.
            EcCardEventReporter.reportCardStay(
                aweme, config, "click", clickArea = clickArea
            )
            // 根据 productClickType 决定跳转方式
            openProductCardByType(
                position,
                context,
                currentProduct,
                config,
                aweme,
                clickArea,
                jumpSource,
                productIds
            )
        } else {
            // A switched anchor only reports a slide-bar event, and only when both mt values are
            // present; this branch never navigates.
            if (mtCid != null && mtExtra != null) {
                EcCardEventReporter.reportCardEvent(
                    config,
                    aweme,
                    "tiktokec_slide_bar",
                    SlideBarParams(
                        mtCid,
                        mtExtra,
                        "click_anchor"
                    )
                )
            }
        }
    }

    /**
     * 处理标题点击事件
     */
    fun onTitleClick(
        context: Context,
        view: TuxTextView,
        currentProduct: EcSearchProductInfo?,
        bcmTrackData: BcmStandardTrackData?,
        config: FeedEcCardConfig,
        style: FeedEcCardStyle,
        aweme: Aweme,
        enterFrom: String,
        productIds: List<Long>?
    ) {
        // The token is built even when the experiment branch ends up opening nothing.
        val jumpSource = BtmSDK.createJumpSourceBtmToken(
            "a2270.b2001.c00184.d14150",
            PageFinder.via(view),
            BcmParams.toImmutableParamsMap(buildChainParams(bcmTrackData, currentProduct))
        )
        isClickHandled = true

        // 命中实验时，直接打开商品 schema
        if (ExpFlagChecker.isEnabled()) {
            // Under the experiment, the title opens the product schema as position 0 with click
            // area "other", then returns before any of the click events below are sent.
            if (currentProduct != null && productIds != null) {
                openSchemaWithTrackParams(0, context, currentProduct, config, aweme, "other", jumpSource)
            }
            return
        }

        // Recorded only on the non-experiment path.
        pluggableSpi(IMallLandingPerfTracker::class.java)?.onClickMallEntry("fyp_ecom_card_page", null)

        // 根据 productClickType 决定跳转方式
        if (config.productClickType == 2) {
            // 使用推荐卡片跳转
            if (currentProduct != null && productIds != null) {
                // Recommendations need both the product and the id list; without either, this
                // branch opens nothing, but the events below are still sent.
                openMallWithRecommendations(0, context, currentProduct, config, aweme, "title", jumpSource, productIds)
            }
        } else {
            // 使用常规跳转
            openSeeMoreSchema(context, "title", aweme, productIds, currentProduct, config, style, jumpSource)
        }

        // Events are sent whether or not a jump happened; card click and card stay use "other",
        // while the search-words event uses "title".
        EcCardEventReporter.reportCardClick(
            aweme = aweme,
            config = config,
            source = "other"
        )

        EcCardEventReporter.reportSearchWordsClick(aweme, config, productIds, enterFrom, "title", productId = currentProduct?.productIdStr)
        EcCardEventReporter.reportCardStay(
            aweme, config, "click", clickArea = "other"
        )
    }

    /**
     * 处理营销点击事件
     */
    fun onPromotionClick(
        context: Context,
        type: String,
        view: View,
        aweme: Aweme,
        cid: List<Long>?,
        enterFrom: String,
        config: FeedEcCardConfig,
        style: FeedEcCardStyle,
        currentProduct: EcSearchProductInfo?,
        bcmTrackData: BcmStandardTrackData?,
        preloadVoucherData: CardClickTarget?,
    ) {
        // Without voucher data the click is ignored entirely, and isClickHandled is left
        // unchanged.
        if (preloadVoucherData == null) return
        isClickHandled = true
        // Each known promotion type maps to its own tracking string; any other type shares the
        // string used by onOtherClick.
        val finalBtm = when (type) {
            "voucher_copywriting" -> "a2270.b2001.c00184.d23877"
            "discount_ratio" -> "a2270.b2001.c00184.d07796"
            "discount_amount" -> "a2270.b2001.c00184.d59055"
            else -> "a2270.b2001.c00184.d1333"
        }

        val jumpSource = BtmSDK.createJumpSourceBtmToken(
            finalBtm,
            PageFinder.via(view),
            BcmParams.toImmutableParamsMap(buildChainParams(bcmTrackData, currentProduct))
        )
        // There is no experiment check here, so promotion clicks always follow productClickType.
        pluggableSpi(IMallLandingPerfTracker::class.java)?.onClickMallEntry("fyp_ecom_card_page", null)

        // 根据 productClickType 决定跳转方式
        if (config.productClickType == 2) {
            // 使用推荐卡片跳转
            if (currentProduct != null && cid != null) {
                // cid serves as the product id list, and type is passed as the click area, so it
                // also reaches mall_extra_info.
                openMallWithRecommendations(0, context, currentProduct, config, aweme, type, jumpSource, cid)
            }
        } else {
            // 使用常规跳转
            openSeeMoreSchema(context, type, aweme, cid, currentProduct, config, style, jumpSource)
        }
        // Reporting runs after the jump has been started, whichever branch ran.
        EcCardEventReporter.reportCardClick(
            aweme = aweme,
            config = config,
            source = type
        )

        EcCardEventReporter.reportSearchWordsClick(aweme, config, cid, enterFrom, type)
        EcCardEventReporter.reportCardStay(
            aweme, config, "click", clickArea = type
        )
        // The coupon event is sent last, after navigation has been started.
        EcCardEventReporter.reportSingleCouponClick(
            preloadVoucherData,
            aweme.aid.orEmpty(),
            config,
            currentProduct,
        )
    }

    /**
     * 处理查看更多点击事件
     */
    fun onSeeMoreClick(
        context: Context,
        seeMoreButton: SeeMoreButton,
        currentProduct: EcSearchProductInfo?,
        bcmTrackData: BcmStandardTrackData?,
        config: FeedEcCardConfig,
        style: FeedEcCardStyle,
        aweme: Aweme,
        source: String,
        productIds: List<Long>?
    ) {
        // Events are sent before the token is built and the jump is started.
        isClickHandled = true
        pluggableSpi(IMallLandingPerfTracker::class.java)?.onClickMallEntry("fyp_ecom_card_page", null)

        EcCardEventReporter.reportCardClick(
            aweme = aweme,
            config = config,
            source = "see_more"
        )
        EcCardEventReporter.reportEvent(
            "tiktokec_button_click",
            aweme,
            config,
            true
        ) {
            set("button_name", "see_more")
            set("user_status", config.userStatus)
        }
        EcCardEventReporter.reportSearchWordsClick(aweme, config, productIds, source, "see_more", productId = currentProduct?.productIdStr)
        EcCardEventReporter.reportCardStay(
            aweme, config, "click", clickArea = "see_more"
        )

        // Chain params come only from bcmTrackData here, because the product is passed as null.
        val jumpSource = BtmSDK.createJumpSourceBtmToken(
            "a2270.b2001.c00184.d07217",
            PageFinder.via(seeMoreButton),
            BcmParams.toImmutableParamsMap(buildChainParams(bcmTrackData, null))
        )

        // Always takes the see-more schema path, regardless of productClickType or the experiment.
        openSeeMoreSchema(context, "see_more", aweme, productIds, currentProduct, config, style, jumpSource)
    }

    /**
     * 处理不感兴趣点击
     */
    fun onNoInterestClick(
        productIds: List<Long>?,
        enterFrom: String,
        aweme: Aweme,
        config: FeedEcCardConfig,
        entrance: DataLayerAbility?,
        currentProduct: EcSearchProductInfo? = null
    ) {
        // No navigation follows; this handler only marks the card and reports.
        isClickHandled = true
        // markNoInterest is called only when the service resolves; a missing service skips it
        // while the events still go out.
        pluggableSpi(IFeedEcCardService::class.java)?.markNoInterest(config)
        EcCardEventReporter.reportCardClick(
            aweme = aweme,
            config = config,
            source = "no_interest"
        )
        EcCardEventReporter.reportSearchWordsClick(aweme, config, productIds, enterFrom, "no_interest", productId = currentProduct?.productIdStr)
        EcCardEventReporter.reportEvent(
            "tiktokec_button_click",
            aweme,
            config,
            true
        ) {
            set("button_name", "no_interest")
            set("user_status", config.userStatus)
        }
        EcCardEventReporter.reportCardStay(
            aweme, config, "click", clickArea = "no_interest"
        )
        // trackAbility receives entrance as is, which may be null.
        EcCardUtils.trackAbility(aweme, entrance)
    }

    /**
     * 处理商品卡片点击事件
     */
    fun onProductCardClick(
        context: Context,
        view: View,
        position: Int,
        aweme: Aweme,
        currentProduct: EcSearchProductInfo,
        productIds: List<Long>,
        config: FeedEcCardConfig,
        enterFrom: String,
        bcmTrackData: BcmStandardTrackData? = null,
        clickArea: String = "product",
        extraInfo: String? = null
    ) {
        isClickHandled = true
        // 创建跳转源
        val jumpSource = BtmSDK.createJumpSourceBtmToken(
            StringBuilderPool.release(StringBuilderPool.obtain().append("a2270.b2001.c00184.d4412_i").append(position)),
            PageFinder.via(view),
            BcmParams.toImmutableParamsMap(buildChainParams(bcmTrackData, currentProduct))
        )
        val productIdStr = currentProduct.productIdStr
        // group_id is the video's aid, and extra_info is added only when provided.
        EcCardEventReporter.reportCardEvent(
            config,
            aweme,
            "tiktokec_card_click"
        ) {
            set("click_area", clickArea)
            set("product_id", productIdStr)
            set("group_id", aweme.aid)
            if (extraInfo != null) {
                set("extra_info", extraInfo)
            }
        }
        // With the default clickArea "product", a recommendation jump also records
        // click_product_id and its rank.
        EcCardEventReporter.reportSearchWordsClick(
            aweme,
            config,
            productIds,
            enterFrom,
            clickArea,
            UriParamUtil.toIdString(currentProduct.productId),
            position + 1
        )

        // The event name follows the same experiment flag that openProductCardByType checks, so
        // the name matches the jump taken.
        EcCardEventReporter.reportProductEvent(
            if (ExpFlagChecker.isEnabled()) "tiktokec_product_click" else "tiktokec_module_click",
            position,
            aweme,
            config,
            currentProduct
        ) {
            set("click_area", clickArea)
            set("product_id", currentProduct.productIdStr)
        }

        EcCardEventReporter.reportCardStay(
            aweme, config, "click", clickArea = clickArea
        )

        // 跳转逻辑
        openProductCardByType(
            position,
            context,
            currentProduct,
            config,
            aweme,
            clickArea,
            jumpSource,
            productIds
        )
    }

    /**
     * 处理其他区域点击
     */
    fun onOtherClick(
        context: Context,
        view: View,
        currentProduct: EcSearchProductInfo?,
        bcmTrackData: BcmStandardTrackData?,
        config: FeedEcCardConfig,
        style: FeedEcCardStyle,
        aweme: Aweme,
        enterFrom: String,
        productIds: List<Long>?
    ) {
        isClickHandled = true
        // This tracking string is the same one onPromotionClick uses for unknown promotion types.
        val jumpSource = BtmSDK.createJumpSourceBtmToken(
            "a2270.b2001.c00184.d1333",
            PageFinder.via(view),
            BcmParams.toImmutableParamsMap(buildChainParams(bcmTrackData, currentProduct))
        )

        // 命中实验时，直接打开商品 schema
        if (ExpFlagChecker.isEnabled()) {
            // As in onTitleClick, both product and ids are required under the experiment, and the
            // return skips every event below.
            if (currentProduct != null && productIds != null) {
                openSchemaWithTrackParams(0, context, currentProduct, config, aweme, "other", jumpSource)
            }
            return
        }

        pluggableSpi(IMallLandingPerfTracker::class.java)?.onClickMallEntry("fyp_ecom_card_page", null)

        // 根据 productClickType 决定跳转方式
        if (config.productClickType == 2) {
            // 使用推荐卡片跳转
            if (currentProduct != null && productIds != null) {
                // Same routing as onTitleClick, but with "other" as the click area throughout.
                openMallWithRecommendations(0, context, currentProduct, config, aweme, "other", jumpSource, productIds)
            }
        } else {
            // 使用常规跳转
            openSeeMoreSchema(context, "other", aweme, productIds, currentProduct, config, style, jumpSource)
        }

        EcCardEventReporter.reportCardClick(
            aweme = aweme,
            config = config,
            source = "other"
        )

        EcCardEventReporter.reportSearchWordsClick(aweme, config, productIds, enterFrom, "other", productId = currentProduct?.productIdStr)
        EcCardEventReporter.reportCardStay(
            aweme, config, "click", clickArea = "other"
        )
    }

    /**
     * 处理滑动事件上报
     */
    fun onSlideBarSwipe(
        aweme: Aweme?,
        config: FeedEcCardConfig?,
        cid: String,
        extra: String
    ) {
        // A swipe is reported only when both aweme and config are known; otherwise it is dropped
        // without notice.
        if (aweme != null && config != null) {
            EcCardEventReporter.reportCardEvent(
                config,
                aweme,
                "tiktokec_slide_bar",
                SlideBarParams(cid, extra, "swipe")
            )
        }
    }

}
