/*
 * Turns a live-room popup card slot into a concrete card view and then passes events to it.
 * createContentView picks one PopCardBaseView subclass from the current popupCard, makes this slot
 * its host and binds the card. After that, the other callbacks forward product, image, loading,
 * tag and refresh events to the stored view. Room id, author id, live role and visibility flags
 * are read again from paramStore on each call. Show, dismiss and view-created events go to atName,
 * CardReporter and PinCardEventTracker. Message-sourced cards also send a latency record.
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
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetMoreActionResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.bidding.BidViewModel
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS360S0200000_1
import kotlin.jvm.internal.AwS556S0100000_29
import org.json.JSONObject
import webcast.data.oec_msg.ProductItem

/**
 * Subclasses supply needRefreshOnShow and may override onPrefetchCard. cameraParam is handed to
 * the mural, voucher and coupon views, and atName receives the show logs.
 */
abstract class BaseLiveCardView2(val cameraParam: Map<String, String>, val atName: LogHelper3) : BasePopCardSlot(), PopCardViewCallback2 {
    val atEmoteList = LazyFactory2.create(AwS556S0100000_29(this, 350))
    val cancelableOnTouchOutside = TagCache()
    /**
     * BidViewModel cached by createContentView on the first auction card it builds; later auction
     * cards reuse it after a reset.
     */
    var anchorId: BidViewModel? = null
    /**
     * Handed to each Lynx card as its liveAbility; when it is null, the PinCardHandler
     * registration is skipped.
     */
    var accelerometer: ISeaLiveContextAbility? = null
    /**
     * Passed to each Lynx card as its popCardManager and may be null.
     */
    var commentCid: SeaLiveLynxPopCardManager? = null

    override fun onProductAction(action: String, product: Product, index: Int?) {
        // callback must be a ProductActionListener or the cast throws; with no callback, the
        // action is dropped.
        val listener = callback
        if (listener != null) {
            (listener as ProductActionListener).invoke(action, product, null)
        }
    }

    final override fun getAnimationHandle(): AnimationHandle? {
        return null
    }

    override fun onCardReset() {
    }

    override fun onLoadMoreAction(resp: GetMoreActionResp, function: Function0<*>) {
    }

    final override fun reportCardShown(
        card: PopupCardVO,
        pageVisible: Boolean,
        displayingCouponList: Boolean,
        isRefresh: Boolean,
        timeStamp: Long
    ) {
        val roomId = paramStore?.getString("room_id")
        val authorId = paramStore?.getString("author_id")
        val pageName = paramStore?.getString("page_name")
        // A missing api_end_time falls back to 0L, so the latency passed below is then the raw
        // current clock time.
        val apiEndTime = paramStore?.getLong("api_end_time") ?: 0L
        val liveRole = paramStore?.getString("live_role")
        // A refresh logs with flag "1" and returns before CardReporter. For example, a card shown
        // once and refreshed twice gives three atName logs but only one CardReporter call.
        if (isRefresh) {
            atName.logCardEvent(
                card.productId.toString(),
                roomId,
                card.imageUrl,
                card.fromMessageId,
                if (!card.isFromMessage) "pop" else "message",
                timeStamp,
                pageName,
                authorId,
                "1",
                System.currentTimeMillis() - apiEndTime,
                displayingCouponList,
                pageVisible,
                liveRole
            )
            return
        }
        atName.logCardEvent(
            card.productId.toString(),
            roomId,
            card.imageUrl,
            card.fromMessageId,
            if (card.isFromMessage) "message" else "pop",
            timeStamp,
            pageName,
            authorId,
            "0",
            System.currentTimeMillis() - apiEndTime,
            displayingCouponList,
            pageVisible,
            liveRole
        )
        // Only first shows reach CardReporter, labelled "pop" unless the card came from a message.
        CardReporter.reportCardShow(
            card.productId.toString(),
            roomId,
            card.imageUrl,
            card.fromMessageId,
            if (!card.isFromMessage) "pop" else "message"
        )
    }

