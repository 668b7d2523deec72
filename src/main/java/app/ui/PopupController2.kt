/*
 * Creates and feeds the popup product card shown in a live room, choosing a view from the card
 * data and relaying later updates to it. createView picks a PopupDelegate implementation, binds
 * the current popupCard through bindCardView, and sends timing and show events built from values
 * read out of paramStore. After creation, the overridden callbacks forward refreshes, images,
 * atmosphere tags and promotion lookups to cardView, and do nothing when it is null. Bid-type
 * cards share one activity-scoped UsBidViewModel, which createView resets for each new card and
 * which setBidEnabled and setBidInfo later write into.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.bytedance.android.livesdk.model.message.AtmosphereTagInfo
import com.bytedance.android.livesdk.model.message.Img
import com.bytedance.android.livesdk.model.message.ProductAtmosphereTag
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsBidViewModel
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS360S0200000_1
import kotlin.jvm.internal.AwS556S0100000_29
import org.json.JSONObject
import webcast.data.oec_msg.ProductItem

/**
 * Subclasses supply isPinCardEnabled and may override onCardPrefetch; showTracker receives the
 * show events built in reportCardShow.
 */
abstract class PopupController2(
    val commonParams: Map<String, String>,
    val showTracker: CardParams3
) : BaseCardHolder2(), PopCardViewCallback {

    /**
     * Set the first time createView builds a type-99 card with a resolvable activity and null
     * until then, so setBidEnabled and setBidInfo are no-ops before that point.
     */
    var bidViewModel: UsBidViewModel? = null
    val lazyHolder: LazyValue = LazyFactory2.create(
        AwS556S0100000_29(this, 320))
    val cardState: CardState3 = CardState3()

    /**
     * Chooses the view in this order: a card accepted by CardValidator.isPopupCard, then cardType
     * 99 (bidding), then cardType 2 (shopping bag), else the horizontal card. Each branch stores
     * this controller on its view under R.id.g5n.
     */
    final override fun createView(context: Context): View {
        val layoutParams = FrameLayout.LayoutParams(-1, -2)
        layoutParams.gravity = 16
        layoutParams.leftMargin = ColorFactory.dpToPx(12.0)
        val view: PopupDelegate = when {
            CardValidator.isPopupCard(popupCard) -> {
                PopupCardView(context, bufferPercent).apply {
                    setTag(R.id.g5n, this@PopupController2)
                }
            }
            // Bidding needs an activity for both the ViewModel and the bid view; when none can be
            // resolved from the context, the card falls back to the horizontal view.
            popupCard?.cardType == 99 -> {
                val activity = ActivityResolver2.findActivity(context)
                if (activity != null) {
                    if (bidViewModel == null) {
                        // ViewModelProvider on the activity returns the same instance for every
                        // card in that activity, which is why the state below is cleared before
                        // each reuse.
                        bidViewModel = ActivityResolver2.findActivity(context)?.let {
                            ViewModelProvider(it)[UsBidViewModel::class.java]
                        }
                    }
                    val viewModel = bidViewModel
                    if (viewModel != null) {
                        // 为当前卡片重置竞拍 ViewModel 的状态
                        val roomId = paramStore?.getString("room_id")
                        val authorId = paramStore?.getString("author_id")
                        // Clearing auction, pending bid, response, error, history and timestamp
                        // keeps a previous card's bid state from appearing on this one.
                        viewModel.auctionState = null
                        viewModel.controller = this
                        viewModel.bidText = ""
                        viewModel.pendingBid = null
                        viewModel.bidResponse = null
                        viewModel.bidError = null
                        viewModel.bidLoading.value = false
                        viewModel.extraParams = LinkedHashMap()
                        // A missing or unparsable id becomes -1; for example, both null and "abc"
                        // yield -1L. authorId below follows the same rule.
                        viewModel.roomId = if (roomId != null) {
                            try {
                                CastLongProtector.parseLong(roomId)
                            } catch (e: Exception) {
                                -1L
                            }
                        } else {
                            -1L
                        }
                        var authorIdValue = -1L
                        if (authorId != null) {
                            try {
                                authorIdValue = CastLongProtector.parseLong(authorId)
                            } catch (e: Exception) {
                            }
                        }
                        viewModel.authorId = authorIdValue
                        viewModel.latestAuction = null
                        (viewModel.bidHistory as ArrayList<*>).clear()
                        viewModel.lastBidTimestamp = 0L
                    }
                    if (popupCard?.auctionData != null) {
                        AuctionStepTracker.reportAuctionStep("auction_data_received", bidViewModel, null)
                    }
                    // Double buttons default to false when the auction data or the flag is
                    // missing.
                    val isDoublePopLayout: Boolean = popupCard?.auctionData?.pincardDisplayDoubleBtns ?: false
                    val isNoImgMode: Boolean
                    // No-image mode needs both auctionType 2 and the regular-auction
                    // noImgModeOptimization flag; any null along the chain gives false.
                    if (popupCard?.auctionData?.auctionType == 2 && popupCard?.auctionData?.regularAuctionData?.noImgModeOptimization == true) {
                        isNoImgMode = true
                    } else {
                        isNoImgMode = false
                    }
                    // auctionType 1 gets AuctionBidCardView; every other value, including null,
                    // gets UsBidCardView.
                    if (popupCard?.auctionData?.auctionType == 1) {
                        AuctionBidCardView(context, bidViewModel, activity, isDoublePopLayout)
                            .apply { setTag(R.id.g5n, this@PopupController2) }
                    } else {
                        UsBidCardView(context, bidViewModel, activity, isDoublePopLayout, isNoImgMode)
                            .apply { setTag(R.id.g5n, this@PopupController2) }
                    }
                } else {
                    HorizontalPopCardView(context).apply { setTag(R.id.g5n, this@PopupController2) }
                }
            }
            popupCard?.cardType == 2 -> {
                ShoppingBagPopupView(context, null, 0).apply { setTag(R.id.g5n, this@PopupController2) }
            }
            else -> {
                HorizontalPopCardView(context).apply { setTag(R.id.g5n, this@PopupController2) }
            }
        }
        view.controller = this
        // Binds with enabled true, which may also run the prefetch in bindCardView for this card.
        bindCardView(view, true)
        ViewHelper.markTagged(view)
        view.layoutParams = layoutParams
        val card = popupCard
        // 消息类卡片上报从讲解到展示的各段耗时
        if (card?.isFromMessage == true) {
            val traceInfo = card.sourceMessage?.traceInfo
            // Together with the null checks inside, durations are reported only when the message
            // and its trace info both exist and operateTime is nonzero.
            if (card.sourceMessage == null || traceInfo == null || traceInfo.operateTime != 0L) {
                val productId = card.productId.toString()
                val roomId = paramStore?.getString("room_id")
                val messageId = card.fromMessageId
                val sourceMessage = card.sourceMessage
                if (sourceMessage != null) {
                    val oecTraceInfo = sourceMessage.traceInfo
                    if (oecTraceInfo != null) {
                        // The segments follow the message path: operate to arrival, arrival to
                        // send, send to client receipt, and receipt to now. For example, operate
                        // 1000, arrival 1200, send 1250, received 1400 and now 1500 give introduce
                        // 200, server 50, live message 150, show 100 and total 500. The total is
                        // the sum of the four, up to the gap between the two clock reads.
                        val totalDuration =
                            System.currentTimeMillis() - oecTraceInfo.operateTime
                        val introduceDuration = oecTraceInfo.arrivalTime - oecTraceInfo.operateTime
                        val introduceServerDuration = oecTraceInfo.sendTime - oecTraceInfo.arrivalTime
                        // A missing client_received_time counts as 0, which makes this segment
                        // negative and the show segment equal to the current clock.
                        val liveMsgDuration =
                            (paramStore?.getLong("client_received_time") ?: 0L) - oecTraceInfo.sendTime
                        val currentTime = System.currentTimeMillis()
                        val clientShowPinDuration =
                            currentTime - (paramStore?.getLong("client_received_time") ?: 0L)
                        val liveRole = paramStore?.getString("live_role")
                        // JSON building failures are swallowed, so a bad value only drops this
                        // event and does not stop view creation.
                        try {
                            val jsonObject = JSONObject()
                            jsonObject.put("product_id", productId)
                            jsonObject.put("room_id", roomId)
                            jsonObject.put("message_id", messageId)
                            jsonObject.put("total_duration", totalDuration)
                            jsonObject.put("introduce_duration", introduceDuration)
                            jsonObject.put("introduce_server_duration", introduceServerDuration)
                            jsonObject.put("live_msg_duration", liveMsgDuration)
                            jsonObject.put("client_show_pin_duration", clientShowPinDuration)
                            jsonObject.put("live_role", liveRole)
                            CartReporter.reportEvent("rd_tiktokec_pin_duration", jsonObject)
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
        // Sent for every created view, whether from a message or not. Missing flags default to
        // false and a missing role to an empty string.
        PinCardReporter2.reportPopupCardShow(
            CardLifecycleEvent.ON_VIEW_CREATED,
            paramStore?.getString("live_role") ?: "",
            paramStore?.getString("room_id"),
            popupCard?.productId?.toString(),
            paramStore?.getBoolean("is_page_visible") ?: false,
            paramStore?.getBoolean("is_keyboard_showing") ?: false,
            paramStore?.getBoolean("has_permission") ?: false,
            popupCard?.isFromMessage ?: false,
            popupCard?.cardType
        )
        return view
    }

    abstract fun isPinCardEnabled(): Boolean

    /**
     * Returns without binding when popupCard is null. entrance_form is written into paramStore
     * before bindCard receives that store: cardType 2 maps to live_popup_list, 3 to
     * live_popup_coupon_card, and all others to live_popup_card.
     */
    fun bindCardView(view: PopupDelegate, enabled: Boolean) {
        val popupCard = popupCard ?: return
        paramStore?.setParam(
            "entrance_form",
            when (popupCard.cardType) {
                2 -> "live_popup_list"
                3 -> "live_popup_coupon_card"
                else -> "live_popup_card"
            },
            false
        )
        view.bindCard(
            popupCard,
            paramStore,
            onCardBound,
            enabled,
            isPinCardEnabled(),
            position
        )
        SettingsManager.LIZLLL()
        // hasPrefetched limits prefetching to once per card, unless the repeat-prefetch setting is
        // on, in which case every bind prefetches. The flag is set before the call, so a prefetch
        // that throws is not retried on the next bind.
        if (SettingsManager.LIZ("ecom_enable_repeat_prefetch_pdp_when_live_card_show", false) || !popupCard.hasPrefetched) {
            popupCard.hasPrefetched = true
            onCardPrefetch(popupCard, paramStore, view.context)
        }
    }

    /**
     * Does nothing by default; subclasses override it to act when a card is first bound.
     */
    open fun onCardPrefetch(card: UsPopupCardVO, paramStore: CardParamStore?, context: Context) {}

    /**
     * Only views implementing CardViewDelegate receive the loading state; other views ignore it.
     */
    final override fun setViewVisible(visible: Boolean) {
        val view = cardView
        if (view is CardViewDelegate) {
            view.onLoadingChanged(visible)
        }
    }

    /**
     * error selects status "1" versus "0". The elapsed argument is now minus api_end_time, which
     * becomes the raw clock when that time is absent. Both branches label the source "message" for
     * message cards and "pop" otherwise.
     */
    final override fun reportCardShow(
        card: UsPopupCardVO,
        realShow: Boolean,
        extra: Boolean,
        error: Boolean,
        duration: Long
    ) {
        val roomId = paramStore?.getString("room_id")
        val authorId = paramStore?.getString("author_id")
        val audienceStyle = paramStore?.getString("page_name")
        val enterTime = paramStore?.getLong("api_end_time") ?: 0L
        val liveRole = paramStore?.getString("live_role")
        if (error) {
            showTracker.track(
                card.productId.toString(),
                roomId,
                card.imageUrl,
                card.fromMessageId,
                if (!card.isFromMessage) "pop" else "message",
                duration,
                audienceStyle,
                authorId,
                "1",
                System.currentTimeMillis() - enterTime,
                extra,
                realShow,
                liveRole
            )
        } else {
            showTracker.track(
                card.productId.toString(),
                roomId,
                card.imageUrl,
                card.fromMessageId,
                if (card.isFromMessage) "message" else "pop",
                duration,
                audienceStyle,
                authorId,
                "0",
                System.currentTimeMillis() - enterTime,
                extra,
                realShow,
                liveRole
            )
            val productId = card.productId.toString()
            val imageUrl = card.imageUrl
            val messageId = card.fromMessageId
            val from = if (!card.isFromMessage) "pop" else "message"
            try {
                val jsonObject = JSONObject()
                jsonObject.put("product_id", productId)
                jsonObject.put("room_id", roomId)
                jsonObject.put("image_url", imageUrl)
                jsonObject.put("message_id", messageId)
                jsonObject.put("from", from)
                CartReporter.reportEvent("rd_tiktokec_pin_image_show_fail", jsonObject)
            } catch (_: Exception) {
            }
        }
    }

    final override fun animationHandle(): AnimationHandle? {
        return null
    }

    /**
     * Skips the refresh when there is no view or the view is detached from its parent or window,
     * so updates arriving after removal are dropped.
     */
    override fun refreshProduct(card: UsPopupCardVO?, source: String?, extra: Map<String, Any?>?) {
        val view = cardView
        if (view == null || view.parent == null || !view.isAttachedToWindow) {
            return
        }
        PaymentLogger2.log("onProductRefresh")
        if (view is CardViewDelegate) {
            view.refreshCard(card, source, extra)
        }
        (bufferPercent as ((Boolean) -> Unit)?)?.invoke(false)
    }

    /**
     * The as? cast makes views that are not CardViewDelegate skip the image update.
     */
    final override fun updateCardImage(imageUrl: String?, image: Img?) {
        (cardView as? CardViewDelegate)?.onImageReceived(imageUrl, image)
    }

    /**
     * This lookup and the ones below return null, or an empty map for getCommonShowParams, while
     * no view exists.
     */
    final override fun getPromotionParams(key: String?): Map<String, String>? {
        return (cardView as PopupDelegate?)?.getPromotionParams(key)
    }

    fun getCommonShowParams(): Map<String, String> {
        return (cardView as PopupDelegate?)?.getCommonShowParams() ?: MapUtils5.emptyMap()
    }

    final override fun getPromotionLogoInfo(): Map<*, *>? {
        return (cardView as PopupDelegate?)?.getPromotionLogoDaInfo()
    }

    final override fun updateAtmosphereTag(index: Int, tag: AtmosphereTag?) {
        (cardView as PopupDelegate?)?.onAtmosphereTagUpdate(index, tag)
    }

    final override fun getScheme(): String? {
        return null
    }

    /**
     * Writes only into an existing bid ViewModel; a value set before any bidding card is created
     * is discarded.
     */
    final override fun setBidEnabled(enabled: Boolean?) {
        bidViewModel?.enabled = enabled
    }

    final override fun setBidInfo(bidInfo: String?) {
        bidViewModel?.bidTag = bidInfo
    }

    /**
     * Copies fields from a pushed ProductItem into popupCard, then always forwards the item to the
     * view, even when popupCard is null.
     */
    override fun updateFromProductItem(item: ProductItem) {
        val card = popupCard
        if (card != null) {
            item.bagIndex?.let { card.bagIndex = it.value }
            item.title?.let { card.title = it.text }
            // Cards with an elastic image keep their image. Otherwise the first cover URL replaces
            // both imageUrl and imageUrlKey, and an empty or absent URL leaves them unchanged.
            if (!card.hasElasticImg) {
                val cover = item.cover
                if (cover != null) {
                    val coverImage = ListUtils10.firstOrNull(cover.urls) ?: ""
                    if (StringUtils.isNotEmpty(coverImage)) {
                        card.imageUrl = coverImage
                        card.imageUrlKey = coverImage
                    }
                }
            }
            item.shopBrandLogo?.let { card.enhancedBrandLogo = ShopBrandLogoMapper.toBrandLogo(it) }
            item.atmosphereInfo?.tags?.forEach { tag ->
                val roomId = paramStore?.getString("room_id") ?: ""
                val atmosphereTagInfo = AtmosphereTagInfo()
                atmosphereTagInfo.tagType = tag.type
                // Status 2 attaches no product entry to the info.
                if (tag.status != 2) {
                    val productAtNow = ProductAtmosphereTag()
                    productAtNow.tagDesc = tag.desc
                    productAtNow.count = tag.count
                    productAtNow.productId = card.productId.toString()
                    atmosphereTagInfo.atmosphereTags = ListUtils9.asList(productAtNow)
                }
                // A tag passes when the room id is empty or when LiveModeRouterAlt.isValidTag
                // accepts its type for the room.
                if (!StringUtils.isNotEmpty(roomId) || LiveModeRouterAlt.isValidTag(atmosphereTagInfo.tagType, roomId)) {
                    val tagCallback = AwS360S0200000_1(this, atmosphereTagInfo, 42)
                    // Only entries whose productId parses to this card's id count. The first match
                    // supplies desc and count, and no match yields null.
                    val atmosphereTag = atmosphereTagInfo.atmosphereTags.filter {
                        CastLongProtector.parseLong(it.productId) == card.productId
                    }.let { tags ->
                        if (tags.isNotEmpty()) {
                            AtmosphereTag().apply {
                                tagType = atmosphereTagInfo.tagType
                                tagDesc = ListUtils10.getAt(0, tags)?.tagDesc ?: ""
                                count = ListUtils10.getAt(0, tags)?.count ?: 0L
                                tagId = card.productId.toString()
                                showBeginMilliSecond = card.showAtmosphereBeginMilliSecond
                                sortOrder = card.weakenLiveFlashSaleAtmosphere
                                creatorLimitType = card.flashSaleAtmosphereInfo?.creatorLimitType ?: 0
                                flashSaleId = card.flashSaleAtmosphereInfo?.activityId
                            }
                        } else {
                            null
                        }
                    }

                    // Types 1 to 4 replace any existing tag of the same type; other types are
                    // ignored. Filtering into a new list before removing avoids changing
                    // atmosphereTags while iterating over it. For example, tags of types [1, 3]
                    // plus a new type-1 tag end as [3, new 1], and a null result leaves [3]. The
                    // callback receives the new tag or null in either case.
                    when (atmosphereTagInfo.tagType) {
                        1, 2, 3, 4 -> {
                            card.atmosphereTags.filter {
                                it.tagType == atmosphereTagInfo.tagType
                            }.forEach { existing ->
                                card.atmosphereTags.remove(existing)
                            }
                            atmosphereTag?.let { card.atmosphereTags.add(it) }
                            tagCallback.invoke(atmosphereTag)
                        }
                    }
                }
            }
        }
        (cardView as PopupDelegate?)?.onProductUpdate(item)
    }
}
