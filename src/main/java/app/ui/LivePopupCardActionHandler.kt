/*
 * Handles taps on a live-stream popup product card by unpinning the card, opening a purchase page,
 * or posting a flip-card event. onAction picks the path from the action string and passes the
 * product and index on to the flip-card branches. openPurchase and trackFlipCard both read
 * tracking values from createdSource.paramStore and end by invoking createdSource.callback.
 * openPurchase opens a bottom popup webview when the card has no schema, and a routed page built
 * from the schema otherwise. unpinCard is a suspend call that onAction launches on an
 * IO-dispatched coroutine, and it drops any Exception it meets.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.api.UsProductListApi
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.base.TrackParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import unnamed.MapKeyFilter

class LivePopupCardActionHandler(holder: BaseCardHolder2<BaseCardLayout>) : BasePopupCardHandler(holder) {

    /**
     * Actions that match no branch return at once, so the callback is never invoked for them.
     */
    override fun onAction(action: String, product: Product?, index: Int?) {
        when (action) {
            "button" -> {
                // With no popup card the button does nothing, not even the callback.
                if (createdSource.popupCard != null) {
                    // Unpin the card in the background
                    MainLooperBridge.launch(CoroutineScopes.create(CoroutineDispatchersKt.io)) {
                        unpinCard()
                    }
                    // The callback fires right after the launch, so it runs before the unpin
                    // request has finished or failed.
                    createdSource.callback?.invoke(action, null, null)
                }
            }

            "other",
            "title",
            "pic" -> openPurchase(action)

            "flip_card_upper_area" -> {
                // A displayMode of 1 records a flip and 2 opens purchase as a title tap; any other
                // value does nothing.
                when (UsFlipCardController.displayMode) {
                    1 -> trackFlipCard(product, index, UsFlipCardController.lastText)
                    2 -> openPurchase("title")
                }
            }

            "flip_card_lower_area" -> {
                // The lower area records a flip whatever the display mode is.
                trackFlipCard(product, index, UsFlipCardController.lastText)
            }

            "flip_card_pic" -> {
                // Same mode split as the upper area, but mode 2 opens purchase as a picture tap.
                when (UsFlipCardController.displayMode) {
                    1 -> trackFlipCard(product, index, UsFlipCardController.lastText)
                    2 -> openPurchase("pic")
                }
            }

            else -> return
        }
    }

    /**
     * Returns early, without invoking the callback, when there is no popup card; when the view has
     * no context it still writes the click data and invokes the callback but opens nothing.
     */
    fun openPurchase(action: String) {
        val current = createdSource
        val popup = current.popupCard ?: return
        val store = current.paramStore
        // These two values are written before the context check, so they are stored even when no
        // page opens.
        store?.putLong(System.currentTimeMillis(), "start_click_time")
        store?.put("purchase_path", "normal", false)
        val context = current.view?.context
        if (context != null) {
            popup.bcmStandardTrack?.chainParam
            val authorId = store?.getString("author_id")
            val roomId = store?.getString("room_id")
            val enterFromMerge = store?.getString("enter_from_merge")
            val enterMethod = store?.getString("enter_method")
            val actionType = store?.getString("action_type")
            val followStatus = store?.getString("follow_status")
            val entranceForm = store?.getString("entrance_form")
            val isAd = store?.getString("is_ad")
            val adId = store?.getString("ad_id")
            val creativeId = store?.getString("creative_id")
            val requestId = store?.getString("request_id")
            val searchId = store?.getString("search_id")
            val searchResultId = store?.getString("search_result_id")
            // Unlike most values read here, track_id falls back to an empty string instead of
            // staying null.
            val trackId = store?.getString("track_id") ?: ""
            val extras = store?.extras
            val allowedExtras = MapKeyFilter.filterAllowedKeys(extras)
            // Becomes an empty string when extras is null or has no rec_session_id entry.
            val recSessionId = (extras?.get("rec_session_id") as String?).orEmpty()
            val trafficSourceList = extras?.get("traffic_source_list") as String?
            val sourceModule = store?.getString("source_module")
            // list_item_id carries the same room_id value that source_content_id gets.
            val listItemId = store?.getString("room_id")
            // All 29 constructor arguments are null; every field used here is then set one by one.
            val params = TrackParams(
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null
            )
            params.author_id = authorId.orEmpty()
            params.product_id = popup.productId.toString()
            params.source_page_type = "live"
            params.source_previous_page = extras?.get("source_previous_page") as String?
            params.anchor_show_type = "live_popup_card"
            params.source_content_id = roomId
            params.enter_from_merge = enterFromMerge
            // For example, enterFromMerge "homepage_hot" and enterMethod "live_cover" give
            // "homepage_hot_temai_live_cover".
            params.enter_from_info = StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                    .append(enterFromMerge)
                    .append("_temai_")
                    .append(enterMethod)
            )
            params.action_type = actionType
            params.product_source = popup.platform.toString()
            params.source = popup.source
            params.follow_status = followStatus
            params.entrance_form = entranceForm
            params.is_ad = isAd
            params.ad_id = adId
            params.isFromLiveAuthorBag = "2"
            params.creative_id = creativeId
            // Each of these two fields stays null when the service, its live proxy or the rec
            // content is absent.
            params.rec_content_id = pluggableSpi(ILiveOuterService::class.java)?.getLiveProxy()
                ?.getRecContent()?.getContentId()
            params.rec_content_type = pluggableSpi(ILiveOuterService::class.java)?.getLiveProxy()
                ?.getRecContent()?.getContentType()
            params.request_id = requestId.orEmpty()
            params.search_id = searchId
            params.search_result_id = searchResultId
            params.track_id = trackId
            params.rec_session_id = recSessionId
            params.traffic_source_list =
                TrafficSourceUtils.buildTrafficSourceList(1, trafficSourceList)
            params.list_item_id = listItemId
            // The three pairs are added only if effect_ad_extra is already non-null; otherwise the
            // field stays null.
            params.effect_ad_extra = params.effect_ad_extra?.apply {
                plusPair(Pair("is_ad", isAd))
                plusPair(Pair("ad_id", adId))
                plusPair(Pair("value", creativeId))
            }
            params.sourceModule = sourceModule

            // TextUtils.isEmpty is true for both null and "", so either one takes the webview
            // path.
            if (TextUtils.isEmpty(popup.schema)) {
                val title = popup.title
                val openUrl = popup.openUrl

                // The popup height comes from 90 percent of the screen width: a width of 400
                // passes 360f to toPx.
                val height = ViewVisibility4.toPx(ViewVisibility4.getScreenWidth(context) * 0.9f, context)

                // Intermediate URL for webview
                val builder = UrlBuilder5("sslocal://webcast_webview")
                builder.add("title", title)
                builder.add("gravity", "bottom")
                builder.add("type", "popup")
                builder.add("height", height.toString())
                builder.addFlag(1, "hide_nav_bar")

                // Handle actual target URL
                val targetBuilder = UrlBuilder5(openUrl)
                targetBuilder.add("web_bg_color", "FFFFFF")
                targetBuilder.addFlag(0, "hide_loading")

                builder.add("url", targetBuilder.build())

                // Final URL construction
                val fullUrl = StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder()
                        .append(builder.build())
                        .append("&use_page_back=true")
                        .append("&show_title_bar=true")
                        .append("&show_title_close=true")
                )

                // Delegate to proxy to open
                pluggableSpi(ILiveOuterService::class.java)?.getLiveProxy()?.openScheme(
                    context, UriProtector.parse(fullUrl)
                )
            } else {
                val bubble = popup.pdpTopBubble
                // When a top bubble exists, it gets a tracking map and is reported, and bubbleId
                // becomes ""; without a bubble, bubbleId is null.
                val bubbleId = if (bubble != null) {
                    val map = LinkedHashMap<String, String>()
                    map["product_id"] = popup.productId.toString()
                    map["entrance_form"] = "live_cart_barrage"
                    map["anchor_show_type"] = "live_cart_barrage"
                    map["page_name"] = "live"
                    map["source_page_type"] = "live"
                    // Missing store values become "" so that every map entry holds a non-null
                    // String.
                    map["room_id"] = store?.getString("room_id") ?: ""
                    map["anchor_id"] = store?.getString("author_id") ?: ""
                    map["enter_method"] = store?.getString("enter_method") ?: ""
                    map["enter_from_merge"] = store?.getString("enter_from_merge") ?: ""
                    map["action_type"] = store?.getString("action_type") ?: ""
                    map["follow_status"] = store?.getString("follow_status") ?: ""
                    map["request_id"] = store?.getString("request_id") ?: ""
                    map["track_id"] = store?.getString("track_id") ?: ""
                    map["is_ad"] = store?.getString("is_ad") ?: ""
                    bubble.daInfo = map
                    BubbleTracker.report(bubble)
                    ""
                } else null

                // Only the filtered extras are passed on, together with the tracking params and
                // the "pdp_cache" argument.
                val targetUrl = TrackParamsMerger.buildRouteUrl(
                    popup.platform, popup.schema, params, "", allowedExtras, "pdp_cache", bubbleId
                )
                val route = SmartRouter.buildRoute(context, targetUrl)
                // The route is bound to createdSource before open() is called on it.
                ViewIdResolver.bind(route, createdSource)
                route.open()
            }
        }

        // Reached on both open paths and also when the context is null, always with the original
        // action.
        createdSource.callback?.invoke(action, null, null)
    }

    /**
     * Posts a FlipCardEvent for the current room, then reports "flip_card" to the callback with
     * the raw text, which may be null.
     */
    fun trackFlipCard(product: Product?, index: Int?, text: String?) {
        val store = createdSource.paramStore
        val roomId = store?.getString("room_id") ?: ""
        // A null text gives the method "live_popup_card", but the callback still receives the
        // null.
        val method = text ?: "live_popup_card"
        product?.bcmStandardTrack?.chainParam
        EventBus2.post(FlipCardEvent(roomId, method, "", HashMap()))
        createdSource.callback?.invoke("flip_card", null, text)
    }

    /**
     * Unpins the current popup card product; failures are ignored.
     */
    suspend fun unpinCard() {
        // The room id is read outside the try block, so any failure there is not swallowed.
        val store = createdSource.paramStore
        val roomId = store?.getString("room_id")
        try {
            val service = LazyServiceHolder.getService()
            val api = service.create(UsProductListApi::class.java)
            val popup = createdSource.popupCard
            // With no popup card the request still goes out, with an empty product id.
            val productIdStr = popup?.productId?.toString() ?: ""
            val request = UsProductListApi.UnPinCardRequest(
                roomId,
                productIdStr,
                System.currentTimeMillis(),
                true,
                ""
            )
            // Any Exception from getting the service, creating the API or the call itself is
            // caught and dropped.
            api.unpinCard(request)
        } catch (ignored: Exception) {
            // Suppress exception
        }
    }
}