    final override fun onDismissed(reason: String) {
        // Every dismissal is reported as DISMISS_BY_EXCEPTION; the given reason travels only as
        // custom_string.
        val event = CardEvent3.DISMISS_BY_EXCEPTION
        // Missing flags default to false and a missing live role to "", matching the
        // ON_VIEW_CREATED report in createContentView.
        val liveRole = paramStore?.getString("live_role") ?: ""
        val roomId = paramStore?.getString("room_id")
        val productId = popupCard?.productId?.toString()
        val pageVisible = paramStore?.getBoolean("is_page_visible") ?: false
        val keyboardShowing = paramStore?.getBoolean("is_keyboard_showing") ?: false
        val hasPermission = paramStore?.getBoolean("has_permission") ?: false
        val fromMessage = popupCard?.isFromMessage ?: false
        PinCardEventTracker.reportPinCardEvent(
            event,
            liveRole,
            roomId,
            productId,
            pageVisible,
            keyboardShowing,
            hasPermission,
            fromMessage,
            popupCard?.cardType,
            custom_string = reason
        )
    }

    /**
     * Soft cast: a view that is not a ContentView2 ignores the image.
     */
    final override fun onMessageImage(key: String, img: Img) {
        (this.view as? ContentView2)?.onMessageImage(key, img)
    }

    override fun setPageText(text: String) {
        val cardView = this.view as PopCardBaseView?
        if (cardView != null) {
            // host is cleared before destroy so the destroyed view holds no link to this slot;
            // view is then dropped, and a later createContentView builds a new one.
            cardView.host = null
            cardView.destroy()
        }
        view = null
    }

    final override fun buildTrackingParams(): Map<String, String>? {
        // Unsafe cast: a non-null view that is not a PopCardBaseView throws here, while a null
        // view gives null.
        return (this.view as PopCardBaseView?)?.promotionLogoDaInfo
    }

    /**
     * Passes the tag change to the view only; popupCard's tag list is not updated here, unlike in
     * onProductChanged.
     */
    final override fun bindProduct(index: Int, tag: AtmosphereTag) {
        (this.view as PopCardBaseView?)?.onAtmosphereTagChanged(index, tag)
    }

