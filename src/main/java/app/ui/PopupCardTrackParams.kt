/*
 * Builds the tracking payload for a popup card from a PopCardContext and an optional ParamStore,
 * passing the card's lynxCardData and params to BaseTrackParams. trackParams layers several
 * sources into one flat map and then walks every key in trackKeys, treating traffic_source_list
 * and effect_ad_extra specially. allParams serializes pageParams and that flat map into two JSON
 * strings.
 */
package app.ui

internal class PopupCardTrackParams(
    val popCardContext: PopCardContext,
    val paramStore: ParamStore?,
    params: Map<String, Any>,
) : BaseTrackParams(popCardContext.data.popupInfo().usPopupCard?.lynxCardData, params) {

    companion object {
        val trackKeys = listOf(
            "author_id",
            "room_id",
            "enter_from_merge",
            "enter_method",
            "action_type",
            "follow_status",
            "click_enter_room_time",
            "slot_created_time",
            "is_ad",
            "ad_id",
            "effect_ad_extra",
            "track_id",
            "source_module",
            "search_id",
            "search_result_id",
            "search_entrance",
            "rec_content_id",
            "request_id",
            "traffic_source",
            "live_role",
            "EVENT_ORIGIN_FEATURE",
            "carrier_type",
            "page_type",
            "anchor_show_type",
            "item_order",
            "follow_status",
            "page_name",
            "source_page_type",
            "ecom_live_rcmd_info",
            "traffic_source_list",
            "list_item_id",
            "guidance_text_type",
            "creative_id",
        )
    }

    /**
     * Returns only two entries, page_params and track_params, each a JSON string, so the flat map
     * from trackParams is serialized rather than merged.
     */
    override fun allParams(): Map<String, Any> {
        val realParams = mutableMapOf<String, Any>()

        realParams["page_params"] = JsonUtils.toJson(pageParams)

        realParams["track_params"] = JsonUtils.toJson(trackParams())
        return realParams
    }

    override fun reportParams(): Map<String, Any> {
        return super.reportParams()
    }

    override fun trackParams(): Map<String, Any> {
        val eventParams = mutableMapOf<String, Any>()
        // Layering order matters: base params come first, then the store's author, room and common
        // params, then its extra params, so each later source overwrites same-named keys from
        // earlier ones.
        eventParams.putAll(CardTrackParamsHelper.baseParams())

        paramStore?.also { store ->
            val userParams = EventParams()
            CardTrackParamsHelper.fillAuthorParams(userParams, store)
            CardTrackParamsHelper.fillRoomParams(userParams, store)
            CardTrackParamsHelper.fillCommonParams(userParams)
            eventParams.putAll(userParams.params)
            val cardData = store.extraParams()
            if (cardData != null) {
                eventParams.putAll(cardData)
            }
        }

        // Runs after the store merges, so listed keys are rewritten; for ordinary keys a missing
        // store or value yields an empty string, replacing anything merged above.
        for (key in trackKeys) {
            when (key) {
                "traffic_source_list" -> {
                    val sourceList = paramStore?.extraParams()?.get("traffic_source_list")
                    // Written even with no store, in which case the helper receives null.
                    eventParams[key] = TrafficSourceHelper.buildTrafficSourceList(1, sourceList)
                }
                "effect_ad_extra" -> {
                    val baseAdParams = popCardContext.data.effectAdExtra
                    if (baseAdParams != null) {
                        // Ad entries are also flattened into the map, so keys later in trackKeys,
                        // such as track_id, are then rewritten by the loop, while earlier ones
                        // such as author_id keep the ad value.
                        eventParams.putAll(baseAdParams)
                        eventParams[key] = JsonUtils.toJson(baseAdParams)
                    }
                    val adExtraParams = popCardContext.data.adExtra
                    if (adExtraParams != null) {
                        val newParams = mutableMapOf<String, Any>()
                        newParams.putAll(adExtraParams)
                        // A copy is used so refer and label override adExtra's values without
                        // changing the source map; ad_extra is not in trackKeys, so it survives
                        // the loop.
                        newParams["refer"] = "product_detail"
                        newParams["label"] = "user_othershow"
                        eventParams.putAll(newParams)
                        eventParams["ad_extra"] = JsonUtils.toJson(newParams)
                    }
                }
                else -> {
                    eventParams[key] = paramStore?.getParam(key) ?: ""
                }
            }
        }
        return eventParams
    }
}
