/*
 * Drives a product pop-up card in a live room. The constructor registers flash-sale state
 * listeners on cancelableOnTouchOutside and card-type action handlers on a CouponCardDispatcher.
 * View callbacks are passed on only when the attached view implements PopCardViewListener.
 * Tracking methods build their parameters from eventHelper, cameraParam and the label parameter
 * groups merged by buildTrackParams. updateCardState records the flash-sale stock in
 * cancelableOnTouchOutside before calling super, then turns the atmosphere status into a state
 * change. Enter and exit animations are scale and fade sets whose pivot depends on animationType,
 * the toolbar slot and the bubble-animation setting.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService
import com.ss.android.ugc.aweme.ecommerce.service.IPdpPreviewService
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.cache.LiveExposedProductsCache
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.EcShopBagAfterPinCardGuide
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetMoreActionResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.base.TrackParams
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import kotlin.jvm.internal.AwS556S0100000_29
import kotlin.jvm.internal.AwS591S0100000_29
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import unnamed.MapKeyFilter
import webcast.data.oec_msg.ProductItem
import java.util.Collections

/**
 * The card model is kept in popupCard, which setPopupCard writes. Nearly every tracking method
 * reads product id, card type and flash-sale data from it and falls back to null when it is unset.
 */
class LiveProductPopupCard(params: Map<String, String>, logger: LogHelper3) : BaseLiveCardView2(params, logger), PopCardViewListener {
    /**
     * Holds the card type string last passed to onSelected. Nothing else in this class reads or
     * writes it.
     */
    var sourceTag: String? = null
    /**
     * Fetched once when the card is built and passed to getToolbarIconBounds in both animation
     * builders to find the toolbar icon the card grows from.
     */
    val liveService = ServiceManager.get().getService(ILiveOuterService::class.java).getToolbarService()

    init {
        // All four listeners receive this card and are attached to the same tracker that later
        // gets stock, atmosphere, reset and pause calls.
        cancelableOnTouchOutside.addListener(CardEventListener4(this))
        cancelableOnTouchOutside.addListener(CardLifecycleListener2(this))
        cancelableOnTouchOutside.addListener(FlashSalePreheatStateSecondary(this))
        cancelableOnTouchOutside.addListener(FlashSaleActiveStateSecondary(this))
        (atEmoteList.value as CouponCardDispatcher).register(1, PopCardActionHandler2(this), false)
        (atEmoteList.value as CouponCardDispatcher).register(2, ProductListPopCardAltHandler(this), true)
        // afterShowAction holds one value, so when both settings are on, the bag-guide action
        // assigned below replaces the bubble one.
        if (BubbleAnimSettings.isBubbleAnimEnabled(false)) {
            afterShowAction = AwS556S0100000_29(this, 385)
        }
        if ((BagGuideSettings.guideLazy.value as EcShopBagAfterPinCardGuide).enabled && hasToolbarSlot()) {
            afterShowAction = AwS556S0100000_29(this, 386)
        }
    }

    /**
     * Passes the tap to the dispatcher that init filled with two handlers, along with the card
     * type string and position as given.
     */
    override fun onProductTagClick(cardType: String?, product: Product?, position: Int?) {
        (atEmoteList.value as CouponCardDispatcher).dispatch(cardType, product, position)
    }

    /**
     * If the view does not implement PopCardViewListener, the index change is dropped without any
     * effect.
     */
    override fun onIndexChanged(index: Int) {
        (view as? PopCardViewListener)?.onIndexChanged(index)
    }

    /**
     * Each value comes from eventHelper, so a null eventHelper sends nulls for every shared field.
     * productId is null when no card is set, and logParam is passed on unchanged.
     */
    override fun trackDiscountTagShow(logParam: Map<String, String>) {
        val authorId = eventHelper?.getParam("author_id")
        val productId = if (popupCard != null) {
            popupCard!!.productId.toString()
        } else {
            null
        }
        val roomId = eventHelper?.getParam("room_id")
        val enterFromMerge = eventHelper?.getParam("enter_from_merge")
        val enterMethod = eventHelper?.getParam("enter_method")
        val actionType = eventHelper?.getParam("action_type")
        val productSource = eventHelper?.getParam("product_source")
        val trackId = eventHelper?.getParam("track_id")
        val itemOrder = eventHelper?.getParam("item_order")
        val followStatus = eventHelper?.getParam("follow_status")
        val isAd = eventHelper?.getParam("is_ad")
        val requestId = eventHelper?.getParam("request_id")
        val pageName = eventHelper?.getParam("page_name")
        CardReporter.reportDiscountTagShow(
            "livesdk_tiktokec_product_discount_tag_show",
            authorId,
            productId,
            roomId,
            enterFromMerge,
            enterMethod,
            actionType,
            productSource,
            trackId,
            itemOrder,
            followStatus,
            isAd,
            requestId,
            pageName,
            logParam,
            eventHelper?.getParam("live_role")
        )
    }

