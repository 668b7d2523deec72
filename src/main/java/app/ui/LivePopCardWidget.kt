/*
 * Runs a live-room product pop card slot for the audience. Once the slot is bound and asked to
 * check, it waits while either shop bag bubble is registered in state 2. It then either shows the
 * card directly or, when the card-show feature is on, loads an embedded card view through a pop
 * card manager and afterwards queues an animation task whose callback shows it. The widget holds
 * the pending load listener and the animation task in loadCallback and animTask, and
 * PopCardLoadCallback calls prepareCardLoad when a load succeeds. Timeout, dismissal and destroy
 * each cancel both before hiding the slot, and destroy also reverses the registrations made in
 * onBindSlot.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.slot.IFrameSlot
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.LiveVoucher
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.utils.ActivityStack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class LivePopCardWidget(context: Context) : ExplanationCardWidget(context, true), PageMonitor2, PromotionCountListener, GiftEventListener2 {
    val widgetContext: Context
    val presenter: PopupCardPresenter
    val productPopupCard: LiveProductPopupCard
    var animTask: AnimTask? = null
    var layoutStore: AnimTaskManager? = null
    var loadCallback: PopCardLoadCallback? = null
    /**
     * Set when presentCard is deferred because the shop bag animation is playing. The next
     * presentCard call then shows the card even if the animation is still running, and clears the
     * flag.
     */
    var showPending: Boolean = false
    /**
     * Fixed to true, so slotType always resolves to the audience slot and shouldHandleEvent only
     * takes its first branch.
     */
    val isAudienceSlot: Boolean
        get() = true
    /**
     * Read once at construction. checkShowAllow and onCountChanged use it to choose between
     * loadAndShowCard and presentCard.
     */
    val cardShowEnabled: Boolean = EcLiveCardShowManagerFeature.isEnabled()
    override val slotType: Enum<*>
        get() {
            return if (isAudienceSlot)
                SlotType.SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE
            else
                SlotType.SLOT_LIVE_WATCHER_L3_POP
        }
    override val isPersistent: Boolean
        get() = true
    override val isDismissible: Boolean
        get() = false
    override val slotEventHandler: BaseCardPresenter
        get() = presenter
    override val popCardState: BasePopCardSlot
        get() = productPopupCard
    /**
     * Evaluated on first access, so it captures dataChannel and roomId as they are at that moment
     * rather than at construction.
     */
    val popCardManagerLazy = lazy {
        val firstFlag = LiveECommerceHelper.isFirstFeed(dataChannel)
        val hasClosePopup = LiveDataLocal_PopupCardPromotion.enableClosePopupRepeat()
        SeaLiveLynxPopCardManager(firstFlag, hasClosePopup, dataChannel, roomId)
    }

    init {
        widgetContext = context
        // The card is built on the presenter's view, so the presenter must be created before
        // productPopupCard.
        presenter = PopupCardPresenter(this, this, cardContext)
        // The card's view listener and monitor both point back to this widget, so card callbacks
        // reach it.
        productPopupCard = LiveProductPopupCard(presenter.view, cardContext).apply {
            viewListener = this@LivePopCardWidget
            monitor = CardCallback(this@LivePopCardWidget)
        }
    }

    /**
     * Registers on the main bus and for the two named JS events before delegating. onDestroy
     * undoes each of these registrations.
     */
    override fun onBindSlot(slotViewModel: IFrameSlot.SlotViewModel, slotContext: SlotContext2) {
        EventBus.getDefault().LJIJJ(this)
        EventBus13.register("live_refresh_pin_product", this)
        EventBus13.register("ec_shop_bag_claim_surprise_coupon", this)
        super.onBindSlot(slotViewModel, slotContext)
    }

    override fun onTimeout() {
        // The source tag is time_out while the app is in the foreground, and the card context's
        // process value otherwise.
        productPopupCard.sourceTag = if (!ActivityStack.isAppBackGround()) "time_out" else cardContext.process
        loadCallback?.cancel()
        loadCallback = null
        // Cancels any queued animation task so its callback cannot show the card after the
        // timeout.
        animTask?.let { task -> layoutStore?.cancel(task, true) }
        animTask = null
        setSlotVisible(false)
    }

    /**
     * Without a room id the bubble checks are skipped and the card proceeds at once. While a
     * bubble blocks, this widget stays registered as a listener, and onCountChanged later resumes
     * the same path.
     */
    override fun checkShowAllow(allow: Boolean) {
        val idStr = roomId?.idStr
        if (idStr != null) {
            // State 2 means the bubble is still showing; wait until it is dismissed.
            if (2 == PromotionFrequencyRegistry.getCount(idStr, "SLOT_BAG_BUBBLE_SHOW")) {
                Logger16.log("wait for bubble dismiss")
                PromotionFrequencyRegistry.addListener(idStr, "SLOT_BAG_BUBBLE_SHOW", this)
                return
            }
            if (2 == PromotionFrequencyRegistry.getCount(idStr, "SLOT_SHOP_BAG_GUIDE_BUBBLE")) {
                Logger16.log("wait for bubble dismiss")
                PromotionFrequencyRegistry.addListener(idStr, "SLOT_SHOP_BAG_GUIDE_BUBBLE", this)
                return
            }
        }
        // cardShowEnabled is a val, so exactly one of these two calls runs.
        if (!cardShowEnabled) presentCard()
        if (cardShowEnabled) loadAndShowCard()
    }

    /**
     * Updates that still report 2 are ignored. Any other count unregisters for the changed key and
     * continues the show path without rechecking the other bubble.
     */
    override fun onCountChanged(count: Int, changedKey: String?, skinId: Int?, channelId: String?) {
        Logger16.log("wait for bubble show onStateChange = $count, widgetName = $changedKey , roomId = $channelId")
        if (2 == count) return
        PromotionFrequencyRegistry.removeListener(channelId, changedKey, this)
        if (!cardShowEnabled) {
            presentCard()
            return
        }
        loadAndShowCard()
    }

    fun presentCard() {
        // A call made while the shop bag animation plays sets showPending and posts a change
        // event. Example: a first call during the animation defers, and the LottieFinishEvent
        // handler's call then shows the card.
        if (!ShopBagAnimUtils.isPlayingAnim(false) || showPending) {
            val productId = productPopupCard.popupCard?.productId.toString()
            val liveRoomId = roomId?.id?.toString()
            val ownerId = ExplanationCardWidget.getAuthorId()
            val hasPrivilege = hasEcPermission
            val broadcastType = getLiveRole()
            val pageVisible = isPageVisible
            val cardType = productPopupCard.popupCard?.cardType
            // Tracking failures are swallowed so that they never block the show.
            try {
                val json = JSONObject().apply {
                    put("product_id", productId)
                    put("room_id", liveRoomId)
                    put("author_id", ownerId)
                    put("has_ec_perm", if (hasPrivilege) 1 else 0)
                    put("live_role", broadcastType)
                    put("is_waiting_coupon", 0)
                    put("is_page_visible", if (pageVisible) 1 else 0)
                    put("card_type", cardType)
                }
                EventTracker28.track("rd_rd_tiktokec_live_pop_product_show_start", json)
            } catch (_: Exception) {
            }
            showPending = false
            setSlotVisible(true)
            // A flash sale atmosphere status of 2 or 3 closes the card right after the slot is
            // made visible, and the auto-hide timer is never scheduled.
            if (productPopupCard.popupCard?.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status in listOf(2, 3)) {
                productPopupCard.closeAction?.invoke()
                return
            }
            val cardPresenter: BaseCardPresenter = presenter
            // Clears any pending auto-hide message before scheduling a new one, so a repeated show
            // restarts the display timer.
            cardPresenter.widget.autoHideHandler.removeMessages(0)
            val handler = cardPresenter.widget.autoHideHandler
            val config = PinCardStyleSettings.getConfig()
            val currentCard = cardPresenter.widget.popCardState.popupCard
            // The delay comes from the style config for the card type. With no card, a null type
            // is passed.
            HandlerProxy.sendEmptyMessageDelayed(0, config.getDisplayDuration(currentCard?.cardType), handler)
            return
        }
        showPending = true
        EventBus2.post(ECPopCardChangeEvent(3, true))
    }

    /**
     * Performs the same teardown as onTimeout but leaves the source tag unchanged.
     */
    override fun checkToDismiss() {
        Logger16.log("checkToDismiss")
        loadCallback?.cancel()
        loadCallback = null
        animTask?.let { task -> layoutStore?.cancel(task, true) }
        animTask = null
        setSlotVisible(false)
    }

    fun setSlotVisible(visible: Boolean) {
        Logger16.log("setSlotVisible isVisible = $visible")
        val cardType = productPopupCard.popupCard?.cardType
        // In hidden mode the visibility controller handles the change. Otherwise the attached view
        // is updated, and nothing happens if no view is attached.
        if (isHiddenMode) {
            slotVisibilityController?.setVisible(this, visible)
        } else {
            attached?.let { view -> LiveECommerceHelper.updateSlotVisible(view, visible) }
        }
        roomId?.let { room ->
            val visibleState = if (((viewModel as? IFrameSlot.SlotViewModel)?.visibilityData?.value as android.util.Pair<*, *>?)?.first == true) 2 else 3
            PromotionFrequencyRegistry.updateSlotState(visibleState, room.id.toString(), productPopupCard.popupCard?.cardType, "SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE")
        }
        if (visible) {
            reportCardEvent(CardEvent3.NOTIFY_SHOW, null)
            if (productPopupCard.popupCard?.needRetry == true) {
                reportCardEvent(CardEvent3.DID_SHOW_WITH_SAMPLE_INFO, null)
            }
        }
    }

    /**
     * For audience slots, types 1, 4 and 5 are accepted. For example, type 4 returns true and type
     * 2 returns false.
     */
    override fun shouldHandleEvent(type: Int): Boolean {
        if (isAudienceSlot && (type == 1 || type == 4 || type == 5)) {
            return true
        }
        if (!isAudienceSlot && PopupPosition6.isWatcherType(type)) return true
        return false
    }

    override fun onEvent(event: String?, data: String?) {
        if (event == "ec_page_quit") {
            val params = JsonMapUtils6.parseMap(data)
            val productId = params?.get("product_id") ?: ""
            // Only a card of type 1 whose product type is not 2, with no flash sale info and no
            // advanced flash sale, is eligible. Its product id must also match
            // DismissPinPreference.lastProductId.
            if (productPopupCard.popupCard?.cardType == 1 &&
                productPopupCard.popupCard?.productType != 2 &&
                productPopupCard.popupCard?.flashSaleAtmosphereInfo == null &&
                productPopupCard.popupCard?.advancedFlashSale != true &&
                DismissPinPreference.lastProductId == productId) {
                val maxCount = ConfigSticker.lazyValue.value as Number
                // A negative maximum removes the cap. Otherwise the stored dismiss count must be
                // below it. Example: with a max of 3, a stored count of 2 closes the card and
                // stores 3, while a stored count of 3 falls through to the tooltip check.
                if (maxCount.toInt() < 0 || DismissPinPreference.keva.getInt(DismissPinPreference.getDismissCountKey(), 0) < maxCount.toInt()) {
                    forceClose("force_close_from_pdp")
                    val dismissCount = DismissPinPreference.keva.getInt(DismissPinPreference.getDismissCountKey(), 0)
                    DismissPinPreference.keva.storeInt(DismissPinPreference.getDismissCountKey(), dismissCount + 1)
                    DismissPinPreference.lastProductId = null
                    return
                }
                // The fallback closes while the pdp_close shown count is under its frequency
                // limit. A missing config gives a limit of 0, so the fallback cannot fire then. It
                // increments the dismiss count, not the tooltip count.
                val shownTimes = ShopBagBubblePreference.keva.getInt(ShopBagBubblePreference.buildShownCountKey("pdp_close"), 0)
                val config = TooltipConfigParser.parseTooltipConfig("pdp_close")
                val maxTimes = config?.frequencyLimit ?: 0
                if (shownTimes < maxTimes && DismissPinPreference.lastProductId == productId) {
                    forceClose("force_close_from_pdp")
                    val countKey = DismissPinPreference.getDismissCountKey()
                    DismissPinPreference.keva.storeInt(countKey, DismissPinPreference.keva.getInt(countKey, 0) + 1)
                    DismissPinPreference.lastProductId = null
                    return
                }
            }
        }
        // Every other case, including quits that do not match, reaches the superclass.
        super.onEvent(event, data)
    }

    override fun onJsEvent(event: Js2NativeEvent) {
        if (event.eventName == "ec_shop_bag_claim_surprise_coupon") {
            Logger16.log("onReceiveJsEvent ec_shop_bag_claim_surprise_coupon")
            // runCatching swallows parse and conversion failures, so a bad payload leaves the card
            // unchanged.
            kotlin.runCatching {
                productPopupCard.popupCard?.let { card ->
                    if (card.cardType != 3 || !(card.popVoucher?.isSurpriseVoucher() ?: false) || !isShowing()) return
                    val params = event.data?.toMap()
                    val voucherJson = params?.get("live_voucher") as String?
                    val voucher = GsonProvider8.getInstance().parse(voucherJson, LiveVoucher::class.java) as LiveVoucher?
                    card.popVoucher = voucher
                    // Both the parsed voucher and the raw response are replaced before the card is
                    // shown again under this event's tag.
                    card.rawResponse = CardJsonSerializer.replaceVoucher(card.rawResponse, voucher)
                    productPopupCard.show(card, "ec_shop_bag_claim_surprise_coupon")
                }
            }
        } else if (event.eventName == "live_refresh_pin_product") {
            Logger16.log("onReceiveJsEvent LIVE_REFRESH_PIN_PRODUCT")
            event.data?.toMap()?.let { params ->
                if (params["card_type"] == "shopping_list") {
                    dismissCard(0, "shop_bag_notify", true)
                    return
                }
                params["product_id"]?.toString()?.let { productId ->
                    if (productPopupCard.popupCard?.productId.toString() == productId) {
                        dismissCard(0, "shop_bag_notify", true)
                    }
                }
            }
        }
    }

    fun loadAndShowCard() {
        reportCardEvent(CardEvent3.PREPARE_TO_SHOW, null)
        val card = productPopupCard.popupCard
        val json = CardJsonSerializer.serialize(card)
        // Cancels any in-flight load first, so that only the newest listener can act on a result.
        loadCallback?.cancel()
        loadCallback = null
        // When serialization reports failure in its first component, the embedded load is skipped
        // and the card goes straight to the animation queue.
        if (!json.first) {
            prepareCardLoad()
            return
        }
        SeaContentLogger2.logRecord("ECLiveWatcherExplanationCardWidget", "addShowTask: start load & pending")
        val manager = baLinearLayout.value as BasePopCardManager
        val listener = PopCardLoadCallback(manager, this)
        loadCallback = listener
        // The card type defaults to 0 when there is no card. On success the listener calls
        // prepareCardLoad.
        manager.loadCard(widgetContext, SeaLiveLynxCardLoadParams(productPopupCard.popupCard?.cardType ?: 0, 2, json.second), efficiencyComponentContainer, listener)
    }

    fun prepareCardLoad() {
        // The room's manager and the animation task are obtained once and reused on later calls.
        // If the manager yields no task, a local AnimTask(0, 200) is used instead.
        if (layoutStore == null) {
            layoutStore = CardManager.forRoom(roomId?.id)
        }
        if (animTask == null) {
            animTask = layoutStore?.obtainTask(0) ?: AnimTask(0, 200)
        }
        // The callback is reassigned on each call, so any queued task ends in presentCard. Without
        // a manager, nothing is enqueued.
        animTask?.callback = { presentCard() }
        layoutStore?.enqueue(animTask)
    }

    override fun onDestroy() {
        loadCallback?.cancel()
        loadCallback = null
        // Unlike timeout and dismissal, this passes false when cancelling the task.
        animTask?.let { task -> layoutStore?.cancel(task, false) }
        animTask = null
        ServiceManager.get().getService(IEventCenter::class.java).postEvent("ec_live_end_event", "{}")
        EventBus.getDefault().LJJI(this)
        EventBus13.unregister("live_refresh_pin_product", this)
        EventBus13.unregister("ec_shop_bag_claim_surprise_coupon", this)
        roomId?.idStr?.let { idStr ->
            if (shouldHandleEvent(productPopupCard.slotType)) {
                PromotionFrequencyRegistry.clearSlotState(idStr, "SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE")
            }
            PromotionFrequencyRegistry.removeListener(idStr, "SLOT_BAG_BUBBLE_SHOW", this)
            PromotionFrequencyRegistry.removeListener(idStr, "SLOT_SHOP_BAG_GUIDE_BUBBLE", this)
        }
        super.onDestroy()
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun subscribeLottieBeforeFinishShow(event: LottieFinishEvent) {
        presentCard()
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun subscribeShopIconVisibleChangeEvent(event: ShopIconVisibleEvent) {
        // Only a change to visible is forwarded; hiding the icon has no effect here.
        if (event.visible) presenter.onShopIconShown()
    }
}
