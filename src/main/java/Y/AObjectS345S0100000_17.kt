/*
 * Routes many listener callbacks through one function object: each instance holds a target in l0
 * and a selector in `$t`, and invoke casts l0 and the argument to the types its case expects. The
 * cases update slot widgets, the audience interaction fragment, the public screen presenter, and
 * the video, comment, user info and notify widgets, or message items. `$t` is fixed at
 * construction, so an instance always runs the same case. A mismatched selector, target or
 * argument fails at the cast. Cases return Unit, null, a Boolean or a delegate's result. Some
 * cases share state kept on their targets, such as lock-guarded widget-load counters on the
 * fragment and the static TipsQueueManager queue.
 */
package Y

import X.Action1
import X.AppSettings
import X.AvatarUpdatePayload
import X.AvoidConflictService
import X.BarrageEntry
import X.BaseFansEvent
import X.BaseMessage2
import X.BaseTipsPopup
import X.BooleanEvent
import X.ChannelState
import X.ChatMessageFactory
import X.ChatMessageIdHolder
import X.ChatMessageMocker
import X.ClearScreenFollowWidget
import X.ClearScreenLayoutEvent
import X.ColdCachePool
import X.CommentAdapterHost
import X.CommentApplyCallback
import X.CommentMessageItem
import X.DensityConverter
import X.DisplayUtils
import X.DonationStickerView2
import X.ErrorEvent4
import X.ExtendedScreenState
import X.FeedEvent
import X.FoldStateMarker
import X.FontScaleHelper
import X.FrameManager
import X.FrameSlotEntry
import X.InteractionWidgetType
import X.KeyboardVisibleChannel
import X.LayoutEvent
import X.LayoutMode7
import X.LiveEventFactory
import X.LiveUserInfoGuide
import X.LoadDelayHelper
import X.Logger
import X.MainThreadPoster
import X.MessageHolder
import X.MsgNotifyLifecycleManager
import X.NotifyItem
import X.OnlineRankWidthEvent
import X.OrientationEvent
import X.PaidEventStatus
import X.PinCardType
import X.PlatformCalls
import X.PlayBoundary
import X.ProfileSheetEvent
import X.PublicAreaMessageItem
import X.PublicMessage
import X.PublicScreenPresenter
import X.PublicScreenView
import X.SelectPollVoteEventData
import X.ServiceEvent
import X.ServiceLocator
import X.ShowEvent
import X.SkylightVisibleChannel
import X.SlotBarrageEvent
import X.SlotContext
import X.SlotLayoutEvent
import X.SlotVisibilityMapper
import X.StringBuilderUtils
import X.TipsQueueItem
import X.TipsQueueManager
import X.TipsShowCallback
import X.TipsVisibility
import X.ToolbarVisibleChannel
import X.TooltipRequest
import X.UiState
import X.ValueTriple
import X.ViewUtils
import X.ViewVisibility
import X.WhisperMessageItem
import X._151y
import X._1593
import X._15Pq

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData

import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.copyrightreview.helper.CopyrightViolationHelper
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.notify.IBusinessAvoidConflictNotifyService
import com.bytedance.android.live.poll.ILiveNormalPollViewModel
import com.bytedance.android.live.publicscreen.impl.setting.LivePublicScreenSelfCommentUpdateOptSetting
import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget
import com.bytedance.android.live.setting.LiveMainFrameUpdateFontOptSetting
import com.bytedance.android.live.setting.LiveToolbarLoadOptimizeSetting
import com.bytedance.android.live.slot.AbsSlotWidget
import com.bytedance.android.live.slot.BottomLeftSlotWidget
import com.bytedance.android.live.slot.FrameL2SlotWidget
import com.bytedance.android.live.slot.FrameL3SlotWidget
import com.bytedance.android.live.slot.FrameSlotController
import com.bytedance.android.live.slot.IFrameSlot
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.live.slot.SlotBarrageWidget
import com.bytedance.android.live.uikit.setting.LiveConflictAvoidInputAnimOpt
import com.bytedance.android.livesdk.api.revenue.goodybag.IGoodyBagService
import com.bytedance.android.livesdk.api.revenue.starcomment.IStarCommentService
import com.bytedance.android.livesdk.api.revenue.treasurebox.ITreasureBoxService
import com.bytedance.android.livesdk.broadcast.video.VideoWidget
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment
import com.bytedance.android.livesdk.chatroom.viewmodule.CommentWidget
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenType
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.function.LiveRoomNotifyWidget
import com.bytedance.android.livesdk.like.widget.LikeUserInfoAnimOptimizedWidget
import com.bytedance.android.livesdk.like.widget.LikeUserInfoAnimWidget
import com.bytedance.android.livesdk.livesetting.LiveMainFrameworkUpdateTopOneLineSizeConfigSetting
import com.bytedance.android.livesdk.livesetting.LiveUserNameClearScreenOptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameEnableIntelligentRotationSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveFollowBigWordModeOptEnableSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveProTimeExpSetting
import com.bytedance.android.livesdk.model.BorderInfo
import com.bytedance.android.livesdk.model.message.BarrageMessage
import com.bytedance.android.livesdk.model.message.ChatMessage
import com.bytedance.android.livesdk.model.message.GuideMessage
import com.bytedance.android.livesdk.model.message.MemberMessage
import com.bytedance.android.livesdk.model.message.PrivilegeDynamicEffectMessage
import com.bytedance.android.livesdk.model.message.RemindMessage
import com.bytedance.android.livesdk.model.message.RoomMessage
import com.bytedance.android.livesdk.model.message.RoomNotifyMessage
import com.bytedance.android.livesdk.userinfowidget.ClearScreenUserInfoWidget
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget
import com.bytedance.android.livesdk.userinfowidget.UserInfoLikeHelper
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.LayeredElementConfigSetting
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import com.bytedance.ies.sdk.widgets.RecycleSource

import java.util.Queue

/**
 * Shared one-argument callback; `$t` selects which listener body runs against the captured `l0`.
 */
open class AObjectS345S0100000_17(@JvmField var l0: Any?, i: Int) : (Any?) -> Any? {
    /**
     * Selector copied from the constructor's second argument; it is a val, so the case an instance
     * runs never changes, while the target in l0 is a var and can be replaced.
     */
    @JvmField
    val `$t`: Int = i

