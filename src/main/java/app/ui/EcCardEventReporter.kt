/*
 * Builds analytics payloads for a feed shopping card and sends them through EventTracker, or
 * through the search-word event objects for the search-word events. Card-level and product-level
 * events go through reportEvent, which writes shared fields from the config and the per-aweme
 * FeedCardCacheRegistry entry, then runs an optional callback that can add or overwrite keys
 * before sending. Card-show and module-show deduplication relies on the shared shownIds lists, so
 * the mark/check pairs must build their keys the same way. The coupon, delete-fail and step events
 * build their own JSON and skip the shared fields.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.search.utils.SignalMonitor
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAwemePosition
import org.json.JSONObject

object EcCardEventReporter {

    /**
     * Holds one list per dedup key, with the oldest entries dropped first. Each writer removes
     * index 0 when the size is above 200 and then appends, so a list settles at 201 entries.
     * Lookups are linear contains scans.
     */
    val shownIds: MutableMap<String, MutableList<String>> = mutableMapOf(
        "tiktokec_card_show" to mutableListOf(),   // 已上报的 awemeId
        "tiktokec_module_show" to mutableListOf()  // 已上报的 awemeId 或 awemeId_后缀
    )

    // ========== 生命周期事件 ==========

    fun isCardShown(aweme: Aweme): Boolean {
        // Without an aid there is nothing to look up, so the card counts as not shown.
        val awemeId = aweme.aid ?: return false
        return shownIds["tiktokec_card_show"]?.contains(awemeId) == true
    }

    /**
     * Records a module as shown. There is no contains check, so repeated calls append duplicate
     * keys, and each duplicate takes a slot under the cap.
     */
    fun markModuleShown(aweme: Aweme, suffix: String?) {
        val baseId = aweme.aid ?: return
        val key = if (suffix != null) {
            // Builds the key as aid, underscore, suffix, so aid "123" and suffix "top" give
            // "123_top". If the builder yields null, the bare aid is used; isModuleShown must
            // build the same key.
            StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(baseId).append('_').append(suffix)) ?: baseId
        } else baseId
        val list = shownIds["tiktokec_module_show"] ?: return
        // The trim runs before the add, so the list reaches at most 201 entries.
        if (list.size > 200) ListProtector.remove(list, 0)
        list.add(key)
    }

    /** 卡片展示事件（去重：每个 awemeId 只上报一次 tiktokec_card_show） */
    fun tryReportCardShow(
        aweme: Aweme, config: FeedEcCardConfig, fromCache: Boolean,
    ) {
        // A null aid is never recorded, so cards without an id are reported on every call.
        val awemeId = aweme.aid
        val shown = shownIds["tiktokec_card_show"]

        // An id already in the list means the show event was sent before, so nothing is sent
        // again.
        if (awemeId != null && shown?.contains(awemeId) == true) return
        if ((shown?.size ?: 0) > 200) shown?.let { ListProtector.remove(it, 0) }
        // The id is recorded before the event is built and sent.
        if (awemeId != null) shown?.add(awemeId)

        reportCardEvent(config, aweme, "tiktokec_card_show") lambda@{ json ->
            json.put("is_cache", if (fromCache) "1" else "0")
        }
    }

    /**
     * Mirrors the key construction in markModuleShown. A suffixed key and the bare aid are
     * distinct entries.
     */
    fun isModuleShown(aweme: Aweme, suffix: String?): Boolean {
        val baseId = aweme.aid ?: return false
        val key = if (suffix != null) {
            StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(baseId).append('_').append(suffix)) ?: baseId
        } else baseId
        return shownIds["tiktokec_module_show"]?.contains(key) == true
    }

    // ========== 卡片级事件 ==========

    fun reportCardClick(aweme: Aweme, config: FeedEcCardConfig, area: String) {
        // Sent with the card-level summary, so per-product track params are merged into the
        // payload.
        reportCardEvent(config, aweme, "tiktokec_card_click") lambda@{ json ->
            json.put("click_area", area)
        }
    }

    /**
     * The stay values are passed through as strings, unchanged. A null is sent as an empty string,
     * so all three keys are always present.
     */
    fun reportCardStay(
        aweme: Aweme,
        config: FeedEcCardConfig,
        stayTimeMs: String?,
        stayTimeSec: String? = null,
        stayTimeBin: String? = null,
    ) {
        reportCardEvent(config, aweme, "tiktokec_stay_card") lambda@{ json ->
            json.put("stay_time_ms", stayTimeMs ?: "")
            json.put("stay_time_sec", stayTimeSec ?: "")
            json.put("stay_time_bin", stayTimeBin ?: "")
        }
    }

    /**
     * Builds its own payload without the shared fields. When mallRequestId is null, org.json put
     * removes the request_id key rather than storing null.
     */
    fun reportCardDeleteFail(aweme: Aweme, config: FeedEcCardConfig?, failType: String) {
        val json = JSONObject()
        json.put("aweme_id", aweme.aid ?: "")
        json.put("fail_type", failType)
        json.put("request_id", config?.searchCardInfo?.mallRequestId)
        json.put("sub_request_id", aweme.requestId)
        json.put("current_time", System.currentTimeMillis())
        EventTracker.report("rd_tiktokec_search_card_delete_fail", json)
    }

    // ========== 商品级事件 ==========

    fun reportProductShow(
        eventName: String,
        position: Int,
        aweme: Aweme,
        config: FeedEcCardConfig,
        product: com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo?,
    ) {
        // Uses reportEvent directly with isConfigSummary false, so only fillProductParams adds
        // product data; the position argument is not written to the payload.
        reportEvent(eventName, aweme, config, isConfigSummary = false) lambda@{ json ->
            FeedEcCardReporter.fillProductParams(json, aweme, config, product)
        }
    }

    fun reportProductClick(
        eventName: String,
        position: Int,
        aweme: Aweme,
        config: FeedEcCardConfig,
        product: com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo?,
    ) {
        // Goes through reportProductEvent. The product's own track params are put after
        // fillProductParams, so they overwrite any matching keys it wrote.
        reportProductEvent(eventName, position, aweme, config, product) lambda@{ json ->
            product?.bcmStandardTrackEvent?.trackParamMap?.forEach { (key, value) ->
                json.put(key, value)
            }
        }
    }

    fun reportProductClickWithId(
        eventName: String,
        productId: String,
        aweme: Aweme,
        config: FeedEcCardConfig,
        product: com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo?,
    ) {
        // Calls the shared sender with isConfigSummary false, so only the single product's params
        // are added.
        reportEvent(eventName, aweme, config, isConfigSummary = false) lambda@{ json ->
            FeedEcCardReporter.fillProductParams(json, aweme, config, product)
            // Written after fillProductParams, so the explicit id replaces any product_id that
            // call set.
            json.put("product_id", productId)
        }
    }

    // ========== 搜索词事件 ==========

    fun reportSearchWordsClick(
        aweme: Aweme,
        config: FeedEcCardConfig,
        productIdList: List<Number>?,
        pictureContent: String,
        clickArea: String?,
        clickProductId: String? = null,
        clickProductRank: Int? = null,
        currentProductId: String? = null,
    ) {
        // Search-word clicks use SearchWordsClickEvent instead of the JSON path, so none of the
        // shared fields from reportEvent apply.
        val event = SearchWordsClickEvent()
        event.addNullableParam("words_source", "feed_ecom_search_card")

        // 找到点击商品在列表中的位置
        val idx = productIdList?.map { it.toLong().toString() }?.indexOf(clickProductId) ?: 0
        // Ids are compared as whole-number strings: list [101, 202] with clickProductId "202"
        // gives 1. A null list gives 0. A missing or null click id gives -1 from indexOf.
        event.setPosition(idx)

        event.addNullableParam("words_content", config.searchCardInfo?.query)
        event.addParam("picture_content", pictureContent)
        event.addParam("product_id", JsonListUtils.joinNonNull(productIdList))
        event.setProducts(FeedCardCacheRegistry.getOrCreate(aweme).productList)
        event.addNullableParam("search_position", "homepage_hot")
        event.addParam("search_entrance", "homepage_hot")
        event.addNullableParam("group_id", config.searchCardInfo?.gid)
        event.addNullableParam("impr_id", config.searchCardInfo?.mallRequestId)
        event.addNullableParam("click_area", clickArea)
        clickProductId?.let { event.addParam("click_product_id", it) }
        // Converts the feed position to 1-based, so position 0 is reported as "1".
        event.addNullableParam("result_pos", (aweme.getAwemePosition() + 1).toString())
        // The click event takes group_position from SignalMonitor; the show event uses the
        // resultPos argument instead.
        event.addNullableParam("group_position", SignalMonitor.getGroupPosition()?.toString())
        // A missing contentType is reported as layout 1, matching reportEvent and buildShopTabKey.
        event.addNullableParam("compo_layout_type", (config.contentType ?: 1).toString())
        event.addNullableParam("click_product_rank", clickProductRank?.toString())
        event.addNullableParam("EVENT_ORIGIN_FEATURE", "TEMAI")
        // The registry entry is fetched again for each field. Card data may be null, in which case
        // the clip id is passed as null.
        val cardData = FeedCardCacheRegistry.getOrCreate(aweme).cardData
        event.addNullableParam("clip_id", cardData?.cardBgmClipId)
        event.addNullableParam("aweme_id", aweme.aid)
        event.addNullableParam("is_fallback_card", if (FeedCardCacheRegistry.getOrCreate(aweme).isFallbackCard) "1" else "0")
        event.addNullableParam("current_product_id", currentProductId)
        event.send()
    }

    fun reportSearchWordsShow(
        aweme: Aweme,
        config: FeedEcCardConfig,
        productIdList: List<Number>,
        pictureContent: String,
        resultPos: Int,
    ) {
        // Shares most fields with reportSearchWordsClick but has no click area, clicked product,
        // rank or current product.
        val event = SearchWordsShowEvent()
        event.addNullableParam("words_source", "feed_ecom_search_card")
        event.setPosition(0) // 展现事件固定为 0
        event.addNullableParam("words_content", config.searchCardInfo?.query)
        event.addParam("picture_content", pictureContent)
        event.addParam("product_id", JsonListUtils.joinNonNull(productIdList))
        event.setProducts(FeedCardCacheRegistry.getOrCreate(aweme).productList)
        event.addNullableParam("search_position", "homepage_hot")
        event.addParam("search_entrance", "homepage_hot")
        event.addNullableParam("group_id", config.searchCardInfo?.gid)
        event.addNullableParam("impr_id", config.searchCardInfo?.mallRequestId)
        event.addNullableParam("result_pos", (aweme.getAwemePosition() + 1).toString())
        // resultPos is written to group_position, while result_pos comes from the aweme's own feed
        // position.
        event.addNullableParam("group_position", resultPos.toString())
        event.addNullableParam("compo_layout_type", (config.contentType ?: 1).toString())
        event.addNullableParam("EVENT_ORIGIN_FEATURE", "TEMAI")
        val cardData = FeedCardCacheRegistry.getOrCreate(aweme).cardData
        event.addNullableParam("clip_id", cardData?.cardBgmClipId)
        event.addNullableParam("aweme_id", aweme.aid)
        event.addNullableParam("is_fallback_card", if (FeedCardCacheRegistry.getOrCreate(aweme).isFallbackCard) "1" else "0")
        event.send()
    }

    fun reportButtonShow(aweme: Aweme, config: FeedEcCardConfig, buttonText: String) {
        // Marked as a summary, so every product's track params are merged into the button event.
        reportEvent("tiktokec_button_show", aweme, config, isConfigSummary = true) lambda@{ json ->
            json.put("button_text", buttonText)
        }
    }

    /**
     * Coupon show and click build the same payload and differ only in event name. Missing impr_id
     * or product_id become empty strings.
     */
    fun reportSingleCouponShow(
        couponReportData: CardClickTarget,
        awemeId: String,
        config: FeedEcCardConfig?,
        product: com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo?,
    ) {
        val json = JSONObject()
        json.put("voucher_type_id", couponReportData.voucherTypeId)
        json.put("aweme_id", awemeId)
        // The countdown flag is sent as the integer 1 or 0, not as a string.
        json.put("is_countdown", if (couponReportData.isCountdown) 1 else 0)
        json.put("coupon_info", couponReportData.couponInfo)
        json.put("coupon_show_type", "fyp_search_card")
        json.put("impr_id", config?.searchCardInfo?.mallRequestId ?: "")
        json.put("product_id", product?.productId ?: "")
        EventTracker.report("single_coupon_show", json)
    }

    /**
     * Must stay in step with reportSingleCouponShow so the show and click payloads match.
     */
    fun reportSingleCouponClick(
        couponReportData: CardClickTarget,
        awemeId: String,
        config: FeedEcCardConfig?,
        product: com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo?,
    ) {
        val json = JSONObject()
        json.put("voucher_type_id", couponReportData.voucherTypeId)
        json.put("aweme_id", awemeId)
        json.put("is_countdown", if (couponReportData.isCountdown) 1 else 0)
        json.put("coupon_info", couponReportData.couponInfo)
        json.put("coupon_show_type", "fyp_search_card")
        json.put("impr_id", config?.searchCardInfo?.mallRequestId ?: "")
        json.put("product_id", product?.productId ?: "")
        EventTracker.report("single_coupon_click", json)
    }

    /**
     * Sends a timing step for the search card. A null durationMs removes the duration key through
     * org.json put.
     */
    fun reportSearchCardStep(
        step: String,
        durationMs: Long?,
        extraParamsProvider: ((JSONObject) -> Unit)?,
    ) {
        val json = JSONObject()
        json.put("scene", "feed_ecom_search_card")
        json.put("step", step)
        json.put("duration", durationMs)
        // The callback runs after scene, step and duration are written, so it can overwrite them.
        extraParamsProvider?.invoke(json)
        EventTracker.report("rd_tiktokec_search_fyp", json)
    }
    // ========== 内部通用 ==========

    /** 卡片级通用事件发射器 */
    fun reportCardEvent(
        config: FeedEcCardConfig,
        aweme: Aweme,
        eventName: String,
        extraProvider: ((JSONObject) -> Unit)?,
    ) = reportEvent(eventName, aweme, config, isConfigSummary = true) lambda@{ json ->
        extraProvider?.invoke(json)
    }

    /**
     * Order matters: fillProductParams runs first, then extraProvider, so the caller's keys win
     * over product params, and both win over the shared fields.
     */
    fun reportProductEvent(
        eventName: String,
        position: Int,
        aweme: Aweme,
        config: FeedEcCardConfig,
        product: com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo?,
        extraProvider: ((JSONObject) -> Unit)?,
    ) = reportEvent(eventName, aweme, config, isConfigSummary = false) lambda@{ json ->
        FeedEcCardReporter.fillProductParams(json, aweme, config, product)
        extraProvider?.invoke(json)
    }

    // ========== 核心发送  ==========

    fun reportEvent(
        eventName: String,
        aweme: Aweme,
        config: FeedEcCardConfig,
        isConfigSummary: Boolean,
        extraProvider: ((JSONObject) -> Unit)?,
    ) {
        // Keys are written in three stages, merged track params, then shared fields, then extras;
        // a later put on the same key replaces the earlier one.
        val json = JSONObject()

        if (isConfigSummary) {
            // 将 bcmStandardTrackEvent.trackParam 数组合并为 JSONObject
            val trackParamMap = mutableMapOf<String, MutableList<String>>()
            // Groups values by key across all cached products. Product A {k: "x"} and B {k: "y"}
            // give k -> ["x", "y"], and each list is joined into one value.
            FeedCardCacheRegistry.getOrCreate(aweme).productList?.forEach { p ->
                val trackParams = p.bcmStandardTrackEvent?.trackParamMap
                trackParams?.forEach { (key, value) ->
                    trackParamMap.getOrPut(key) { mutableListOf() }.add(value)
                }
            }
            trackParamMap.forEach { (key, values) ->
                json.put(key, JsonListUtils.joinNonNull(values))
            }
        }

        // 基础公共字段
        json.put("page_name", "fyp_ecom_card_page")
        // These shared fields are written after the merged track params, so they replace any track
        // param with the same key.
        json.put("enter_from", "homepage_hot")
        json.put("source_page_type", "fyp_ecom_card_page")
        // The trigger condition fills the %d slot, so a condition of 2 gives
        // "rec_fyp_ecom_card_outer_2_module".
        json.put(
            "source_module",
            "rec_fyp_ecom_card_outer_%d_module".format(EcCardUrlBuilder.getTriggerCondition(config))
        )
        // Product ids come from the registry cache, not from the product passed to product events.
        json.put("product_id", JsonListUtils.joinNonNull(FeedCardCacheRegistry.getOrCreate(aweme).productIds))
        json.put("compo_layout_type", (config.contentType ?: 1).toString())
        json.put("user_status", config.userStatus.toString())
        json.put("trigger_condition", EcCardUrlBuilder.getTriggerCondition(config).toString())
        json.put("card_subtype", config.cardSubtype)
        json.put("buy_type", config.buyType)
        // When ProductClickTypeSwitch is on, 0 is sent in place of the configured click type.
        json.put("product_click_type", if (ProductClickTypeSwitch.isEnabled()) 0 else config.productClickType)
        // A null aid removes the aweme_id key instead of storing null.
        json.put("aweme_id", aweme.aid)
        json.put("is_fallback_card", if (FeedCardCacheRegistry.getOrCreate(aweme).isFallbackCard) "1" else "0")

        // Extras run last, so callbacks can override any shared field before sending.
        extraProvider?.invoke(json)

        EventTracker.report(eventName, json)
    }

    // ========== 请求参数 ==========

    /** 填充推荐参数与请求 ID */
    fun fillRequestParams(
        paramsJson: JSONObject,
        swapped: Boolean,
        config: FeedEcCardConfig,
        aweme: Aweme,
    ) {
        // A missing recommendInfo becomes an empty string, but a missing sessionId removes
        // rec_session_id.
        paramsJson.put("rec_params", config.searchCardInfo?.recommendInfo ?: "")
        paramsJson.put("rec_session_id", config.searchCardInfo?.sessionId)
        // swapped exchanges the two ids: the aweme's requestId becomes request_id and the mall
        // request id becomes sub_request_id.
        if (swapped) {
            paramsJson.put("request_id", aweme.requestId)
            paramsJson.put("sub_request_id", config.searchCardInfo?.mallRequestId)
        } else {
            paramsJson.put("request_id", config.searchCardInfo?.mallRequestId)
            paramsJson.put("sub_request_id", aweme.requestId)
        }
    }

    /**
     * Build shop tab product key
     * Format: fyp_shoptab_{userStatus}_{triggerCondition}_{contentType}_{cardSubtype}_{buyType}_{productClickType}_{productId}_{position}_{row}
     */
    fun buildShopTabKey(
        config: FeedEcCardConfig,
        productId: String,
        position: Long,
        row: Int
    ): String {
        // Joins ten parts with underscores. userStatus 1, trigger 2, null contentType, subtype 3,
        // buyType 0, click type 1, productId "p9", position 4, row 0 give
        // "fyp_shoptab_1_2_1_3_0_1_p9_4_0". Unlike reportEvent, the click type here ignores
        // ProductClickTypeSwitch.
        return StringBuilderUtils.finish(
            StringBuilderUtils.newBuilder()
                .append("fyp_shoptab_")
                .append(config.userStatus)
                .append('_').append(EcCardUrlBuilder.getTriggerCondition(config))
                .append('_').append(config.contentType ?: 1)
                .append('_').append(config.cardSubtype)
                .append('_').append(config.buyType)
                .append('_').append(config.productClickType)
                .append('_').append(productId)
                .append('_').append(position)
                .append('_').append(row)
        )
    }

    /** 构造 coupon_text 等优惠券参数并添加到 param JSON */
    fun fillCouponParams(
        param: JSONObject,
        aweme: Aweme,
    ) {
        // Writes nothing at all unless coupon info, its cardParams and a first coupon style are
        // all present.
        val cache = FeedCardCacheRegistry.getOrCreate(aweme)
        val couponInfoData = cache.couponInfo ?: return
        val couponInfoParams = couponInfoData.cardParams ?: return
        val couponStyle = cache.cardData
            ?.style
            ?.couponStyle
            ?.firstOrNull()
            ?: return

        // The text is built from the coupon data and the first configured style only.
        val couponText = EcCardTextHelper.buildCouponText(couponInfoData, couponStyle)
        param.put("coupon_text", couponText)

        when {
            // With discountType 1 the discount goes to coupon_value; any other type goes to
            // coupon_discount. A null discount writes neither key.
            couponInfoParams.discountType == 1 && couponInfoParams.discount != null -> {
                param.put("coupon_value", couponInfoParams.discount)
            }
            couponInfoParams.discount != null -> {
                param.put("coupon_discount", couponInfoParams.discount)
            }
        }

        // The copywriting type is "discount" only for discountPosition 1; every other value,
        // including null, gives "text".
        if (couponStyle.discountPosition == 1) {
            param.put("coupon_copywriting_type", "discount")
        } else {
            param.put("coupon_copywriting_type", "text")
        }
    }
}
