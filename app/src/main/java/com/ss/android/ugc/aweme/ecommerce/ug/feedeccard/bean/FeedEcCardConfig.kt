package com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean

import com.google.gson.annotations.SerializedName

/**
 * The settings of a shopping card in the feed, parsed from the card's config json: what it shows
 * (content type, card subtype), who for and why (user status, trigger conditions), what a click on
 * a product opens, the tracking params, and the search that a search card comes from.
 */
class FeedEcCardConfig {
    @JvmField
    @SerializedName("content_type")
    var contentType: Int? = null

    @JvmField
    @SerializedName("product_click_type")
    var productClickType: Int = 0

    @JvmField
    @SerializedName("card_subtype")
    var cardSubtype: Int = 0

    @JvmField
    @SerializedName("user_status")
    var userStatus: Int = 0

    @JvmField
    @SerializedName("trigger_condition")
    var triggerCondition: Int? = null

    @JvmField
    @SerializedName("trigger_sub_condition")
    var triggerSubCondition: Int? = null

    @JvmField
    @SerializedName("buy_type")
    var buyType: Int = 0

    @JvmField
    @SerializedName("track_params")
    var trackParams: Map<String, Any?>? = null

    @JvmField
    @SerializedName("search_card_info")
    var searchCardInfo: SearchCardInfo? = null

    /** The search that a search card shows the results of. */
    class SearchCardInfo {
        @SerializedName("query")
        var query: String? = null

        @SerializedName("mall_request_id")
        var mallRequestId: String? = null

        @SerializedName("recommend_info")
        var recommendInfo: String? = null

        @SerializedName("session_id")
        var sessionId: String? = null

        @SerializedName("gid")
        var gid: String? = null

        @SerializedName("product_id")
        var productId: Long? = null
    }
}
