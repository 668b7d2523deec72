/*
 * Builds analytics events for the product selection card and sends them through EventLogger. Most
 * events start from buildCommonParams. It writes fixed page fields and per-video fields from the
 * Aweme and ProductCardDataStore into one shared map, then returns a copy with caller overrides on
 * top, and each report method adds its own fields. That shared map is never cleared, so keys
 * written for one video stay in it for later calls. Product show and click events also log a
 * second, flat event keyed by a track id from buildTrackId, and reportPageDuration measures from
 * the last markPageStart call.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.ProductSelectCardButton
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.concurrent.ConcurrentHashMap

internal object ProductCardTracker {

    /**
     * Shared by every call to buildCommonParams and putCommonParam; as a ConcurrentHashMap it
     * accepts no null keys or values.
     */
    val commonParams = ConcurrentHashMap<String, Any>()
    /**
     * Stays zero until markPageStart runs; in that case reportPageDuration reports the whole epoch
     * time in milliseconds.
     */
    var pageStartTime: Long = 0L

    fun putCommonParam(value: Any?, key: String) {
        // Stores the text form of the value; null becomes an empty string.
        commonParams[key] = value?.toString().orEmpty()
    }

    // Updates the shared common params, then returns a fresh copy merged with the given overrides
    fun buildCommonParams(aweme: Aweme?, override: Map<String, Any?>?): MutableMap<String, Any?> {
        return LinkedHashMap<String, Any?>().apply {
            // product_list and the aweme's extra params are written only when aweme is non-null,
            // so with a null aweme the copy still carries those keys from the last video seen.
            putAll(commonParams.apply {
                put("page_name", "fyp_add_product_card")
                put("type", "page")
                put("source_page_type", "fyp_add_product_card")
                put("enter_from", "homepage_hot")
                put("is_from_selection_scenarios", true)
                put("channel", "fyp_add_product")
                put("source_enter_from", "fyp_add_product_card")
                put("creator_id", aweme?.authorUid ?: "")
                put("author_id", ServiceManager.get().getService(IUserService::class.java).currentUserID)
                put("request_id", aweme?.requestId ?: "")
                put("video_id", aweme?.aid ?: "")
                put("enter_method", "")
                putAll(aweme?.let { ProductCardDataStore.getOrCreate(it).extraParams } ?: emptyMap())
                if (aweme != null) {
                    put("product_list", ProductCardDataStore.getOrCreate(aweme).productList?.joinToString(",") { it.productId.toString() } ?: "")
                }
            })
            // Overrides are applied last, so they win over every shared key, and unlike the shared
            // map this copy may hold null values.
            if (override != null) {
                putAll(override)
            }
        }
    }

    fun buildProductParams(itemOrder: Int, aweme: Aweme?, productId: Long?): String {
        return JsonMapUtils6.toJson(mapOf(
            "source_page_type" to "fyp_add_product_card",
            "entrance_form" to "detail_goods_card",
            "product_source" to "5",
            "product_id" to productId.toString(),
            "is_ad" to "0",
            "entrance_from_info" to "homepage_hot",
            "request_id" to (aweme?.requestId ?: ""),
            "track_id" to buildTrackId(itemOrder, aweme, productId),
        ))
    }

    /**
     * Example: request id "r1", product 42 and item order 0 give "r1_42_1"; a null product id puts
     * the text "null" in the middle, and a null aweme leaves the first part empty.
     */
    fun buildTrackId(itemOrder: Int, aweme: Aweme?, productId: Long?): String {
        return aweme?.requestId.orEmpty() + "_" + productId + "_" + (itemOrder + 1)
    }

    /**
     * Returns null for a null aweme or when the cached product list is null.
     */
    fun joinProductIds(aweme: Aweme?): String? {
        aweme ?: return null
        return ProductCardDataStore.getOrCreate(aweme).productList
            ?.filter { it.productId.toString().isNotEmpty() }
            ?.joinToString(",", transform = { it.productId.toString() })
    }

    /**
     * Uses the first cached product whose id equals productId and parses its daInfo JSON into a
     * map; a missing product, a missing daInfo or a null parse result gives an empty map.
     */
    fun getProductDaInfo(aweme: Aweme?, productId: Long?): Map<String, Any> {
        aweme ?: return emptyMap()
        val info = ProductCardDataStore.getOrCreate(aweme).productList
            ?.firstOrNull { it.productId == productId }
            ?.daInfo ?: return emptyMap()
        return JsonMapUtils6.parseMap(info) ?: emptyMap()
    }

    fun markPageStart() {
        pageStartTime = System.currentTimeMillis()
    }

    fun reportPageShow(aweme: Aweme?) {
        aweme ?: return
        // product_list is replaced here with the ids joined by joinProductIds, or an empty string.
        val params = buildCommonParams(aweme, null).apply {
            put("product_list", joinProductIds(aweme) ?: "")
        }
        EventLogger.log("affiliate_page_show", params)
    }

    fun reportPageDuration(aweme: Aweme?) {
        aweme ?: return
        // Example: a start at 10,000 ms and a call at 25,500 ms give a duration of 15,500 ms.
        val duration = System.currentTimeMillis() - pageStartTime
        val params = mutableMapOf<String, Any?>(
            "duration" to duration,
            "product_list" to (joinProductIds(aweme) ?: "")
        )
        EventLogger.log("affiliate_page_duration", buildCommonParams(aweme, params))
    }

    /**
     * The first event carries the zero-based item order and the parsed product da info; the second
     * sends a one-based order as text, so order 0 goes out as "1".
     */
    fun reportProductShow(aweme: Aweme?, itemOrder: Int, productId: Long?) {
        aweme ?: return
        val commonData = buildCommonParams(aweme, null).apply {
            put("item_order", itemOrder)
            put("product_id", productId ?: "")
            putAll(getProductDaInfo(aweme, productId))
        }
        EventLogger.log("tiktokec_affiliate_product_show", commonData)
        val extraData = mapOf(
            "page_name" to "fyp_add_product_card",
            "enter_from" to "homepage_hot",
            "source_page_type" to "fyp_add_product_card",
            "entrance_form" to "detail_goods_card",
            "product_source" to 5,
            "item_order" to (itemOrder + 1).toString(),
            "product_id" to (productId ?: ""),
            "is_ad" to "0",
            "track_id" to buildTrackId(itemOrder, aweme, productId)
        )
        EventLogger.log("tiktokec_product_show", extraData)
    }

    fun reportProductClick(
        aweme: Aweme?,
        itemOrder: Int,
        productId: Long?,
        clickFor: String?,
        isAboveCard: Boolean,
        override: Map<String, Any?>?
    ) {
        aweme ?: return
        // Caller overrides go in before item_order, product_id, click_for and the da info, so
        // those fields replace any override with the same name.
        val commonData = buildCommonParams(aweme, override).apply {
            put("item_order", itemOrder)
            put("product_id", productId ?: "")
            put("click_for", clickFor)
            putAll(getProductDaInfo(aweme, productId))
        }
        EventLogger.log("tiktokec_affiliate_product_click", commonData)
        // The flat product click event is sent only for clicks above the card.
        if (isAboveCard) {
            val clickData = mapOf(
                "page_name" to "fyp_add_product_card",
                "enter_from" to "homepage_hot",
                "source_page_type" to "fyp_add_product_card",
                "entrance_form" to "detail_goods_card",
                "product_source" to "5",
                "item_order" to (itemOrder + 1).toString(),
                "product_id" to (productId ?: ""),
                "is_ad" to "0",
                "track_id" to buildTrackId(itemOrder, aweme, productId)
            )
            EventLogger.log("tiktokec_product_click", clickData)
        }
    }

    fun reportAddProduct(aweme: Aweme?) {
        aweme ?: return
        val params = buildCommonParams(aweme, null).apply {
            put("item_order", 0)
            // Counts card shows inside the source type 1 window at the moment of the event.
            put("fyp_card_show_count", ProductCardFrequency.countCardShows(1))
        }
        EventLogger.log("affiliate_add_product", params)
    }

    fun reportRequestResult(isSuccess: Boolean, failReason: String? = null) {
        // No video is passed, so creator, request and video ids are blanked while the other
        // per-video keys keep their last values.
        val params = buildCommonParams(null, null).apply {
            put("is_shown_success", isSuccess)
            if (failReason != null) {
                put("request_fail_reason", failReason)
            }
        }
        EventLogger.log("affiliate_request_fyp_card", params)
    }

    fun reportFypCardClick(aweme: Aweme?, override: Map<String, Any?>?) {
        // Unlike the other reports, this one still logs when aweme is null.
        val params = buildCommonParams(aweme, override).apply {
            put("is_click", 1)
        }
        EventLogger.log("affiliate_fyp_card_click", params)
    }

    fun reportButtonClick(aweme: Aweme?, button: ProductSelectCardButton?) {
        aweme ?: return
        val params = buildCommonParams(aweme, null).apply {
            // The button's daInfo JSON is merged after the common params, so its keys replace
            // matching common ones; a null daInfo or a null parse result adds nothing.
            val title = button?.daInfo
            if (title != null) {
                val parsed = JsonMapUtils6.parseMap(title)
                if (parsed != null) {
                    putAll(parsed)
                }
            }
        }
        EventLogger.log("affiliate_button_click", params)
    }
}