    override fun onPause() {
        (view as? PopCardViewListener)?.onPause()
    }

    /**
     * Sends the pin-card DID_SHOW event first. It then either stops, sends the two coupon events,
     * or sends the product entrance event and records the exposure, depending on parseCard and
     * cardType.
     */
    override fun trackProductShow() {
        var reportString: String?
        val productId = if (popupCard != null) {
            popupCard!!.productId.toString()
        } else {
            null
        }
        val roomId = eventHelper?.getParam("room_id")
        val liveRole = eventHelper?.getParam("live_role")
        // With no card, the event reports the card as not from a message, and pageVisible,
        // hasPermission and isKeyboardShowing all default to false.
        val isFromMessage = if (popupCard != null) popupCard!!.isFromMessage else false
        val pageVisible = eventHelper?.getBoolParam("is_page_visible") ?: false
        val hasPermission = eventHelper?.getBoolParam("has_permission") ?: false
        val isKeyboardShowing = eventHelper?.getBoolParam("is_keyboard_showing") ?: false
        val authorId = eventHelper?.getParam("author_id")
        val tbwMap = buildTrackParams()
        val cardType = if (popupCard != null) popupCard!!.cardType else null
        // rights_content and rights_cnt are taken from the merged label groups and written back
        // into eventHelper only when present, so an absent key never overwrites an existing value.
        val rightsContent = tbwMap.get("rights_content")
        if (rightsContent != null) {
            eventHelper?.putParam("rights_content", rightsContent, false)
        }
        val rightsCnt = tbwMap.get("rights_cnt")
        if (rightsCnt != null) {
            eventHelper?.putParam("rights_cnt", rightsCnt, false)
        }
        // cameraParam is filled from eventHelper first. The five search keys below are added only
        // when eventHelper has them, so a missing one leaves any existing entry in place.
        DaInfoUtils.fill(cameraParam, eventHelper)
        // Copy the inner search parameters into the shared event parameters
        val searchIsInner = eventHelper?.getParam("param_search_is_inner")
        if (searchIsInner != null) {
            cameraParam.put("is_inner", searchIsInner)
        }
        val innerSearchId = eventHelper?.getParam("param_inner_search_id")
        if (innerSearchId != null) {
            cameraParam.put("inner_search_id", innerSearchId)
        }
        val rankInner = eventHelper?.getParam("param_rank_inner")
        if (rankInner != null) {
            cameraParam.put("rank_inner", rankInner)
        }
        val isSlide = eventHelper?.getParam("param_is_slide")
        if (isSlide != null) {
            cameraParam.put("is_slide", isSlide)
        }
        val slideRank = eventHelper?.getParam("param_slide_rank")
        if (slideRank != null) {
            cameraParam.put("slide_rank", slideRank)
        }
        // This event is sent before the parseCard check, so it fires even for cards that return
        // early below. A missing live role is sent as an empty string.
        PinCardEventTracker.reportPinCardEvent(
            CardEvent3.DID_SHOW,
            liveRole ?: "",
            roomId,
            productId,
            pageVisible,
            isKeyboardShowing,
            hasPermission,
            isFromMessage,
            cardType
        )
        // When the first element of the parsed pair is true, only the DID_SHOW event above has
        // been sent and no entrance or coupon event follows.
        val isEcommerce = CardJsonSerializer.parseCard(popupCard).first
        if (isEcommerce as Boolean == true) return

        // cardType 3 selects a different report code, and the same test at 166 sends the card down
        // the coupon branch.
        if (cardType == 3) {
            reportString = "c863006.d0"
        } else {
            reportString = "c7068.d5479"
        }
        // The report code is combined with the page found from the card view; its entries are
        // merged last in both branches below.
        val btmParams = BtmReportUtils.buildReportParams(reportString, PageFinder.via(view))
        // Coupon cards report fixed page_name "live" and coupon_zone "live_popup_card". daInfo
        // entries are written after the base keys, so a daInfo room_id would replace the one
        // above. btmParams are written last and win over everything.
        if (cardType == 3) {
            val params = JSONObject()
            params.put("EVENT_ORIGIN_FEATURE", "TEMAI")
            params.put("author_id", authorId)
            params.put("room_id", roomId)
            params.put("enter_from_merge", eventHelper?.getParam("enter_from_merge"))
            params.put("enter_method", eventHelper?.getParam("enter_method"))
            params.put("action_type", eventHelper?.getParam("action_type"))
            params.put("track_id", eventHelper?.getParam("track_id"))
            params.put("source_page_type", eventHelper?.getParam("source_page_type"))
            params.put("follow_status", eventHelper?.getParam("follow_status"))
            params.put("is_ad", eventHelper?.getParam("is_ad"))
            params.put("request_id", eventHelper?.getParam("request_id"))
            params.put("page_name", "live")
            val daInfoMap = popupCard?.popVoucher?.daInfo
            if (daInfoMap != null) {
                for (entry in daInfoMap.entries) {
                    val key = entry.key
                    val value = entry.value
                    params.put(key, value)
                }
            }
            params.put("coupon_zone", "live_popup_card")
            for (entry in btmParams.entries) {
                val key = entry.key
                val `object` = entry.value
                params.put(key, `object`)
            }
            // Both coupon events get the same JSONObject, and the return skips the entrance event
            // and exposure cache.
            EventTracker28.reportJson("livesdk_tiktokec_live_coupon_pin_card_show_user", params)
            EventTracker28.reportJson("livesdk_tiktokec_coupon_show", params)
            return
        }

        // With Map plus, the right-hand side wins on a shared key. For example, a key present in
        // both cameraParam and btmParams takes the btmParams value.
        val reportParams = cameraParam + tbwMap + btmParams
        EventTracker28.reportMap("livesdk_tiktokec_product_entrance_show", reportParams)
        CardReporter.reportEntrance(productId, roomId, popupCard?.fromMessageId, authorId, liveRole)
        val exposedProductId = if (popupCard != null) popupCard!!.productId else null
        // The exposure is cached only when both a room id and a product id exist. authorId may
        // still be null.
        if (roomId != null && exposedProductId != null) {
            LiveExposedProductsCache.record(roomId, authorId,
                AwS591S0100000_29(exposedProductId, 37))
        }
    }

