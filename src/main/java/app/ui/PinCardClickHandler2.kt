/*
 * Handles clicks on a live-room pop-up product card, choosing a branch by the sign string passed
 * in. The pin and unpin signs start a coroutine on the IO dispatcher that posts a card request
 * through ProductListApi, then notify the slot listener right away without waiting for the result.
 * The title, pic and other signs record click timing, copy tracking values from the slot's event
 * helper into a TrackParams, and open a page. That page is a routed product page built from the
 * card's schema, or a bottom pop-up webview around the card's open URL when no schema is set.
 * Every branch reads the card, helpers, view and listener from the slot held by BaseCardHandler.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ProductListApi
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.base.TrackParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ProductCardTrackUtils

/**
 * The slot is handed to BaseCardHandler and read back through its slot property, so a null popCard
 * on it turns every click below into a no-op.
 */
class PinCardClickHandler2(slot: BasePopCardSlot<PopCardBaseView>) :
    BaseCardHandler(slot) {
    override fun handleClick(sign: String, eventData: Product?, arg: Int?) {
        when (sign) {
            "pin_button" -> {
                slot.popCard?.let {
                    // A new scope is made on each click and is not tied to any lifecycle, so the
                    // request keeps running after the card goes away, and the listener call below
                    // runs before pinCard finishes.
                    CoroutineScope(Dispatchers.IO).launch {
                        pinCard()
                    }
                    slot.listener?.invoke(sign, null, null)
                }
            }

            "button" -> {
                slot.popCard?.let {
                    // Same pattern as the pin branch, but the coroutine runs unpinCard and its
                    // outcome never reaches the UI.
                    CoroutineScope(Dispatchers.IO).launch {
                        unpinCard()
                    }
                    slot.listener?.invoke(sign, null, null)
                }
            }

            "title",
            "pic",
            "other" -> {

                if (slot.popCard != null) {
                    // Reading popCard once into a local keeps every later step on the same card.
                    // Only a null card skips the whole branch, listener call included.
                    val popCard = slot.popCard!!
                    // The click time and purchase path are stored before the context check, so
                    // they are recorded even when no view context exists and nothing gets opened.
                    slot.eventHelper?.putLong(
                        "start_click_time",
                        System.currentTimeMillis()
                    )
                    slot.eventHelper?.putString(
                        "purchase_path",
                        "normal",
                        false
                    )
                    val context = slot.view?.context
                    if (context != null) {
                        val eventHelper = slot.eventHelper

                        // Most of these values stay nullable and go into TrackParams as they are;
                        // only trackId, rec_session_id and a few fields set below fall back to "".
                        val extra = popCard.bcmStandardTrack?.chainParam
                        val authorId = eventHelper?.getString("author_id")
                        val roomId = eventHelper?.getString("room_id")
                        val enterFromMerge = eventHelper?.getString("enter_from_merge")
                        val enterMethod = eventHelper?.getString("enter_method")
                        val actionType = eventHelper?.getString("action_type")
                        val followStatus = eventHelper?.getString("follow_status")
                        val entranceForm = eventHelper?.getString("entrance_form")
                        val adIsAd = eventHelper?.getString("is_ad")
                        val adId = eventHelper?.getString("ad_id")
                        val creativeId = eventHelper?.getString("creative_id")
                        val requestId = eventHelper?.getString("request_id")
                        val searchId = eventHelper?.getString("search_id")
                        val searchResultId = eventHelper?.getString("search_result_id")
                        val trackId = eventHelper?.getString("track_id") ?: ""
                        // Only the keys that ProductCardTrackUtils keeps from the full param map
                        // end up here. The result goes to the schema builder, not into
                        // TrackParams.
                        val log_pb_src =
                            ProductCardTrackUtils.filterValidKeysInTrackParams(eventHelper?.getParams())

                        val rec_session_id = eventHelper?.getParams()?.get("rec_session_id") ?: ""
                        val before_traffic_source_list =
                            eventHelper?.getParams()?.get("traffic_source_list")
                        // This reads room_id again, so list_item_id and source_content_id always
                        // carry the same value.
                        val list_item_id = eventHelper?.getString("room_id")
                        val sourceModule = eventHelper?.getString("source_module")
                        val trackParams = TrackParams().apply {
                            this.author_id = authorId ?: ""
                            product_id = popCard.productId.toString()
                            source_page_type = "live"
                            source_previous_page =
                                eventHelper?.getParams()?.get("source_previous_page")
                            anchor_show_type = "live_popup_card"
                            this.source_content_id = roomId
                            this.enter_from_merge = enterFromMerge
                            // For example, enter_from_merge "homepage" and enter_method "click"
                            // give "homepage_temai_click".
                            this.enter_from_info = enterFromMerge + "_temai" + "_" + enterMethod
                            this.action_type = actionType
                            product_source = popCard.platform.toString()
                            source =
                                popCard.source
                            this.follow_status = followStatus
                            this.entrance_form = entranceForm
                            this.is_ad = adIsAd
                            this.ad_id = adId
                            isFromLiveAuthorBag = "2"
                            creative_id = creativeId
                            // Content id and type come from two separate service lookups. If the
                            // service or its recContent is missing, the field stays null.
                            rec_content_id =
                                pluggableSpi(ILiveOuterService::class.java)?.liveService?.recContent?.contentId
                            rec_content_type =
                                pluggableSpi(ILiveOuterService::class.java)?.liveService?.recContent?.contentType
                            request_id = requestId ?: ""
                            search_id = searchId
                            search_result_id = searchResultId
                            this.track_id = trackId
                            this.rec_session_id = rec_session_id
                            // The new list is derived from the traffic_source_list already in the
                            // event helper's params, with 1 as the first argument.
                            traffic_source_list =
                                TrafficSourceUtil.buildTrafficSourceList(1, before_traffic_source_list)
                            this.list_item_id = list_item_id
                            // Entries are added only when the new TrackParams already has an
                            // effect_ad_extra map; if it is null, the ?. skips the block and the
                            // field stays null.
                            this.effect_ad_extra = this.effect_ad_extra?.apply {
                                plusAssign("is_ad" to adIsAd)
                                plusAssign("ad_id" to adId)
                                plusAssign("value" to creativeId)
                            }
                            this.sourceModule = sourceModule
                        }
                        // A schema that is neither null nor empty selects the routed product page;
                        // otherwise the webview pop-up is built from openUrl.
                        if (!TextUtils.isEmpty(popCard.schema)) {
                            // "" when a top bubble was reported, null otherwise
                            val topBubbleExtra: String? = popCard.pdpTopBubble?.let { tips ->
                                LiveBubbleMsgTrackUtils.sendLiveBubbleMsgShowAndRequestEvent(tips.apply {
                                    // The tips object's daInfo is replaced in place before the
                                    // show and request event is sent. Any missing event-helper
                                    // value is written as "", and LinkedHashMap keeps the keys in
                                    // insertion order.
                                    daInfo = LinkedHashMap<String, String>().apply {
                                        put("product_id", popCard.productId.toString())
                                        put("entrance_form", "live_cart_barrage")
                                        put("anchor_show_type", "live_cart_barrage")
                                        put("page_name", "live")
                                        put("source_page_type", "live")
                                        put("room_id", eventHelper?.getString("room_id") ?: "")
                                        put("anchor_id", eventHelper?.getString("author_id") ?: "")
                                        put("enter_method", eventHelper?.getString("enter_method") ?: "")
                                        put("enter_from_merge", eventHelper?.getString("enter_from_merge") ?: "")
                                        put("action_type", eventHelper?.getString("action_type") ?: "")
                                        put("follow_status", eventHelper?.getString("follow_status") ?: "")
                                        put("request_id", eventHelper?.getString("request_id") ?: "")
                                        put("track_id", eventHelper?.getString("track_id") ?: "")
                                        put("is_ad", eventHelper?.getString("is_ad") ?: "")
                                    }
                                })
                                ""
                            }

                            // The decision schema combines the card's platform and schema with
                            // trackParams, the filtered log params, the "pdp_cache" tag and the
                            // top-bubble marker, and SmartRouter turns it into a route for this
                            // context.
                            val route = SmartRouter.buildRoute(
                                context,
                                ProductCardUtils.buildDecisionSchema(
                                    popCard.platform,
                                    popCard.schema,
                                    trackParams,
                                    "",
                                    log_pb_src,
                                    "pdp_cache",
                                    topBubbleExtra
                                )
                            )
                            // The slot is bound as the view identifier before open is called, so
                            // the route is opened already tied to this card.
                            route.bindViewIdentifier(slot)
                            route.open()
                        } else {
                            val title = popCard.title
                            val url = popCard.openUrl
                            // The pop-up height is 90% of the screen width: a 1080 px wide screen
                            // gives 972 px, which is then converted to dp for the height
                            // parameter.
                            val tryOffsetYPx =
                                ScreenUtils.screenWidth(context).toFloat() * 0.9f
                            val tryOffsetDp: Int = ScreenUtils.pxToDp(
                                tryOffsetYPx,
                                context
                            )
                            val sb = UrlBuilder("sslocal://webcast_webview")
                            sb.addParam("title", title)
                            sb.addParam("gravity", "bottom")
                            sb.addParam("type", "popup")
                            sb.addParam("height", tryOffsetDp.toString())
                            sb.addIntParam("hide_nav_bar", 1)
                            // The card's own URL gets a white background and hide_loading 0. It is
                            // built first and then nested as the url parameter of the outer
                            // webview schema.
                            val openUrlBuilder = UrlBuilder(url)
                            openUrlBuilder.addParam("web_bg_color", "FFFFFF")
                            openUrlBuilder.addIntParam("hide_loading", 0)
                            sb.addParam("url", openUrlBuilder.build())
                            // These three flags are appended as raw text after the built URL, not
                            // through addParam.
                            val schema = "${sb.build()}&use_page_back=true&show_title_bar=true&show_title_close=true"
                            // If the live service cannot be found nothing opens, but the listener
                            // below still fires.
                            pluggableSpi(ILiveOuterService::class.java)?.liveService?.openUri(context, UriProtector.parse(schema))
                        }
                    }
                    slot.listener?.invoke(sign, null, null)
                }
            }
        }
    }

    /**
     * This sends an UnPinCardRequest for the current room and card with need_replace false. Only
     * when the result reports success and PinCardUtils finds a config for the card's
     * anchorPinCardConfig and cardType is the pin broadcast sent. Any exception, network or
     * otherwise, is caught, so a failed call leaves the UI unchanged.
     */
    private suspend fun pinCard() {
        val roomId = slot.eventHelper?.getString("room_id")
        try {
            val productListApi = ServiceCreator.create<ProductListApi>()
            val result = productListApi.unpinCard(
                ProductListApi.UnPinCardRequest(
                    room_id = roomId,
                    product_id = slot.popCard?.productId?.toLong()?.toString() ?: "",
                    out_current_timestamp_ms = System.currentTimeMillis(),
                    need_replace = false,
                    operator = ""
                )
            )
            val status = result.isSuccess
            if (!status) {
                return
            }
            val pinCardConfig = PinCardUtils.getPinCardConfig(slot.popCard?.anchorPinCardConfig, slot.popCard?.cardType)
            if (pinCardConfig == null) {
                return
            }
            // The coroutine runs on IO, so the broadcast is switched to the main thread before it
            // is sent.
            withContext(Dispatchers.Main) {
                BroadcastUtils.sendProductCardPinProductEvent4Switch(BroadcastUtils.ACTION_PRODUCT_CARD_PIN_PRODUCT, pinCardConfig)
            }
        } catch (e: Exception) {
            // Request failures are ignored
        }
    }

    /**
     * This sends the same request type with need_replace true. The result is not checked and
     * nothing is broadcast, so the UI learns of the change only through the listener call made at
     * click time.
     */
    private suspend fun unpinCard() {
        val roomId = slot.eventHelper?.getString("room_id")
        try {
            // Each call creates a new ProductListApi through ServiceCreator, and room_id may be
            // null when the event helper has none.
            ServiceCreator.create<ProductListApi>().unpinCard(
                ProductListApi.UnPinCardRequest(
                    room_id = roomId,
                    product_id = slot.popCard?.productId?.toLong()?.toString() ?: "",
                    out_current_timestamp_ms = System.currentTimeMillis(),
                    need_replace = true,
                    operator = ""
                )
            )
        } catch (e: Exception) {
            // Request failures are ignored
        }
    }

}
