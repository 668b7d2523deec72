/*
 * Shows a pop-up product card in a live room and reports tracking events for it. onInitData and
 * onProductLoaded install the card-state callbacks once, then call showCard. showCard cancels any
 * pending animation job, starts a new PageTiming when the animation config is on, and copies the
 * current card's fields into widget.trackingParams. The show, close, stay-time, product-detail and
 * timing reports read those parameters back. State shared across calls lives in job, pageTiming,
 * showCardFlag, logoDaInfoMap and trackingMap. One installed callback posts delayed message 0 to
 * the widget handler through scheduleAutoHide, and onAction clears that message.
 */
package app.ui

import android.os.SystemClock
import android.util.Pair
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.OecInitData
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.region.service.IECommerceRegionService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class ProductCardPresenter(
    widget: PopCardWidget,
    listener: PopCardWidget.CardListener?,
    cardParams: CardTrackingParams
) : PopCardContext(widget, listener, cardParams) {

    /**
     * Read from config on first access and cached for the presenter's lifetime. It is used only in
     * startAnimationJob: a value above zero, while an auction popup is showing, launches
     * onCardShowInterrupt.
     */
    val delayMs by lazy {
        EndpointProvider.get().getConfig(false, ConfigId.ENABLE_ENCC_SUSPEND_CARD_DELAY)
    }
    /**
     * Holds the coroutine launched by startAnimationJob. It is cancelled at the start of
     * startAnimationJob and showCard and in onRelease, so a newly shown card or a release stops a
     * pending entrance animation.
     */
    var job: Job? = null
    /**
     * Holds the logo data-attribution entries for the current card. showCard fills it from the
     * card's logoDaInfo, the capture callback replaces its contents, the dismiss callback empties
     * it, and reportProductDetailShow merges it into the product show event.
     */
    val logoDaInfoMap = LinkedHashMap<String, String>()
    /**
     * Cleared after the first capture of an auction card. Each later capture copies the bag
     * animation and captures the checked item a second time.
     */
    var firstShow = true
    /**
     * Replaced on every showCard while the animation config is on, with the index counting up from
     * 1 (first show 1, second show 2). reportLivePopProductShow reads it for card_rank,
     * is_first_enter_room and is_prefetch.
     */
    var pageTiming: PageTiming? = null
    /**
     * Cached config flag. When true, onInitData and onProductLoaded skip the direct
     * trackProductShow call, and reportLivePopProductShow stops returning early.
     */
    val animationEnabled by lazy {
        EndpointProvider.get()
            .getConfig(false, ConfigId.ENABLE_ENCC_SUPPORT_US_EXPLANATION)
    }
    /**
     * Set at the end of bindCardCallbacks so the callbacks are installed only once.
     */
    var initialized = false

    /**
     * Nothing happens on start; setup waits for onInitData or onProductLoaded, which call
     * bindCardCallbacks.
     */
    override fun onStart() {
    }

    override fun onAction(status: String?) {
        // True only when the slot info value is an android.util.Pair whose first element is
        // Boolean true. A null value, another type or any other first element gives false.
        val isSlotPresent = widget.slotViewModel?.slotInfoLiveData
            ?.value.let { it as? Pair<*, *> }?.first == true
        // With a slot present, the card is marked pinned, the listener is told, an entrance
        // animation job may start, and the widget quits. The hide steps below still run
        // afterwards.
        if (isSlotPresent) {
            widget.cardState.markPinned(status)
            listener?.onPinned()
            startAnimationJob()
            widget.onQuit(status)
        } else if (status == "unpin") {
            CardManager.getAnimTaskManager(widget.room?.id).let {
                if (it != null) {
                    it.stopTask(it.getTask(0), true)
                }
            }
        }

        // Clears any message 0 still queued on the widget handler, the same message id
        // scheduleAutoHide posts, so an old delayed message can't fire after this hide.
        widget.handler.removeMessages(0)
        widget.cardState.hideCard(status)
        // On unpin, an audience replay is reported; the room id falls back to "0" and the product
        // id to "" when missing.
        if (status == "unpin") {
            ActionTracker.reportRoleViewReplay(
                widget.room?.id?.toString() ?: "0",
                PopCardWidget.getCurrentUserId(),
                RoleTypeEnum.AUDIENCE.roleStr,
                widget.cardState.popupCard?.productId?.toString() ?: ""
            )
        }
    }

    /**
     * With the listener nulled, any later showCard skips onShow. Cancelling the job stops a
     * pending entrance animation coroutine.
     */
    override fun onRelease() {
        listener = null
        job?.cancel()
    }

    override fun onInitData(initData: OecInitData) {
        // Installs the card-state callbacks before the first show, so the capture and animation
        // callbacks exist when the card starts displaying.
        bindCardCallbacks()
        if (PopCardHelper.isPopCardDisplayable(initData,widget.room?.commerceStruct?.asyncLoad)) {
            val card = widget.cardState.popupCard ?: return
            // Keeps a value already set by onProductLoaded; otherwise marks this show as not
            // coming from a task.
            showCardFlag = showCardFlag ?: false
            showCard(card, true)

            // Direct show tracking runs only while the animation config is off and the card isn't
            // filtered. With the config on, reportLivePopProductShow sends the show timing
            // instead.
            if (!isAnimationEnabled()&&!CardFilter.isFiltered(card)){
                widget.trackProductShow(widget.cardState.popupCard?.productId , false)
            }
        }
    }

    /**
     * Handles a loaded product response. cardRefresh is passed to showCard as isFirstShow.
     */
    override fun onProductLoaded(
        oecPopProductResp: PopProductResp,
        canShow: Boolean,
        fromTask: Boolean,
        cardRefresh: Boolean
    ) {
        bindCardCallbacks()
        val card = widget.cardState.popupCard ?: return
        // The first non-null value wins. If onInitData already stored false, a later fromTask of
        // true does not replace it, and reportLivePopProductShow then reports is_prefetch 0.
        showCardFlag = showCardFlag ?: fromTask

        // Show tracking happens before showCard refreshes the tracking parameters, and only when
        // the caller allows showing, the animation config is off and the card isn't filtered.
        if (canShow&&!isAnimationEnabled() &&!CardFilter.isFiltered(card)){
            widget.trackProductShow(widget.cardState.popupCard?.productId , fromTask)
        }
        showCard(card, cardRefresh)
    }

    /**
     * Shows the current card again as a non-first show, unless the card state is cancelled.
     */
    override fun redisplayCard() {
        ECLog.i(
            "redisplayCard isCancelled = ${widget.cardState.isCancelled}, productId = ${
                widget.cardState.popupCard?.productId
            }"
        )
        if (widget.cardState.isCancelled) return
        // updateCard receives the widget's current canRefreshCard result before showCard runs.
        widget.cardState.popupCard?.let { card ->
            widget.cardState.updateCard(card, widget.canRefreshCard())
            card.serverTime
            showCard(card, false)
        }
    }

    /**
     * Sends the popup card show event. baseParams is built before the filter check, and a filtered
     * card sends nothing.
     */
    override fun reportCardShow() {
        val baseParams = baseParams()
        if (CardFilter.isFiltered(widget.cardState.popupCard)) {
            return
        }
        val trackingParams = widget.trackingParams
        val mix = HashMap<String, String>()
        // The copy's entries are taken first, so the refer and label written next replace any
        // copied values with image and user_othershow. With no copy, mix stays empty.
        widget.effectAdExtraCopy?.let {
            mix.putAll(it)
            mix["refer"] = "image"
            mix["label"] = "user_othershow"
        }
        // Flash-sale status and countdown type come from baseParams and are added only when
        // present.
        val flashStatus = baseParams["flashsale_status"]
        val countDownType = baseParams["countdown_type"]
        val value = CardTracker.buildParams(trackingParams).apply {
            // The four campaign keys are copied only when trackingParams has them; showCard writes
            // them only when the promotion view yields a non-empty value.
            putSanitized("item_order", trackingParams.getParam("item_order"))
            if (trackingParams.hasParam("campaign_id")) {
                putString("campaign_id", trackingParams.getParam("campaign_id"))
            }
            if (trackingParams.hasParam("campaign_type")) {
                putString("campaign_type", trackingParams.getParam("campaign_type"))
            }
            if (trackingParams.hasParam("campaign_channel")) {
                putString("campaign_channel", trackingParams.getParam("campaign_channel"))
            }
            if (trackingParams.hasParam("campaign_user_tag")) {
                putString("campaign_user_tag", trackingParams.getParam("campaign_user_tag"))
            }
            flashStatus?.let { putString("flashsale_status", it) }
            countDownType?.let { putString("countdown_type", it) }
        }
        // 拼接配置的通用参数
        CardTracker.addCommonParams(value)

        // The ad extras are merged after the common params, and mix is merged last.
        value.putAll(widget.effectAdExtra)
        value.putAll(mix)

        EventTracker.track("livesdk_tiktokec_popupcard_show", value.params)
    }

    /**
     * Sends close tracking. For card type 99 it first logs a monitor step and handles filtered
     * cards separately.
     */
    override fun reportCardClose(quitType: String) {
        val baseParams = baseParams()
        // Stores the monotonic time since boot, not wall-clock time, on every close, before any
        // type check.
        ShopBagBubblePreference.lastRealTime = SystemClock.elapsedRealtime()
        // For card type 99 the monitor event is logged with step auction_card_close, whether or
        // not the card is filtered.
        if (widget.cardState.popupCard?.cardType == 99) {
            baseParams["step"] = "auction_card_close"
            MonitorEventLogger.logEvent("tiktokec_rd_auction_step_event", baseParams)
            // A filtered type 99 card sends only its stay time and quit type as JSON through the
            // event center, with stay_time defaulting to "-1", and skips close tracking.
            if (CardFilter.isFiltered(widget.cardState.popupCard)) {
                val stayTime = widget.trackingParams.getParam("stay_time") ?: "-1"
                val map = mutableMapOf(
                    "quit_type" to quitType,
                    "stay_time" to stayTime
                )
                pluggableSpi(IEventCenter::class.java)
                    ?.sendEvent("ec_lynx_card_send_stay_time", JsonMapUtils.toJson(map))
                return
            }

            // An unfiltered type 99 card also gets the standard close tracking after the monitor
            // step.
            CardTracker.trackClose(
                widget.effectAdExtra,
                widget.trackingParams,
                baseParams["flashsale_status"],
                baseParams["countdown_type"],
                baseParams["product_id"],
                widget.cardState.popupCard?.coverComponentDaInfo,
                widget.cardState.popupCard?.commonDaInfo?.transDaInfo,
                baseParams
            )
        } else {
            // Every other card type goes straight to close tracking, with no monitor step and no
            // filter check.
            CardTracker.trackClose(
                widget.effectAdExtra,
                widget.trackingParams,
                baseParams["flashsale_status"],
                baseParams["countdown_type"],
                baseParams["product_id"],
                widget.cardState.popupCard?.coverComponentDaInfo,
                widget.cardState.popupCard?.commonDaInfo?.transDaInfo,
                baseParams
            )
        }
    }

    /**
     * Sends the stay-time event. Unlike the show and close reports, it has no filter check.
     */
    override fun reportStayTime() {
        val baseParams = baseParams()
        val trackingParams = widget.trackingParams
        val effectAdExtra = widget.effectAdExtra
        val flashStatus = baseParams["flashsale_status"]
        val countDownType = baseParams["countdown_type"]
        val value = CardTracker.buildParams(trackingParams).apply {
            // stay_time and quit_type are read from trackingParams; whatever sets them there is
            // outside this method.
            putSanitized("stay_time", trackingParams.getParam("stay_time"))
            putSanitized("quit_type", trackingParams.getParam("quit_type"))
            flashStatus?.let { putString("flashsale_status", it) }
            countDownType?.let { putString("countdown_type", it) }
            effectAdExtra?.let { putAll(it) }
        }
        CardTracker.addCommonParams(value)
        EventTracker.track("livesdk_tiktokec_popupcard_staytime", value.params)
    }

    override fun startAnimationJob() {
        // Cancels the previous job first, so an animation or interrupt coroutine from an earlier
        // show never runs alongside a new one.
        job?.cancel()
        val oecInitData = OecInitDataCache.getInitData(widget.room)

        // The entrance animation runs only when all of these hold: the room's cached init data has
        // a non-empty bagAnimation, the A/B int for the animation timing key is not 1 (default 0),
        // no auction popup is showing, and promotion is disabled.
        val shouldShowCard =
            !oecInitData?.bagAnimation.isNullOrEmpty() && AbTestManager.get()
                .getIntValue(0x7C00, 0, "ec_live_room_animation_timing_type", true) != 1 &&
                    !AuctionPopupHelper.isAuctionPopupShowing() && !PromotionManager.isPromotionEnabled()

        // If the slot listener, its lifecycle owner or its scope is null, the result is null and
        // nothing is launched. A launched coroutine is tied to that owner's lifecycleScope, which
        // ends with the owner. Example: bagAnimation non-empty, timing 0, auction popup showing
        // and delayMs 500 gives the interrupt branch.
        job = when {
            shouldShowCard -> {
                widget.slotListener?.lifecycleOwner?.lifecycleScope?.launch {
                    UsECExplanationWatcher.showEntranceAnim()
                }
            }

            delayMs > 0 && AuctionPopupHelper.isAuctionPopupShowing() -> {
                widget.slotListener?.lifecycleOwner?.lifecycleScope?.launch {
                    UsECExplanationWatcher.onCardShowInterrupt(this@ProductCardPresenter)
                }
            }

            else -> job
        }
    }

    override fun onPinProduct(sourcePage: String, productId: String) {
        // Caches the pinned product id under the pin_product key for the given source page.
        EcomCacheManager.put("pin_product", sourcePage, productId)
    }

    /**
     * Chooses the delay for handler message 0. displayDurationAfterActivityFinish is used unless
     * it is 0 or null; in that case displayDurationMs is used. Example: after-finish 0 with
     * duration 5000 posts at 5000 ms, and after-finish 3000 posts at 3000 ms.
     */
    fun scheduleAutoHide(hasActions:Boolean){
        val card = widget.cardState.popupCard
        val displayDurationMs = card?.pinCardConfig?.displayDurationAfterActivityFinish.takeIf { it != 0L }
            ?: card?.pinCardConfig?.displayDurationMs
        // A non-zero duration always clears the pending message, but only a positive one reposts
        // it. With -1, the pending message is removed and nothing new is queued.
        if ((displayDurationMs ?: 0L) != 0L){
            widget.handler.removeMessages(0)
            if (displayDurationMs != null && displayDurationMs > 0L){
                ViewUtils.sendDelayed(0,displayDurationMs,widget.handler)
            }
        }else if(hasActions){
            widget.handler.removeMessages(0)
            ViewUtils.sendDelayed(
                0,
                DisplayDurationProvider.get().getDuration(card?.cardType),
                widget.handler
            )
        }
    }

    /**
     * Tri-state flag: null means undecided. The first of onInitData or onProductLoaded sets it,
     * and reportLivePopProductShow reads it as hasPinned.
     */
    var showCardFlag: Boolean? = null


    /**
     * Builds page attribution params. An explicit pageType wins. Otherwise the page is found from
     * the slot listener's context, and the live room page type is used when that context is null.
     * The given enter_from default is passed through to buildDaInfo.
     */
    fun getPageDaInfo(defaultEnterFrom: String): MutableMap<String, String> {
        val pageFinder = if (widget.cardState.pageType == null) {
            if (widget.slotListener?.context != null) {
                BagParamsMerger.fromContext(widget.slotListener?.context)
            } else {
                PageFinder.via(PageType.LIVE_ROOM.value)
            }
        } else {
            PageFinder.via(widget.cardState.pageType)
        }

        return BtmReportUtils.buildDaInfo(defaultEnterFrom, pageFinder)
    }

    fun isAnimationEnabled() = animationEnabled

    fun bindCardCallbacks() {
        // Both init and product-loaded paths call this, so only the first call installs the
        // callbacks. The same lambdas then serve every later show.
        if (initialized) return
        // Capture events are ignored while the auction status is showing. Otherwise the captured
        // map replaces logoDaInfoMap, and the pre-pause and pre-pay flags are recomputed from
        // which bag animations the card has.
        widget.cardState.captureCallback = capture@{ status, map ->
            if (ShowTaskUtils.isAuctionStatusShowing(widget.cardState.popupCard)) return@capture
            logoDaInfoMap.clear()
            logoDaInfoMap.putAll(map)
            if (ShowTaskUtils.isShowAuction(widget.cardState.popupCard)) {
                widget.captureCheckedItem(status)
                if (!firstShow) {
                    widget.cardState.copyBagAnimation()
                    widget.captureCheckedItem(status)
                }
                firstShow = false
            }
            widget.cardState.popupCard?.apply {
                widget.hasPrePauseAction =
                    firstSaleBagAnim != null || secondSaleBagAnim != null
                widget.hasPrePayAction = schedulePurchaseBagAnim != null
            }
        }
        widget.cardState.dispatchCallback = {
            widget.dispatchCard(it)
        }
        // When a card animation stops, the auction dialog module, if registered, is told the
        // animation ended.
        widget.cardState.animatorListener = { isRunning, _ ->
            if (!isRunning) {
                PopCardManager.get().getPopCardModule(AuctionDialogModule::class.java)?.onCardAnimEnd()
            }
        }
        // Runs when the card show stops. An auction card schedules auto-hide with hasActions
        // false, so only its configured durations apply. Other cards fall back to the per-type
        // default. The card is dismissed to idle when no model is a PinCardModule, and an empty
        // models list counts as that case too.
        widget.cardState.callback = { iLiveCardShow ->
            if (!iLiveCardShow.isRunning) {
                if (ShowTaskUtils.isShowAuction(iLiveCardShow.cardItem)) {
                    scheduleAutoHide(false)
                }else{
                    scheduleAutoHide(true)
                }
                if (iLiveCardShow.models.all { it !is PinCardModule }) {
                    widget.dismiss(PopCardWidget.STATUS_IDLE)
                }
            }
        }
        // A dismissed card no longer carries logo attribution into later product show events.
        widget.cardState.dismissCallback = { _, _ ->
            logoDaInfoMap.clear()
        }
        initialized = true
    }

    /**
     * Copy of the full show params built by the latest showCard; each call clears it first.
     */
    val trackingMap = LinkedHashMap<String, String>()
    fun reportLivePopProductShow() {
        // Reports only while the animation config is on and the card isn't filtered.
        if (!isAnimationEnabled()|| CardFilter.isFiltered(widget.cardState.popupCard)){
            return
        }
        // The call time is stamped as the animation end on the current PageTiming.
        pageTiming?.animationEndTime = System.currentTimeMillis()
        val hasPinned = showCardFlag ?: false
        val pageDaInfo = getPageDaInfo("c7068.d5479")

        val pageOrder = pageTiming?.index ?: 1
        val animationEndTimeMs = pageTiming?.animationEndTime ?: -1L
        val pageTimeMs = pageTiming?.startTime ?: -1L
        val pageAnimDuration = pageTiming?.let { it.animationEndTime - it.startTime } ?: -1L
        val productId = widget.cardState.popupCard?.productId
        // Durations are measured from the room-entry click. Example: click at 1000, card start at
        // 1800 and this call at 2300 give total_duration 800, total_duration_with_animation_end
        // 1300 and animation_duration 500.
        val totalDurationTime = pageTimeMs - widget.clickEnterRoomTime
        val totalAnimDuration = animationEndTimeMs - widget.clickEnterRoomTime
        val afterApiParamTime = widget.enterRoomApiStartTime - widget.clickEnterRoomTime
        val afterApiDurationTime = widget.apiEndTime - widget.enterRoomApiStartTime
        val liveProcessDataTime = widget.processEndTime - widget.apiEndTime
        // Without a recorded EC processing end, the card start time is stored and used instead
        val ecProcessDataTime = (widget.ecProcessEndTime ?: pageTimeMs).let {
            // Writing the value back fixes ecProcessEndTime, so every later report for this widget
            // measures from the same point even as card start times move on.
            widget.ecProcessEndTime = it
            it - widget.processEndTime
        }
        val roomId = widget.room?.idStr
        val action = widget.actionType
        // is_prefetch is 1 for the first card when showCardFlag is true, 0 for the first card
        // otherwise, and 2 for any later card.
        val isPrefetch =  if(pageOrder == 1)if (hasPinned) 1 else 0 else 2
        val liveRole = widget.liveRole
        val enterFromMerge = widget.enterFromMerge
        val extraParams = widget.extraParams
        val cardType = widget.cardType
        // JSONObject.put replaces an existing key. Fixed keys written after extraParams override
        // matching extra keys, and the page attribution and region extras written later override
        // earlier keys.
        try {
            val event = JSONObject()
            event.put("room_id", roomId)
            event.put("user_action_type", action)
            event.put("total_duration", totalDurationTime)
            event.put("before_enter_room_interface_duration", afterApiParamTime)
            event.put("enter_room_interface_duration", afterApiDurationTime)
            event.put("live_process_data_duration", liveProcessDataTime)
            event.put("ec_process_data_duration", ecProcessDataTime)
            event.put("is_prefetch", isPrefetch)
            event.put("live_role", liveRole)
            event.put("is_first_enter_room", if(pageOrder == 1) 1 else 0)
            event.put("enter_from_merge", enterFromMerge)
            extraParams?.forEach { (key, value) ->
                event.put(key,value)
            }
            event.put("card_type", cardType)
            event.put("card_rank", pageOrder)
            event.put("total_duration_with_animation_end", totalAnimDuration)
            event.put("animation_duration", pageAnimDuration)
            event.put("product_id", productId)
            pageDaInfo.forEach { (key, value) ->
                event.put(key, value)
            }
            event.put("code_region", RegionCodeUtils.getRegionCode(RegionCode.US))
            pluggableSpi(IECommerceRegionService::class.java)?.getExtraParams(true)
                ?.forEach { (key, value) ->
                event.put(key, value)
            }
            // Any exception while building or sending, such as a JSONException from put, is caught
            // and the report is dropped without logging.
            EventTracker.trackRd("rd_tiktokec_live_pop_product_show", event)
        }catch (e:Exception){
        }
    }

    /**
     * Apart from the flash-sale check, fields are read from widget.cardState.popupCard, not from
     * the card argument; each caller here passes a card it read from that state. The steps run in
     * order: timing, ids, task reset, notifications, tracking parameters, show params, product
     * detail report, and refresh scheduling.
     */
    fun showCard(card: UsPopupCardVO, isFirstShow: Boolean) {
        // Stops a pending entrance animation or interrupt coroutine from the previous show before
        // this card appears.
        job?.cancel()

        if (isAnimationEnabled()){
            // The index counts shows since the presenter was created: null becomes 1, then 2 and
            // so on.
            pageTiming = PageTiming((pageTiming?.index ?: 0) + 1).apply {
                startTime = System.currentTimeMillis()
            }
        }
        // Takes request_id only if the stored value is a String; anything else becomes "". The
        // track id is built from request id, room id and product id, each "" when missing.
        val requestId =
            widget.trackingParams.all?.get("request_id") as? String ?: ""
        val roomId = widget.room?.id?.toString() ?: ""
        val productId = widget.cardState.popupCard?.productId?.toString() ?: ""
        widget.trackingParams.put("track_id", TrackIdGenerator.generate(requestId, roomId, productId), false)

        widget.trackingParams.put("room_id", roomId, false)
        if (!StringHelper.isEmpty(requestId)) {
            widget.trackingParams.put("request_id", requestId, false)
        }
        widget.trackingParams.put("product_id", productId, false)
        // For a flash-sale card whose anim task manager is waiting for the bag animation to clear,
        // the wait flag is reset and both pending and finished task lists are emptied.
        if (card.flashSaleAtmosphereInfo != null) {
            val animTaskManager = CardManager.getAnimTaskManager(widget.room?.id)
            if (animTaskManager != null && animTaskManager.isWaitForBagAnimClear) {
                animTaskManager.isWaitForBagAnimClear = false
                animTaskManager.pendingTasks.clear()
                animTaskManager.finishedTasks.clear()
            }
        }
        // Notifies the listener before the tracking parameters below are refreshed, so the
        // listener still sees the previous card's tracking values.
        listener?.onShow(isFirstShow)
        PopCardEventBus.post(ECPopCardChangeEvent(1, 300L, false))
        PopCardEventBus.post(ECPopCardChangeEvent(2, false))
        // 解析丰富的埋点字段 START
        widget.cardState.popupCard?.daInfo?.run {
            // Every daInfo entry is copied into trackingParams as a string.
            JsonMapUtils.parseMap(this)?.forEach {
                widget.trackingParams.put(it.key, it.value.toString(), false)
            }
        }
        // 解析丰富的埋点字段 END
        widget.trackingParams.put("product_id", widget.cardState.popupCard?.productId.toString(), false)
        // Missing biz type, platform and source-from values are stored as -1.
        widget.trackingParams.putInt(widget.cardState.popupCard?.bizType ?: -1,"biz_type")
        widget.trackingParams.putInt(widget.cardState.popupCard?.platform ?: -1, "product_source")
        widget.trackingParams.putInt(
            widget.cardState.popupCard?.sourceFrom ?: -1,
            "source_from"
        )
        widget.cardState.popupCard?.let {
            widget.trackingParams.put("is_fans_price", it.hasFansPrice(), false)
        }
        widget.cardState.popupCard?.let {
            // bagIndex becomes item_order, which every show event below reads back.
            widget.trackingParams.putInt(it.bagIndex, "item_order")
        }

        widget.cardState.popupCard?.daInfo?.let { daInfo ->
            JsonMapUtils.parseMap(daInfo)?.let { map ->
                map["currency"]?.let {
                    widget.trackingParams.put("currency", it.toString(), false)
                }
                map["sale_price_value"]?.let {
                    widget.trackingParams.put("sale_price_value", it.toString(), false)
                }
                map["origin_price_value"]?.let {
                    widget.trackingParams.put("origin_price_value", it.toString(), false)
                }
                map["sale_price_after_coupon"]?.let {
                    widget.trackingParams.put("sale_price_after_coupon", it.toString(), false)
                }
                map["discount_percentage"]?.let {
                    widget.trackingParams.put("discount_percentage", it.toString(), false)
                }
            }
        }

        // Counts the card's sku ids, with 0 when the list is absent.
        widget.trackingParams.putInt(widget.cardState.popupCard?.skuIds?.size ?: 0 ,"saleable_sku_num")
        // 解析 flashsalelabel 字段 START
        widget.cardState.popupCard?.flashSaleAtmosphereInfo?.let { flashSaleInfo ->
            FlashSaleLabelResolver.resolve(
                flashSaleInfo,
                widget.cardState.popupCard?.serverTime ?: 0,
                widget.cardState.popupCard?.showAtmosphereBeginMilliSecond ?: 0,
                widget.cardState.popupCard?.flashSaleStockLimit?:0
            )?.let { labelType->
                widget.trackingParams.put("label_type",labelType, false)
                // Written only when the resolver returns a label type. creator_limit_type and
                // activity_id default to 0, and label_number is always "-1".
                widget.trackingParams.putInt(widget.cardState.popupCard?.flashSaleAtmosphereInfo?.creatorLimitType?:0,"creator_limit_type")
                widget.trackingParams.putLong(widget.cardState.popupCard?.flashSaleAtmosphereInfo?.activityId?:0,"activity_id")
                widget.trackingParams.put("label_number","-1", false)
            }
        }
        // 解析 flashsalelabel 字段 END

        // 解析 CampaignId 字段 START
        widget.cardState.popupCard?.let {
            // Each of the four campaign keys is collected across all promotion items and written
            // only when the result is non-empty; otherwise the key is not written here.
            it.promotionView?.let { promotionView ->
                val campaignId = PromotionExtraUtils.collectPromotionLogValues(promotionView,"campaign_id",promotionView.promotion_items?.size?:0)
                if (campaignId?.isNotEmpty() == true) {
                    widget.trackingParams.put("campaign_id", campaignId, false)
                }
            }
        }
        // 解析 CampaignId 字段 END

        // 解析 campaign_channel 字段 START
        widget.cardState.popupCard?.let {
            it.promotionView?.let { promotionView ->
                val campaignChannel = PromotionExtraUtils.collectPromotionLogValues(promotionView,"campaign_channel",promotionView.promotion_items?.size?:0)
                if (campaignChannel?.isNotEmpty() == true) {
                    widget.trackingParams.put("campaign_channel", campaignChannel, false)
                }
            }
        }
        // 解析 campaign_channel 字段 END

        // 解析 campaign_user_tag 字段 START
        widget.cardState.popupCard?.let {
            it.promotionView?.let { promotionView ->
                val campaignUserTag = PromotionExtraUtils.collectPromotionLogValues(promotionView,"campaign_user_tag",promotionView.promotion_items?.size?:0)
                if (campaignUserTag?.isNotEmpty() == true) {
                    widget.trackingParams.put("campaign_user_tag", campaignUserTag, false)
                }
            }
        }
        // 解析 campaign_user_tag 字段 END

        // 解析 campaign_type 字段 START
        widget.cardState.popupCard?.let {
            it.promotionView?.let { promotionView ->
                val campaignType = PromotionExtraUtils.collectPromotionLogValues(promotionView,"campaign_type",promotionView.promotion_items?.size?:0)
                if (campaignType?.isNotEmpty() == true) {
                    widget.trackingParams.put("campaign_type", campaignType, false)
                }
            }
        }
        // 解析 campaign_type 字段 END

        // 解析 ProductPromotionTag 字段 START
        widget.cardState.popupCard?.promotionInfo?.let {
            // Defaults to true, and any exception from the settings read also yields true.
            val toTrackingSingleLine = try {
                SettingsManager.getInstance().getBooleanValue("ec_promotion_info_to_json",true)
            }catch (e:Exception){
                true
            }
            val productTag = it.getEventParamProductPromotionTag(toTrackingSingleLine, false)
            productTag?.let {
                widget.trackingParams.put("product_promotion_tag", productTag, false)
            }
        }
        // 解析 ProductPromotionTag 字段 END

        // 解析 EventParamPromotionStatusPreHeat 字段 START
        widget.cardState.popupCard?.promotionInfo?.eventParamPromotionStatusPreHeat?.let {
            // Stored as-is when the promotion info carries a preheat status.
            widget.trackingParams.put("promotion_status_preheat", it, false)
        }
        // 解析 EventParamPromotionStatusPreHeat 字段 END

        // 解析 EventParamPromotionStatusLaunch 字段 START
        if (widget.trackingParams.getParam("promotion_status_preheat").isNullOrEmpty()) {
            // The launch status is written only when promotion_status_preheat is null or empty in
            // trackingParams, so the preheat status takes precedence.
            widget.cardState.popupCard?.promotionInfo?.eventParamPromotionStatusLaunch?.let {
                widget.trackingParams.put("promotion_status_launch", it, false)
            }
        }
        // 解析 EventParamPromotionStatusLaunch 字段 END

        // 解析 EventParamTitleLabel 字段 START
        widget.cardState.popupCard?.promotionInfo?.eventParamTitleLabel?.let {
            widget.trackingParams.put("title_label", it, false)
        }
        // 解析 EventParamTitleLabel 字段 END

        widget.trackingParams.put("source", widget.cardState.popupCard?.source, true)
        // Wall-clock milliseconds at show time.
        widget.trackingParams.putLong(System.currentTimeMillis(), "start_time")

        // The mix product type from the card extras, or "" when it is absent.
        widget.trackingParams.put(
            "is_mix_product",
            if (widget.cardState.popupCard?.extra?.get("mix_product_type") != null) {
                widget.cardState.popupCard?.extra?.get("mix_product_type")
            } else {
                ""
            },
            false
        )
        // Resets the logo attribution to this card's own logoDaInfo; a later capture callback may
        // replace it.
        logoDaInfoMap.clear()
        widget.cardState.popupCard?.commonDaInfo?.logoDaInfo?.let {
            logoDaInfoMap.putAll(it)
        }

        // The snapshot is rebuilt from scratch for every show.
        trackingMap.clear()
        val params = baseParams()
        val trackingParams = widget.trackingParams
        val mix = HashMap<String, String>()
        widget.effectAdExtraCopy?.let {
            mix.putAll(it)
            mix["refer"] = "image"
            mix["label"] = "user_othershow"
        }
        widget.cardState.popupCard?.let {
            mix["card_title"] = it.title
            mix["card_title_length"] = it.title.length.toString()
        }
        // A null moderator flag counts as not a moderator.
        val isModerator = widget.isModerator ?: false
        val value = CardTracker.buildParams(trackingParams).apply {
            putSanitized("item_order", trackingParams.getParam("item_order"))
            if (trackingParams.hasParam("campaign_id")) {
                putString("campaign_id", trackingParams.getParam("campaign_id"))
            }
            if (trackingParams.hasParam("campaign_type")) {
                putString("campaign_type", trackingParams.getParam("campaign_type"))
            }
            if (trackingParams.hasParam("campaign_channel")) {
                putString("campaign_channel", trackingParams.getParam("campaign_channel"))
            }
            if (trackingParams.hasParam("campaign_user_tag")) {
                putString("campaign_user_tag", trackingParams.getParam("campaign_user_tag"))
            }
            if (trackingParams.hasParam("shopping_status")) {
                putString("shopping_status", trackingParams.getParam("shopping_status"))
            }
            if (trackingParams.hasParam("isFirst")) {
                putString("is_first", trackingParams.getParam("isFirst"))
            }
            if (trackingParams.hasParam("source_page_type")) {
                putString("source_page_type", trackingParams.getParam("source_page_type"))
            }
            // duration is the time since api_end_time. Example: api_end_time "1000" and now 1500
            // give 500. A null value is treated as 0.
            if (trackingParams.hasParam("api_end_time")) {
                val apiEndTime = trackingParams.getParam("api_end_time")
                val apiEndTimeMs = if (apiEndTime != null) CastLongProtector.parseLong(apiEndTime) else 0L
                putLong(System.currentTimeMillis() - apiEndTimeMs, "duration")
            }
            if (isModerator == true) {
                putString("user_type", "moderator")
                putString("moderator_id", trackingParams.getParam("author_id") ?: "")
            }
            trackingParams.getParam("is_hot")?.let { putString("is_hot", it) }
            trackingParams.getParam("hot_sell_number")?.let { putString("hot_sell_number", it) }
            trackingParams.getParam("label_type")?.let { putString("label_type", it) }
            trackingParams.getParam("creator_limit_type")?.let { putString("creator_limit_type", it) }
            trackingParams.getParam("activity_id")?.let { putString("activity_id", it) }
            trackingParams.getParam("label_number")?.let { putString("label_number", it) }
            trackingParams.getParam("biz_type")?.let { putString("biz_type", it) }
        }
        CardTracker.addCommonParams(value)
        // The ad extras, mix, common params and baseParams are merged in that order, and the
        // result is copied into trackingMap.
        value.putAll(widget.effectAdExtra)
        value.putAll(mix)
        value.putAll(CardTracker.commonParams())
        value.putAll(params)
        trackingMap.putAll(TrackMapUtils.copyOf(value.params))
        // For a pseudo ad, the othershow duration is reported with refer product_detail, but only
        // when the live outer service exposes live info. A null room id becomes "null" through
        // toString.
        if (widget.isPseudoAd()) {
            val data = HashMap<String, String>()
            widget.effectAdExtra?.let { data.putAll(it) }
            data["refer"] = "product_detail"
            val extras = HashMap<String, String>()
            extras["room_id"] = widget.room?.id.toString()
            ServiceManager.get().getService(ILiveOuterService::class.java)?.liveService()
                ?.liveInfo?.let {
                    DurationHelper.report("live_ad", "othershow", data, extras)
                }
        }
        if (!CardFilter.isFiltered(widget.cardState.popupCard)){
            // Product detail show is reported only for unfiltered cards of type 1 or 99. It waits
            // 300 ms when no pageType is set and runs immediately otherwise.
            if (widget.cardState.popupCard?.cardType == 1 || widget.cardState.popupCard?.cardType == 99) {
                if (widget.cardState.pageType == null) {
                    ViewUtils.runDelayed(
                        300L,
                        DelayedTask
                    ) { reportProductDetailShow(params) }
                } else {
                    reportProductDetailShow(params)
                }
            }
        }
        // A missing next-action show time schedules the refresh with 0.
        widget.scheduleRefresh(widget.cardState.popupCard?.nextActionInfo?.currentShowTimeMs ?: 0L)
    }

    /**
     * Sends the product show event. When params is empty it first writes activity_name into that
     * same map, so the caller's map is changed.
     */
    fun reportProductDetailShow(params: MutableMap<String, String>) {
        if (params.isEmpty()) {
            widget.cardState.popupCard.let {
                val activityNameList = ArrayList<String>()
                val promotionInfoActivityNameList = ArrayList<String>()
                it?.let {
                    it.promotionInfo?.let {
                        it.prelaunchPromotionLabel?.let {
                            it.daInfo?.let {
                                it["activity_name"]?.let {
                                    val str = it.toString()
                                    if (StringParser.isNotEmpty(str)) {
                                        promotionInfoActivityNameList.add(
                                            str
                                        )
                                    }
                                }
                            }
                        }
                    }
                    it.promotionInfo?.let {
                        it.placementLabels?.let {
                            it.forEach {
                                it.placementLabelList?.forEach {
                                    it.daInfo?.let {
                                        it["activity_name"]?.let {
                                            val str = it.toString()
                                            if (StringParser.isNotEmpty(str)) {
                                                activityNameList.add(
                                                    str
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Placement label names come first and the prelaunch name last. Example:
                // placements A and B with prelaunch C give "A,B,C".
                val mergeList = activityNameList + promotionInfoActivityNameList
                val pageParamActivityName = if (mergeList.isEmpty()) {
                    ""
                } else {
                    val names = ArrayList<String>()
                    mergeList.forEach {
                        if (StringParser.isNotEmpty(it)) names.add(it)
                    }
                    names.joinToString(",")
                }
                // With no activity names the key is still written, as "".
                params["activity_name"] = pageParamActivityName
            }
        }
        val pageDaInfo = getPageDaInfo("c7068.d5479")
        val trackingParams = widget.trackingParams
        val roomId = widget.room?.id.toString()
        val isEffectAd = widget.isEffectAd
        val effectAdExtra = widget.effectAdExtra
        val mix = HashMap<String, String>()
        widget.effectAdExtraCopy?.let {
            mix.putAll(it)
            mix["refer"] = "product_detail"
            mix["label"] = "user_othershow"
        }
        // "1" or "0" from the sold-out flag, and left out when there is no card.
        val soldOut = widget.cardState.popupCard?.let { if (it.isSoldOut) "1" else "0" }
        val card = widget.cardState.popupCard
        val value = CardTracker.buildParams(trackingParams).apply {
            putSanitized("item_order", trackingParams.getParam("item_order"))
            if (trackingParams.hasParam("campaign_id")) {
                putString("campaign_id", trackingParams.getParam("campaign_id"))
            }
            if (trackingParams.hasParam("campaign_type")) {
                putString("campaign_type", trackingParams.getParam("campaign_type"))
            }
            if (trackingParams.hasParam("campaign_channel")) {
                putString("campaign_channel", trackingParams.getParam("campaign_channel"))
            }
            if (trackingParams.hasParam("product_promotion_tag")) {
                putString("product_promotion_tag", trackingParams.getParam("product_promotion_tag"))
            }
            if (trackingParams.hasParam("promotion_status_preheat")) {
                putString("promotion_status_preheat", trackingParams.getParam("promotion_status_preheat"))
            }
            if (trackingParams.hasParam("promotion_status_launch")) {
                putString("promotion_status_launch", trackingParams.getParam("promotion_status_launch"))
            }
            if (trackingParams.hasParam("title_label")) {
                putString("title_label", trackingParams.getParam("title_label"))
            }
            if (trackingParams.hasParam("campaign_user_tag")) {
                putString("campaign_user_tag", trackingParams.getParam("campaign_user_tag"))
            }
            if (trackingParams.hasParam("source_module")) {
                putString("source_module", trackingParams.getParam("source_module"))
            }
            soldOut?.let { putString("is_sold_out", it) }
            trackingParams.getParam("is_hot")?.let { putString("is_hot", it) }
            trackingParams.getParam("hot_sell_number")?.let { putString("hot_sell_number", it) }
            trackingParams.getParam("label_type")?.let { putString("label_type", it) }
            trackingParams.getParam("creator_limit_type")?.let { putString("creator_limit_type", it) }
            trackingParams.getParam("activity_id")?.let { putString("activity_id", it) }
            trackingParams.getParam("activity_name")?.let { putString("activity_name", it) }
            trackingParams.getParam("label_number")?.let { putString("label_number", it) }
            trackingParams.getParam("source_page_type")?.let { putString("source_page_type", it) }
            trackingParams.getParam("biz_type")?.let { putString("biz_type", it) }
            trackingParams.getParam("currency")?.let { putString("currency", it) }
            trackingParams.getParam("origin_price_value")?.let { putString("origin_price_value", it) }
            trackingParams.getParam("sale_price_value")?.let { putString("sale_price_value", it) }
            trackingParams.getParam("discount_percentage")?.let { putString("discount_percentage", it) }
            trackingParams.getParam("sale_price_after_coupon")?.let { putString("sale_price_after_coupon", it) }
            // The auction fields come from the card's auctionData. For auctionStatus 10,
            // label_type is set to live_auction_ongoing after the copied label_type.
            putNullableLong(card?.auctionData?.auctionId, "auction_id")
            putString(
                "is_extended_auction",
                card?.auctionData?.extendAuctionCfg?.let { AuctionTrackUtils.isExtendedAuction(it) }
            )
            if (card?.auctionData?.auctionStatus == 10) {
                putString("label_type", "live_auction_ongoing")
            }
            trackingParams.getParam("ecom_live_rcmd_info")?.let { putString("ecom_live_rcmd_info", it) }
            putString("auction_status", card?.auctionData?.let { AuctionTrackUtils.statusName(it.auctionStatus) })
            putString("auction_type", card?.auctionData?.let { AuctionTrackUtils.typeName(it.auctionType) })
            // Total and remaining stock default to 1 when there is no surprise-set data.
            putString("auction_info_all", (card?.auctionData?.surpriseSetData?.totalStock ?: 1L).toString())
            putString("auction_info_left", (card?.auctionData?.surpriseSetData?.remainingStock ?: 1L).toString())
            // The current logo attribution entries are added at the end of the builder block.
            putAll(logoDaInfoMap)
        }
        // After the tracking params are merged, the remaining maps are applied in order, with the
        // page attribution last.
        CardTracker.mergeTrackingParams(value, trackingParams)
        CardTracker.addCommonParams(value)
        value.putAll(effectAdExtra)
        value.putAll(mix)
        value.putAll(CardTracker.commonParams())
        value.putAll(params)
        value.putAll(pageDaInfo)
        // For card type 99, every auction attribution entry is added as a string, plus an
        // entrance_info built from trackingParams and the product id ("" when missing).
        if (card?.cardType == 99) {
            card.auctionData?.auctionDaInfo?.forEach { (key, daValue) ->
                value.putString(key, daValue.toString())
            }
            val productId = trackingParams.getParam("product_id")
            value.putString("entrance_info", EntranceInfoBuilder.build(trackingParams, productId ?: ""))
        }
        EventTracker.track("livesdk_tiktokec_product_show", value.params)

        // Reports the product refer with refer image for this room, using the ad flag and ad
        // extras read at the start of this method.
        CardTracker.popProductRefer(
            true,
            isEffectAd,
            "image",
            roomId,
            effectAdExtra,
            null
        )
    }
}