    override fun onWindowVisibilityChanged(visible: Boolean) {
        val cardView = view
        // Ignored while the card view is missing, has no parent, or is not attached to a window.
        // The visible flag is then passed to setPaused as is.
        if (cardView == null || cardView.getParent() == null || !cardView.isAttachedToWindow()) return
        cancelableOnTouchOutside.setPaused(visible)
    }

    /**
     * The flash-sale label events differ only in label_type; both send label_number "-1" and the
     * caller's order, merged into cameraParam.
     */
    override fun trackFlashSaleOnlyLeftLabel(labelOrder: Int) {
        val reportParams = cameraParam
        reportParams.put("label_type", "live_flash_sale_only_left")
        reportParams.put("label_number", "-1")
        reportParams.put("label_order", labelOrder.toString())
        EventTracker28.reportMap("livesdk_tiktokec_label_show", reportParams)
    }

    /**
     * Adding live_role creates a new map, so the caller's map is never changed. Caller keys
     * override cameraParam entries with the same name.
     */
    override fun trackLabelShow(params: Map<String, String>) {
        var labelParams = params
        val liveRole = eventHelper?.getParam("live_role")
        if (liveRole != null) {
            labelParams = labelParams + Pair("live_role", liveRole)
        }
        val reportParams = cameraParam + labelParams
        EventTracker28.reportMap("livesdk_tiktokec_label_show", reportParams)
    }