    /**
     * Dispatches on `$t`; a selector with no case falls to else and returns null without touching
     * l0 or o. Cases 25 and 27 return Booleans, 20 and 45 return the argument, and 3, 10, 36, 42,
     * 46 and 49 return whatever their delegate returns; the rest return Unit or null.
     */
    final override fun invoke(o: Any?): Any? {
        return when (`$t`) {
            // Case 0 ignores o and always reports the popup as visible.
            0 -> {
                (l0 as BaseTipsPopup).onVisibilityChanged(true)
                Unit
            }
            1 -> {
                val controller = l0 as FrameSlotController
                // The rearranged flag makes the walk run once per controller: later calls see true
                // and skip the queue entirely.
                if (!controller.rearranged) {
                    controller.rearranged = true
                    // The flag is set before the null check, so a controller with no queue yet is
                    // still marked as rearranged.
                    val queue: Queue<FrameSlotEntry>? = controller.slotQueue
                    if (queue != null) {
                        for (entry in queue) {
                            val slot: BarrageEntry = entry.slot
                            // Only slot widgets whose slot is a frame slot carry an IFrameSlot
                            // view model; other entries, and widgets whose view model is null, are
                            // skipped.
                            if (slot is AbsSlotWidget && slot.getSlot() is IFrameSlot) {
                                val model = slot.viewModel as IFrameSlot.SlotViewModel?
                                if (model != null) {
                                    model.rearranged.setValue(true)
                                }
                            }
                        }
                    }
                }
                null
            }
            2 -> {
                (l0 as SlotBarrageWidget).onSlotLayoutEvent(o as SlotLayoutEvent)
                Unit
            }
            // Delegates to the static barrage handler and returns its result unchanged.
            3 -> SlotBarrageWidget.onBarrageMessage(l0 as SlotBarrageWidget, o as BarrageMessage)
            4 -> {
                val widget = l0 as BottomLeftSlotWidget
                // Posts the same value o to every slot key in slotQueue; each key must map to an
                // IIconSlot view model. postValue hands the update to the main thread, and
                // repeated posts before delivery keep only the last value.
                for (key in widget.slotQueue) {
                    @Suppress("UNCHECKED_CAST")
                    ((widget.slotViewModels[key] as IIconSlot.SlotViewModel).slotData as MutableLiveData<Any?>).postValue(o)
                }
                Unit
            }
            5 -> {
                val widget = l0 as FrameL3SlotWidget
                val state = o as ChannelState
                // Only a showing question pin card conflicts with this slot; other card types, or
                // a question card being hidden, leave the slot unchanged.
                if (state.type == PinCardType.QUESTION && state.isShowing) {
                    val model = widget.slotViewModel
                    if (model != null) {
                        val value = model.visibility.getValue()
                        // The pair's first element is the visible flag and its second the reason.
                        // The slot is hidden only while it is visible, so repeated events do not
                        // set an already hidden value again.
                        if (value != null && value.first as Boolean) {
                            widget.slotViewModel.visibility.setValue(Pair(false, "visibility_reason_conflict"))
                        }
                    }
                }
                Unit
            }
            6 -> {
                val widget = l0 as BottomLeftSlotWidget
                val b = o as Boolean
                // Nothing happens until the container exists. Both branches act only on a
                // mismatch: true hides a showing container and false shows a hidden one. For
                // example, true while already hidden does nothing.
                if (widget.container != null) {
                    if (b && widget.isShowing()) {
                        widget.setContainerVisible(widget.container, false)
                    } else if (!b && !widget.isShowing()) {
                        widget.setContainerVisible(widget.container, true)
                    }
                }
                Unit
            }
            7 -> {
                val widget = l0 as FrameL3SlotWidget
                // A null event is ignored. A true value hides a visible slot with the conflict
                // reason; false never makes the slot visible again here.
                val event = o as BooleanEvent?
                if (event != null) {
                    val model = widget.slotViewModel
                    if (model != null) {
                        val value = model.visibility.getValue()
                        if (value != null && value.first as Boolean && event.value) {
                            widget.slotViewModel.visibility.setValue(Pair(false, "visibility_reason_conflict"))
                        }
                    }
                }
                Unit
            }
            8 -> {
                val widget = l0 as FrameL2SlotWidget
                // Visibility is derived from the feed event by SlotVisibilityMapper and applied
                // directly, with no conflict check.
                widget.updateVisibility(SlotVisibilityMapper.isVisible(o as FeedEvent))
                Unit
            }
            9 -> {
                val widget = l0 as SlotBarrageWidget
                val b = o as Boolean
                // The incoming flag means barrage allowed, so suspended is its negation: true
                // clears the suspension and false sets it.
                val suspended = !b
                widget.suspended = suspended
                if (!suspended) {
                    val view = widget.barrageView
                    // On resume the barrage is shown again only when its view exists and is not
                    // VISIBLE (0), that is, when it is INVISIBLE or GONE.
                    if (view != null && view.visibility != 0) {
                        widget.showBarrage()
                    }
                }
                Unit
            }
            // Applies the boolean as the target visibility and returns updateVisibility's result.
            10 -> (l0 as FrameL2SlotWidget).updateVisibility(o as Boolean)
            11 -> {
                val widget = l0 as SlotBarrageWidget
                // Acts only while suspended and only when the barrage view is INVISIBLE (4); a
                // GONE view is left alone here.
                if (widget.suspended) {
                    val view = widget.barrageView
                    if (view != null && view.visibility == 4) {
                        widget.showBarrage()
                    }
                }
                Unit
            }
            12 -> {
                val widget = l0 as FrameL2SlotWidget
                val state = o as ChannelState
                // Unlike case 5, any showing channel state hides a visible slot with the conflict
                // reason, whatever its type.
                if (state.isShowing) {
                    val model = widget.slotViewModel
                    if (model != null) {
                        val value = model.visibility.getValue()
                        if (value != null && value.first as Boolean) {
                            widget.slotViewModel.visibility.setValue(Pair(false, "visibility_reason_conflict"))
                        }
                    }
                }
                Unit
            }
            13 -> {
                (l0 as SlotBarrageWidget).onServiceEvent(o as ServiceEvent)
                Unit
            }
            14 -> {
                val widget = l0 as FrameL2SlotWidget
                // Same rule as case 7, applied to the L2 slot widget: a non-null true event hides
                // a visible slot.
                val event = o as BooleanEvent?
                if (event != null) {
                    val model = widget.slotViewModel
                    if (model != null) {
                        val value = model.visibility.getValue()
                        if (value != null && value.first as Boolean && event.value) {
                            widget.slotViewModel.visibility.setValue(Pair(false, "visibility_reason_conflict"))
                        }
                    }
                }
                Unit
            }
            15 -> {
                (l0 as SlotBarrageWidget).onFansEvent(o as BaseFansEvent)
                Unit
            }
            16 -> {
                // This case ignores l0 and forwards the event to the static handler.
                val event = o as SlotBarrageEvent
                SlotBarrageWidget.onSlotBarrageEvent(event)
                Unit
            }
            17 -> {
                val fragment = l0 as AbsAudienceInteractionFragment
                // Lazy widgets load only on true. False does nothing, so the signal can repeat
                // without unloading anything.
                if (o as Boolean) {
                    fragment.loadLazyWidgets()
                }
                Unit
            }
            18 -> {
                val fragment = l0 as PortraitAudienceInteractionFragment
                val event = o as OrientationEvent
                // The two guide views are hidden with 8, the value of View.GONE, only when the
                // orientation event is active and a hide is pending.
                if (event.isActive() && fragment.needHideGuide) {
                    PlatformCalls.setVisibility(8, fragment.contentRoot.findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.kh1))
                    PlatformCalls.setVisibility(8, fragment.contentRoot.findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.rrr))
                }
                // The pending flag is cleared on every call, active or not, so the views are
                // hidden at most once each time needHideGuide is set.
                fragment.needHideGuide = false
                Unit
            }
            // Cases 19, 22 and 32 forward the argument to the wrapped action and return Unit.
            19 -> {
                (l0 as Action1).invoke(o)
                Unit
            }
            20 -> {
                (l0 as Action1).invoke(o)
                // Runs the action for its side effect, then returns the argument itself so the
                // value passes through.
                o
            }
            21 -> {
                (l0 as AbsAudienceInteractionFragment).onErrorEvent(o as ErrorEvent4)
                Unit
            }
            22 -> {
                (l0 as Action1).invoke(o)
                Unit
            }
            23 -> {
                (l0 as AbsAudienceInteractionFragment).onLayoutRefresh()
                Unit
            }
            24 -> {
                val fragment = l0 as AbsAudienceInteractionFragment
                // Creates the star comment widget the first time this runs; later calls keep the
                // existing instance.
                if (fragment.starCommentWidget == null) {
                    fragment.starCommentWidget = ServiceLocator.getService(IStarCommentService::class.java)
                        .createStarCommentWidget(fragment, fragment.roomDataChannel)
                }
                Unit
            }
            25 -> {
                val fragment = l0 as AbsAudienceInteractionFragment
                // A tap is handled only when the fragment accepts the event, interaction is
                // enabled, and no keyboard, panel, link mic layout, clear screen or popup is
                // active. Any one of these makes the result false.
                fragment.shouldHandleTap(o as MotionEvent) && fragment.interactionEnabled && !fragment.keyboardShowing
                        && !fragment.panelShowing && !fragment.linkMicActive && !fragment.isClearScreen()
                        && !fragment.popupShowing
            }
            26 -> {
                val action = l0 as Action1
                val message = o as PrivilegeDynamicEffectMessage
                // Only messages with effect type 1 reach the action; any other type returns Unit
                // without calling it.
                if (message.effectType != 1) {
                    return Unit
                }
                action.invoke(message)
                Unit
            }
            27 -> {
                val fragment = l0 as AbsAudienceInteractionFragment
                // Stores the wall-clock time of the touch and always returns true.
                fragment.lastTouchTime = System.currentTimeMillis()
                true
            }
            28 -> {
                val fragment = l0 as AbsAudienceInteractionFragment
                if (o as Boolean) {
                    // The lock covers both the state check and the state change, so a second true
                    // signal waiting on the lock sees state 1 and skips the load.
                    fragment.goodyBagLock.lock()
                    val service = ServiceLocator.getService(IGoodyBagService::class.java)
                    // State 0 means not yet loaded. Setting it to 1 before loading makes the
                    // widget load once per fragment, and only while the service reports goody bags
                    // enabled for this channel.
                    if (service != null && service.isGoodyBagEnabled(fragment.roomDataChannel) && fragment.goodyBagWidgetState == 0) {
                        val manager: RecyclableWidgetManager? = fragment.widgetManager
                        if (manager != null) {
                            fragment.goodyBagWidgetState = 1
                            manager.load(manager.getRecyclableWidgetFromCacheOrNew(service.getGoodyBagWidgetClass(), null,
                                AObjectS379S0100000_17(service, 27)))
                            // A positive delay from LoadDelayHelper defers the data request to the
                            // main handler; zero or less requests the room goody bag at once.
                            val delay = LoadDelayHelper.getDelay(fragment.roomDataChannel, fragment.room, 20)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            // Logs the thread name and the elapsedRealtime stamp; the same stamp
                            // is passed to the delayed runnable.
                            Logger.info("AbsInteractionFragment",
                                StringBuilderUtils.release(StringBuilderUtils.obtain()
                                    .append("low device -> GoodyBagService.getRoomGoodyBag is invoked on ")
                                    .append(PlatformCalls.currentThread().name).append(" at ").append(elapsedRealtime)))
                            if (delay > 0L) {
                                fragment.mainHandler.postDelayed(ARunnableS15S0200100_6(service, elapsedRealtime, fragment, 2), delay)
                            } else {
                                service.loadRoomGoodyBag(fragment.room.getIdStr(), fragment.roomDataChannel, fragment, fragment.enterParams)
                            }
                        }
                    }
                    fragment.goodyBagLock.unlock()
                }
                null
            }
            29 -> {
                val action = l0 as Action1
                // Only an active orientation event triggers the action, which always receives null
                // rather than the event.
                if ((o as OrientationEvent).isActive()) {
                    action.invoke(null)
                }
                Unit
            }
            30 -> {
                val fragment = l0 as AbsAudienceInteractionFragment
                val message = o as RemindMessage
                if (fragment.copyrightHelper == null) {
                    fragment.copyrightHelper = CopyrightViolationHelper(fragment, ARunnableS102S0100000_17(fragment, 97))
                }
                fragment.copyrightHelper.handleRemind(fragment.context, message, fragment.room, fragment.interactionRoot)
                null
            }
            31 -> {
                val fragment = l0 as AbsAudienceInteractionFragment
                val event = o as LayoutEvent
                val mode = event.layoutMode
                // Link mic counts as active for GRID_FIX and FLOATING_FIX whatever the guest
                // count, and for GRID or FLOATING only with at least one guest. For example, GRID
                // with 0 guests gives false.
                fragment.linkMicActive = mode == LayoutMode7.GRID_FIX || mode == LayoutMode7.GRID && event.guestCount > 0
                        || mode == LayoutMode7.FLOATING_FIX || mode == LayoutMode7.FLOATING && event.guestCount > 0
                // Cases 31, 33, 35 and 37 each call updateGestureState right after changing a flag
                // that case 25 also reads.
                fragment.updateGestureState()
                Unit
            }
            32 -> {
                (l0 as Action1).invoke(o)
                Unit
            }
            33 -> {
                val fragment = l0 as AbsAudienceInteractionFragment
                val state = o as UiState
                // Any positive count marks link mic as active; zero or a negative count clears it.
                fragment.linkMicActive = state.count > 0
                fragment.updateGestureState()
                Unit
            }
            34 -> {
                val fragment = l0 as AbsAudienceInteractionFragment
                val pair = o as kotlin.Pair<*, *>
                // The pair carries a guide message and a room id. It is acted on only when both
                // are present and the id matches the current room, and the guide runnable is then
                // posted one second later.
                val first = pair.first as GuideMessage?
                val second = pair.second as Long?
                if (first != null && second != null && second == fragment.room.getId()) {
                    fragment.mainHandler.postDelayed(ARunnableS83S0200000_17(fragment, first, 19), 1000L)
                }
                Unit
            }
            35 -> {
                val fragment = l0 as AbsAudienceInteractionFragment
                // Stores the keyboard flag as given, then refreshes the gesture state.
                fragment.keyboardShowing = o as Boolean
                fragment.updateGestureState()
                Unit
            }
            36 -> AbsAudienceInteractionFragment.onInteractionEvent(l0 as AbsAudienceInteractionFragment, o as ValueTriple)
            37 -> {
                val fragment = l0 as AbsAudienceInteractionFragment
                // A positive popup count marks a popup as showing; 0 clears the flag.
                fragment.popupShowing = (o as Int) > 0
                fragment.updateGestureState()
                Unit
            }
            38 -> {
                val fragment = l0 as AbsAudienceInteractionFragment
                // The two placeholder gift entries are unloaded, with follow-up work posted
                // between them. The real gift behavior is then loaded through the gift service
                // using the GIFT ordinal.
                InteractionWidgetType.DUMMY_FAST_GIFT.unload(fragment.roomDataChannel)
                val runnable = ARunnableS102S0100000_17(fragment, 88)
                MainThreadPoster.post(fragment.roomDataChannel, runnable)
                InteractionWidgetType.DUMMY_GIFT.unload(fragment.roomDataChannel)
                ServiceLocator.getService(IGiftService::class.java)
                    .loadBehavior(fragment.context, fragment.roomDataChannel, InteractionWidgetType.GIFT.ordinal)
                Unit
            }
            // Clears the popup flag without recalculating the gesture state, unlike case 37.
            39 -> {
                (l0 as AbsAudienceInteractionFragment).popupShowing = false
                Unit
            }
            40 -> {
                val fragment = l0 as AbsAudienceInteractionFragment
                // Runs the toolbar-loaded hook synchronously, then posts follow-up work through
                // MainThreadPoster.
                fragment.onToolbarLoaded()
                val runnable = ARunnableS102S0100000_17(fragment, 93)
                MainThreadPoster.post(fragment.roomDataChannel, runnable)
                Unit
            }
            41 -> {
                val fragment = l0 as AbsAudienceInteractionFragment
                // The rotation reset applies only to game rooms with intelligent rotation enabled
                // and a room flagged as screenshot; resetScreenshotRotation runs before
                // refreshOrientation.
                if (fragment.isGameRoom && TtliveGameEnableIntelligentRotationSetting.INSTANCE.isEnable()) {
                    val room: Room? = fragment.room
                    if (room != null && room.isScreenshot) {
                        fragment.resetScreenshotRotation()
                        fragment.refreshOrientation()
                    }
                }
                Unit
            }
            42 -> (l0 as AbsAudienceInteractionFragment).onSingleTapConfirmed(o as MotionEvent)
            43 -> {
                val fragment = l0 as AbsAudienceInteractionFragment
                val event = o as SelectPollVoteEventData
                val status = event.status
                // Maps the vote status: 0 gives poll status 1, 1 gives 2, and any other value
                // gives 0. For example, status 5 sets 0.
                var pollStatus = 1
                if (status != 0) {
                    pollStatus = if (status != 1) 0 else 2
                }
                val model: ILiveNormalPollViewModel? = fragment.pollViewModel
                // A fragment without a poll view model drops the status.
                if (model != null) {
                    model.setPollStatus(pollStatus)
                }
                Unit
            }
            44 -> {
                val fragment = l0 as AbsAudienceInteractionFragment
                if (o as Boolean) {
                    // Same lock pattern as case 28: the red envelope lock is held across all three
                    // widget checks and the data request, and is taken only on true.
                    fragment.redEnvelopeLock.lock()
                    val service = ServiceLocator.getService(IGiftService::class.java)
                    val redEnvelopeEnabled: Boolean
                    // Red envelope counts as enabled when any of its three service flags is on.
                    // This flag, together with the treasure box flag, also decides whether data is
                    // requested below.
                    if (service != null && (service.enableRedEnvelope() || service.enablePlatformPortal()
                                || service.enableRedEnvelopeForSuperFan())) {
                        redEnvelopeEnabled = true
                        // Moving the state from 0 to 1 makes the red envelope widget load once. A
                        // missing widget manager leaves the state at 0, so a later signal can try
                        // again.
                        if (fragment.redEnvelopeWidgetState == 0) {
                            val manager: RecyclableWidgetManager? = fragment.widgetManager
                            if (manager != null) {
                                fragment.redEnvelopeWidgetState = 1
                                manager.load(manager.getRecyclableWidgetFromCacheOrNew(service.getRedEnvelopeWidgetClass(),
                                    null, AObjectS379S0100000_17(service, 6)))
                            }
                        }
                    } else {
                        redEnvelopeEnabled = false
                    }
                    val treasureBoxService = ServiceLocator.getService(ITreasureBoxService::class.java)
                    val treasureBoxEnabled = treasureBoxService.isTreasureBoxEnabled()
                    // The counter keeps the treasure box widget from loading twice. It only rises
                    // when a widget was actually obtained, and the enter params are passed as that
                    // widget's args.
                    if (treasureBoxEnabled && fragment.treasureBoxWidgetCount == 0) {
                        val manager: RecyclableWidgetManager? = fragment.widgetManager
                        if (manager != null) {
                            val widget = manager.getRecyclableWidgetFromCacheOrNew(treasureBoxService.getTreasureBoxWidgetClass(),
                                null, AObjectS379S0100000_17(treasureBoxService, 7))
                            if (widget != null) {
                                fragment.treasureBoxWidgetCount++
                                widget.args = arrayOf<Any?>(fragment.enterParams)
                                fragment.widgetManager.load(widget)
                            }
                        }
                    }
                    val manager: RecyclableWidgetManager? = fragment.widgetManager
                    // The entry widget depends only on its own counter and the manager, not on
                    // treasureBoxEnabled, and is loaded into a fixed container id.
                    if (manager != null && fragment.treasureEntryWidgetCount == 0) {
                        val widget = manager.getRecyclableWidgetFromCacheOrNew(treasureBoxService.getTreasureEntryWidgetClass(),
                            null, AObjectS379S0100000_17(treasureBoxService, 10))
                        if (widget != null) {
                            fragment.treasureEntryWidgetCount++
                        }
                        fragment.widgetManager.load(com.ss.android.ugc.tiktok.lite.R.id.xua, widget)
                    }
                    // Data is requested once per signal when either feature is on. A positive
                    // delay from LoadDelayHelper defers it to the main handler; otherwise
                    // loadTreasureBox runs now with the room's id string.
                    if (redEnvelopeEnabled || treasureBoxEnabled) {
                        val delay = LoadDelayHelper.getDelay(fragment.roomDataChannel, fragment.room, 20)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        if (delay > 0L) {
                            fragment.mainHandler.postDelayed(ARunnableS16S0100100_6(fragment, elapsedRealtime, 6), delay)
                        } else {
                            ServiceLocator.getService(ITreasureBoxService::class.java)
                                .loadTreasureBox(fragment.room.getIdStr(), fragment.roomDataChannel, fragment.enterParams)
                        }
                    }
                    fragment.redEnvelopeLock.unlock()
                }
                null
            }
            45 -> {
                (l0 as Action1).invoke(o)
                // Like case 20, runs the action and returns the argument unchanged.
                o
            }
            46 -> {
                val fragment = l0 as AbsAudienceInteractionFragment
                // Returns the list filtered by the conflict-avoidance service for this room's data
                // channel. The service is cast to AvoidConflictService, so any other
                // implementation fails at the cast.
                val list = o as List<*>
                (ServiceLocator.getService(IBusinessAvoidConflictNotifyService::class.java) as AvoidConflictService)
                    .filterConflicts(fragment.roomDataChannel, list)
            }
            47 -> {
                val widget = l0 as LikeUserInfoAnimOptimizedWidget
                val params = LiveHostAutoAdaptiveParams.INSTANCE
                // Both flags read the same self_like_avatar key, so they are always equal after
                // this runs.
                widget.selfLikeAnimDisabled = params.isDisable("self_like_avatar")
                widget.selfLikeAvatarDisabled = params.isDisable("self_like_avatar")
                Unit
            }
            48 -> {
                val widget = l0 as LikeUserInfoAnimWidget
                val params = LiveHostAutoAdaptiveParams.INSTANCE
                // Same update as case 47, applied to the non-optimized like widget.
                widget.selfLikeAnimDisabled = params.isDisable("self_like_avatar")
                widget.selfLikeAvatarDisabled = params.isDisable("self_like_avatar")
                Unit
            }
            // Returns the presenter's decision on whether the message should be displayed.
            49 -> (l0 as PublicScreenPresenter).shouldDisplay(o as PublicMessage)
            50 -> {
                val presenter = l0 as PublicScreenPresenter
                if (presenter.room != null) {
                    // The tip text resource depends on TIP_STYLE_SWITCH. Without a room nothing
                    // happens, and a null string or null room message skips the post.
                    val text = DisplayUtils.getString(if (AppSettings.TIP_STYLE_SWITCH.getValue()) com.ss.android.ugc.tiktok.lite.R.string.uxe
                    else com.ss.android.ugc.tiktok.lite.R.string.uxd)
                    if (text != null) {
                        val message: RoomMessage? = ChatMessageFactory.createRoomMessage(presenter.room.getId(), text)
                        if (message != null) {
                            presenter.messageHandler.post(ARunnableS85S0200000_19(message, presenter, 32))
                        }
                    }
                }
                null
            }
            51 -> {
                val presenter = l0 as PublicScreenPresenter
                val event = o as PlayBoundary
                // All four must be present: both messages, the view and the screen state.
                // Otherwise nothing is replaced.
                if (event.oldMessage != null && event.newMessage != null && presenter.mView != null && presenter.screenState != null) {
                    // The pre-decrement loop starts at size minus one and walks down to 0, so the
                    // newest item with the old message's id is the one replaced. For example, size
                    // 3 checks indices 2, 1, 0.
                    var i = presenter.messageList.size()
                    while (--i >= 0) {
                        val item = presenter.messageList.get(i) as PublicMessage
                        if (item !is PublicAreaMessageItem
                            || item.message.getMessageId() != (event.oldMessage as BaseMessage2).getMessageId()) {
                            continue
                        }
                        // Before replacement, a whisper item drops its message id from
                        // ChatMessageIdHolder; the replacement is made with no payload.
                        if (item is WhisperMessageItem) {
                            ChatMessageIdHolder.messageIds.remove(item.message.baseMessage.messageId)
                        }
                        presenter.replaceItem(i, presenter.createItem(event.newMessage as BaseMessage2), null)
                        break
                    }
                    return Unit
                }
                Unit
            }
            52 -> {
                val presenter = l0 as PublicScreenPresenter
                val message = o as BaseMessage2
                // Scans newest first and removes only the first match, so an older item with the
                // same id stays.
                var i = presenter.messageList.size() - 1
                while (i >= 0) {
                    val item = presenter.messageList.get(i) as PublicMessage
                    if (item !is PublicAreaMessageItem || item.message.getMessageId() != message.getMessageId()) {
                        i--
                        continue
                    }
                    // A removed comment item drops its chat id from ChatMessageMocker.chatIds.
                    if (item is CommentMessageItem) {
                        ChatMessageMocker.chatIds.remove((item.message as ChatMessage).chatId)
                    }
                    // The item is disposed, then its index is looked up again and used to remove
                    // it from both the list and the view. The view removal is skipped when there
                    // is no view or the index is -1.
                    item.dispose()
                    val index = presenter.messageList.indexOf(item)
                    presenter.messageList.remove(item)
                    val view = presenter.mView
                    if (view != null && index != -1) {
                        (view as PublicScreenView).removeItemAt(index)
                    }
                    break
                }
                Unit
            }
            53 -> {
                val presenter = l0 as PublicScreenPresenter
                val message = o as BaseMessage2
                // Same removal as case 52, except that whisper items clear their id from
                // ChatMessageIdHolder, instead of comment items clearing their chat id.
                var i = presenter.messageList.size() - 1
                while (i >= 0) {
                    val item = presenter.messageList.get(i) as PublicMessage
                    if (item !is PublicAreaMessageItem || item.message.getMessageId() != message.getMessageId()) {
                        i--
                        continue
                    }
                    if (item is WhisperMessageItem) {
                        ChatMessageIdHolder.messageIds.remove(item.message.baseMessage.messageId)
                    }
                    item.dispose()
                    val index = presenter.messageList.indexOf(item)
                    presenter.messageList.remove(item)
                    val view = presenter.mView
                    if (view != null && index != -1) {
                        (view as PublicScreenView).removeItemAt(index)
                    }
                    break
                }
                Unit
            }
            54 -> {
                val presenter = l0 as PublicScreenPresenter
                // Extended-screen changes need both the list view and the screen state; without
                // them the event is ignored.
                if (presenter.listView != null && presenter.screenState != null) {
                    // The state is compared with ==; values other than SHOW, HIDE and DRAGGING
                    // change nothing.
                    if (o == ExtendedScreenState.SHOW) {
                        val dataChannel: DataChannel? = presenter.dataChannel
                        if (dataChannel == null) {
                            return Unit
                        }
                        // Extended mode is entered when the channel's LiveExtendedScreenType
                        // equals the presenter's extended mode, and exited otherwise;
                        // screenState.extendedMode follows. The fold state only chooses between
                        // start(8) and stop(8).
                        val screenType = dataChannel.get(LiveExtendedScreenType::class.java)
                        val mode = presenter.getExtendedScreenMode()
                        if (presenter.isFolded()) {
                            presenter.start(8)
                        } else {
                            presenter.stop(8)
                        }
                        if (screenType == mode) {
                            presenter.listView.enterExtendedMode()
                            presenter.screenState.extendedMode = true
                        } else {
                            presenter.listView.exitExtendedMode()
                            presenter.screenState.extendedMode = false
                        }
                    } else if (o == ExtendedScreenState.HIDE) {
                        // On HIDE the fold state decides both steps: folded stops and exits
                        // extended mode, unfolded starts and enters it. screenState is kept in
                        // step with the list view.
                        if (presenter.isFolded()) {
                            presenter.stop(8)
                            presenter.listView.exitExtendedMode()
                            presenter.screenState.extendedMode = false
                        } else {
                            presenter.start(8)
                            presenter.listView.enterExtendedMode()
                            presenter.screenState.extendedMode = true
                        }
                    } else if (o == ExtendedScreenState.DRAGGING) {
                        // Dragging only calls start(8) and leaves the extended mode flag
                        // unchanged.
                        presenter.start(8)
                    }
                    return Unit
                }
                Unit
            }
            55 -> {
                val presenter = l0 as PublicScreenPresenter
                val count = o as Int
                // A zero or negative count is ignored, and the interval stays as it was.
                if (count > 0) {
                    presenter.setMessageInterval(count)
                    // With slow mode active and a positive duration, both runnables are removed
                    // from the work handler before the slow mode runnable is posted again after
                    // slowModeDelay. The old scheduled runs are dropped and the slow mode tip is
                    // refreshed.
                    if (presenter.slowModeSeconds > 0 && presenter.slowModeActive) {
                        presenter.messageHandler.workHandler.removeCallbacks(presenter.refreshRunnable)
                        presenter.messageHandler.workHandler.removeCallbacks(presenter.slowModeRunnable)
                        val handler: MessageHolder = presenter.messageHandler
                        val runnable = presenter.slowModeRunnable
                        handler.postDelayed(presenter.slowModeDelay, runnable)
                        presenter.updateSlowModeTip(presenter.messageChannel)
                    }
                }
                null
            }
            56 -> {
                val presenter = l0 as PublicScreenPresenter
                val user = o as User
                // The enter message needs an enabled screen, enter messages on, a recycle caused
                // by a room change, and no earlier showing. enterMessageShown is set first, so
                // later calls skip it.
                if (!presenter.screenState.disabled && presenter.enterMessageEnabled) {
                    val source = presenter.recycleSource
                    if (source != null && source == RecycleSource.FROM_ROOM_CHANGE && !presenter.enterMessageShown) {
                        presenter.enterMessageShown = true
                        val delay = presenter.enterMessageConfig.delay
                        // A delay of 0 or less builds the member message now, posts it through the
                        // message handler and returns early. A positive delay instead posts a
                        // runnable with the user to the UI handler; for example, a delay of 500
                        // waits 500 ms.
                        if (delay <= 0L) {
                            val room = presenter.room
                            val message: MemberMessage = ChatMessageFactory.createMemberMessage(room.decisions, room.getId(), user,
                                presenter.enterScene, presenter.enterExtra)
                            presenter.messageHandler.post(ARunnableS10S0310000_19(presenter, message, false, null, 1))
                            return null
                        }
                        val handler: MessageHolder = presenter.messageHandler
                        val runnable = ARunnableS83S0200000_17(presenter, user, 40)
                        PlatformCalls.postDelayed(delay, handler.uiHandler, runnable)
                    }
                }
                null
            }
            57 -> {
                val presenter = l0 as PublicScreenPresenter
                val event = o as PlayBoundary
                if (event.oldMessage != null && event.newMessage != null && presenter.mView != null && presenter.screenState != null) {
                    var i = presenter.messageList.size()
                    while (--i >= 0) {
                        val item = presenter.messageList.get(i) as PublicMessage
                        if (item !is PublicAreaMessageItem
                            || item.message.getMessageId() != (event.oldMessage as BaseMessage2).getMessageId()) {
                            continue
                        }
                        if (item is CommentMessageItem) {
                            ChatMessageMocker.chatIds.remove((item.message as ChatMessage).chatId)
                        }
                        if (LivePublicScreenSelfCommentUpdateOptSetting.INSTANCE.isAvatarOptEnabled()) {
                            presenter.replaceItem(i, presenter.createItem(event.newMessage as BaseMessage2), AvatarUpdatePayload())
                        } else {
                            presenter.replaceItem(i, presenter.createItem(event.newMessage as BaseMessage2), null)
                        }
                        break
                    }
                    return Unit
                }
                Unit
            }
            58 -> {
                val presenter = l0 as PublicScreenPresenter
                // Pending messages are flushed only on PAY_SUCCESS and only when some exist. They
                // are copied into a new list and the pending collection is cleared before
                // addMessages, so the list handed over is separate from the cleared one.
                if (o == PaidEventStatus.PAY_SUCCESS && !presenter.pendingMessages.isEmpty()) {
                    val list = ArrayList<Any?>()
                    list.addAll(presenter.pendingMessages)
                    presenter.pendingMessages.clear()
                    presenter.addMessages(list)
                }
                null
            }
            59 -> {
                val widget = l0 as VideoWidget
                val b = o as Boolean
                // xor switches the mirror only when the requested state differs from the current
                // one. For example, true while not mirrored switches; true while mirrored does
                // nothing.
                if (b xor widget.mirrored) {
                    widget.mirrorHelper.switchMirror()
                }
                Unit
            }
            60 -> {
                // Here l0 is the data channel itself; the boolean sets the visibility of the music
                // entry's red dot.
                InteractionWidgetType.MUSIC.setRedDotVisible(l0 as DataChannel, o as Boolean)
                Unit
            }
            61 -> {
                val widget = l0 as VideoWidget
                // Ignores o and unloads the music entry on the widget's data channel.
                InteractionWidgetType.MUSIC.unload(widget.dataChannel)
                Unit
            }
            62 -> {
                val widget = l0 as VideoWidget
                val direction = o as String
                val isFront = widget.cameraController.isFront
                // "front" switches only from the back camera and "back" only from the front one.
                // "reverse" always switches, and any other string does nothing.
                if (direction == "front" && !isFront || direction == "back" && isFront || direction == "reverse") {
                    widget.cameraController.switchCamera()
                }
                Unit
            }
            63 -> {
                val widget = l0 as CommentWidget
                val request = o as TooltipRequest
                val dataChannel = widget.dataChannel
                val view = widget.view
                val commentVisible = ViewUtils.isVisible(widget.commentContainer)
                // This callback is passed to TipsShowCallback when a new transition is built
                // below.
                val callback = AObjectS379S0100000_17(widget, 29)
                // The queued animation path runs only with the optimization enabled, in a
                // non-landscape room, with the toolbar not marked hidden and the keyboard not
                // marked shown. A missing channel value counts as allowed, since only an explicit
                // false or true blocks. Every other outcome calls onEnd at once.
                if (LiveToolbarLoadOptimizeSetting.INSTANCE.enableAnimationOptimize(dataChannel) && !ViewUtils.isLandscapeRoom(dataChannel)
                    && dataChannel.get(ToolbarVisibleChannel::class.java) != false
                    && dataChannel.get(KeyboardVisibleChannel::class.java) != true) {
                    if (view is ViewGroup) {
                        // TipsQueueManager is shared static state. lastWidth starts from the
                        // view's width the first time, then each request stores its own width, and
                        // widthChanged compares against the previous request's width.
                        if (TipsQueueManager.lastWidth == 0) {
                            TipsQueueManager.lastWidth = view.width
                        }
                        val width = request.width
                        val widthChanged = width != TipsQueueManager.lastWidth
                        TipsQueueManager.lastWidth = width
                        val current = TipsQueueManager.current
                        val currentKey = current?.request?.key
                        // When the running tip has the same key and the opposite action, the
                        // running change is stopped and finished, and this request ends at once. A
                        // show followed by a hide for one key therefore cancels out.
                        if (currentKey == request.key) {
                            val currentAction = TipsQueueManager.current?.request?.action
                            // The running animation is the exact opposite of this request: cancel both.
                            if (currentAction == request.action.converse()) {
                                _1593.LIZIZ(view)
                                TipsQueueManager.finish(view)
                                request.onEnd?.invoke()
                                return Unit
                            }
                        }
                        val latest = TipsQueueManager.current
                        val latestKey = latest?.request?.key
                        // With the same key and the same action as the running tip, the running
                        // item adopts the newer request and this call returns without calling
                        // onEnd.
                        if (latestKey == request.key) {
                            val head = TipsQueueManager.current
                            val headAction = head?.request?.action
                            if (headAction == request.action) {
                                if (head != null) {
                                    head.request = request
                                }
                                return Unit
                            }
                        }
                        // A queued opposite request for the same key cancels against this one: the
                        // queued item is dropped and this request ends without animating.
                        val opposite = TipsQueueManager.pending.firstOrNull {
                            it.request.key == request.key && it.request.action == request.action.converse()
                        }
                        if (opposite != null) {
                            request.onEnd?.invoke()
                            TipsQueueManager.pending.remove(opposite)
                            return Unit
                        }
                        val same = TipsQueueManager.pending.firstOrNull {
                            it.request.key == request.key && it.request.action == request.action
                        }
                        // A queued request with the same key and action is updated in place, so no
                        // duplicate is queued.
                        if (same != null) {
                            same.request = request
                        } else if (!commentVisible && request.width >= DensityConverter.dpToPx(72.0f)) {
                            // The request ends without animation in three cases: the width is
                            // unchanged, the view is already in the requested state (attached and
                            // VISIBLE for SHOW, GONE for HIDE), or a detached view is being
                            // hidden.
                            if (!widthChanged) {
                                request.onEnd?.invoke()
                            } else if (request.view.isAttachedToWindow && request.view.visibility == 0 && request.action == TipsVisibility.SHOW
                                || request.view.visibility == 8 && request.action == TipsVisibility.HIDE) {
                                request.onEnd?.invoke()
                            } else if (!request.view.isAttachedToWindow && request.action == TipsVisibility.HIDE) {
                                request.onEnd?.invoke()
                            } else {
                                val transition = _15Pq()
                                transition.LIZ(TipsShowCallback(view, callback))
                                // If nothing is running, this request becomes current, its change
                                // is applied and its transition is started on the view. Otherwise
                                // it waits in the pending queue.
                                if (TipsQueueManager.current == null) {
                                    TipsQueueManager.current = TipsQueueItem(request, transition)
                                    TipsQueueManager.applyChange(view, request)
                                    val task = TipsQueueManager.current
                                    _1593.LIZ(view, task?.transition)
                                } else {
                                    TipsQueueManager.pending.offer(TipsQueueItem(request, transition))
                                }
                            }
                        } else {
                            request.onEnd?.invoke()
                        }
                    } else {
                        request.onEnd?.invoke()
                    }
                } else {
                    request.onEnd?.invoke()
                }
                Unit
            }
            64 -> {
                val widget = l0 as CommentWidget
                // true hides the comment widget and false shows it.
                if (o as Boolean) {
                    widget.hide()
                } else {
                    widget.show()
                }
                Unit
            }
            // Writes the flag into the slot context's config.
            65 -> {
                (l0 as SlotContext).config.enabled = o as Boolean
                Unit
            }
            66 -> {
                val view = l0 as DonationStickerView2
                // Stores the event's value as the sticker state.
                view.stickerState = (o as ShowEvent).value
                Unit
            }
            67 -> {
                val widget = l0 as ClearScreenUserInfoWidget
                val event = o as ClearScreenLayoutEvent
                val isClear = event.isClear
                // Events from a FoldStateMarker source cannot enter clear mode, and an event that
                // matches the current state is ignored. A fold event with isClear false still
                // exits clear mode.
                if ((event.source !is FoldStateMarker || !isClear) && isClear != widget.isClearScreen) {
                    widget.isClearScreen = isClear
                    // Cancels running animations before the new state is applied.
                    widget.cancelAnimations()
                    val animate = event.source.animate
                    if (widget.isClearScreen) {
                        // Sizes and visibilities are recorded before anything is hidden, so they
                        // describe the layout as it was before clear mode.
                        widget.followWidth = widget.followView.measuredWidth
                        widget.followHeight = widget.followView.measuredHeight
                        widget.avatarVisibility = widget.avatarView.visibility
                        widget.nameVisibility = widget.nameView.visibility
                        widget.followVisibility = widget.followView.visibility
                        widget.badgeVisibility = widget.badgeView.visibility
                        widget.rankVisibility = widget.rankView.visibility
                        widget.tagVisibility = widget.tagView.visibility
                        if (LiveUserNameClearScreenOptSetting.INSTANCE.enable()) {
                            widget.nameMaxWidth = widget.nicknameView.maxWidth
                        }
                        // With animation, the enter animation is played; without it, the views are
                        // changed immediately below.
                        if (animate) {
                            widget.playEnterAnimation()
                        } else {
                            AnimatorSet()
                            // A follow button that was already GONE is hidden alone. Otherwise
                            // avatar, name, badge, tag and rank also go GONE, and the extra
                            // container is set to alpha 0.
                            if (widget.followVisibility == 8) {
                                widget.hideFollowButton()
                            } else {
                                widget.hideFollowButton()
                                ViewUtils.setGone(widget.avatarView)
                                ViewUtils.setGone(widget.nameView)
                                ViewUtils.setGone(widget.badgeView)
                                ViewUtils.setGone(widget.tagView)
                                ViewUtils.setGone(widget.rankView)
                                val container = widget.extraContainer
                                if (container != null) {
                                    PlatformCalls.applyAlpha(container, 0.0f)
                                }
                            }
                            // Likes are disabled, the follow helper's icon is hidden, and clear
                            // mode is set before the layout is updated.
                            widget.setLikeEnabled(false)
                            val followHelper: ClearScreenFollowWidget? = widget.followHelper
                            if (followHelper != null) {
                                followHelper.hidden = true
                                val icon = followHelper.iconView
                                if (icon != null) {
                                    ViewVisibility.setVisibility(8, icon)
                                }
                            }
                            widget.setClearMode(true)
                            ViewUtils.setGone(widget.liveTagView)
                            ViewUtils.setGone(widget.subscribeView)
                            widget.updateLayout()
                            widget.notifyLayout(4096)
                        }
                        // The clear-screen event is logged on every entry into clear mode,
                        // animated or not, with the event's clear type.
                        val log = LiveEventFactory.create("livesdk_clear_screen_anchor_show")
                        log.put(event.clearType, "clear_type")
                        log.withDataChannel(widget.dataChannel)
                        log.send()
                    } else {
                        widget.exitClearScreen()
                    }
                }
                null
            }
            // Case 68 does nothing and returns Unit.
            68 -> Unit
            69 -> {
                val widget = l0 as LiveRoomUserInfoWidget
                // The follow guide is refreshed only while its view is VISIBLE (0).
                if (widget.followGuideView.visibility == 0) {
                    widget.refreshFollowGuide()
                }
                Unit
            }
            70 -> {
                (l0 as LiveRoomUserInfoWidget).onRoomUpdated()
                Unit
            }
            71 -> {
                val widget = l0 as LiveRoomUserInfoWidget
                // Adds one to the stored like count; the pro time refresh runs only when its
                // setting is nonzero.
                widget.setLikeCount(widget.likeCount + 1L)
                if (LiveProTimeExpSetting.INSTANCE.getValue() != 0) {
                    widget.refreshProTime()
                }
                Unit
            }
            72 -> {
                (l0 as LiveRoomUserInfoWidget).onLiveStateChanged(o as Boolean)
                Unit
            }
            73 -> {
                val widget = l0 as LiveRoomUserInfoWidget
                // Same check as case 69: refresh only while the follow guide view is VISIBLE.
                if (widget.followGuideView.visibility == 0) {
                    widget.refreshFollowGuide()
                }
                Unit
            }
            74 -> {
                val widget = l0 as LiveRoomUserInfoWidget
                val b = o as Boolean
                // Picks the first visible like view, in the order avatar, name, badge. With none
                // visible there is no animation to stop.
                val animView: ColdCachePool?
                if (ViewUtils.isVisible(widget.avatarLikeView)) {
                    animView = widget.avatarLikeView
                } else if (ViewUtils.isVisible(widget.nameLikeView)) {
                    animView = widget.nameLikeView
                } else if (ViewUtils.isVisible(widget.badgeLikeView)) {
                    animView = widget.badgeLikeView
                } else {
                    animView = null
                }
                // true pauses the like controller and the helper at once. false unpauses the
                // helper at once but resumes the controller through its handler 2000 ms later.
                if (b) {
                    widget.likeController.paused = true
                    if (animView != null) {
                        animView.stopAnimation()
                    }
                    val helper: UserInfoLikeHelper? = widget.likeHelper
                    if (helper != null) {
                        helper.paused = true
                    }
                } else {
                    val controller: FrameManager = widget.likeController
                    PlatformCalls.postDelayed(2000L, controller.handler, controller.resumeRunnable)
                    val helper: UserInfoLikeHelper? = widget.likeHelper
                    if (helper != null) {
                        helper.paused = false
                    }
                }
                Unit
            }
            75 -> {
                val widget = l0 as LiveRoomUserInfoWidget
                // An unblocked guide replaces the current one: the old guide is dismissed, a
                // running animator is ended, and the new guide is registered with receive and then
                // ready. Any pending task is cleared.
                val message = o as GuideMessage?
                if (!widget.isGuideBlocked(message)) {
                    widget.dismissGuide()
                    if (widget.isGuideAnimating()) {
                        widget.guideAnimator.end()
                    }
                    val guide = LiveUserInfoGuide(message, widget, widget.view)
                    widget.followGuide = guide
                    val manager = MsgNotifyLifecycleManager.instance
                    val dataChannel = widget.dataChannel
                    MsgNotifyLifecycleManager.receive(dataChannel, widget, guide)
                    widget.guideMessage = message
                    manager.ready(widget.dataChannel, widget, widget.followGuide, null)
                    widget.pendingTask = null
                }
                // Receipt is logged even when the guide is blocked, as long as the message and its
                // base message exist.
                if (message != null && message.baseMessage != null) {
                    val style = message.displayStyle.toInt()
                    // Display styles 6, 7 and 8 map to named guide styles; any other value logs an
                    // empty style.
                    val guideStyle = when (style) {
                        6 -> "follow_guide_shake"
                        7 -> "follow_guide_expand"
                        8 -> "follow_guide_expand_all"
                        else -> ""
                    }
                    val log = LiveEventFactory.create("livesdk_follow_popup_receive")
                    log.put(guideStyle, "follow_guide_style")
                    log.put(message.baseMessage.logId, "notification_request_id")
                    log.put(message.scene, "notification_type")
                    log.put(message.displayStyle, "style")
                    log.put("portrait", "room_orientation")
                    log.withDataChannel(widget.dataChannel)
                    log.send()
                }
                Unit
            }
            76 -> {
                val widget = l0 as LiveRoomUserInfoWidget
                val event = o as ProfileSheetEvent
                // Only type 1 events are handled. Without animation the border is updated
                // directly. An animated update needs the like container, controller and data
                // channel, and does nothing if any is missing.
                if (event.type == 1) {
                    if (!event.animated) {
                        val info: BorderInfo = event.borderInfo
                        widget.updateBorder(info, false, false)
                    } else if (widget.likeContainer != null && widget.likeController != null && widget.dataChannel != null) {
                        val nicknameView: AppCompatTextView? = widget.nicknameView
                        // A missing nickname view gives an empty nickname.
                        val nickname = if (nicknameView != null) nicknameView.text.toString() else ""
                        val startCallback = AObjectS295S0200000_17(event, widget, 3)
                        val finishCallback = AObjectS379S0100000_17(widget, 31)
                        val duration = 10720L
                        // A follow animation with a follow guide animator enqueues variant 0 with
                        // the finish callback; any other case enqueues variant 1 with the start
                        // callback. Both use the same duration.
                        if (event.followAnim && widget.followGuideAnim != null) {
                            widget.likeController.enqueue(duration, AObjectS42S1300000_17(widget, nickname, event, finishCallback, 0))
                        } else {
                            widget.likeController.enqueue(duration, AObjectS42S1300000_17(widget, nickname, event, startCallback, 1))
                        }
                    }
                }
                Unit
            }
            77 -> {
                val widget = l0 as LiveRoomUserInfoWidget
                val helper: UserInfoLikeHelper = widget.likeHelper
                val params = LiveHostAutoAdaptiveParams.INSTANCE
                helper.selfLikeAnimDisabled = params.isDisable("self_like_avatar")
                widget.likeHelper.selfLikeAvatarDisabled = params.isDisable("self_like_avatar")
                Unit
            }
            78 -> {
                val widget = l0 as LiveRoomUserInfoWidget
                val event = o as OnlineRankWidthEvent
                val layoutParams = widget.nameContainer.layoutParams as _151y
                val maxWidth: Int
                // An existing max width above 200 dp is kept as is; only smaller values are
                // recomputed from the screen width.
                if (layoutParams.matchConstraintMaxWidth > DisplayUtils.dp2px(200.0f).toInt()) {
                    maxWidth = layoutParams.matchConstraintMaxWidth
                } else {
                    val screenWidth = DisplayUtils.getScreenWidth()
                    var startMargin = LiveRoomUserInfoWidget.VARIABLE_MARGIN
                    var skylightLeftMargin = LiveRoomUserInfoWidget.SKYLIGHT_LEFT_MARGIN
                    val setting = LiveMainFrameworkUpdateTopOneLineSizeConfigSetting.INSTANCE
                    // With the layout setting enabled, the start and skylight margins come from
                    // it, defaulting to 20 dp and 12 dp.
                    if (setting.enable()) {
                        startMargin = DisplayUtils.dp2px(setting.variableMarginOrDefault(20).toFloat()).toInt()
                        skylightLeftMargin = DisplayUtils.dp2px(setting.skylightLeftMarginOrDefault(12).toFloat()).toInt()
                    }
                    // Available width is the screen width minus both margins, the avatar width and
                    // the end padding. When the skylight is visible, its width and right margin
                    // are subtracted too.
                    var available = (screenWidth - startMargin - skylightLeftMargin - LiveRoomUserInfoWidget.AVATAR_WIDTH
                            - LiveRoomUserInfoWidget.END_PADDING).toFloat()
                    val dataChannel = widget.dataChannel
                    if (dataChannel != null && true == dataChannel.get(SkylightVisibleChannel::class.java)) {
                        val skylightRightMargin = setting.skylightRightMarginOrDefault(12)
                        available = available - LiveRoomUserInfoWidget.SKYLIGHT_WIDTH
                        available = available - DisplayUtils.dp2px(skylightRightMargin.toFloat()).toInt()
                    }
                    // An unmeasured follow view (width 0 or less) falls back to the default width.
                    // In big font mode with its setting on, the view is measured instead.
                    var followWidth = widget.followView.width
                    if (followWidth <= 0) {
                        followWidth = DisplayUtils.dp2px(LiveRoomUserInfoWidget.FOLLOW_DEFAULT_WIDTH.toFloat()).toInt()
                    }
                    if (FontScaleHelper.instance.isBigFontMode() && LiveFollowBigWordModeOptEnableSetting.INSTANCE.enable()) {
                        widget.followView.measure(0, 0)
                        followWidth = widget.followView.measuredWidth
                    }
                    // The minimum width is 48 dp plus the follow width plus the nickname minimum,
                    // which defaults to 45 dp.
                    var minWidth = DisplayUtils.dp2px(48.0f).toInt() + followWidth +
                            DisplayUtils.dp2px(setting.nickNameMinWidthOrDefault(45).toFloat()).toInt()
                    // With shrink enabled, shrink is turned off when available minus minimum is
                    // less than the rank width, and turned on otherwise. The follow view is then
                    // measured again and the minimum recomputed.
                    if (LiveMainFrameUpdateFontOptSetting.INSTANCE.shrinkFollow()) {
                        if (available - minWidth < event.width) {
                            widget.setFollowShrink(false)
                        } else {
                            widget.setFollowShrink(true)
                        }
                        widget.followView.measure(0, 0)
                        val measuredWidth = widget.followView.measuredWidth
                        minWidth = DisplayUtils.dp2px(48.0f).toInt() + measuredWidth +
                                DisplayUtils.dp2px(setting.nickNameMinWidthOrDefault(45).toFloat()).toInt()
                    }
                    // Worked example: available 700, rank width 200 and minimum 300 give remaining
                    // 500. If 200 dp is 600 px, the result is max(300, min(600, 500)) = 500. The
                    // minimum wins when the rank leaves less room.
                    val remaining = available - event.width
                    maxWidth = Math.max(minWidth.toFloat(), Math.min(DisplayUtils.dp2px(200.0f).toInt().toFloat(), remaining)).toInt()
                }
                // Layout params are written only when the value changes. The nickname view's max
                // width follows when the big-word setting is on.
                if (widget.nameMaxWidth != maxWidth) {
                    widget.nameMaxWidth = maxWidth
                    val params = widget.nameContainer.layoutParams as _151y
                    if (params.matchConstraintMaxWidth != maxWidth) {
                        params.matchConstraintMaxWidth = maxWidth
                        if (LiveFollowBigWordModeOptEnableSetting.INSTANCE.enable()) {
                            widget.nicknameView.setMaxWidth(maxWidth)
                        }
                        PlatformCalls.setLayoutParams(params, widget.nameContainer)
                    }
                }
                null
            }
            79 -> {
                val widget = l0 as LiveRoomNotifyWidget
                val message = o as RoomNotifyMessage
                // With onlySelfNotify, an anchor sees every notification. Anyone else, including
                // when there is no data channel, sees only messages whose sender id equals the
                // current user's id; a null sender id is dropped.
                if (widget.onlySelfNotify) {
                    val dataChannel = widget.dataChannel
                    if (dataChannel == null || true != dataChannel.get(UserIsAnchorChannel::class.java)) {
                        val userId = message.from_user_id
                        if (userId == null || userId != UserService.getInstance().user().getCurrentUserId()) {
                            return Unit
                        }
                    }
                }
                widget.showNotify(message)
                Unit
            }
            // Queues the notification instead of showing it, and returns null.
            80 -> {
                (l0 as LiveRoomNotifyWidget).enqueueNotify(o as RoomNotifyMessage)
                null
            }
            81 -> {
                val widget = l0 as PublicScreenWidget
                val event = o as NotifyItem
                // Animated changes either use the view's property animator, cancelled first so the
                // new alpha target replaces a running one, or a new ObjectAnimator from a fixed
                // start alpha. Both use the shared layered-element duration.
                if (event.animate) {
                    if (LiveConflictAvoidInputAnimOpt.INSTANCE.enable()) {
                        val animator: ViewPropertyAnimator = widget.contentLayout.animate()
                        animator.cancel()
                        if (event.hide) {
                            animator.alpha(0.0f)
                        } else {
                            animator.alpha(1.0f)
                        }
                        animator.setDuration(LayeredElementConfigSetting.getValue().getAnimationDuration())
                        animator.start()
                    } else {
                        val hide = event.hide
                        val layout = widget.contentLayout
                        val animator: ObjectAnimator = if (hide) {
                            ObjectAnimator.ofFloat(layout, View.ALPHA, 1.0f, 0.0f)
                        } else {
                            ObjectAnimator.ofFloat(layout, View.ALPHA, 0.0f, 1.0f)
                        }
                        animator.setDuration(LayeredElementConfigSetting.getValue().getAnimationDuration())
                        PlatformCalls.startAnimator(animator)
                    }
                } else {
                    // Without animation, alpha is set straight to 1 to show or 0 to hide.
                    PlatformCalls.setAlpha(widget.contentLayout, if (!event.hide) 1.0f else 0.0f)
                }
                Unit
            }
            82 -> {
                val builder = o as SpannableStringBuilder
                val item = l0 as WhisperMessageItem
                item.content = builder
                // The content is always stored, but the display text and the row refresh happen
                // only while the item has an adapter.
                if (item.getMessageAdapter() != null) {
                    item.displayText = builder
                    item.getMessageAdapter().notifyItemChanged(item)
                }
                Unit
            }
            83 -> {
                val item = l0 as CommentMessageItem
                val builder = o as SpannableStringBuilder
                item.nameText = builder
                // The name text is stored even without an adapter. With one, it becomes the
                // display text, is applied, and the row is refreshed.
                if (item.adapter != null) {
                    item.displayText = builder
                    item.applyNameText(item.nameText)
                    item.adapter.notifyItemChanged(item)
                }
                Unit
            }
            84 -> {
                val item = l0 as CommentMessageItem
                val builder = o as SpannableStringBuilder
                // Content text is stored and applied whether or not an adapter is attached; only
                // the refresh needs one.
                item.contentText = builder
                item.applyContentText(builder)
                val adapter: CommentAdapterHost? = item.adapter
                if (adapter != null) {
                    adapter.notifyItemChanged(item)
                }
                Unit
            }
            85 -> {
                val item = l0 as CommentMessageItem
                val model = o as EmoteModel
                // Loads the emote with a callback bound to this item.
                item.loadEmote(model, CommentApplyCallback(item))
                Unit
            }
            else -> null
        }
    }
}