    final override fun createContentView(context: Context): View {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and 16 is
        // Gravity.CENTER_VERTICAL. Branches that need a fixed height replace params but keep the
        // same gravity and the 12dp left margin.
        var params = FrameLayout.LayoutParams(-1, -2)
        params.gravity = 16
        params.leftMargin = DensityUtils9.dp(12.0)
        val cardView: PopCardBaseView
        // Branch order sets priority: a mural protocol wins over productType 2, which wins over
        // cardType 2 and 3. For example, a card with both muralProtocol and productType 2 becomes
        // a MuralPopCardView.
        if (popupCard?.muralProtocol != null) {
            val strategy = popupCard?.muralProtocol?.strategy
            cardView = MuralPopCardView(context, strategy, atName, cameraParam)
            // Every branch sets the same R.id.g5n tag to this slot on the new view.
            cardView.setTag(R.id.g5n, this)
        } else if (popupCard?.productType == 2) {
            // Auction cards need an activity for the activity-scoped BidViewModel; without one,
            // the card falls back to a plain ProductPopCardView.
            val activity = ContextUtils.findActivity(context)
            if (activity != null) {
                if (anchorId == null) {
                    val owner = ContextUtils.findActivity(context)
                    // ViewModelProvider(owner) returns the same BidViewModel for every card in one
                    // activity, which is why its state is reset below before each auction card.
                    anchorId = if (owner != null) ViewModelProvider(owner).get(BidViewModel::class.java) else null
                }
                val model = anchorId
                if (model != null) {
                    val roomId = paramStore?.getString("room_id")
                    val authorId = paramStore?.getString("author_id")
                    // Reset the auction state for the newly shown card
                    model.pendingState = null
                    model.bidDisplayText = ""
                    model.currentAuction = null
                    model.lastBidResult = null
                    model.bidError = null
                    model.bidInProgress.value = false
                    model.trackParams = LinkedHashMap()
                    // A missing or unparsable id becomes -1L; for example, room_id "abc" gives -1L
                    // instead of throwing.
                    model.roomId = if (roomId != null) {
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
                    model.authorId = authorIdValue
                    model.bidJob = null
                    (model.bidRecords as ArrayList<*>).clear()
                    model.lastBidTime = 0L
                }
                // The auction_data_received log is sent only when the card carries auctionData,
                // and it is passed the cached model.
                if (popupCard?.auctionData != null) {
                    BidEventLogger.log("auction_data_received", anchorId)
                }
                cardView = AuctionPopCardView2(context, anchorId, activity)
                cardView.setTag(R.id.g5n, this)
            } else {
                cardView = ProductPopCardView(context)
                cardView.setTag(R.id.g5n, this)
            }
        } else if (popupCard?.cardType == 2) {
            cardView = AnchorPinCardView2(context, null, 0)
            cardView.setTag(R.id.g5n, this)
        } else if (popupCard?.cardType == 3) {
            // The first value of the pair returned by checkCardPermission decides between the Lynx
            // view and the voucher or coupon views.
            if (CardJsonSerializer.checkCardPermission(popupCard).first) {
                // Height comes from R.dimen.ug, falling back to 94dp if the resource lookup
                // throws.
                val cardHeight = runCatching {
                    context.resources.getDimensionPixelOffset(R.dimen.ug)
                }.getOrNull() ?: DensityUtils9.dp(94.0)
                params = FrameLayout.LayoutParams(-1, cardHeight)
                params.gravity = 16
                params.leftMargin = DensityUtils9.dp(12.0)
                val lynxView = LynxPopCardView(context)
                cardView = lynxView
                cardView.setTag(R.id.g5n, this)
                val ability = accelerometer
                val manager = commentCid
                lynxView.liveAbility = ability
                lynxView.popCardManager = manager
                // Registers the Lynx view for PinCardHandler events when the ability and its event
                // center chain are present.
                ability?.getEventCenter()?.getService()?.register(PinCardHandler::class.java, lynxView)
            } else {
                var voucherCardStyle = false
                try {
                    // Any setting value above 0 selects VoucherPopupView; a read failure leaves
                    // the default false.
                    voucherCardStyle = SettingsManager2.getPrimaryProvider()
                        .getInt(31744, 0, "ec_live_sea_voucher_card_style", true) > 0
                } catch (e: Throwable) {
                }
                if (voucherCardStyle) {
                    val cardHeight = context.resources.getDimensionPixelOffset(R.dimen.ug)
                    params = FrameLayout.LayoutParams(-1, cardHeight)
                    params.gravity = 16
                    params.leftMargin = DensityUtils9.dp(12.0)
                    cardView = VoucherPopupView(context, cameraParam)
                    cardView.setTag(R.id.g5n, this)
                } else if (popupCard?.popVoucher?.isValidPopVoucher() == true) {
                    val cardHeight = context.resources.getDimensionPixelOffset(R.dimen.uf)
                    params = FrameLayout.LayoutParams(-1, cardHeight)
                    params.gravity = 16
                    params.leftMargin = DensityUtils9.dp(12.0)
                    cardView = VoucherPopCardView(context, cameraParam)
                    cardView.setTag(R.id.g5n, this)
                } else {
                    val strategy = popupCard?.muralProtocol?.strategy
                    cardView = CouponPopCardHost(context, strategy, atName, cameraParam)
                    cardView.setTag(R.id.g5n, this)
                }
            }
        } else {
            cardView = ProductPopCardView(context)
            cardView.setTag(R.id.g5n, this)
        }
        // host is set before bindPopCard runs, so it is already in place while the card binds.
        cardView.host = this
        // needReport true marks the first bind; updateCardState rebinds with false.
        bindPopCard(cardView, true)
        ViewLifecycleMonitor.track(cardView)
        cardView.layoutParams = params
        if (popupCard?.isFromMessage == true) {
            val sourceTrace = popupCard?.sourceMessage?.traceInfo
            // A zero operate time means the message carries no usable timing data
            if (sourceTrace == null || sourceTrace.operateTime != 0L) {
                val productId = popupCard?.productId?.toString()
                val roomId = paramStore?.getString("room_id")
                val messageId = popupCard?.fromMessageId
                val traceInfo = popupCard?.sourceMessage?.traceInfo
                if (traceInfo != null) {
                    val now = System.currentTimeMillis()
                    val operateTime = traceInfo.operateTime
                    // Example: operate 1000, arrival 1200, send 1500, client received 1800, now
                    // 2000. That gives total 1000, introduce 200, introduce_server 300, live_msg
                    // 300 and show_pin 200.
                    val totalDuration = now - operateTime
                    val arrivalTime = traceInfo.arrivalTime
                    val introduceDuration = arrivalTime - operateTime
                    val introduceServerDuration = traceInfo.sendTime - arrivalTime
                    val liveMsgDuration = (paramStore?.getLong("client_received_time") ?: 0L) - traceInfo.sendTime
                    val showNow = System.currentTimeMillis()
                    val showPinDuration = showNow - (paramStore?.getLong("client_received_time") ?: 0L)
                    val liveRole = paramStore?.getString("live_role")
                    try {
                        val json = JSONObject()
                        json.put("product_id", productId)
                        json.put("room_id", roomId)
                        json.put("message_id", messageId)
                        json.put("total_duration", totalDuration)
                        json.put("introduce_duration", introduceDuration)
                        json.put("introduce_server_duration", introduceServerDuration)
                        json.put("live_msg_duration", liveMsgDuration)
                        json.put("client_show_pin_duration", showPinDuration)
                        json.put("live_role", liveRole)
                        // JSON errors are swallowed, so a failed latency record never stops the
                        // view from being returned.
                        EventTracker28.onEvent("rd_tiktokec_pin_duration", json)
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // Reported on every creation with the same flag defaults as onDismissed but without a
        // custom string.
        val event = CardEvent3.ON_VIEW_CREATED
        val liveRole = paramStore?.getString("live_role") ?: ""
        val roomId = paramStore?.getString("room_id")
        val productId = popupCard?.productId?.toString()
        val pageVisible = paramStore?.getBoolean("is_page_visible") ?: false
        val keyboardShowing = paramStore?.getBoolean("is_keyboard_showing") ?: false
        val hasPermission = paramStore?.getBoolean("has_permission") ?: false
        val fromMessage = popupCard?.isFromMessage ?: false
        PinCardEventTracker.reportPinCardEvent(
            event,
            liveRole,
            roomId,
            productId,
            pageVisible,
            keyboardShowing,
            hasPermission,
            fromMessage,
            popupCard?.cardType
        )
        return cardView
    }

    override fun updateCardState(z: Boolean) {
        // A true z rebinds the current card to the existing view without reporting; false does
        // nothing.
        if (z) {
            val cardView = this.view as PopCardBaseView?
            if (cardView != null) {
                bindPopCard(cardView, false)
            }
        }
    }

    fun getCommonParams(): Map<String, String> {
        val cardView = view as PopCardBaseView?
        if (cardView != null) {
            val commonShowParams = cardView.commonShowParams
            if (commonShowParams != null) {
                return commonShowParams
            }
        }
        // Falls back to an empty map when there is no view or it has no show params.
        return MapUtils5.emptyMap()
    }

    abstract fun needRefreshOnShow(): Boolean

    open fun onPrefetchCard(card: PopupCardVO, params: EventHelper3?, context: Context) {
    }

    fun bindPopCard(child: PopCardBaseView, needReport: Boolean) {
        val card = popupCard
        // Does nothing when no card is set, so the view keeps its earlier binding.
        if (card != null) {
            val params = paramStore
            // cardType 2 records entrance_form as live_popup_list and any other type as
            // live_popup_card, before bindCard reads params.
            params?.atUserSetValue("entrance_form", if (card.cardType == 2) "live_popup_list" else "live_popup_card", false)
            child.bindCard(card, params, onCardAction as Function0<Unit>, needReport, needRefreshOnShow(), positionIndex)
            SettingsManager.LIZLLL()
            // Prefetch runs once per card by default: hasPrefetched is set before the call, so
            // later binds skip it. The ecom_enable_repeat_prefetch_pdp_when_live_card_show setting
            // makes it run on every bind.
            if (SettingsManager.LIZ("ecom_enable_repeat_prefetch_pdp_when_live_card_show", false)
                || !card.hasPrefetched
            ) {
                card.hasPrefetched = true
                onPrefetchCard(card, paramStore, child.context)
            }
        }
    }

    /**
     * Soft cast: a view that is not a ContentView2 ignores the loading change.
     */
    final override fun onLoadingChanged(loading: Boolean) {
        (this.view as? ContentView2)?.onLoadingChanged(loading)
    }

    /**
     * Merges a streamed ProductItem into popupCard field by field, and null fields keep the card's
     * value. The view receives the item at the end even when popupCard is null.
     */
    override fun onProductChanged(item: ProductItem) {
        val card = popupCard
        if (card != null) {
            val bagIndex = item.bagIndex
            if (bagIndex != null) {
                card.bagIndex = bagIndex.value
            }
            val title = item.title
            if (title != null) {
                card.title = title.text
            }
            // Cards with an elastic image keep their image. Otherwise the first cover URL replaces
            // both imageUrl and imageUrlKey, and an empty URL list or an empty first URL is
            // skipped.
            if (!card.hasElasticImg) {
                val cover = item.cover
                if (cover != null) {
                    val url = cover.urls.firstOrNull() ?: ""
                    if (StringUtils.isNotEmpty(url)) {
                        card.imageUrl = url
                        card.imageUrlKey = url
                    }
                }
            }
            val shopBrandLogo = item.shopBrandLogo
            if (shopBrandLogo != null) {
                card.enhancedBrandLogo = ShopBrandLogoMapper.toBrandLogo(shopBrandLogo)
            }
            val tags = item.atmosphereInfo?.tags
            if (tags != null) {
                for (tag in tags) {
                    val roomId = paramStore?.getString("room_id") ?: ""
                    val info = AtmosphereTagInfo()
                    info.tagType = tag.type
                    // A tag with status 2 builds no ProductAtmosphereTag from this item, so its
                    // description and count are not carried over.
                    if (tag.status != 2) {
                        val productTag = ProductAtmosphereTag()
                        productTag.tagDesc = tag.desc
                        productTag.count = tag.count
                        productTag.productId = card.productId.toString()
                        info.atmosphereTags = mutableListOf(productTag)
                    }
                    // The allow check runs only with a non-empty room id; a disallowed type is
                    // skipped before the card is touched.
                    if (StringUtils.isNotEmpty(roomId) && !LiveModeRouter.isTagAllowed(info.tagType, roomId)) {
                        continue
                    }
                    val onTagUpdated = AwS360S0200000_1(this, info, 44)
                    val matchedTags = ArrayList<ProductAtmosphereTag>()
                    for (productTag in info.atmosphereTags) {
                        // Keeps only tags for this card's product; the tag built above carries
                        // card.productId, so it matches.
                        if (CastLongProtector.parseLong(productTag.productId) == card.productId) {
                            matchedTags.add(productTag)
                        }
                    }
                    var atmosphereTag: AtmosphereTag? = null
                    // Only the first match supplies the description and count, with missing values
                    // becoming "" and 0L.
                    if (matchedTags.isNotEmpty()) {
                        val newTag = AtmosphereTag()
                        newTag.tagType = info.tagType
                        newTag.setTagDesc(matchedTags.getOrNull(0)?.tagDesc ?: "")
                        newTag.count = matchedTags.getOrNull(0)?.count ?: 0L
                        newTag.tagId = card.productId.toString()
                        newTag.showBeginMilliSecond = card.showAtmosphereBeginMilliSecond
                        newTag.creatorLimitType = card.flashSaleAtmosphereInfo?.creatorLimitType ?: 0
                        newTag.flashSaleId = card.flashSaleAtmosphereInfo?.activityId
                        atmosphereTag = newTag
                    }
                    val tagType = info.tagType
                    // Types outside 1 to 4 are skipped after the tag is built, leaving the card's
                    // list and onTagUpdated untouched for them.
                    if (tagType != 1 && tagType != 2 && tagType != 3 && tagType != 4) {
                        continue
                    }
                    // Same-type tags are collected first and removed afterwards, so
                    // card.atmosphereTags is not changed while it is being iterated. Each update
                    // leaves at most one tag of this type from the item.
                    val sameTypeTags = ArrayList<AtmosphereTag>()
                    for (existing in card.atmosphereTags) {
                        if (existing.tagType == info.tagType) {
                            sameTypeTags.add(existing)
                        }
                    }
                    for (existing in sameTypeTags) {
                        card.atmosphereTags.remove(existing)
                    }
                    if (atmosphereTag != null) {
                        card.atmosphereTags.add(atmosphereTag)
                    }
                    // Runs with null too, after the type's old tags were removed and no new one
                    // was added.
                    onTagUpdated.invoke(atmosphereTag)
                }
            }
        }
        (this.view as PopCardBaseView?)?.onProductChanged(item)
    }

    override fun refreshCard(card: PopupCardVO, source: String?) {
        val currentView = this.view
        // A refresh reaches only a view that has a parent and is attached to a window; otherwise
        // the call is dropped without logging.
        if (currentView != null && currentView.parent != null && currentView.isAttachedToWindow) {
            Logger16.log("onProductRefresh")
            (this.view as? ContentView2)?.refreshCard(card, source)
        }
    }

    final override fun getProductExtraParams(position: Int): Map<String, String>? {
        // Unsafe cast like buildTrackingParams: a null view gives null, and a view of the wrong
        // type throws.
        return (this.view as PopCardBaseView?)?.getProductExtraParams(position)
    }

    final override fun getScheme(): String? {
        return null
    }
}