    override fun trackFlashSalePreheatLabel(labelOrder: Int) {
        val reportParams = cameraParam
        reportParams.put("label_type", "live_flash_sale_preheat")
        reportParams.put("label_number", "-1")
        reportParams.put("label_order", labelOrder.toString())
        EventTracker28.reportMap("livesdk_tiktokec_label_show", reportParams)
    }

    /**
     * Uses the fixed non-coupon report code, copies the merged map so entrance_form can be added,
     * and asks the view to show the info before the event is reported.
     */
    override fun showFreeShippingInfo(resp: GetMoreActionResp, onShow: Function0<Unit>) {
        val params = buildTrackParams()
        val btmParams = BtmReportUtils.buildReportParams("c7068.d5479", PageFinder.via(view))
        val reportParams = cameraParam + params + btmParams
        val showParams = LinkedHashMap(reportParams)
        showParams.put("entrance_form", "live_freeshipping_info")
        (view as RecordHolder?)?.showFreeShippingInfo(resp, onShow)
        EventTracker28.reportMap("livesdk_tiktokec_product_entrance_show", showParams)
    }

    override fun updateFlashSaleStock(stock: FlashSaleAtmosphereStock?) {
        cancelableOnTouchOutside.onStockUpdated(stock)
    }

    /**
     * hasKeywordDetail is true only when pos_selling_point is non-empty. If the da-info JSON fails
     * to parse, the exception is swallowed and null is reported in its place.
     */
    override fun trackSellingPointShow(params: Map<String, String>) {
        val hasKeywordDetail = StringUtils.isNotEmpty(params.get("pos_selling_point"))
        var sellingPointDaInfo: HashMap<String?, String?>? = null
        try {
            sellingPointDaInfo = JsonParser2.gson().fromJson(params.get("selling_point_da_info"), DaInfoTypeToken().type)
        } catch (e: Exception) {
        }

        val authorId = eventHelper?.getParam("author_id")
        val productId = if (popupCard != null) {
            popupCard!!.productId.toString()
        } else {
            null
        }
        val roomId = eventHelper?.getParam("room_id")
        val enterFromMerge = eventHelper?.getParam("enter_from_merge")
        val enterMethod = eventHelper?.getParam("enter_method")
        val actionType = eventHelper?.getParam("action_type")
        val productSource = eventHelper?.getParam("product_source")
        val trackId = eventHelper?.getParam("track_id")
        val itemOrder = eventHelper?.getParam("item_order")
        val followStatus = eventHelper?.getParam("follow_status")
        val isAd = eventHelper?.getParam("is_ad")
        val requestId = eventHelper?.getParam("request_id")
        val pageName = eventHelper?.getParam("page_name")
        val posSellingPoint = params.get("pos_selling_point")
        val cntSellingPoint = params.get("sellingpoint_cnt")
        // Promotion logo data comes from the view when it is a RecordHolder and is null when there
        // is no view.
        val promotionLogoDaInfo = (view as RecordHolder?)?.getPromotionLogoDaInfo()
        CardReporter.reportSellingPoint(
            authorId,
            productId,
            roomId,
            enterFromMerge,
            enterMethod,
            actionType,
            productSource,
            trackId,
            itemOrder,
            followStatus,
            isAd,
            requestId,
            pageName,
            hasKeywordDetail,
            posSellingPoint,
            sellingPointDaInfo,
            cntSellingPoint,
            promotionLogoDaInfo,
            eventHelper?.getParam("live_role")
        )
    }

    /**
     * A null product is ignored. Otherwise the click callback gets a fixed first argument of 0.
     */
    override fun onProductAction(product: Product?) {
        if (product != null) productClickCallback?.invoke(0, product)
    }

    override fun updateFlashSaleAtmosphere(atmosphere: FlashSaleAtmosphere?) {
        cancelableOnTouchOutside.onAtmosphereUpdated(atmosphere)
    }

    override fun onCountdownTick(index: Int, countdown: Long) {
        (view as? PopCardViewListener)?.onCountdownTick(index, countdown)
    }

    override fun onStateChanged(state: Int, active: Boolean) {
        (view as? PopCardViewListener)?.onStateChanged(state, active)
    }

    /**
     * Runs the same bufferPercent callback that onSwitchState runs for state 0, and does nothing
     * when it is null.
     */
    override fun onStateReset() {
        (bufferPercent as Function0<*>?)?.invoke()
    }

