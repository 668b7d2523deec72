/*
 * Decides whether the gift panel may open and connects the controller to room and app events. The
 * init block passes handlers to dataChannel through XF2, aG2 and ZF2, and adds its EventBus
 * subscriptions to one bag. Those handlers update the display, keyboard and clear-screen flags,
 * and re-attach the RTC gift layout when the multi-live layout changes. handleGiftSelected sends
 * each selection through canShowGiftPanel. That method reads the room, the anchor flag, the room
 * auth status and the wallet before it decides, and it may show a toast or a loading state as a
 * side effect.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.gift.ClearGiftMessageEvent
import com.bytedance.android.live.gift.GiftDialogDismissEvent
import com.bytedance.android.live.gift.LogGiftCloseToastShowEvent
import com.bytedance.android.live.gift.NormalGiftDisplayForVideoEvent
import com.bytedance.android.live.gift.NormalGiftDisplayStatusEvent
import com.bytedance.android.live.gift.NormalGiftLayoutBottomMarginUpdateEvent
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.GiftDialogSizeChanged
import com.bytedance.android.livesdk.dataChannel.ECStartClearScreenEvent
import com.bytedance.android.livesdk.dataChannel.KeyboardStatusChannel
import com.bytedance.android.livesdk.dataChannel.PreShowKeyboardEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftEnableStickySendGiftEvent
import com.bytedance.ies.sdk.datachannel.DataChannel

class GiftDialogController(
    private val dataChannel: DataChannel?,
    private val lifecycleOwner: LifecycleOwner,
    private val panelView: GiftPanelView?,
    flagHolder: Boolean,
) {
    /**
     * These three flags are written only by the XF2 callbacks in init, and they stay false until
     * the first matching event arrives.
     */
    private var isDialogShowing: Boolean = false
    private var isKeyboardShowing: Boolean = false
    private var isClearScreen: Boolean = false
    private val canShowLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds each EventBus subscription made in init.
     */
    private val subscriptions: DisposableBag = DisposableBag()
    private var callback: GiftExclusivePageFilter = GiftExclusivePageFilter(this)
    private var statusCollector: StatusCollector? = null

    init {
        dataChannel?.apply {
            XF2(lifecycleOwner, NormalGiftDisplayStatusEvent::class.java) { isShowing ->
                isDialogShowing = isShowing
            }
            XF2(lifecycleOwner, KeyboardStatusChannel::class.java) { isShowing ->
                isKeyboardShowing = isShowing
            }
            XF2(lifecycleOwner, NormalGiftDisplayForVideoEvent::class.java) { isShowing ->
                isKeyboardShowing = isShowing
            }
            XF2(lifecycleOwner, PreShowKeyboardEvent::class.java) { isShowing ->
                isDialogShowing = isShowing
            }
            XF2(lifecycleOwner, ClearGiftMessageEvent::class.java) { isShowing ->
                isClearScreen = isShowing
            }
            aG2(lifecycleOwner, NormalGiftLayoutBottomMarginUpdateEvent::class.java) {

            }
            // The layout work runs only when the event's first value and the constructor's
            // flagHolder are both true. flagHolder is captured once, so false turns this branch
            // off for the controller's whole life. Removing and then adding the same layout
            // re-attaches it before setup(dataChannel, 2) and refresh() run.
            aG2(lifecycleOwner, MultiLiveRTCLayoutChannel::class.java) { layoutData ->
                panelView?.let {
                    if (layoutData.first && flagHolder) {
                        val rtcLayout = it.getRtcLiveGiftLayout()
                        it.removeView(rtcLayout)
                        it.addView(rtcLayout)
                        rtcLayout.setup(dataChannel, 2)
                        rtcLayout.refresh()
                    }
                }
            }
        }

        // Only this stream is bound to lifecycleOwner; the three EventBus streams below are
        // subscribed without bindLifecycle and are kept only in subscriptions.
        val sendGiftRequests = EventBus.getInstance()
            .ofType(GiftSendRequest::class.java)
            .bindLifecycle(lifecycleOwner)
        subscriptions.add(sendGiftRequests.subscribe { request ->

        })

        val textInputEvents = EventBus.getInstance().ofType(TextFlagHolder::class.java)
        subscriptions.add(textInputEvents.subscribe { event ->

        })

        val startClearScreenEvents = EventBus.getInstance().ofType(ECStartClearScreenEvent::class.java)
        subscriptions.add(startClearScreenEvents.subscribe { event ->

        })
        // ShowGiftChargeHandler posts GiftStatusInfo on EventBus, so recharge requests from the
        // bridge arrive here.
        val giftStatusInfoEvents = EventBus.getInstance().ofType(GiftStatusInfo::class.java)
        subscriptions.add(giftStatusInfoEvents.subscribe { info ->

        })

        val service = SubscriptionStatusServices.get()

        // statusCollector takes whatever Yi1 returns, and it is observed with lifecycleOwner; a
        // null result skips the observe call.
        statusCollector = service.Yi1(lifecycleOwner, lifecycleOwner)
        statusCollector?.observe(lifecycleOwner) { status ->

        }

        dataChannel?.apply {
            XF2(lifecycleOwner, GiftDialogSizeChanged::class.java) {

            }
            XF2(lifecycleOwner, GiftDialogDismissEvent::class.java) {

            }
        }

        // Both registrations below receive the same handler, so the two setting branches differ
        // only in how the handler is registered.
        val sendGiftHandler: (Any?) -> Unit = {

        }

        // When sticky events are enabled, ZF2 gets this controller instead of lifecycleOwner as
        // its second argument; otherwise XF2 ties the handler to lifecycleOwner.
        if (LiveGiftEnableStickySendGiftEvent.isStickyEventEnabled()) {
            dataChannel?.ZF2(SendGiftEvent::class.java, this, sendGiftHandler)
        } else {
            dataChannel?.XF2(lifecycleOwner, SendGiftEvent::class.java, sendGiftHandler)
        }
        // Runs after every registration, so the panel refreshes once at construction, before any
        // event arrives.
        panelView?.refresh()
    }

    /**
     * Returns true only when dataChannel provides both the room and the anchor flag, and then
     * either the entry state resolves to SHOW, or fromInteract is true while gifts are disabled.
     * If the room or the anchor flag is missing, it returns false with no toast and no loading.
     */
    fun canShowGiftPanel(fromInteract: Boolean): Boolean {
        var canShow = false
        val room = dataChannel?.cd0(RoomChannel::class.java)
        if (room != null) {
            val dc = dataChannel
            if (dc?.cd0(UserIsAnchorChannel::class.java) != null) {

                val isAnchor = dc.cd0(UserIsAnchorChannel::class.java) == true

                var giftEnabled = false

                // A null auth status leaves giftEnabled false, so gifts count as disabled.
                val obj = room.getRoomAuthStatus()
                if (obj != null) {
                    giftEnabled = obj.isEnableGift()
                }

                var hasBalance = false
                // Balance counts only when Ll0() is above zero; zero or a negative value leaves
                // hasBalance false.
                if (ServiceLocator.getService(IWalletService::class.java)
                        .walletCenter().Ll0() > 0L
                ) {
                    hasBalance = true
                }

                val status = GiftStatusFactory.resolveEntryState(isAnchor, hasBalance, giftEnabled)
                // When the state is not SHOW, the resolver chooses between a toast and
                // showLoading, and that side effect happens even when the method later returns
                // true.
                if (status != GiftEntryState.SHOW) {
                    val type = GiftStatusResolver.resolveMode(isAnchor, hasBalance, giftEnabled)

                    if (type == GiftClickResult.TOAST) {

                        // The toast and LogGiftCloseToastShowEvent go out only when the room gives
                        // a gift off reason; without one, the TOAST branch shows nothing.
                        if (room.getRoomAuthStatus() != null &&
                            room.getRoomAuthStatus().getRoomAuthOffReasons() != null &&
                            room.getRoomAuthStatus().getRoomAuthOffReasons().getGift() != null
                        ) {

                            ToastUtils.showToast(
                                room.getRoomAuthStatus().getRoomAuthOffReasons().getGift()
                            )
                            dc.Py0(LogGiftCloseToastShowEvent::class.java, true)
                        }
                    } else {
                        panelView?.showLoading()
                    }

                    // Example: with fromInteract true and giftEnabled false, this returns true
                    // although the entry state was not SHOW, so the caller opens the panel after
                    // any toast above.
                    if (fromInteract && !giftEnabled) {
                        canShow = true
                    }
                } else {
                    canShow = true
                }
            }
        }

        return canShow
    }

    /**
     * Does nothing when panelView is null. The state's isBackpack flag is passed as fromInteract,
     * so a backpack selection can open the panel while room gifting is disabled.
     */
    fun handleGiftSelected(state: GiftPanelState) {
        panelView?.let { view ->
            if (!canShowGiftPanel(state.isBackpack)) {
                // Uses iconName as a string, or "icon" when it is null, as the last logging
                // argument before returning without showing the panel.
                val parentGiftId =
                    if (state.iconName != null) state.iconName.toString() else "icon"
                GiftLogger.logEvent(
                    3,
                    0,
                    dataChannel?.cd0(FlagTrueStateC::class.java),
                    parentGiftId
                )
                return
            }
            view.showGiftPanel(state)
        }
    }
}
