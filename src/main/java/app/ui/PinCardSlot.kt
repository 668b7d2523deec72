/*
 * Runs an audience-only pop-up product card slot in a live room, deciding when to reveal it and
 * recording its visibility in PromotionFrequencyRegistry. Reveals wait while either shop bag
 * bubble has a registry count of 2, and resume through onCountChanged. The useNewFlow flag picks
 * one of two paths: showPinCard preloads the Lynx card and queues an animation task whose callback
 * reveals the slot, while tryShowPinCard can first defer for a bubble animation and then reveals
 * at once or after a configured delay. bind registers the event buses, and onDestroy must undo
 * that, cancel the queued task and pending reveals, and clear registry listeners.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bytedance.android.live.slot.IFrameSlot
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.settings.PinCardDelayConfig
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.utils.ActivityStack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class PinCardSlot(context: Context) :
    PopCardWidget(context, true),
    CardListener3, PromotionCountListener, GiftEventListener2 {

    /**
     * Created on first use; only the old flow posts delayed reveals on it, and onDestroy clears
     * its callbacks.
     */
    private val handlerLazy = LazyFactory2.createLazy { Handler(Looper.getMainLooper()) }
    /**
     * Lets tryShowPinCard defer only once: the first call sets it and returns, so the call that
     * follows the bubble animation proceeds; cleared once the reveal starts.
     */
    private var pendingShow: Boolean = false
    /**
     * The queued reveal task, kept so dismiss, prepareUi and onDestroy can remove it, and reused
     * across showPinCard calls until it is cleared.
     */
    private var popCardTask: AnimTask? = null
    private var animTaskManager: AnimTaskManager? = null
    val hostContext: Context = context
    /**
     * Always true, so isCardTypeSupported never reaches PopupPosition6 and getSlotType never
     * returns the L3 watcher type.
     */
    val isAudience: Boolean
        get() = true
    /**
     * Read once at construction, so exactly one of showPinCard or tryShowPinCard runs per
     * visibility change.
     */
    val useNewFlow = EcLiveCardShowManagerFeature.isEnabled()
    val productCardPresenter = ProductCardPresenter(
        this,
        this,
        slotContext,
    )
    /**
     * Shares productCardPresenter's tracking map, and registers this slot as popup host and card
     * state listener.
     */
    val liveProductPresenter = LiveProductCardPresenter2(
        productCardPresenter.trackingMap,
        slotContext,
    ).apply {
        popupHost = this@PinCardSlot
        cardStateListener = CardStateListener(this@PinCardSlot)
    }

    /**
     * Kept so onCountChanged can replay the latest visibility into showPinCard once a bubble wait
     * ends.
     */
    private var lastVisible = false

    /**
     * Count 2 is the value setSlotVisible writes for a visible slot, so a bubble at 2 is treated
     * as showing. The bag bubble is checked first, and only one listener is added per call before
     * returning without a reveal.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        lastVisible = visible

        if (room != null) {
            val roomIdStr = room?.idStr

            if (roomIdStr != null) {
                if (PromotionFrequencyRegistry.getCount(
                        roomIdStr,
                        "SLOT_BAG_BUBBLE_SHOW",
                    ) == 2
                ) {
                    Logger16.instance.log("wait for bubble dismiss")
                    PromotionFrequencyRegistry.addListener(roomIdStr, "SLOT_BAG_BUBBLE_SHOW", this)
                    return
                } else if (PromotionFrequencyRegistry.getCount(
                        roomIdStr,
                        "SLOT_SHOP_BAG_GUIDE_BUBBLE",
                    ) == 2
                ) {
                    Logger16.instance.log("wait for bubble dismiss")
                    PromotionFrequencyRegistry.addListener(roomIdStr, "SLOT_SHOP_BAG_GUIDE_BUBBLE", this)
                    return
                }
            }
        }

        if (!useNewFlow) {
            tryShowPinCard()
        }

        if (useNewFlow) {
            showPinCard(visible)
        }
    }

    /**
     * The queued task is removed with true (onDestroy passes false), and popCardTask is cleared so
     * the next showPinCard fetches or builds a task again.
     */
    override fun checkToDismiss() {
        Logger16.instance.log("checkToDismiss")
        popCardTask?.let { task -> animTaskManager?.removeTask(task, true) }
        popCardTask = null
        setSlotVisible(false)
    }

    /**
     * Any status other than 2 ends the wait. The listener is removed first so later count changes
     * do not trigger another reveal. For example, a bubble moving to 3 reveals through
     * tryShowPinCard in the old flow, or through showPinCard(lastVisible) in the new one.
     */
    override fun onCountChanged(status: Int, slot: String, action: Int?, roomId: String) {
        Logger16.instance.log("wait for bubble show onStateChange = " + status + ", widgetName = " + slot + " , roomId = " + roomId)

        if (status != 2) {
            PromotionFrequencyRegistry.removeListener(roomId, slot, this)

            if (!useNewFlow) {
                tryShowPinCard()
                return
            }

            showPinCard(visible = lastVisible)
        }
    }

    override fun prepareUi() {
        // "time_out" is used while the app is in the foreground, and the slot context's default
        // source while it is in the background.
        liveProductPresenter.cardSource =
            if (!ActivityStack.isAppBackGround()) "time_out" else slotContext.defaultCardSource
        popCardTask?.let { task -> animTaskManager?.removeTask(task, true) }
        popCardTask = null
        setSlotVisible(false)
    }

    // The audience slot accepts card types 1, 4 and 5 only
    override fun isCardTypeSupported(cardType: Int): Boolean {
        return when {
            isAudience -> {
                when (cardType) {
                    1,
                    4,
                    5 -> {
                        true
                    }
                    else -> false
                }
            }
            else -> PopupPosition6.isSupported(cardType)
        }
    }

    override fun getCardState(): BaseCardHolder2 {
        return liveProductPresenter
    }

    override fun getCardController(): PopCardContext {
        return productCardPresenter
    }

    override fun isRoomOwner(): Boolean = false

    override fun isEcEnabled(): Boolean = true

    /**
     * Both buses are registered before super.bind and unregistered in onDestroy. A second bind
     * without onDestroy would make greenrobot EventBus throw, because it rejects a subscriber that
     * is already registered.
     */
    override fun bind(slotViewModel: IFrameSlot.SlotViewModel, slotContext: SlotContext2) {
        EventBus.getDefault()
            .register(this)
        EventBus13.register("live_refresh_pin_product", this)
        super.bind(slotViewModel, slotContext)
    }

    /**
     * The Lynx card is preloaded only when CardFilter2 accepts the current card; the task is
     * queued either way.
     */
    private fun showPinCard(visible: Boolean) {
        val taskManager = CardManager.instance.getTaskManager(room?.id)
        taskManager?.updateState(4, null)

        liveProductPresenter.popCard?.also { vo ->
            if (CardFilter2.isValid(vo)) {
                // Falls back to "0" with no room id and to an empty schema with no Lynx info.
                val source = room?.id?.toString() ?: "0"
                val schema = vo.lynxCardInfo?.lynxCardSchema ?: ""
                val cardType = vo.cardType
                val productId = vo.productId
                val action = CardAction3(popCard = vo, roomId = room?.id)
                val trackingParams = trackingParams
                var extraTrackParams = mutableMapOf<String, Any>("is_enter_room_card" to (if (visible) "1" else "0"))
                // Inverted on purpose: "1" when isSyncEnterRoom is false.
                extraTrackParams["is_sync_enter_room"] = if (!isSyncEnterRoom) "1" else "0"
                // Unparsable or missing values become 0L, so "abc" yields 0.
                extraTrackParams["click_enter_room_time"] = trackingParams["click_enter_room_time"]?.toLongOrNull() ?: 0L

                val trackParams = PopupCardTrackParams(
                    productCardPresenter,
                    trackingParams = trackingParams,
                    extraTrackParams = extraTrackParams,
                )
                val param = PreloadLynxCardParam(
                    hostContext,
                    source = source,
                    schema = schema,
                    cardType = cardType,
                    productId = productId,
                    action = action,
                    trackParams = trackParams,
                )
                LynxCardPreloader.preload(param)
            }
        }

        // 显示
        if (animTaskManager == null) {
            animTaskManager = CardManager.instance.getTaskManager(room?.id)
        }

        // Reuses the manager's task with id 0 when there is one. popCardId is set only when the
        // task is first obtained.
        if (popCardTask == null) {
            popCardTask =
                animTaskManager?.getTask(0) ?:
            AnimTask(0, 200)
            popCardTask?.popCardId = liveProductPresenter.popCard?.popCardId
        }
        // Reassigned on every call, so a reused task still reveals this slot.
        popCardTask?.callback = fun() {
            setSlotVisible(true)
        }

        // With no task manager for the room, nothing is queued and the slot stays hidden.
        animTaskManager?.addTask(popCardTask)
    }

    /**
     * While a bubble is available, the first call posts ECPopCardChangeEvent(3, true) and returns;
     * the LottieFinishEvent subscriber then calls again, and with pendingShow set it proceeds.
     */
    private fun tryShowPinCard() {
        if (ShopBagAnimUtils.isBubbleAvailable(false) && !pendingShow) {
            pendingShow = true
            EventBus2.post(ECPopCardChangeEvent(3, true))
            return
        }

        // Analytics
        val cardProductId = liveProductPresenter.popCard?.productId.toString()
        val roomId = room?.id?.toString()
        val authorId = currentUserId
        val liveRole = liveRole
        val cardType = liveProductPresenter.popCard?.cardType
        // Any exception from building or sending the report is dropped, so the reveal below still
        // runs.
        try {
            EventTracker28.reportEvent(
                "rd_rd_tiktokec_live_pop_product_show_start",
                JSONObject()
                    .put("product_id", cardProductId)
                    .put("room_id", roomId)
                    .put("author_id", authorId)
                    .put("has_ec_perm", if (hasPermission) 1 else 0)
                    .put("live_role", liveRole)
                    .put("is_waiting_coupon", 0)
                    .put("is_page_visible", if (pageVisible) 1 else 0)
                    .put("card_type", cardType)
            )
        } catch (ex: Exception) {
        }

        // UI
        pendingShow = false

        // A delay of zero or less reveals at once. With delayProductOnly, only type-1 cards wait:
        // delay 500 with a type-4 card reveals immediately, while a type-1 card reveals after 500.
        val delayConfig = currentPinCardDelayConfig
        if (delayConfig.delay <= 0L) {
            setSlotVisible(true)
        } else run delay@{
            val pinCardDelayConfig = currentPinCardDelayConfig
            if (pinCardDelayConfig.delayProductOnly) {
                val popCard = liveProductPresenter.popCard
                if (popCard == null || popCard.cardType != 1) {
                    setSlotVisible(true)
                    return@delay
                }
            }

            val handler = handlerLazy.value
            // Drops earlier pending reveals so repeated calls queue only one.
            handler.removeCallbacksAndMessages(null)
            HandlerHelper.postDelayed(
                currentPinCardDelayConfig.delay,
                handler,
            ) { setSlotVisible(true) }
        }

        // Runs whether the reveal is immediate or delayed: flash sale status 2 or 3 hands control
        // to flashSaleCallback, and any other status schedules auto-hide.
        val status =
            liveProductPresenter.popCard?.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status
        if (status == 2 || status == 3) {
            liveProductPresenter.flashSaleCallback?.invoke()
        } else {
            productCardPresenter.scheduleAutoHide(true)
        }
    }

    // Reads the "ttec_pin_card_delay" setting, falling back to the default config
    private val currentPinCardDelayConfig: PinCardDelayConfig
        get() {
            // A null result or any exception yields the default, so callers never see null.
            return try {
                SettingsStore.getInstance().getValue(
                    PinCardDelayConfig::class.java,
                    PinCardDelayDefaults.DEFAULT,
                    "ttec_pin_card_delay",
                    true,
                ) as PinCardDelayConfig? ?: PinCardDelayDefaults.DEFAULT
            } catch (e: Exception) {
                PinCardDelayDefaults.DEFAULT
            }
        }

    /**
     * Visibility goes through cutSameHelper when useCutSameHelper is set, or otherwise through the
     * slot view model.
     */
    private fun setSlotVisible(isVisible: Boolean) {
        Logger16.instance.log("setSlotVisible isVisible = " + isVisible)

        if (useCutSameHelper) {
            cutSameHelper?.setVisible(this, isVisible)
        } else {
            slotViewModel?.also {
                LiveECommerceHelper.updateVisibility(it, isVisible)
            }
        }

        if (room != null) {
            val roomId = room?.id.toString()
            // The state comes from the view model's visibility data after the update, not from
            // isVisible, and is written as 2 when visible or 3 otherwise.
            val promotionState =
                if (viewModel is IFrameSlot.SlotViewModel && (viewModel as? IFrameSlot.SlotViewModel)?.visibilityData?.value?.first == true) {
                    2
                } else {
                    3
                }
            PromotionFrequencyRegistry.updateCount(
                promotionState,
                roomId,
                null,
                "SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE"
            )
        }

        // Only reveals are reported; hides are not.
        if (isVisible) {
            val liveRole = liveRole
            val roomId = room?.id?.toString()
            val cardProductId = liveProductPresenter.popCard?.productId.toString()
            PinCardReporter2.reportPopupCardShow(
                CardLifecycleEvent.NOTIFY_SHOW,
                liveRole,
                roomId,
                cardProductId,
                pageVisible,
                isSelfLive,
                hasPermission,
                liveProductPresenter.popCard?.isFromMessage == true,
                liveProductPresenter.popCard?.cardType
            )
        }
    }

    override fun getSlotType(): SlotType {
        return if (isAudience) {
            SlotType.SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE
        } else {
            SlotType.SLOT_LIVE_WATCHER_L3_POP
        }
    }

    /**
     * A "shopping_list" card always refreshes. Otherwise a refresh happens only when product_id
     * matches the current card's id as strings, so 123L and "123" match. Without product_id
     * nothing happens.
     */
    override fun onJsEvent(event: Js2NativeEvent) {
        if (event.eventName == "live_refresh_pin_product") {
            Logger16.instance.log("onReceiveJsEvent LIVE_REFRESH_PIN_PRODUCT")
            val params = event.data?.toMap()
            if (params?.get("card_type") == "shopping_list") {
                startRefresh(0, "shop_bag_notify", true)
            } else {
                params?.get("product_id")?.let {
                    if ((liveProductPresenter.popCard?.productId).toString() == it.toString()) {
                        startRefresh(0, "shop_bag_notify", true)
                    }
                    return
                }
            }
        }
    }

    /**
     * The order is: remove the task, cancel delayed reveals, signal the live end, unregister both
     * buses, then clear registry state before super.onDestroy.
     */
    override fun onDestroy() {
        popCardTask?.let { task -> animTaskManager?.removeTask(task, false) }
        popCardTask = null
        handlerLazy.value.removeCallbacksAndMessages(null)
        ServiceManager.get()
            .getService(IEventCenter::class.java)
            .sendEvent("ec_live_end_event", "{}")
        EventBus.getDefault()
            .unregister(this)
        EventBus13.unregister("live_refresh_pin_product", this)

        room?.idStr?.also { roomId ->
            if (isCardTypeSupported(liveProductPresenter.popupType)) {
                PromotionFrequencyRegistry.reset(roomId, "SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE")
            }
            PromotionFrequencyRegistry.removeListener(roomId, "SLOT_BAG_BUBBLE_SHOW", this)
            PromotionFrequencyRegistry.removeListener(roomId, "SLOT_SHOP_BAG_GUIDE_BUBBLE", this)
        }

        super.onDestroy()
    }

    /**
     * On "ec_page_quit", a plain type-1 card (no flash sale atmosphere, not advanced flash sale)
     * whose product matches the pending dismiss id is closed with "force_close_from_pdp". The
     * stored dismiss count goes up by one (2 becomes 3), the pending id is cleared, and super is
     * skipped. Every other case goes to super.
     */
    override fun onEvent(eventName: String, params: String?) {
        if (eventName == "ec_page_quit") {
            val productId = params.parseMap()?.get("product_id") ?: ""
            if (liveProductPresenter.popCard?.cardType == 1 && liveProductPresenter.popCard?.flashSaleAtmosphereInfo == null) {
                if (liveProductPresenter.popCard?.advancedFlashSale != true) {
                    if (productId == DismissPinPreference.pendingProductId) {
                        dismissCard("force_close_from_pdp")
                        val keva = DismissPinPreference.keva
                        val count =
                            keva.getInt(DismissPinPreference.dismissCountKey, 0)
                        keva.storeInt(DismissPinPreference.dismissCountKey, count + 1)
                        DismissPinPreference.pendingProductId = null
                        return
                    }
                }
            }
        }
        super.onEvent(eventName, params)
    }

    /**
     * Resumes a reveal that tryShowPinCard deferred, on the main thread, whatever useNewFlow is
     * set to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeLottieBeforeFinishShow(event: LottieFinishEvent) {
        tryShowPinCard()
    }

    /**
     * Events that hide the shop icon are ignored; only a visible icon starts the animation job.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeShopIconVisibleChangeEvent(event: ShopIconVisibleEvent) {
        if (event.visible) {
            productCardPresenter.startAnimationJob()
        }
    }
}
