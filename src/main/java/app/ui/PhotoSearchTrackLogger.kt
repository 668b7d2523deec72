/*
 * Reports click and show events for recommendation modules and cards on the photo search page.
 * Module clicks go through PhotoSearchLogReporter with the caller's map copied in. Card clicks and
 * shows build a JSONObject instead: fixed keys, product fields taken from the recommendation map,
 * and empty strings for the price, coupon and campaign fields. The tracked item's own parameters
 * then overwrite any of these before the object is sent to EcLogEventTrackHelper.
 */
package app.ui

import com.ss.android.ugc.aweme.search.ecom.data.BcmStandardTrackEvent
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams
import org.json.JSONObject

object PhotoSearchTrackLogger {

    fun trackRecomModuleClick(
        enterParams: PhotoSearchEnterParams?,
        recommendParams: Map<String, Any?>
    ) {
        PhotoSearchLogReporter.logEvent(
            "photo_search_recom_module_click",
            enterParams
        ) {
            // Null values are sent as empty strings, so every key in the map is still reported.
            recommendParams.forEach { (key, value) ->
                param(key, value ?: "")
            }
        }
    }

    fun trackRecomCardClick(
        enterParams: PhotoSearchEnterParams?,
        recommendParams: Map<String, Any?>,
        clickItem: BcmStandardTrackEvent?
    ) {
        val params = JSONObject().apply {
            put("EVENT_ORIGIN_FEATURE", "TEMAI")
            // A missing key and a null value both end up as an empty string.
            put("page_name", recommendParams["page_name"] ?: "")
            put("previous_page", enterParams?.businessParams?.photoSearchPreviousPage ?: "")
            // There is no fallback here; JSONObject.put with a null value drops the key, so
            // enter_from is absent when unknown.
            put("enter_from", enterParams?.businessParams?.enterFrom)
            put("card_name", "click_recom_search_card")
            put("source_page_type", recommendParams["source_page_type"] ?: "")
            put("source_module", recommendParams["source_module"] ?: "")
            put("item_order", recommendParams["item_order"] ?: "")
            put("product_id", recommendParams["product_id"] ?: "")
            put("track_id", recommendParams["track_id"] ?: "")
            put("rec_params", recommendParams["rec_params"] ?: "")
            put("request_id", recommendParams["request_id"] ?: "")
            put("click_area", "click_recom_search")
            // Empty placeholders keep these keys present in every card click event.
            put("volume", "")
            put("rate", "")
            put("author_id", "")
            put("original_price", "")
            put("sales_price", "")
            put("coupon_id", "")
            put("coupon_type_id", "")
            put("coupon_name", "")
            put("campaign_id", "")
            put("campaign_type", "")
            put("campaign_user_tag", "")
            put("campaign_channel", "")
            // This runs last, so an item value replaces any key of the same name set above, such
            // as product_id.
            clickItem?.trackParamMap?.forEach { (key, value) ->
                put(key, value)
            }
        }
        EcLogEventTrackHelper.track("tiktokec_card_click", params)
    }

    /**
     * Mirrors the card click event, with the same card_name, but omits click_area and adds
     * root_enter_from_type.
     */
    fun trackRecomCardShow(
        enterParams: PhotoSearchEnterParams?,
        recommendParams: Map<String, Any?>,
        showItem: BcmStandardTrackEvent?
    ) {
        val params = JSONObject().apply {
            put("EVENT_ORIGIN_FEATURE", "TEMAI")
            put("page_name", recommendParams["page_name"] ?: "")
            put("previous_page", enterParams?.businessParams?.photoSearchPreviousPage ?: "")
            put("enter_from", enterParams?.businessParams?.enterFrom)
            put("card_name", "click_recom_search_card")
            put("source_page_type", recommendParams["source_page_type"] ?: "")
            put("source_module", recommendParams["source_module"] ?: "")
            put("item_order", recommendParams["item_order"] ?: "")
            put("product_id", recommendParams["product_id"] ?: "")
            put("track_id", recommendParams["track_id"] ?: "")
            put("rec_params", recommendParams["rec_params"] ?: "")
            put("request_id", recommendParams["request_id"] ?: "")
            put("volume", "")
            put("rate", "")
            put("author_id", "")
            put("original_price", "")
            put("sales_price", "")
            put("coupon_id", "")
            put("coupon_type_id", "")
            put("coupon_name", "")
            put("campaign_id", "")
            put("campaign_type", "")
            put("campaign_user_tag", "")
            put("campaign_channel", "")
            // Added only when business params exist; a null rootEnterFromType drops the key.
            enterParams?.businessParams?.let { params ->
                put("root_enter_from_type", params.rootEnterFromType)
            }
            showItem?.trackParamMap?.forEach { (key, value) ->
                put(key, value)
            }
        }
        EcLogEventTrackHelper.track("tiktokec_card_show", params)
    }
}
