/*
 * Opens a Lynx popup for an auction-winner shopping message (type 4001) when the winner id in the
 * message equals the current user id. handleShopping finds the 4001 action under key 4, reads the
 * winner popup info, and fills a SparkContext with three JSON payloads: the winner info, tracking
 * parameters and extra params. It then loads the view from that context. The tracking parameters
 * come from the card holder's param store, the message and the popup card. buildEntranceInfo turns
 * the allowed store parameters into the JSON used for entrance_info.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.ecommercelive.common.container.lynxcard.ILynxCardInnerService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import webcast.data.oec_msg.OecLiveShoppingMessageV2

/**
 * 竞拍胜利弹窗消息 (4001)。
 *
 * 仅当 winnerUserId == hostUserId 时，用弹窗 schema 打开 lynx 弹窗。
 */
class AuctionWinnerPopupHandler(
    private val cardHolder: BaseCardHolder2<*>,
    private val roomId: String,
    private val context: android.content.Context?,
    private val lynxInfo: PopCardContext,
) : EcomLiveMessageHandlerAlt() {

    /**
     * Resolved once, on first access, and reused for every later message this handler receives.
     */
    val hostUserId: String? by lazy { CurrentUserProvider.userId() }

    override val groupKey get() = 4L

    override val messageTypes get() = listOf(4001)

    override fun message() {}

    override fun handleShopping(v: OecLiveShoppingMessageV2): Boolean {
        // Actions are looked up under the same key that groupKey returns; without that group the
        // message is not handled.
        val atomActions = v.actions[4L] ?: return false
        for (atomAction in atomActions.atomActions) {
            if (atomAction.type != 4001) continue

            val winnerInfo = v.commerceInfo?.popupWindowInfo?.auctionWinnerPopup
            // The non-null check matters because a null winnerInfo would otherwise match whenever
            // hostUserId is also null.
            if (winnerInfo?.winnerUserId == hostUserId && winnerInfo != null) {
                val schemaUrl = winnerInfo.schema
                if (schemaUrl != null && context != null) {
                    val sparkContext = SparkContext()
                    sparkContext.LJJLIIIJL(schemaUrl)
                    try {
                        val winnerPopupJson = JsonMapUtils.toJson(winnerInfo)
                        val trackingParams = buildMap {
                            put("live_status", "during_live")
                            // Each param-store key is added only when the store returns a non-null
                            // value, so absent parameters leave no key rather than a null entry.
                            cardHolder.paramStore?.getParam("follow_status")?.let { put("follow_status", it) }
                            cardHolder.paramStore?.getParam("enter_from_merge")?.let { put("enter_from_merge", it) }
                            cardHolder.paramStore?.getParam("enter_method")?.let { put("enter_method", it) }
                            cardHolder.paramStore?.getParam("action_type")?.let { put("action_type", it) }
                            put("room_id", roomId)
                            cardHolder.paramStore?.getParam("author_id")?.let { put("author_id", it) }
                            winnerInfo.productId?.let { put("product_id", it) }
                            winnerInfo.auctionId?.let { put("auction_id", it) }
                            // 默认 auction_type，随后可被参数覆盖
                            put("auction_type", AuctionFormatter.auctionTypeName(0))
                            cardHolder.paramStore?.getParam("auction_type")?.let { put("auction_type", it) }
                            cardHolder.paramStore?.getParam("entrance_form")?.let { put("entrance_form", it) }
                            cardHolder.paramStore?.getParam("request_id")?.let { put("request_id", it) }
                            cardHolder.paramStore?.getParam("ecom_live_rcmd_info")?.let { put("ecom_live_rcmd_info", it) }
                            // A missing product id is passed on as an empty string, so the
                            // entrance info and track id are still built.
                            put("entrance_info", buildEntranceInfo(winnerInfo.productId ?: ""))
                            // When the popup card or seller id is null, Kotlin's toString on null
                            // stores the text "null".
                            put("shop_id", cardHolder.popupCard?.sellerId.toString())
                            put(
                                "is_extended_auction",
                                AuctionFormatter.isExtended(cardHolder.popupCard?.auctionData?.extendAuctionCfg),
                            )
                        }
                        val trackingParamsJson = JsonMapUtils.toJson(trackingParams)

                        val extraParams = pluggableSpi<ILynxCardInnerService>(ILynxCardInnerService::class.java)
                            ?.buildExtraParams(lynxInfo, cardHolder.paramStore)

                        sparkContext.putParams(
                            "auction_winner_popup" to winnerPopupJson,
                            "track_params" to trackingParamsJson,
                            "extra_params" to extraParams,
                        )
                    } catch (e: Exception) { }

                    // The try block covers only parameter building, so the view still loads when
                    // serialization fails, just without the params that were not set.
                    LynxViewFactory(context, sparkContext).load()
                }
            }
            // Returns true after the first 4001 action whether or not a popup was shown; any later
            // actions are not examined.
            return true
        }
        return false
    }

    /**
     * 拍卖胜利弹窗的 entrance_info:
     * allowed keys + product_id + track_id.
     */
    fun buildEntranceInfo(productId: String): String {
        // Only store parameters whose keys are in allowedKeys are kept. product_id is set
        // afterwards, so it replaces any filtered value with the same key.
        val filtered = TrackParamFilter.filter(TrackParamFilter.allowedKeys, cardHolder.paramStore?.params)
        val map = filtered.toMutableMap()
        map["product_id"] = productId
        val reqId = cardHolder.paramStore?.getParam("request_id") ?: ""
        // Read from the param store and not from the constructor's roomId, which this local
        // shadows. A missing value becomes an empty string.
        val roomId = cardHolder.paramStore?.getParam("room_id") ?: ""
        map["track_id"] = TrackIdGenerator.generateTrackId(reqId, roomId, productId)
        return JsonMapUtils.toJson(map)
    }
}
