/*
 * Hosts a bid card view inside a live-room popup and keeps it in step with a shared
 * UsBidViewModel. Card data comes in through setPopProduct, onCardShown or onProductRefresh, and
 * each of these goes through bindPopupCard. Auction messages go through onAuctionInfoMessage,
 * which changes the view model's auction model and then notifies it. Attaching to the window
 * registers the card in the view model's attachedCards, and onClose removes it again, stops the
 * countdown and clears the view's observers and caches. Bid clicks report events and may run a bid
 * pre-check before the caller's callback runs.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.android.livesdk.model.message.Img
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsBidViewModel
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetMoreActionResp
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import kotlinx.coroutines.launch
import org.json.JSONObject
import webcast.data.oec_msg.AuctionInfo
import webcast.data.oec_msg.ProductItem

/** A live-room shopping bid/auction card popup that embeds a host [BaseBidCardView]. */
abstract class BidCardBase(
   context: Context,
   attrs: AttributeSet?,
   defStyle: Int,
   /** Shared auction state for the current live room. */
   val bidVM: UsBidViewModel?,
   val lifecycleOwner: LifecycleOwner?,
   @JvmField val keepAlive: Boolean,
) : BaseCardLayout(context, attrs, defStyle), PopupCardListener {

   /** Host bid card view. */
   var bidCardView: BaseBidCardView? = null
   /**
    * Dismissed in onClose; any exception thrown while dismissing is ignored.
    */
   var tuxSheet: TuxSheet? = null
   /**
    * Gets its click listener in setPopProduct.
    */
   var iconClose: View? = null
   /**
    * Read from HostUtils once, on first access, and then cached for the life of this card.
    */
   val userId: String by lazy { HostUtils.userId() }

   override fun onClose() {
      super.onClose()
      pluggableSpi(IEventCenter::class.java)?.sendEvent(
         "ec_live_pop_card_close", wrapParams(JSONObject())
      )
      // Both flags go back to true on close, which reverses any earlier hideAuctionCard or
      // hideBidEntrance call.
      bidVM?.auctionCardVisible?.postValue(true)
      bidVM?.bidEntranceVisible?.postValue(true)
      bidCardView?.let { cardView ->
         cardView.countDownHelper?.stop()
         cardView.observers.clear()
         cardView.cachedItems.clear()
         cardView.bidButtonController?.release()
      }
      // Any exception from dismiss is swallowed, so the card is still removed from attachedCards
      // below.
      try {
         tuxSheet?.dismiss()
      } catch (e: Exception) {
      }
      // Pairs with the add in onAttachedToWindow.
      bidVM?.attachedCards?.remove(this)
   }

   /**
    * Refreshes the card from the fallback path; a null vo is only logged and tracked.
    */
   final override fun onCardShown(vo: UsPopupCardVO?) {
      AuctionStepTracker.reportAuctionStep("auction_data_received_from_fallback_refresh", bidVM, null)
      wtfLog("usbid", "updatePopInfo")
      vo?.let { bindPopupCard(it, false) }
   }

   final override fun isFullScreen(): Boolean = false

   final override fun onAuctionInfoMessage(info: AuctionInfo) {
      AuctionStepTracker.reportAuctionStep("auction_message_refresh", bidVM, null)
      wtfLog("usbid", "refresh by message")
      val model = bidVM ?: return
      // When message refresh is disabled, the message changes nothing and only a disabled step
      // with its time gap is reported.
      if (!model.messageRefreshDisabled.value) {
         val versionTime = info.versionTime
         val lastVersionTime = model.lastVersionTime
         val isSameTimeStamp = versionTime == lastVersionTime
         val textType = info.auctionTextTypeInt
         // Text types 12 and 13 skip the version ordering and price updates.
         if (textType != 12 && textType != 13) {
            // Drops out-of-order messages: a versionTime lower than the last one applied returns
            // without any change. An equal versionTime is still applied, and isSameTimeStamp only
            // goes into the log.
            if (versionTime < lastVersionTime) {
               return
            }
            model.lastVersionTime = versionTime
            model.auctionModel?.versionTime = versionTime
            model.applyAuctionInfo(info)
            // Clears winner state when the message has no winner, or when the winner's id differs
            // from the current user. For example, a winner of 42 while the current user is "7"
            // sets isCurrentUserWinner to false.
            if (info.auctionWinner?.userId?.toString() != model.currentUserId.value
               || info.auctionWinner?.userId == null
            ) {
               model.auctionModel?.apply {
                  isCurrentUserWinner = false
                  winnerInfo = null
               }
            }
            info.winnerBidPrice?.let { price ->
               val item = model.toSinglePriceItem(price)
               // Prices are copied only when both the decimal and the formatted value are present,
               // so a partial price never overwrites the one already shown.
               if (isNotNullOrEmpty(item.salePriceDecimal) && isNotNullOrEmpty(item.salePriceFormat)) {
                  model.auctionModel?.winnerPrice?.salePriceFormat = item.salePriceFormat
                  model.auctionModel?.winnerPrice?.salePriceDecimal = item.salePriceDecimal
               }
            }
            info.nextBidPrice?.let { price ->
               val item = model.toSinglePriceItem(price)
               if (isNotNullOrEmpty(item.salePriceDecimal) && isNotNullOrEmpty(item.salePriceFormat)) {
                  model.auctionModel?.nextBidPrice?.salePriceFormat = item.salePriceFormat
                  model.auctionModel?.nextBidPrice?.salePriceDecimal = item.salePriceDecimal
               }
            }
         } else {
            model.applyAuctionInfo(info)
         }
         // Extend config, drawing text type and carousel fields are applied for every text type,
         // including 12 and 13.
         model.auctionModel?.extendAuctionCfg = info.extendAuctionCfg
         if (info.extendAuctionCfg?.shouldExtend == true) {
            // The card's end time moves only when the message asks for an extension.
            model.currentCard?.auctionData?.endTime = info.endTime
         }
         model.auctionModel?.apply {
            drawingStateTextType = info.drawingStateTextTypeInt
            isCarousel = info.isCarousel
            carouselCfg = info.carouselCfg
            scrollElementList = info.scrollElementList
            rewardItem = info.rewardItem
         }
         // With no live clock service, now is 0. The gap is now minus versionTime divided by
         // 1,000,000.
         val now = pluggableSpi(ILiveOuterService::class.java)?.liveClock()?.currentTimeMillis() ?: 0L
         val gap = (now - info.versionTime / 1000000L).toString()
         AuctionStepTracker.reportAuctionStep(
            "auction_message_refresh_success", model, mapOf("message_time_gap" to gap)
         )
         wtfLog(
            "usbidcardend",
            "informAuctionInfoChanged by tryUpdateAuctionData(message), productendtime=" +
               "${model.currentCard?.auctionData?.endTime} auctionDataEndtime=${info.endTime}" +
               " isSameTimeStamp = $isSameTimeStamp, timeStamp=${model.lastVersionTime}"
         )
         // Called once, after all fields are updated, so listeners see the whole message applied.
         model.informAuctionInfoChanged(model.auctionModel)
         return
      }
      val now = pluggableSpi(ILiveOuterService::class.java)?.liveClock()?.currentTimeMillis() ?: 0L
      val gap = (now - info.versionTime / 1000000L).toString()
      AuctionStepTracker.reportAuctionStep(
         "auction_message_refresh_disabled", model, mapOf("message_time_gap" to gap)
      )
   }

   final override fun onProductRefresh(vo: UsPopupCardVO, type: String, extra: Map<String, Any?>) {
      AuctionStepTracker.reportAuctionStep("auction_data_received_from_pop_refresh", bidVM, null)
      wtfLog("usbid", "refreshAuctionProduct from onProductRefresh")
      bindPopupCard(vo, false)
   }

   open fun hideAuctionCard() {
      bidVM?.auctionCardVisible?.postValue(false)
   }

   open fun hideBidEntrance() {
      bidVM?.bidEntranceVisible?.postValue(false)
   }

   open fun postCardUpdate() {
      // Posts updateCard with this card as the token.
      post({ updateCard() }, this)
   }

   /** Applies the current auction state to the host bid card view. */
   open fun bindPopupCard(vo: UsPopupCardVO, fromPopInfo: Boolean) {
      bidVM?.apply {
         // Each bind creates a new LiveProductRepository on the view model's scope.
         val auctionData = resolveAuctionData(vo)
         bidProductRepository = LiveProductRepository(viewModelScope)
         statusRetryConfig = auctionData?.statusRetryCfg
         // Uses status 0 when there is no auction model yet.
         updateAuctionStatus(auctionModel?.auctionStatus ?: 0)
         // setPopProduct passes true, so informPopInfoChanged runs only for refreshes and
         // onCardShown.
         if (!fromPopInfo) {
            informPopInfoChanged(vo, false)
            wtfLog("UsBidViewModel", "bindPopupCardVO from refresh, informPopInfoChanged")
         }
      }
      bidCardView?.bindAuction(
         vo,
         { clickArea, btnName, showReminderDialog, isResurrect, callback ->
            onBidButtonClick(vo, clickArea, btnName, showReminderDialog, isResurrect, callback)
         },
         false,
         { isShow, label ->
            reportButtonEvent(vo, isShow, label)
         },
         { hideBidEntrance() },
         { hideAuctionCard() },
         { onClose() }
      )
      (bidCardView as? OnCustomViewActionCallback)?.run {
         // Custom card views get the same click routing that bindAuction receives.
         customButtonAction = { clickArea, btnName, showReminderDialog, isResurrect, callback ->
            onBidButtonClick(vo, clickArea, btnName, showReminderDialog, isResurrect, callback)
         }
      }
      bidCardView?.updatePrice(bidVM?.auctionModel, false)
      wtfLog("usbid", "setAuctionData from refreshAuctionProduct")
      postCardUpdate()
   }

   fun reportButtonEvent(vo: UsPopupCardVO, isShow: Boolean, label: String) {
      // With no view model, the event is built on an empty map.
      val params = bidVM?.commonParams(null, null, true) ?: mutableMapOf()
      val isShowStr = if (isShow) "livesdk_tiktokec_button_show" else "livesdk_tiktokec_button_click"
      params.putAll(
         mapOf(
            "entrance_form" to "live_popup_card",
            "page_name" to "live",
            "auction_type" to (vo.auctionData?.auctionType
               ?.let { type -> AuctionFormatter.auctionTypeText(type) }
               ?: ""),
            "auction_id" to "${vo.auctionData?.auctionId}",
            "is_extended_auction" to AuctionFormatter.extendedText(vo.auctionData?.extendAuctionCfg),
            "button_name" to label,
            "button_type" to (bidVM?.auctionModel?.auctionStatus
               ?.let { status -> AuctionFormatter.statusText(status) }
               ?: "")
         )
      )
      // Stock counts default to 1 when the auction has no surprise-set data.
      params.putAll(
         mapOf("auction_info_all" to "${vo.auctionData?.surpriseSetData?.totalStock ?: 1}",
            "auction_info_left" to "${vo.auctionData?.surpriseSetData?.remainingStock ?: 1}")
      )
      // The event name is the show name when isShow is true and the click name otherwise.
      EventTracker28.track(isShowStr, params)
   }

   final override fun setPopProduct(
      vo: UsPopupCardVO,
      params: EventHelper3,
      callback: (Boolean, String) -> Unit,
      hasShown: Boolean,
      hasClickBtn: Boolean,
      pos: Int
   ) {
      // The close handler is set as the click listener of iconClose and reports a "close" click
      // before calling back with false.
      iconClose?.let { close ->
         close.setOnClickListener {
            reportButtonEvent(vo, false, "close")
            callback(false, "close")
         }
      }
      bindPopupCard(vo, true)
      wtfLog("usbid", "refreshAuctionProduct from setPopProduct")
      // Set after binding; getCommonShowParams later reads it for entrance_info.
      bidVM?.eventParams = params
   }

   /**
    * Reports the click events first. Then, only if showReminderDialog is true, it gates callback
    * behind a bid pre-check. isResurrect(true) is signalled before the check and
    * isResurrect(false) after it passes or fails.
    */
   fun onBidButtonClick(
      vo: UsPopupCardVO,
      clickArea: String,
      btnName: String,
      showReminderDialog: Boolean,
      isResurrect: (Boolean) -> Unit,
      callback: () -> Unit
   ) {
      reportButtonEvent(vo, false, btnName)
      AuctionStepTracker.reportAuctionStep("auction_card_bid_btn_click", bidVM, null)
      val btmParams = BtmTokens2.buildBtmParams(BtmNode("c5876").withKey("d03192"), PageFinder.via(this))
      EventTracker28.track(
         "livesdk_tiktokec_product_click", bidVM?.commonParams(null, null, true)?.apply {
            this["click_area"] = clickArea
            putAll(btmParams)
         }
      )
      // Without the reminder dialog, the click is only tracked and callback is never called.
      if (!showReminderDialog) return
      isResurrect(true)
      // With no view model, isResurrect stays at true.
      val model = bidVM ?: return
      val onPreCheckPassed: (String?, Boolean) -> Unit = { _, passed ->
         isResurrect(false)
         if (passed) callback()
      }
      val onPreCheckFailed: (String?) -> Unit = { _ ->
         isResurrect(false)
      }
      if (!model.skipBidPreCheck.value) {
         // Auction type 1 checks typedAuctionId; every other type uses defaultAuctionId.
         val auctionId = if (model.currentCard?.auctionData?.auctionType == 1) {
            model.typedAuctionId
         } else {
            model.defaultAuctionId
         }
         // An auction already checked in this room skips the request.
         if (auctionId != null && model.preCheckedIds[auctionId.toString()] == true) {
            onPreCheckPassed(null, true)
            return
         }
         // The pre-check request runs on the IO dispatcher within the view model's scope, and its
         // result comes back through the two lambdas above.
         model.viewModelScope.launch(AppDispatchers.io) {
            model.preCheckBid(auctionId, onPreCheckFailed, onPreCheckPassed)
         }
         return
      }
      // When skipBidPreCheck is set, the click counts as passed straight away.
      onPreCheckPassed(null, true)
   }

   final override fun onMoreActionLoaded(resp: GetMoreActionResp, callback: () -> Unit) {}

   final override fun onBannerUpdate(text: String, img: Img) {}

   final override fun onCardHidden() {}

   final override fun onVisibilityChanged(visible: Boolean) {}

   final override fun onProductItemUpdate(item: ProductItem) {}

   final override fun interceptsBackPress(): Boolean = false

   final override fun onAtmosphereTagClick(position: Int, tag: AtmosphereTag) {}

   final override fun onCardUnbound(vo: UsPopupCardVO) {}

   /**
    * Builds the common show-event params from the view model. Later writes override earlier keys.
    */
   override fun getCommonShowParams(): Map<String, String> {
      val params = mutableMapOf("buy_type" to "0")
      bidVM?.auctionModel?.auctionID?.let { params["auction_id"] = it }
      params["is_extended_auction"] =
         "${bidVM?.currentCard?.auctionData?.extendAuctionCfg?.let { AuctionFormatter.extendedText(it) }}"
      // Status 10 adds the ongoing-auction label.
      if (bidVM?.auctionModel?.auctionStatus == 10) {
         params["label_type"] = "live_auction_ongoing"
      }
      params["auction_status"] = bidVM?.auctionModel?.let {
         auctionModel -> AuctionFormatter.statusText(auctionModel.auctionStatus)
      } ?: ""
      params["auction_type"] = bidVM?.currentCard?.auctionData?.let {
         auctionData -> AuctionFormatter.auctionTypeText(auctionData.auctionType)
      } ?: ""
      params["auction_info_all"] = "${bidVM?.currentCard?.auctionData?.surpriseSetData?.totalStock ?: 1L}"
      params["auction_info_left"] = "${bidVM?.currentCard?.auctionData?.surpriseSetData?.remainingStock ?: 1L}"
      // auctionDaInfo entries are written after the fixed keys, so they can replace any of them,
      // such as auction_id.
      bidVM?.currentCard?.auctionData?.auctionDaInfo?.forEach { (key, value) ->
         params[key] = value.toString()
      }
      // product_id is present only if auctionDaInfo supplied it; otherwise an empty id is passed.
      // entrance_info is empty until setPopProduct has stored eventParams.
      params["entrance_info"] = bidVM?.eventParams?.let { eventParams ->
         AuctionTrackUtils.buildProductParams(eventParams, params["product_id"] ?: "")
      } ?: ""
      return params
   }

   override fun getProductShowIds(): List<String> =
      emptyList()

   override fun getPromotionLogoDaInfo(): Map<String, String> = mapOf()

   /** Registers this card and its bid card view with the view model. */
   override fun onAttachedToWindow() {
      super.onAttachedToWindow()
      // The bid card view is attached only when it exists, but the card itself is always added.
      bidCardView?.also { bidVM?.attachBidCardView(it) }
      bidVM?.attachedCards?.add(this)
   }

   final override fun onDetachedFromWindow() {
      super.onDetachedFromWindow()
   }

   final override fun onLayout(
      changed: Boolean,
      left: Int,
      top: Int,
      right: Int,
      bottom: Int
   ) {
      super.onLayout(changed, left, top, right, bottom)
      // The shown flag makes the first layout trigger the shown callback and display tracking, and
      // later layouts skip it.
      if (!shown) {
         shown = true
         popCardViewCallback?.onShown()
         // Reports a show event, since isShow is true, with the label "close" for the current
         // card.
         bidVM?.currentCard?.also { reportButtonEvent(it, isShow = true, "close") }
         AuctionStepTracker.reportAuctionStep("auction_card_display", bidVM, null)
      }
   }

   override fun setAtmosphereTags(list: List<AtmosphereTag>) {}
}
