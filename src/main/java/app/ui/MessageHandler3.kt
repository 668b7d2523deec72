package app.ui

import Y.FansTaskConsumer
import Y.InteractionResponseConsumer

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.ContextThemeWrapper

import com.bytedance.android.live.copyrightreview.helper.CopyrightViolationHelper
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.level.FansClubTaskPageInitSetting
import com.bytedance.android.livesdk.livesetting.level.FansClubUpgradeMemberLevelSetting
import com.bytedance.android.livesdk.livesetting.level.GuidanceConfig
import com.bytedance.android.livesdk.model.message.FollowCardMessage
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.model.message.common.TextFormat
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveFollowCardWidget
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubEvent
import com.bytedance.android.livesdk.revenue.level.api.event.SuperFansGuideEvent
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.api.FansClubApi
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.FansClubViewModel
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.JoinDialogViewModel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.widgets.LayeredElementConfiguration

import kotlin.jvm.internal.AwS411S0200000_17
import kotlin.jvm.internal.AwS579S0100000_17

/**
 * target is read again and cast on every message, so it must already hold the object that type
 * expects; any other object throws ClassCastException. type is fixed at construction, but target
 * can be swapped later.
 */
class MessageHandler3(var target: Any?, val type: Int) : Handler.Callback {
    /**
     * Drives the programmed-live follow card. what 0 shows a card, what 1 re-queues a pending
     * card, and whats 2, 3 and 4 hide the card, each with a different ClickSource6 reason.
     */
    private fun handleMessage0(receiver: MessageHandler3, msg: Message): Boolean {
        when (msg.what) {
            0 -> {
                val obj = HandlerHook.getMessageObj(msg.obj)
                if (obj is FollowCardMessage) {
                    // Builds the show action but runs it only if a gate passes.
                    // AvoidanceManager.register is consulted only when the block list check fails.
                    // When both fail, the card is hidden as conflict-controlled.
                    val pair = AwS411S0200000_17(receiver.target as ProgrammedLiveFollowCardWidget, msg, 18)
                    if (BlockListChecker.isNotInBlockList(8)) {
                        pair.invoke()
                    } else if (AvoidanceManager.register((receiver.target as ProgrammedLiveFollowCardWidget).conflictScene, (receiver.target as ProgrammedLiveFollowCardWidget).dataChannel)) {
                        pair.invoke()
                    } else (receiver.target as ProgrammedLiveFollowCardWidget).hideCard(ClickSource6.CONFLICT_CONTROLLED, true, false)
                }
                // The message is consumed even when its payload is not a FollowCardMessage.
                return true
            }
            1 -> {
                val widget = receiver.target as ProgrammedLiveFollowCardWidget
                val pair = widget.pendingCard
                // A pending card is re-posted only when its second flag is false; a true flag
                // leaves it alone.
                if (pair != null && !pair.second) {
                    val uiHandler = widget.cardHandler()

                    // The card is re-sent as a what-0 message on the widget's own card handler, so
                    // it goes back through the gated show path above.
                    val message = Message()
                    message.what = 0
                    message.obj = pair.first
                    message.arg1 = 100

                    // The delay stays 0 unless maxRandom is positive. For example, maxRandom 3000
                    // gives a random delay drawn below 3000, and null or 0 sends at once.
                    var delay: Long = 0
                    val maxRandom = pair.first.maxRandom
                    if (maxRandom != null && maxRandom > 0) {
                        delay = RandomSource2.Default.nextLong(maxRandom.toLong())
                    }

                    ViewUtils5.sendMessageDelayed(uiHandler, message, delay)
                }
                return true
            }
            2 -> {
                (receiver.target as ProgrammedLiveFollowCardWidget).hideCard(ClickSource6.AUTO, true, false)
                return true
            }
            3 -> {
                (receiver.target as ProgrammedLiveFollowCardWidget).hideCard(ClickSource6.CLICK_FOLLOW, true, false)
                return true
            }
            4 -> {
                (receiver.target as ProgrammedLiveFollowCardWidget).hideCard(ClickSource6.SEE_MORE, true, false)
                return true
            }
            else -> return true
        }
    }

