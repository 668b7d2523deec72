/*
 * Builds the landing URL for a product card click and fills click-tracking JSON. buildClickUrl
 * parses the origin URL and merges tracking defaults into its mall_extra_info JSON. It rewrites a
 * nested landing_deeplink through appendSearchCardParams, then adds enter_method, diversion_params
 * and back_button_config to the outer URI. Several merges add a key only when it is absent, so
 * values already in the URL or JSON win over these defaults. Each step catches Throwable other
 * than CancellationException, reports it through ErrorBridge and keeps the last good value;
 * buildClickUrl returns the origin URL whenever it cannot finish.
 */
package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.ProductCardInsert
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.ProductCardItem
import com.ss.android.ugc.aweme.ecommerce.ug.backbutton.BackButtonConfig
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import X.EcCardDataHolder
import X.EcSearchCardClickHandler
import X.ErrorBridge
import X.ExpFlagChecker
import X.JsonUtil
import X.TextUtil
import X.UriParamUtil
import X.jsonToString
import X.replaceQueryParam
import java.util.concurrent.CancellationException
import org.json.JSONObject

/**
 * 电商卡片 URL 构建器
 *
 * 负责构建商品点击的跳转 URL。
 */
object EcCardUrlBuilder {

    /**
     * 把商品点击埋点参数写入 JSON，已存在的键不覆盖
     */
    fun fillProductTrackParams(
        trackParams: JSONObject,
        position: Int,
        clickArea: String,
        productInfo: EcSearchProductInfo,
        aweme: Aweme,
        config: FeedEcCardConfig
    ) {
        // mallRequestId feeds both request_id and track_id. When it is null, request_id is
        // dropped, because org.json put with a null value removes the key, but track_id contains
        // the text null.
        val mallRequestId = config.searchCardInfo?.mallRequestId
        // track_id joins userStatus, the trigger condition, contentType (default 1), the request
        // id, the product id and the position. For example 2, 500, null, r9, 42 and 3 give
        // fyp_shoptab_2_500_1_r9_42_3. source_module formats the same trigger id, e.g.
        // rec_fyp_ecom_card_outer_500_module.
        val params = linkedMapOf<String, Any?>(
            "enter_from_info" to "homepage_hot",
            "source_page_type" to "fyp_ecom_card_page",
            "is_ad" to 0,
            "follow_status" to -1,
            "product_id" to productInfo.productId,
            "top_product_ids" to productInfo.productId,
            "author_id" to productInfo.sellerProductInfo?.shopCreatorInfo?.userId,
            "product_source" to productInfo.platform,
            "source_from" to productInfo.sourceFrom,
            "traffic_source_list" to "[6]",
            "traffic_source" to 6,
            "from_ec_ug" to 2,
            "need_overlay" to 1,
            "after_landing_draw" to 1,
            "entrance_form" to (config.trackParams?.get("entrance_form")?.toString() ?: ""),
            "source_module" to "rec_fyp_ecom_card_outer_%d_module".format(resolveTriggerCondition(config)),
            "source_content_id" to aweme.groupId,
            "enter_click_area" to clickArea,
            "track_id" to "fyp_shoptab_${config.userStatus}_${resolveTriggerCondition(config)}_${config.contentType ?: "1"}_${mallRequestId}_${productInfo.productId}_$position",
            "rec_params" to (config.searchCardInfo?.recommendInfo ?: ""),
            "enter_from" to if (ServiceManager.get().getService(IECommerceMallService::class.java).hitTopTabExpExperiment()) "homepage_mall" else "mall",
            "request_id" to mallRequestId,
            "rec_session_id" to config.searchCardInfo?.sessionId
        )

        // Keys the caller already set are kept. If an exception is thrown, the keys put before it
        // stay in trackParams and the remaining ones are skipped.
        try {
            for ((key, value) in params) {
                if (!trackParams.has(key)) {
                    trackParams.put(key, value)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic catch below does not swallow coroutine
            // cancellation; the same pattern repeats in every method here.
            throw e
        } catch (e: Throwable) {
            ErrorBridge.report(e)
        }
    }

    /**
     * 构建商品点击跳转 URL
     *
     * @param originUrl 原始跳转 URL
     * @param clickSource 点击来源 (product/see_more/buy_button)
     * @param aweme 视频数据
     * @param config 配置数据
     * @param productIds 商品 ID 列表
     * @param productInfo 当前点击的商品信息
     * @return 构建后的 URL，失败时返回原始 URL
     */
    fun buildClickUrl(
        originUrl: String,
        clickSource: String,
        aweme: Aweme,
        config: FeedEcCardConfig,
        productIds: List<Long>,
        productInfo: EcSearchProductInfo?
    ): String {
        try {
            val parsedUrl = Uri.parse(originUrl)

            // One tag feeds two values: for a product click, schema becomes
            // click_fyp_ecom_card_product_info_module and mall_out_source becomes
            // fyp_ecom_card.product_info_module.in_app. Unknown sources map to other_module.
            val sourceTag = when (clickSource) {
                "buy_button" -> "buy_button"
                "product" -> "product_info_module"
                "see_more" -> "see_more_button"
                else -> "other_module"
            }
            val schema = buildString {
                append("click_fyp_ecom_card_")
                append(sourceTag)
            }

            val mallExtraInfoJson = UriParamUtil.getQueryParam(parsedUrl, "mall_extra_info")
            // A missing or malformed mall_extra_info gives an empty object, so the merge below
            // still runs and the outer URL still gets a mall_extra_info value.
            val mallExtraInfo = parseJsonObjectSafely(mallExtraInfoJson)

            // productClickType 2 selects mallhalf90search, while 1 and any other value select
            // mallhalfpdp. With the flag on, aid 7 and request r9 give material_id 7_r9. This
            // track_id uses cardSubtype, buyType and productClickType in place of the request id,
            // product id and position used in fillProductTrackParams.
            val extraParams = linkedMapOf<String, Any?>(
                "mall_out_source" to "fyp_ecom_card.%s.in_app".format(sourceTag),
                "mall_landing_page" to when (config.productClickType) {
                    1 -> "mallhalfpdp"
                    2 -> "mallhalf90search"
                    else -> "mallhalfpdp"
                },
                "mall_homepage_visited_type" to "2",
                "material_id" to if (ExpFlagChecker.enabled.value) {
                    "${aweme.aid}_${config.searchCardInfo?.mallRequestId}"
                } else {
                    aweme.aid
                },
                "campaign_id" to "",
                "track_id" to "fyp_shoptab_${config.userStatus}_${resolveTriggerCondition(config)}_${config.contentType ?: "1"}_${config.cardSubtype}_${config.buyType}_${config.productClickType}"
            )
            // The merge runs before the inner deeplink is rebuilt, so the back JSON and the outer
            // URL carry the same mall_extra_info.
            try {
                for ((key, value) in extraParams) {
                    if (!mallExtraInfo.has(key)) {
                        mallExtraInfo.put(key, value)
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorBridge.report(e)
            }

            val seeMore = clickSource == "see_more"
            // The list built here becomes the single product_card entry inside
            // appendSearchCardParams.
            val domain = EcSearchCardClickHandler.buildInsertCards(productInfo, productIds, seeMore)
            val innerLandingDeeplink = UriParamUtil.getQueryParam(parsedUrl, "landing_deeplink")

            // Only a non-empty landing_deeplink is rewritten. Otherwise updatedInnerUrl is null
            // and the outer URL keeps its deeplink as it was.
            val updatedInnerUrl = innerLandingDeeplink
                .takeIf { TextUtil.isNotEmpty(it) }
                ?.let { innerUrl ->
                    val innerUri = Uri.parse(innerUrl)
                    val backButtonConfig = JSONObject().apply {
                        put("mall_extra_info", mallExtraInfo.toString())
                        put("click_area", clickSource)
                        // For product clicks the rank is 1-based: productIds [11, 22, 33] with
                        // product 22 gives 2. A product missing from the list, or a null
                        // productInfo, gives 0, and a null productId is written as the text null.
                        if (clickSource == "product") {
                            put("click_product_id", productInfo?.productId.toString())
                            put("click_product_rank", productIds.indexOf(productInfo?.productId) + 1)
                        }
                    }
                    appendSearchCardParams(
                        uri = innerUri,
                        domain = domain,
                        current = productInfo,
                        config = config,
                        aweme = aweme,
                        back = backButtonConfig
                    )
                }

            val landingUri = if (updatedInnerUrl != null) {
                UriParamUtil.appendQueryParam(parsedUrl, "landing_deeplink", updatedInnerUrl.toString())
            } else {
                parsedUrl
            }

            val extraInfoUri = UriParamUtil.appendQueryParam(
                landingUri,
                "mall_extra_info",
                mallExtraInfo.toString()
            )
            // A null result from appendQueryParam ends the build and returns originUrl unchanged.
            if (extraInfoUri != null) {
                // enter_method is added only when the URL does not already have one.
                var updatedUri = appendQueryParamIfAbsent(extraInfoUri, "enter_method", schema)

                val productId = productInfo?.productId

                try {
                    val diversionParamsJson = UriParamUtil.getQueryParam(updatedUri, "diversion_params")
                    val diversionParams = parseJsonObjectSafely(diversionParamsJson)

                    // A missing nested key makes get throw; runCatching turns that into null, and
                    // the empty string then parses to a new empty object.
                    val diversionParamsForRecJson = runCatching {
                        diversionParams.get("diversion_params_for_rec").toString()
                    }.getOrNull()
                    val diversionParamsForRec = parseJsonObjectSafely(diversionParamsForRecJson.orEmpty())

                    // Unlike the merges above, these put calls overwrite existing values in the
                    // nested object.
                    diversionParamsForRec.put("list_entrance", "fyp_search_card")
                    diversionParamsForRec.put("context_product_ids", productIds)
                    diversionParamsForRec.put(
                        "context_click_product_ids",
                        if (productId == null) emptyList() else listOf(productId)
                    )
                    diversionParamsForRec.put("context_query", config.searchCardInfo?.query)

                    // The nested object is stored back as a string, not as a JSON object, inside
                    // diversion_params.
                    diversionParams.put("diversion_params_for_rec", diversionParamsForRec.jsonToString())

                    val nextUri = UriParamUtil.appendQueryParam(updatedUri, "diversion_params", diversionParams.toString())
                    if (nextUri != null) {
                        updatedUri = nextUri
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // On failure, updatedUri keeps the value from the enter_method step.
                    ErrorBridge.report(e)
                }

                // A null from toJsonString becomes an empty string, so a value is still appended.
                val backButtonConfig = UriParamUtil.toJsonString(
                    BackButtonConfig(
                        "aweme://main?tab=1&com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB=HOME",
                        null,
                        null,
                        null,
                        0,
                        0
                    )
                ).orEmpty()

                val backButtonUri = UriParamUtil.appendQueryParam(updatedUri, "back_button_config", backButtonConfig)
                // If appending back_button_config returns null, the URI without it is returned.
                return (backButtonUri ?: updatedUri).toString()
            }
            return originUrl
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorBridge.report(e)
            return originUrl
        }
    }

    /**
     * 追加搜索卡参数到 URL
     */
    fun appendSearchCardParams(
        uri: Uri,
        domain: List<ProductCardItem>,
        current: EcSearchProductInfo?,
        config: FeedEcCardConfig,
        aweme: Aweme,
        back: JSONObject
    ): Uri {
        var resultUri = uri
        // The single entry wrapping domain is serialised as result_attach_card and, when common
        // search params are built, its list also becomes diversion_attach_products.
        val cards = ArrayList<ProductCardInsert>()
        cards.add(ProductCardInsert("product_card", domain))

        val mallRequestId = config.searchCardInfo?.mallRequestId
        // back is mutated in place, so the caller's JSONObject also gains trending_words_id, which
        // is empty when there is no request id.
        back.put("trending_words_id", mallRequestId ?: "")

        val cardData = EcCardDataHolder.getOrCreate(aweme).feedCardData
        val searchCardData = cardData?.ecSearchCardData
        val passthroughData = searchCardData?.feedCardPassthroughParams
        var ecSearchCommonParamsJson: JSONObject? = null
        val searchVoucher = searchCardData?.cardSearchVoucher?.firstOrNull()

        // Common search params are built only when a first search voucher exists and the
        // passthrough string is non-empty. Otherwise the URI keeps whatever
        // ec_search_common_params it had.
        if (searchVoucher != null && TextUtil.isNotEmpty(passthroughData)) {
            val existingParams = resultUri.getQueryParameter("ec_search_common_params")
            // Existing ec_search_common_params values form the base, and passthrough entries then
            // overwrite matching keys.
            ecSearchCommonParamsJson = if (existingParams != null) parseJsonObjectSafely(existingParams) else JSONObject()

            // 把透传参数逐项合并进公共搜索参数
            JsonUtil.forEachEntry(parseJsonObjectSafely(passthroughData!!)) { key, value ->
                ecSearchCommonParamsJson?.put(key, value)
            }

            // diversion_attach_products is set only when toJsonString returns a non-null value.
            cards.firstOrNull()
                ?.productCardList
                ?.let(UriParamUtil::toJsonString)
                ?.let { attachProducts ->
                    ecSearchCommonParamsJson?.put("diversion_attach_products", attachProducts)
                }
        }

        ecSearchCommonParamsJson?.let { params ->
            val hasExisting = resultUri.getQueryParameter("ec_search_common_params") != null
            // A parameter that is already present goes through replaceQueryParam; an absent one is
            // appended.
            resultUri = if (hasExisting) {
                resultUri.replaceQueryParam("ec_search_common_params", params.toString())
            } else {
                appendQueryParamIfAbsent(
                    uri = resultUri,
                    key = "ec_search_common_params",
                    value = params.toString()
                )
            }
        }

        // Each value is added only if the URI has no such parameter yet, so values from the
        // deeplink win. Presence is checked on resultUri, not on the builder.
        // ec_result_extra_log_params carries the back JSON, including click_area and
        // trending_words_id.
        val searchParams = linkedMapOf<String, String?>(
            "keyword" to (config.searchCardInfo?.query ?: ""),
            "enter_from_info" to "homepage_hot",
            "half_search_for_mall_params" to JSONObject().apply { put("from_ec_ug", 0) }.toString(),
            "need_overlay" to "1",
            "from_ec_ug" to "0",
            "enter_method" to "feed_ecom_search_card",
            "expand_height" to "0.9f",
            "target_tab" to "shop",
            "root_enter_from_type" to "140",
            "traffic_source_list" to "[6]",
            "top_product_ids" to UriParamUtil.productIdString(current?.productId),
            "result_channel" to "tiktok_mall_channel_page",
            "result_source" to "ecom_feed",
            "result_attach_card" to cards.jsonToString(),
            "enter_from" to if (ServiceManager.get().getService(IECommerceMallService::class.java).hitTopTabExpExperiment()) "homepage_mall" else "mall",
            "ec_result_extra_log_params" to back.toString(),
            "banner_voucher_type_ids" to (EcCardDataHolder.getOrCreate(aweme).cardClickConfig?.voucherTypeIds ?: "")
        )

        try {
            val builder = resultUri.buildUpon()
            for ((key, value) in searchParams) {
                if (resultUri.getQueryParameter(key) == null) {
                    builder.appendQueryParameter(key, value)
                }
            }
            resultUri = builder.build()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // resultUri is reassigned only after build, so a failure applies none of searchParams,
            // but the ec_search_common_params change above is kept.
            ErrorBridge.report(e)
        }
        return resultUri
    }

    /**
     * 仅在参数不存在时追加查询参数
     */
    fun appendQueryParamIfAbsent(uri: Uri, key: String, value: String?): Uri {
        return try {
            // A parameter present with an empty value counts as present, because getQueryParameter
            // returns an empty string for it, so nothing is appended.
            if (uri.getQueryParameter(key) == null) {
                uri.buildUpon().appendQueryParameter(key, value).build()
            } else {
                uri
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorBridge.report(e)
            uri
        }
    }

    /**
     * 解析触发条件枚举 ID
     *
     * 策略: 优先级 triggerSubCondition -> triggerCondition -> 默认 500
     */
    fun resolveTriggerCondition(config: FeedEcCardConfig): Int {
        // triggerSubCondition wins only when it is positive, while triggerCondition is used as it
        // is, even when zero. For example, sub 0 and condition 3 give 3, and both null give 500.
        val tsUgConditionId = config.triggerSubCondition?.takeIf { it > 0 }
            ?: config.triggerCondition
            ?: 500

        return tsUgConditionId
    }

    /**
     * 解析 JSON 字符串，为空或解析失败时返回空对象
     */
    fun parseJsonObjectSafely(json: String): JSONObject {
        // Blank input skips parsing. Malformed text, or JSON that is not an object, is reported
        // and also gives a new empty object, so callers can mutate the result without a null
        // check.
        if (json.isBlank()) {
            return JSONObject()
        }
        val parsed = try {
            JSONObject(json)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorBridge.report(e)
            null
        }
        return parsed ?: JSONObject()
    }
}