    /**
     * Returns true without any check when the show switch is off or the product type is 2.
     * Otherwise it returns whatever canShow holds once execute returns, starting from true.
     */
    override fun canShowCard(): Boolean {
        if (!(PopupCardShowSwitch.lazyEnabled.value as Boolean)) {
            return true
        }
        val productType = popupCard?.productType
        if (productType != null && productType == 2) {
            return true
        }
        // The check task may clear the flag before it is returned
        val canShow = Ref.BooleanRef()
        canShow.element = true
        ShowCheckExecutor.execute(ShowCheckTask(AwS591S0100000_29(canShow, 132)))
        return canShow.element
    }

    /**
     * Setting new page text also resets the flash-sale tracker, dropping its state for the
     * previous page.
     */
    override fun setPageText(text: String?) {
        super.setPageText(text)
        cancelableOnTouchOutside.reset()
    }

    /**
     * The bubble path applies only when the card is not edge-aligned, a toolbar slot exists and
     * bubble animation is on. It scales from zero around a fixed absolute x pivot of 23 converted
     * to pixels and the bottom edge, over 360 ms, with no fade.
     */
    override fun createEnterAnimation(): Animation? {
        val type = animationType
        if (!PopupCardAnimStyle.isEdgeAligned(type) && hasToolbarSlot()) {
            if (BubbleAnimSettings.isBubbleAnimEnabled(false)) {
                val scale = ScaleAnimation(
                    0f, 1f, 0f, 1f,
                    Animation.ABSOLUTE, DimensionUtils.toPx(23),
                    Animation.RELATIVE_TO_SELF, 1f
                )
                scale.setDuration(360)
                scale.setInterpolator(cubicBezier(0.33f, 0f, 0.34f, 1f))
                val set = AnimationSet(true)
                set.addAnimation(scale)
                set.setAnimationListener(MultiAnimationListener(this, 4))
                return set
            }
        }
        // This is the fallback when the bubble path does not apply. Icon bounds are looked up even
        // for edge-aligned cards, which do not use them.
        val iconRect = getToolbarIconBounds(
            view?.context,
            liveService,
            BubbleAnimSettings.isBubbleAnimEnabled(false)
        )
        val scale: ScaleAnimation
        var xScale = 0f
        var xType = 0
        // Edge-aligned cards grow from their bottom-left corner.
        if (PopupCardAnimStyle.isEdgeAligned(animationType)) {
            scale = ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f
            )
        } else {
            val marginStart: Int
            // The icon centre is moved into card coordinates by subtracting the left margin. For
            // example, an icon centre at 300 px with a 24 px margin gives a pivot of 276.
            if (iconRect != null) {
                xScale = iconRect.exactCenterX()
                xType = Animation.ABSOLUTE
                marginStart = (view?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                xScale = xScale - marginStart
            } else {
                // Without icon bounds, a relative x of 0 pivots on the card's left edge, and
                // closeLiveRoomOverlay refreshes the room overlay in RTL layouts only.
                xType = Animation.RELATIVE_TO_SELF
                closeLiveRoomOverlay()
            }
            scale = ScaleAnimation(
                0f, 1f, 0f, 1f,
                xType, xScale,
                Animation.RELATIVE_TO_SELF, 1f
            )
        }
        // Non-edge cards scale in over 200 ms with a 50 ms fade-in. Edge-aligned cards use 300 ms
        // for both.
        val duration = if (!PopupCardAnimStyle.isEdgeAligned(animationType)) 200L else 300L
        scale.setDuration(duration)
        val alpha = AlphaAnimation(
            0f,
            1f
        )
        alpha.setDuration(if (!PopupCardAnimStyle.isEdgeAligned(animationType)) 50L else 300L)
        val set = AnimationSet(true)
        set.addAnimation(scale)
        set.addAnimation(alpha)
        set.setAnimationListener(MultiAnimationListener(this, 4))
        return set
    }

