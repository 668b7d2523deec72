/*
 * Shows a new-user bubble on a live room's icon slot, with the bubble text fetched from the
 * network once per instance. onSlotCreated stores the slot view model and room ids.
 * tryShowNewUserBubble then checks the cached init data, the config and a frequency gate before
 * launching tryShow on a main-thread scope. Under trigger condition 0, tryShow makes one attempt
 * when the registry count is 1. Under condition 1, it attempts at once unless another card is
 * showing, then subscribes so that later state-3 events retry. showBubble installs callbacks on
 * the view model and posts the text to its bubble LiveData. onDestroy cancels the scope and
 * unsubscribes.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.shopbag.api.PromotionHighLightApi
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.EcShopBagBubbleNoImageSetting
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers

/**
 * productNumProvider is called on every canNotShow check, so the product-count limit always uses
 * the current value rather than one captured at creation.
 */
class NewUserBubbleWidget(
    private val roomProvider: () -> Room?,
    private val trafficSourceProvider: () -> Map<String, String>?,

    private val paramStoreProvider: () -> EventHelper3,
    private val productNumProvider: () -> Int,
) : ShopBagListener, PromotionCountListener {
    private var room: Room? = null

    private var slotViewModel: IIconSlot.SlotViewModel? = null
    private var isRegistered = false
    private var isRequesting = false
    private var isNetworkRequested = false
    private var roomIdStr: String = ""
    private var ownerUserId: String = ""
    /**
     * Checked in canNotShow and in registerWidgetStateListener. Setting it true blocks later
     * requests and shows, and stops the listener from being added.
     */
    var forceHidden = false // 动态的外部控制显隐
    /**
     * The launched work ends in showBubble, which assigns the LiveData value directly, so it runs
     * on the main dispatcher.
     */
    private val scope = CoroutineScopeFactory.create(Dispatchers.Main)
    private var bubbleStr: String = ""
    private var bubbleType: String = ""

    /**
     * Both values are created on first use. The gate is only built if tryShowNewUserBubble gets as
     * far as its limit check.
     */
    private val configLazy = lazy { EcShopBagBubbleNoImageSetting.recommendConfig }
    private val bubbleGateLazy = lazy { NewUserBubbleCheckLimit() }

    private val config: EcShopBagBubbleNoImageSetting.EcShopBagBubbleNoImageConfig by configLazy

    private fun canNotShow(): Boolean {
        // For example, with minProductNum 3 and two products in the room, this returns true and
        // the bubble is blocked.
        return forceHidden || productNumProvider() < config.minProductNum
    }

    @SuppressLint("UnsafeOptInUsageError", "LogConditional")
    private fun otherCardShow(): Boolean {
        val widgetState =
            PromotionFrequencyRegistry.getCount(
                roomIdStr,
                "SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE",
            )
        logNewUser("otherCardShow, pinCardWidgetState = $widgetState")
        return widgetState == 2 || widgetState == 5
    }

    @SuppressLint("LogConditional")
    private suspend fun registerWidgetStateListener() {
        // When the registry count is 2 or 5, the immediate attempt is skipped, but the listener
        // below is still registered so a later state change can retry.
        if (!otherCardShow()) {
            requestAndShow()
        }
        val canShow = !forceHidden
        logNewUser("registerWidgetStateListener, triggerCondition=${config.triggerCondition}, canShow=$canShow")
        // Only trigger condition 1 subscribes to state changes. Condition 0 relies solely on the
        // single check in tryShow.
        if (config.triggerCondition == 1 && canShow && !isRegistered) {
            logNewUser("registerWidgetStateListener startRegister")
            PromotionFrequencyRegistry.addListener(
                roomIdStr,
                "SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE",
                this,
            )
            isRegistered = true
        }
    }

    @SuppressLint("LogConditional")
    override fun onCountChanged(stateChange: Int, widgetName: String?, count: Int?, source: String?) {
        logNewUser("onStateChange, stateChange=$stateChange, widgetName=$widgetName")
        if (3 == stateChange) {
            logNewUser("onStateChange close widget and try show")
            CoroutineLauncher.launch(scope) {
                requestAndShow()
            }
        }
    }

    @SuppressLint("LogConditional")
    private suspend fun requestAndShow() {
        // There is no has-shown flag, so once the text is cached, each later trigger that passes
        // these checks posts the bubble again through showBubble.
        if (canNotShow() || isRequesting) {
            logNewUser("requestAndShow, canNotShow=${canNotShow()}, isRequesting=$isRequesting")
            return
        }
        logNewUser("requestAndShow, tryRequest, isNetworkRequested=$isNetworkRequested")
        if (isNetworkRequested) {
            // 已请求过
            showBubble()
            return
        }
        // Set before the suspending fetch, so an overlapping trigger on the main scope returns at
        // the guard above.
        isRequesting = true
        val trafficSource = TrafficSourceUtils.trafficSourceOf(
            trafficSourceProvider()?.get("traffic_source_list"),
        )
        logNewUser("requesting")
        val result = try {
            PromotionHighlightRepo.fetchPromotionHighlight(
                service = PromotionHighLightApi.DEFAULT,
                roomIdStr = roomIdStr,
                creatorIdStr = ownerUserId,
                listenSource = trafficSource,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logNewUser("request exception! $e")
            null
        }
        val data = if (result?.isSuccess == true) {
            result.data
        } else {
            null
        }
        // Marked even on failure, so no retry happens and bubbleStr stays empty, which makes
        // showBubble return early.
        isNetworkRequested = true // 请求后看是否展示气泡
        isRequesting = false
        bubbleStr = data?.bubbleStr ?: ""
        bubbleType = data?.bubbleType ?: ""
        logNewUser("request finished, bubbleStr=$bubbleStr, bubbleType=$bubbleType")
        showBubble()
    }

    @SuppressLint("LogConditional")
    private fun showBubble() {
        // All three conditions are checked again at display time, because the product count,
        // forceHidden or the other card's state may have changed since the request started.
        if (canNotShow() || otherCardShow() || bubbleStr.isEmpty()) {
            logNewUser(
                "can't show bubble, otherCardShow=${otherCardShow()}, canNotShow=${canNotShow()}, bubbleStr=$bubbleStr",
            )
            return
        }
        logNewUser("start show bubble!")
        // 展示与消失回调共享的时间记录
        val showTime = Ref.LongRef()
        showTime.element = -1L
        val paramStore = paramStoreProvider()
        // The callbacks and the display duration are set before the resource is posted below, so
        // they are in place when the view model reacts to the new value. Without a view model,
        // nothing is installed or posted.
        slotViewModel?.let { vm ->
            vm.bubbleShowCallback = BubbleShowCallback(this, paramStore, showTime)
            vm.bubbleDismissCallback = BubbleDismissCallback(this, paramStore, showTime)
            vm.bubbleShowDuration = config.showDuration
        }
        slotViewModel?.bubbleLiveData?.value = IconResource(
            icon = "BOTTOM_LEFT_ICON_CLICK_GUIDE",
            text = bubbleStr,
        )
    }

    suspend fun tryShow() {
        logNewUser("tryShow")
        // Any trigger condition other than 0 or 1 does nothing.
        when (config.triggerCondition) {
            0 -> {
                val widgetState =
                    PromotionFrequencyRegistry.getCount(
                        roomIdStr,
                        "SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE",
                    )
                logNewUser("handleNoShowCardCondition, pinCard=$widgetState")
                // Under condition 0 there is exactly one attempt, and only when the registry count
                // is 1. No listener is added, so a later change is never retried.
                if (widgetState == 1) {
                    requestAndShow()
                }
            }

            1 -> {
                registerWidgetStateListener()
            }
        }
    }

    @SuppressLint("LogConditional")
    private fun unregisterWidgetStateListener() {
        // Also requires trigger condition 1, matching the only path that registers.
        if (config.triggerCondition == 1 && isRegistered) {
            logNewUser("unregisterWidgetStateListener")
            PromotionFrequencyRegistry.removeListener(
                roomIdStr,
                "SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE",
                this,
            )
            isRegistered = false
        }
    }

    override fun onSlotCreated(vm: IIconSlot.SlotViewModel, context: SlotContext) {
        slotViewModel = vm
        room = roomProvider()
        roomIdStr = room?.idStr ?: ""
        // With no room, both ids stay empty, and tryShowNewUserBubble returns at its first check.
        ownerUserId = room?.ownerUserId?.toString() ?: ""

        tryShowNewUserBubble()
    }

    @SuppressLint("LogConditional")
    private fun tryShowNewUserBubble() {
        val cRoom = room ?: return
        if (cRoom.idStr == null) return
        val meetInitCondition =
            OecInitDataCache.getInitData(cRoom)?.isNewUserFixed == true &&
                config.enable
        if (!meetInitCondition) return

        logNewUser("meetInitCondition, config=$config")
        // The frequency gate is consulted only after the cheaper init checks pass.
        val checkLimit = bubbleGateLazy.value.canShowBubble()
        logNewUser("tryShowNewUserBubble, checkLimit=$checkLimit")
        if (!checkLimit) return

        // The pop-card check applies only under trigger condition 0. Condition 1 instead relies on
        // otherCardShow and the state listener.
        if (config.triggerCondition == 0 &&
            OecInitDataCache.getInitData(cRoom)?.let {
                PopCardHelper.hasPopCard(it, cRoom.commerceStruct?.asyncLoad)
            } == true
        ) {
            logNewUser("tryShowNewUserBubble, hasPopCard will not show bubble")
            return
        }

        // try show
        CoroutineLauncher.launch(scope) {
            tryShow()
        }
    }

    override fun onProductNumChange(productNum: Int) {
        // ignore
    }

    override fun onAudiencePermissionChanged(isAvailable: Boolean) {
        // ignore
    }

    override fun onExposure(exposureTag: String?) {
        // ignore
    }

    override fun prepareToShow(contentState: Map<String, Any?>?, callback: ShowCallback?) {
        // ignore
    }

    override fun onClick(id: Long, id2: String?, clickSource: Map<String, Any?>?, eventId: String?) {
        // ignore
    }

    override fun onDispose() {
        // ignore
    }

    override fun onCreate(bundle: Bundle?) {
        // ignore
    }

    override fun onStart() {
        // ignore
    }

    override fun onResume() {
        // ignore
    }

    override fun onPause() {
        // ignore
    }

    override fun onStop() {
        // ignore
    }

    override fun onDestroy() {
        // The scope is cancelled first, which stops any pending request, and only then is the
        // listener removed.
        CoroutineScopeFactory.cancel(scope, null)
        unregisterWidgetStateListener()
    }

    override fun onShopBagIconDrawableLoaded() {
        // ignore
    }

    companion object {
        var debugEnabled: Boolean = false

        private fun logNewUser(message: String) {
            Logger.log("EC_NEW_USER_BUBBLE : $message")
        }
    }
}