    /**
     * Drives the fans club view model. what 1 loads task info, what 2 stores EmptyViewState under
     * FansClubEvent, and what 3 posts SuperFansGuideEvent.
     */
    private fun handleMessage1(receiver: MessageHandler3, msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                val viewModel = receiver.target as FansClubViewModel
                // The request runs only when the task-page setting is on, a Room is present in the
                // data channel, and the room owner has a secUid. Any missing piece skips the
                // request silently.
                if (FansClubTaskPageInitSetting.getValue()) {
                    val dataChannel = viewModel.dataChannel
                    val room = dataChannel?.get(RoomChannel::class.java) as Room?
                    if (room != null) {
                        val secUid = room.owner?.secUid
                        if (secUid != null) {
                            // The timestamp is taken before the request starts, and the same value
                            // goes to both subscribe consumers, along with the room.
                            val startTimestamp = System.currentTimeMillis()
                            // getInstance is called before create so the locator is set up before
                            // the API is built.
                            ServiceLocator12.getInstance()
                            val api = ServiceLocator12.create(FansClubApi::class.java) as FansClubApi
                            api.getTaskInfoWithParameter(secUid).compose(IoMainSchedulerTransformer()).subscribe(InteractionResponseConsumer(startTimestamp, viewModel, room, 7), FansTaskConsumer(startTimestamp, room, 22))
                        }
                    }
                }
            }
            2 -> {
                val dataChannel = (receiver.target as FansClubViewModel).dataChannel
                dataChannel?.put(FansClubEvent::class.java, EmptyViewState)
                return true
            }
            3 -> {
                val dataChannel = (receiver.target as FansClubViewModel).dataChannel
                dataChannel?.post(SuperFansGuideEvent::class.java)
                return true
            }
            else -> return true
        }
        return true
    }

    /**
     * Runs the callback registered in the toolbar manager for the slot carried by a what-0
     * message. A slot with no entry in callbacks is ignored.
     */
    private fun handleMessage10(receiver: MessageHandler3, msg: Message): Boolean {
        when (msg.what) {
            0 -> {
                val obj = HandlerHook.getMessageObj(msg.obj)
                if (obj is SlotType3) {
                    val removedSlot = obj as? SlotType3
                    if (removedSlot != null) {
                        val manager = receiver.target as ToolbarButtonManager
                        val entry = manager.callbacks[removedSlot]
                        if (entry != null) {
                            manager.invokeCallback(removedSlot, entry)
                        }
                    }
                }
                return true
            }
            else -> return true
        }
    }

    /**
     * what 1 asks the join dialog view model to fetch non-fans user data; every other what is
     * consumed without action.
     */
    private fun handleMessage2(receiver: MessageHandler3, msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                (receiver.target as JoinDialogViewModel).fetchNonFansUserData()
                return true
            }
            else -> return true
        }
    }

    /**
     * Ignores what and payload; any message turns off focus on the fans join view.
     */
    private fun handleMessage3(receiver: MessageHandler3, msg: Message): Boolean {
        (receiver.target as FansJoinFocusView).focusEnabled = false
        return true
    }

    /**
     * Completes one async inflation request. Work happens only when the request has both a
     * callback and an owner. Otherwise the message is consumed without touching the request.
     */
    private fun handleMessage4(receiver: MessageHandler3, msg: Message): Boolean {
        val obj = HandlerHook.getMessageObj(msg.obj) as TipsRenderState
        if (obj.callback != null && obj.owner != null) {
            val receiver = receiver.target as AsyncViewInflater
            try {
                // An already-set view is reused, so inflation happens only when none exists.
                if (obj.view == null) {
                    // A themeResId of 0 means the inflater is used as is. Any other value clones
                    // it over a ContextThemeWrapper, so the layout picks up that theme.
                    if (obj.themeResId == 0) {
                        obj.view =
                            ViewUtils5.inflate(receiver.inflater, obj.layoutResId, obj.parent, false)
                    } else {
                        obj.view = ViewUtils5.inflate(
                            receiver.inflater.cloneInContext(
                                ContextThemeWrapper(
                                    receiver.inflater.context,
                                    obj.themeResId
                                )
                            ), obj.layoutResId, obj.parent, false
                        )
                    }
                }
                obj.callback?.onInflateFinished(
                    obj.view,
                    obj.layoutResId,
                    obj.parent
                )
            } catch (ex: NullPointerException) {
                if (LayeredElementConfiguration.debug) {
                    throw ex
                } else {
                    LayeredElementConfiguration.reportException("AsyncLayoutInflater", ex)
                }
            }

            // Release comes after the callback so the pooled request is not reused while its
            // fields are still being read.
            receiver.requestPool.release(obj)
            return true
        }
        return true
    }

    /**
     * what 2 posts a gift bubble, marked 1, built from the builder's current gift. It is skipped
     * when there is no gift or the built text's key has no text.
     */
    private fun handleMessage5(receiver: MessageHandler3, msg: Message): Boolean {
        when (msg.what) {
            2 -> {
                val receiver = receiver.target as ClaimBubbleTextBuilder
                val gift = receiver.gift
                if (gift != null) {
                    val textComponent = receiver.buildText()
                    val key = textComponent.key
                    if (key != null && key.hasText()) {
                        EventBus10.getDefault().post(GiftBubbleContent(gift.id, gift.image, receiver.buildText(), 1))
                    }
                }

                return true
            }
            else -> return true
        }
    }

    /**
     * what 7 acts only when the minimum member level is met. It then loads the fans gift and shows
     * the version bubble when a bubble host exists, that version is not yet marked shown, and its
     * id is not empty.
     */
    private fun handleMessage6(receiver: MessageHandler3, msg: Message): Boolean {
        when (msg.what) {
            7 -> {
                val receiver = receiver.target as FansClubGiftManager

                if (receiver.hasMinMemberLevel()) {
                    receiver.getFansGift()
                    if (receiver.bubbleHost != null && !receiver.isVersionShown(receiver.getVersionId())) {
                        val versionId = receiver.getVersionId()
                        if (!TextUtils.isEmpty(versionId)) {
                            receiver.showBubble(versionId)
                        }
                    }
                }

                return true
            }
            else -> return true
        }
    }

    /**
     * what 4 runs in three steps, and only while the fans club service reports open: it picks an
     * upgrade gift, shows a one-time guide bubble, and starts watching gift dialog visibility.
     */
    private fun handleMessage7(receiver: MessageHandler3, msg: Message): Boolean {
        when (msg.what) {
            4 -> {
                var continueEvent = false
                if (ServiceLocator26.getService(IFansClubService::class.java).isFansClubOpen()) {
                    val anchorGiftChecker = receiver.target as AnchorGiftChecker
                    val setting = FansClubUpgradeMemberLevelSetting.getValue()
                    if (setting != null) {
                        // Keeps the available gift with the highest diamondCount. For example,
                        // counts 10, 99 and 50 select the 99 gift. Strict > keeps the earlier gift
                        // on a tie and never picks a count of 0. If nothing qualifies, upgradeGift
                        // keeps whatever it held before.
                        var maxDiamond = 0
                        setting.giftIdList?.let {
                            for (i in it) {
                                val gift = GiftService.INSTANCE.findGiftById(i.toInt())
                                if (gift != null && GiftAvailabilityChecker.isGiftAvailable(gift)) {
                                    if (gift.diamondCount > maxDiamond) {
                                        anchorGiftChecker.upgradeGift = gift
                                        maxDiamond = gift.diamondCount
                                    }
                                }
                            }
                        }
                    }
                    val anchorGiftChecker2 = receiver.target as AnchorGiftChecker
                    if (anchorGiftChecker2.upgradeGift != null) {
                        var bubbleShown = false
                        try {
                            // A failed cache read counts as not shown, so the bubble may appear.
                            bubbleShown = (UserLevelCacheKeys.guideBubbleShown.tryGet() as Boolean?).isTrue()
                        } catch (e: Exception) {
                        }
                        if (!bubbleShown) {

                            val gift = anchorGiftChecker2.upgradeGift
                            if (gift != null) {
                                val bubbleContent =
                                    FansClubUpgradeMemberLevelSetting.getValue().bubbleContent
                                val pattern = bubbleContent?.pattern.orEmpty()
                                val key = bubbleContent?.key.orEmpty()

                                // The bubble text takes the configured key and pattern, shown as
                                // white, weight 400, non-italic, with no pieces.
                                val textComponent = Text().apply {
                                    this.key = key
                                    this.defaultPattern = pattern
                                    this.defaultFormat = TextFormat().apply {
                                        color = "#ffffff"
                                        weight = 400
                                        italic = false
                                    }
                                    this.pieces = listOf()
                                }

                                val textKey = textComponent.key
                                // The bubble is posted, marked 2, only when the key has text. The
                                // shown flag is saved only after posting. A failed save is
                                // ignored, so the bubble can show again.
                                if (textKey != null && textKey.hasText()) {
                                    EventBus10.getDefault().post(GiftBubbleContent(gift.id, gift.image, textComponent, 2))

                                    try {
                                        UserLevelCacheKeys.guideBubbleShown.trySet(true)
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                    }

                    val anchorGiftChecker3 = receiver.target as AnchorGiftChecker
                    if (anchorGiftChecker3.upgradeGift != null) {
                        try {
                            val dataChannel = anchorGiftChecker3.dataChannel

                            // A missing room gives owner id 0, compared as the string "0". When
                            // that id is in the cached red-dot anchor list, the method returns
                            // before any observation. A read failure leaves continueEvent false.
                            val ownerUserId =
                                (dataChannel?.get(RoomChannel::class.java) as Room?)?.ownerUserId ?: 0L
                            val s = ownerUserId.toString()
                            val anchorList =
                                UserLevelCacheKeys.redDotAnchorList.tryGet() as List<*>?
                            continueEvent = anchorList?.contains(s) ?: false
                        } catch (e: Exception) {
                        }
                        if (continueEvent) return true
                        // With no data channel, observation is skipped, but giftDialogObserved is
                        // still set to true.
                        val dataChannel2 = anchorGiftChecker3.dataChannel
                        if (dataChannel2 != null) {
                            dataChannel2.observe(dataChannel2.lifecycleOwner, GiftDialogVisibilityChannel::class.java, AwS579S0100000_17(anchorGiftChecker3, 439))
                        }
                        anchorGiftChecker3.giftDialogObserved = true
                    }
                }
                return true
            }
            else -> return true
        }
    }

    private fun handleMessage8(receiver: MessageHandler3, msg: Message): Boolean {
        var handleMessage = false
        TraceLogger.begin("CopyrightViolationHelper@26e1.<init>\$2L")
        when (msg.what) {
            1 -> {
                val dialog = (receiver.target as CopyrightViolationHelper).violationDialog
                // what 1 shows the violation dialog only if it exists and is not already showing,
                // which prevents a double show.
                if (dialog != null && !dialog.isShowing) {
                    ViewUtils5.showDialog((receiver.target as CopyrightViolationHelper).violationDialog)
                    handleMessage = true
                }
            }
            2 -> {
                val dialog = (receiver.target as CopyrightViolationHelper).secondaryDialog
                // what 2 checks the secondary dialog the same way, but shows it by running
                // showSecondaryDialogTask rather than showing the dialog directly.
                if (dialog != null && !dialog.isShowing) {
                    (receiver.target as CopyrightViolationHelper).showSecondaryDialogTask.run()
                    handleMessage = true
                }
            }
        }
        return handleMessage
    }

    /**
     * what 11 passes a GuidanceConfig payload to the dispatcher. Any other payload is consumed
     * without effect.
     */
    private fun handleMessage9(receiver: MessageHandler3, msg: Message): Boolean {
        when (msg.what) {
            11 -> {
                val obj = HandlerHook.getMessageObj(msg.obj)
                if (obj is GuidanceConfig) {
                    val config = obj as? GuidanceConfig
                    if (config != null) {
                        (receiver.target as GuidanceDispatcher).showGuidance(config)
                    }
                }
                return true
            }
            else -> return true
        }
    }


    /**
     * Dispatches on type alone. For any type outside 0 to 10 it returns false, so Android falls
     * back to the Handler's own handleMessage.
     */
    override fun handleMessage(msg: Message): Boolean {
        val receiver = this
        return when (this.type) {
            0 -> {
                this.handleMessage0(receiver, msg)
            }
            1 -> {
                this.handleMessage1(receiver, msg)
            }
            2 -> {
                this.handleMessage2(receiver, msg)
            }
            3 -> {
                this.handleMessage3(receiver, msg)
            }
            4 -> {
                this.handleMessage4(receiver, msg)
            }
            5 -> {
                this.handleMessage5(receiver, msg)
            }
            6 -> {
                this.handleMessage6(receiver, msg)
            }
            7 -> {
                this.handleMessage7(receiver, msg)
            }
            8 -> {
                this.handleMessage8(receiver, msg)
            }
            9 -> {
                this.handleMessage9(receiver, msg)
            }
            10 -> {
                this.handleMessage10(receiver, msg)
            }
            else -> false
        }
    }
}