    /**
     * Mirrors createEnterAnimation, shrinking to zero around the same pivots, but neither returned
     * set carries the listener.
     */
    override fun createExitAnimation(): Animation? {
        val type = animationType
        if (!PopupCardAnimStyle.isEdgeAligned(type) && hasToolbarSlot()) {
            // The bubble exit takes 320 ms on its own curve and has no fade.
            if (BubbleAnimSettings.isBubbleAnimEnabled(false)) {
                val scale = ScaleAnimation(
                    1f, 0f, 1f, 0f,
                    Animation.ABSOLUTE, DimensionUtils.toPx(23),
                    Animation.RELATIVE_TO_SELF, 1f
                )
                scale.setDuration(320)
                scale.setInterpolator(cubicBezier(0.17f, 0f, 0.26f, 1f))
                val set = AnimationSet(true)
                set.addAnimation(scale)
                return set
            }
        }
        val iconRect = getToolbarIconBounds(
            view?.context,
            liveService,
            BubbleAnimSettings.isBubbleAnimEnabled(false)
        )
        val scale: ScaleAnimation
        var xScale = 0f
        var xType = 0
        if (PopupCardAnimStyle.isEdgeAligned(animationType)) {
            scale = ScaleAnimation(
                1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f
            )
        } else {
            val marginStart: Int
            if (iconRect != null) {
                xScale = iconRect.exactCenterX()
                xType = Animation.ABSOLUTE
                marginStart = (view?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                xScale = xScale - marginStart
            } else {
                xType = Animation.RELATIVE_TO_SELF
                closeLiveRoomOverlay()
            }
            scale = ScaleAnimation(
                1f, 0f, 1f, 0f,
                xType, xScale,
                Animation.RELATIVE_TO_SELF, 1f
            )
        }
        val duration = if (!PopupCardAnimStyle.isEdgeAligned(animationType)) 200L else 300L
        scale.setDuration(duration)
        // Non-edge cards fade only to 0.3, over 100 ms starting 100 ms in, so the fade ends
        // together with the 200 ms scale. Edge-aligned cards fade fully out over 300 ms.
        val alpha = if (!PopupCardAnimStyle.isEdgeAligned(animationType)) AlphaAnimation(
            1f,
            0.3f
        ) else AlphaAnimation(
            1f,
            0f
        )
        alpha.setDuration(if (!PopupCardAnimStyle.isEdgeAligned(animationType)) 100L else 300L)
        alpha.setStartOffset(if (!PopupCardAnimStyle.isEdgeAligned(animationType)) 100L else 0L)
        val set = AnimationSet(true)
        set.addAnimation(scale)
        set.addAnimation(alpha)
        return set
    }

    /**
     * An empty set whose only job is to carry the same listener the enter animations use.
     */
    override fun createDefaultAnimation(): Animation? {
        val animationSet = AnimationSet(true)
        animationSet.setAnimationListener(MultiAnimationListener(this, 4))
        return animationSet
    }

    /**
     * The tracker is reset, then a stock snapshot is built from the card before super runs, so
     * super sees the tracker already loaded.
     */
    override fun updateCardState(isSecondary: Boolean) {
        cancelableOnTouchOutside.reset()
        val card = this.popupCard
        if (card != null) {
            val tracker = cancelableOnTouchOutside
            val stockState = CardStockState()
            stockState.createTime = card.createTime
            stockState.serverTime = card.serverTime
            stockState.atmosphere = card.flashSaleAtmosphereInfo?.flashSaleAtmosphere
            stockState.stock = card.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock
            // Only the first state after a reset is kept
            if (!tracker.initialStateSet) {
                tracker.initialStateSet = true
                tracker.initialState = stockState
            }
        }
        super.updateCardState(isSecondary)
        // Status changes are sent only for secondary updates on an attached view. Status 2 maps to
        // 1, status 3 maps to 2, and any other or missing status maps to -1. With no card, nothing
        // is sent.
        if (isSecondary) {
            val cardView = view
            if (cardView == null || cardView.getParent() == null || !cardView.isAttachedToWindow()) return
            Logger16.log("onProductChanged refresh status")
            val currentCard = this.popupCard
            if (currentCard != null) {
                val status = currentCard.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status
                if (status != null) {
                    if (status == 2) {
                        cancelableOnTouchOutside.notifyStateChanged(1)
                        return
                    }
                    if (status == 3) {
                        cancelableOnTouchOutside.notifyStateChanged(2)
                        return
                    }
                }
                cancelableOnTouchOutside.notifyStateChanged(-1)
            }
        }
    }

    /**
     * Does nothing for this card.
     */
    override fun onReset() {}

    /**
     * Also publishes the card image for the shop-bag bubble. A null card clears it to null.
     */
    override fun setPopupCard(popupCard: PopupCardVO?) {
        this.popupCard = popupCard
        ShopBagBubblePreference.imageUrl = popupCard?.imageUrl
    }

    override fun onSelected(cardType: String?) {
        sourceTag = cardType
    }

    /**
     * Does nothing for this card.
     */
    override fun onRefresh(lifecycleState: Int) {}

    /**
     * Swiping is always off for this card.
     */
    override fun isSwipeEnabled(): Boolean {
        return false
    }

    /**
     * Cards of type 2 are never prefetched. The settings switch, on by default, chooses between
     * the preview service and building a product page URL.
     */
    override fun prefetchPdp2(card: PopupCardVO, eventHelper: EventHelper3?, context: Context?) {
        if (card.cardType == 2) return
        if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "live_pin_card_preload_pdp_optimization_switch", true, false)) {
            // && binds tighter than ||, so platform 5 always qualifies and platform 6 needs a
            // schema. For example, platform 6 with a null schema is skipped.
            if (card.platform == 5 || card.platform == 6 && card.schema != null) {
                ServiceManager.get().getService(IPdpPreviewService::class.java).prefetch(
                    Collections.singletonList(card.productId.toString()), null, null,
                    mapOf(Pair("room_id", eventHelper?.getParam("room_id") ?: "")),
                    "live_popup_card"
                )
            }
        } else {
            if (card.platform == 5 || card.platform == 6 && card.schema != null) {
                val paramMap = eventHelper?.getParamMap() as HashMap<*, *>?
                val trackParams = TrackParams(
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null
                ).apply {
                    author_id = eventHelper?.getParam("author_id") ?: ""
                    product_id = card.productId.toString()
                    source_page_type = "live"
                    anchor_show_type = "live_popup_card"
                    source_content_id = eventHelper?.getParam("room_id")
                    // Joins the entry fields around "_temai_". For example, "live_detail" and
                    // "click" give "live_detail_temai_click". A missing value is appended as the
                    // text "null".
                    enter_from_info = StringBuilderUtils.toText(
                        StringBuilderUtils.newStringBuilder()
                            .append(eventHelper?.getParam("enter_from_merge")).append("_temai_").append(
                                eventHelper?.getParam("enter_method")
                            )
                    )
                    action_type = eventHelper?.getParam("action_type")
                    product_source = "" + card.platform
                    source = card.source
                    follow_status = eventHelper?.getParam("follow_status")
                    traffic_source_list = TrafficSourceUtils.create(1, paramMap?.get("traffic_source_list") as String?)
                    sourceModule = eventHelper?.getParam("source_module")
                }
                // Only the param-map keys allowed by MapKeyFilter are passed in. If no URL is
                // built, nothing is prefetched.
                val url = TrackParamsMerger.build(card.platform, card.schema, trackParams, null,
                    MapKeyFilter.filterAllowedKeys(eventHelper?.getParamMap()), null, null)
                if (url != null) {
                    // The same URL is used for both the page prefetch and the resource prefetch.
                    ServiceManager.get().getService(IECommerceService::class.java).prefetchPdp(url, context)
                    ServiceManager.get().getService(IECommerceService::class.java).prefetchPdpResource(url, context, 1, true, null)
                }
            }
        }
    }

    /**
     * Refreshes the room overlay only in RTL layouts and always returns false. The animation
     * builders call it when icon bounds are missing and ignore the result.
     */
    fun closeLiveRoomOverlay(): Boolean {
        if (RtlUtils6.isRtl(view?.context)) {
            val outer = ServiceManager.get().getService(ILiveOuterService::class.java)
            val service = outer?.getCurrentService()
            val overlay = service?.getRoomOverlay()
            overlay?.refreshRoom()
        }
        return false
    }

    /**
     * Returns an empty list when there is no view.
     */
    override fun getProductShowIds(): List<String> {
        val ids = (view as RecordHolder?)?.getProductShowIds()
        return ids ?: emptyList()
    }

    /**
     * Groups are merged in the order 7, 1, 2, 21, so a later group overrides an earlier one on a
     * shared key. Missing groups are skipped.
     */
    fun buildTrackParams(): Map<String, String> {
        val out = LinkedHashMap<String, String>()
        val shopEntry = paramsOfType(7)
        if (shopEntry != null) {
            out.putAll(shopEntry)
        }
        val tag = paramsOfType(1)
        if (tag != null) {
            // label_type is removed from a copy, so the type 1 group itself keeps the key and the
            // merged map never gets it from this group.
            val filtered = tag.toMutableMap()
            filtered.remove("label_type")
            out.putAll(filtered)
        }
        val origin = paramsOfType(2)
        if (origin != null) {
            out.putAll(origin)
        }
        val marketing = paramsOfType(21)
        if (marketing != null) {
            out.putAll(marketing)
        }
        // Extra parameters are merged last through PromotionTextUtil, after all four groups.
        PromotionTextUtil.mergeParams(out, extraParams())
        return out
    }

    override fun onFlashSaleStockChanged(stock: FlashSaleAtmosphereStock?, hasStock: Boolean, isSoldOut: Boolean) {
        (view as? PopCardViewListener)?.onFlashSaleStockChanged(stock, hasStock, isSoldOut)
    }

    /**
     * The view is told first. Then state 0 runs bufferPercent and states 1 or 2 run boardsAbility;
     * any other state is only forwarded.
     */
    override fun onSwitchState(state: Int, accentUrl: Int?) {
        (view as? PopCardViewListener)?.onSwitchState(state, accentUrl)
        when (state) {
            0 -> {
                (bufferPercent as Function0<*>?)?.invoke()
            }
            1, 2 -> {
                (boardsAbility as Function0<*>?)?.invoke()
            }
        }
    }

    override fun onProductItemUpdate(item: ProductItem) {
        val card = this.popupCard
        if (card != null) {
            // The bubble image is replaced only when the card has no elastic image and the cover's
            // first URL is non-empty.
            if (!card.hasElasticImg) {
                val imageModel = item.cover
                if (imageModel != null) {
                    val url = imageModel.urls.firstOrNull() ?: ""
                    if (StringUtils.isNotEmpty(url)) ShopBagBubblePreference.imageUrl = url
                }
            }
            val flashSaleInfo = item.liveFlashSaleInfo
            if (flashSaleInfo != null) {
                val atmosphereInfo = card.flashSaleAtmosphereInfo
                if (atmosphereInfo != null) {
                    val currentStock = card.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock
                    // The stock is rebuilt only when the card already has one, and its activity
                    // text is kept. If flash-sale info arrives while no current stock exists, the
                    // stock stays null.
                    val stock = if (currentStock != null)
                        FlashSaleAtmosphereStock(flashSaleInfo.stockStatus, flashSaleInfo.availableStock,
                            currentStock.activityStockText)
                    else null
                    atmosphereInfo.flashSaleAtmosphereStock = stock
                }
            }
        }
        // super runs after the local card fields are updated, so it sees the new stock.
        super.onProductItemUpdate(item)
    }

    /**
     * When the gate is closed and the tracker is auto-refreshing, the card is dropped and
     * popupCard keeps its earlier value.
     */
    override fun show(card: PopupCardVO, accentUrl: String?) {
        if (CardGate2.isOpen()) {
            setPopupCard(card)
            super.show(card, accentUrl)
        } else if (!cancelableOnTouchOutside.isAutoRefresh()) {
            setPopupCard(card)
            super.show(card, accentUrl)
        }
    }

    /**
     * Reports the unpin step, then asks for the highlight with false. A missing card makes
     * productId the text "null", because toString is called on a null value.
     */
    override fun onHide() {
        PromotionContainerEventReporter.reportStep(PinAction.START_UNPIN)
        val roomId = eventHelper?.getParam("room_id") ?: ""
        val authorId = eventHelper?.getParam("author_id") ?: ""
        val trafficSourceList = TrafficSourceUtils.normalize(
            (eventHelper?.getParamMap() as HashMap<*, *>?)?.get("traffic_source_list") as String? ?: ""
        )
        val productId = popupCard?.productId.toString()
        PromotionManager.showHighlight(roomId, authorId, trafficSourceList, productId, false)
    }
}
