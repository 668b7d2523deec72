/*
 * Sends clicks from many live-room UI objects through one listener class. The constructor stores a
 * target object in l0 and an integer selector in `$t`, and onClick passes control to the matching
 * static handler in the companion object. Each handler casts l0 to the one type it expects, so the
 * selector and the object supplied together at construction must agree, or the cast throws
 * ClassCastException on click. The handlers dismiss popups, notify data channels, open URIs
 * through services from ServiceLocator, and log analytics events. The longest handler, selector
 * 106, routes an announcement click by URI host and updates frequency-control state before it
 * reports the click.
 */
package Y

import app.ui.ViewUtils
import app.ui.StringBuilderUtils
import app.ui.LiveEventFactory
import app.ui.RoomControlState
import app.ui.RoomIdChannel
import app.ui.EnterParams
import app.ui.RoomSetting
import app.ui.MuteVideoPayload
import app.ui.AdvancedMessageEventReporter
import app.ui.LiveFrameReporter
import app.ui.VisualEffectPopup
import app.ui.AlertDialogBuilder
import app.ui.GiftPollTracker
import app.ui.MsgNotifyLifecycleManager
import app.ui.FunkitIconEntrance
import app.ui.SettingsHolder
import app.ui.DialogCallbacks
import app.ui.FansClubEventReporter
import app.ui.GiftGalleryStartListener
import Y.ServiceLocator
import app.ui.LogWrapper
import app.ui.LiveDanceReporter
import app.ui.UrlBuilder
import app.ui.EventBus
import app.ui.Logger
import app.ui.ToastUtils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.gift.ResetSilentTimerEvent
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.common.TextHeaderClickEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.common.ui.TextHeaderDisplayWidget
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveAnchorMuteVideoEvent
import com.bytedance.android.live.slot.FrameL3SlotWidget
import com.bytedance.android.livesdk.dataChannel.TurnOnVisualRelatedFunctionEvent
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.function.LiveRoomNotifyWidget
import com.bytedance.android.livesdk.interaction.poll.ui.GiftPollWarnDialog
import com.bytedance.android.livesdk.livesetting.gift.GiftAdvancedNotificationSceneConfig
import com.bytedance.android.livesdk.livesetting.privilege.LiveAnnouncementNeedJumpAlert
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.superfans.goal.SuperFansGoalJoinDialog
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0

// Shared click listener; `$t` selects which static handler runs for the object held in l0.
class ACListenerS136S0100000_17(o: Any?, i: Int) : View.OnClickListener {
    /**
     * Set once at construction and never changed, so one instance always runs the same handler.
     */
    @JvmField
    val `$t`: Int = i

    /**
     * Declared var and read by each handler at click time, so whatever l0 holds when the click
     * happens is what gets cast.
     */
    @JvmField
    var l0: Any? = o

    override fun onClick(view: View) {
        // The when has no else branch, so a selector other than 0, 1, 10, 11 or 100 through 109
        // makes the click do nothing.
        when (`$t`) {
            0 -> `onClick$0`(this, view)
            1 -> `onClick$1`(this, view)
            10 -> `onClick$10`(this, view)
            11 -> `onClick$11`(this, view)
            100 -> `onClick$100`(this, view)
            101 -> `onClick$101`(this, view)
            102 -> `onClick$102`(this, view)
            103 -> `onClick$103`(this, view)
            104 -> `onClick$104`(this, view)
            105 -> `onClick$105`(this, view)
            106 -> `onClick$106`(this, view)
            107 -> `onClick$107`(this, view)
            108 -> `onClick$108`(this, view)
            109 -> `onClick$109`(this, view)
        }
    }

    /**
     * Handlers take the listener as an argument instead of capturing state, and read their target
     * from its l0 field.
     */
    companion object {
        /**
         * Makes the xf0 view inside the popup's content view visible, then dismisses the popup.
         */
        @JvmStatic
        fun `onClick$0`(listener: ACListenerS136S0100000_17, view: View) {
            (listener.l0 as VisualEffectPopup).apply {
                ViewUtils.setViewVisibility(View.VISIBLE, contentView.findViewById(R.id.xf0))
                dismiss()
            }
        }

        /**
         * Turns the camera on from the visual-effect toast. It first records the state change in
         * two places: the global EventBus and the popup's channel. It then hides the toast, shows
         * the xf0 view, asks IInteractService to turn on the camera, and logs the shortcut click.
         */
        @JvmStatic
        fun `onClick$1`(listener: ACListenerS136S0100000_17, view: View) {
            (listener.l0 as VisualEffectPopup).apply {
                EventBus.getInstance().post(RoomControlState(40))
                // The payload passes true with a reason string, and it is written before
                // turnOnCamera is called on the next lines.
                channel.put(MultiLiveAnchorMuteVideoEvent::class.java, MuteVideoPayload(true, "business_mute_click_visual_related_toast"))
                channel.put(TurnOnVisualRelatedFunctionEvent::class.java, true)
                setToastVisible(false)
                ViewUtils.setViewVisibility(View.VISIBLE, contentView.findViewById(R.id.xf0))
                ServiceLocator.getService(IInteractService::class.java).turnOnCamera()
                LiveEventFactory.createEvent("livesdk_tips_shortcut_click").apply {
                    setDataChannelLogs(channel)
                    setEventPage("live_take_detail")
                    // Throughout this file putValue takes the value first and the key second, so
                    // this records action_name = turn_on_camera.
                    putValue("turn_on_camera", "action_name")
                }.eventLogger()
            }
        }

        /**
         * Logs the click and then fires TextHeaderClickEvent on the widget's data channel; when
         * that channel is null, the safe call skips the notification.
         */
        @JvmStatic
        fun `onClick$10`(listener: ACListenerS136S0100000_17, view: View) {
            LogWrapper.log("click textHeaderEditText", "TextHeaderDisplayWidget", 2)
            (listener.l0 as TextHeaderDisplayWidget).dataChannel?.notifyEvent(TextHeaderClickEvent::class.java)
        }

        /**
         * If the slot data supplies an animation, it plays on the slot target with the during_live
         * tag. Otherwise the slot's scheme opens in the live browser with an empty Bundle. A null
         * or empty scheme leaves the click without effect.
         */
        @JvmStatic
        fun `onClick$11`(listener: ACListenerS136S0100000_17, view: View) {
            val widget = (listener.l0 as AObserverS181S0200000_17).l1 as FrameL3SlotWidget
            val anim = widget.slotData.obtainAnimation()
            if (anim != null) {
                anim.playAnimation(widget.slotTarget, "during_live")
            } else if (!TextUtils.isEmpty(widget.slotData.scheme)) {
                ServiceLocator.getService(IHostAction::class.java).openLiveBrowser(widget.slotData.scheme, Bundle(), widget.getContext())
            }
        }

        /**
         * Passes the click to the entrance's own onClick first, so the dance bubble report is sent
         * after whatever the entrance does with it. The report carries action_type=click in an
         * ordered map.
         */
        @JvmStatic
        fun `onClick$100`(listener: ACListenerS136S0100000_17, view: View) {
            (listener.l0 as FunkitIconEntrance).onClick(view)
            LiveDanceReporter.sendDanceEvent((listener.l0 as FunkitIconEntrance).dataChannel, "livesdk_multi_dance_bubble_show", linkedMapOf("action_type" to "click"))
        }

        @JvmStatic
        fun `onClick$101`(listener: ACListenerS136S0100000_17, view: View) {
            (listener.l0 as GiftGalleryStartListener).userInfoWidget.show()
        }

        /**
         * Resets the user-info widget's silent timer itself. ResetSilentTimerEvent goes to the
         * data channel only while the widget is not silenced, so a silenced widget keeps the reset
         * local.
         */
        @JvmStatic
        fun `onClick$102`(listener: ACListenerS136S0100000_17, view: View) {
            (listener.l0 as GiftGalleryStartListener).userInfoWidget.apply {
                resetSilentTimer()
                if (!silenced) {
                    dataChannel?.notifyEvent(ResetSilentTimerEvent::class.java)
                }
            }
        }

        /**
         * The generic cast is unchecked because of type erasure, so any Function0 stored in l0
         * passes here.
         */
        @JvmStatic
        fun `onClick$103`(listener: ACListenerS136S0100000_17, view: View) {
            (listener.l0 as Function0<Unit>).invoke()
        }

        /**
         * A null l0 or a null cancel callback does nothing. Any Exception thrown while fetching or
         * running the callback is logged through ViewUtils and not rethrown.
         */
        @JvmStatic
        fun `onClick$104`(listener: ACListenerS136S0100000_17, view: View) {
            try {
                (listener.l0 as DialogCallbacks?)?.getOnCancel()?.let {
                    it()
                    return
                }
            } catch (e: Exception) {
                ViewUtils.logException(e)
            }
        }

        /**
         * The confirm callback runs before the dialog is dismissed, and tracking runs last. That
         * means gift and checkBox are read after the dismissal.
         */
        @JvmStatic
        fun `onClick$105`(listener: ACListenerS136S0100000_17, view: View) {
            (listener.l0 as GiftPollWarnDialog).onConfirm?.invoke()
            GiftPollWarnDialog.dismissDialog(listener.l0 as GiftPollWarnDialog)
            (listener.l0 as GiftPollWarnDialog).apply {
                // A missing gift records id 0 and a missing checkbox records unchecked, so these
                // nulls do not block the tracking call.
                GiftPollTracker.trackAction(gift?.id ?: 0L, dataChannel, "confirm", checkBox?.isChecked ?: false)
            }
        }

        /**
         * Handles a click on the room announcement. It builds a URI from the current message's
         * schema and routes it by host: gift dialog links, room links, or anything else through
         * the action handler. After routing it records notify and advanced-message click data.
         */
        @JvmStatic
        fun `onClick$106`(listener: ACListenerS136S0100000_17, view: View) {
            val widget = listener.l0 as LiveRoomNotifyWidget
            val msg = widget.currentMessage
            // Stops when there is no current message or data channel, and the next check stops on
            // an empty schema. In these cases no click report is sent either.
            if (msg == null || widget.dataChannel == null) {
                return
            }
            val schema = msg.schema
            if (TextUtils.isEmpty(schema)) {
                return
            }
            val builder = UriProtector.parse(schema).buildUpon()
            builder.appendQueryParameter("gift_enter_from", "announcements")
            // Example: a global Room with liveTypeSandbox true gives is_sandbox=1. A missing Room
            // or a non-sandbox Room gives 0. gift_enter_from=announcements is always appended
            // before this.
            val sandboxRoom = DataChannelGlobal.GLOBAL.get(RoomSetting::class.java) as Room?
            builder.appendQueryParameter("is_sandbox", if (sandboxRoom != null && sandboxRoom.liveTypeSandbox) "1" else "0")
            val uri = builder.build()
            if ("webcast_gift_dialog" == uri.host) {
                // While the notification is on screen, the click closes it instead of following
                // the link. Pending animations and the reset and hide callbacks are removed first
                // so they do not run during the fade below.
                if (widget.isNotifyShown) {
                    widget.cancelAnimations()
                    HandlerHook.viewRemoveCallbacks(widget.notifyView, widget.resetTask)
                    HandlerHook.viewRemoveCallbacks(widget.notifyView, widget.hideTask)
                    // Frequency control applies only while ratioDisabled is false. It is limited
                    // to gift_broadcast messages that do not involve the current user, and it
                    // stores the widget's current ratio before comparing.
                    if (!widget.ratioDisabled && widget.isNotifyShown && widget.frequencyControlEnabled) {
                        val shownMessage = widget.currentMessage
                        if (shownMessage != null && TextUtils.equals(shownMessage.source, "gift_broadcast")
                                && !LiveRoomNotifyWidget.isSelfInvolved(widget.currentMessage)) {
                            SettingsHolder.ratioHolder.write(widget.currentRatio)
                            val minCount = SettingsHolder.minCountHolder.read().toInt()
                            val disableMinCount = widget.disableMinCount
                            // Close permanently once both the show count and the close ratio reach their limits
                            if (minCount >= disableMinCount) {
                                val currentRatio = widget.currentRatio
                                val disableRatio = widget.disableRatio
                                // Example: with disableMinCount 5, a stored count of 4 skips this
                                // block. A count of 5 or more reaches the ratio check, and only a
                                // current ratio at or above disableRatio logs the permanent close.
                                if (currentRatio >= disableRatio) {
                                    val closeMessage = widget.currentMessage
                                    if (closeMessage != null) {
                                        // Display pieces are read by position: index 2 gives the
                                        // anchor's user id and index 1 the gift id. Too few pieces
                                        // throws, and the catch then skips only this log, not the
                                        // flag set below.
                                        try {
                                            val baseMessage = closeMessage.baseMessage
                                            if (baseMessage != null) {
                                                val displayText = baseMessage.displayText
                                                if (displayText != null) {
                                                    val messageSet = displayText.pieces
                                                    val userId = closeMessage.from_user_id
                                                    val anchorId = messageSet[2].userValue.user.id
                                                    val giftId = messageSet[1].giftValue.giftId
                                                    val roomId = closeMessage.baseMessage.roomId
                                                    val interactService = ServiceLocator.getService(IInteractService::class.java)
                                                    val event = LiveEventFactory.createEvent("livesdk_annoucements_permanent_close")
                                                    event.setChannelGlobals()
                                                    event.putValue(interactService.getScene(), "scene")
                                                    event.putValue("gift", "reason")
                                                    event.putValue(giftId, "gift_id")
                                                    event.putValue(anchorId, "anchor_id")
                                                    event.putValue(userId, "user_id")
                                                    event.putValue(roomId, "room_id")
                                                    event.putValue(EnterParams.getEnterMethod(), "enter_method")
                                                    event.putValue(EnterParams.getEnterFromMerge(), "enter_from_merge")
                                                    // Example: limits 5 and 3 produce the text
                                                    // {"show_limit_x": 5 ; "close_rate_limit_y": 3} as
                                                    // the strategy_settings value.
                                                    event.putValue(StringBuilderUtils.release(StringBuilderUtils.obtain().append("{\"show_limit_x\": ")
                                                            .append(disableMinCount).append(" ; \"close_rate_limit_y\": ")
                                                            .append(disableRatio).append("}")), "strategy_settings")
                                                    event.eventLogger()
                                                }
                                            }
                                        } catch (e: Exception) {
                                        }
                                    }
                                    // Set whether or not the log above succeeded. Because of the
                                    // check at the top of this block, later clicks on this widget
                                    // skip frequency control entirely.
                                    widget.ratioDisabled = true
                                }
                            }
                        }
                    }
                    // The close-button click is logged on every close, whatever happened in the
                    // frequency-control branch. It reads the display pieces by the same positions
                    // as above.
                    val closedMessage = widget.currentMessage
                    if (closedMessage != null) {
                        try {
                            val baseMessage = closedMessage.baseMessage
                            if (baseMessage != null) {
                                val displayText = baseMessage.displayText
                                if (displayText != null) {
                                    val messageSet = displayText.pieces
                                    val userId = closedMessage.from_user_id
                                    val anchorId = messageSet[2].userValue.user.id
                                    val giftId = messageSet[1].giftValue.giftId
                                    val roomId = closedMessage.baseMessage.roomId
                                    val interactService = ServiceLocator.getService(IInteractService::class.java)
                                    val event = LiveEventFactory.createEvent("livesdk_announcements_close_button_click")
                                    event.setChannelGlobals()
                                    event.putValue(interactService.getScene(), "scene")
                                    event.putValue("gift", "reason")
                                    event.putValue(giftId, "gift_id")
                                    event.putValue(anchorId, "anchor_id")
                                    event.putValue(userId, "user_id")
                                    event.putValue(roomId, "room_id")
                                    event.putValue(EnterParams.getEnterMethod(), "enter_method")
                                    event.putValue(EnterParams.getEnterFromMerge(), "enter_from_merge")
                                    event.eventLogger()
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // Fades the notification from alpha 1 to 0 over 250 ms, with a listener built
                    // from the widget receiving the animator callbacks. The animation is not
                    // started when the widget's view is no longer valid.
                    val animation = ObjectAnimator.ofFloat(widget.notifyView, View.ALPHA, 1.0f, 0.0f)
                    animation.duration = 250L
                    val set = AnimatorSet()
                    set.playSequentially(animation)
                    set.addListener(ALAdapterS14S0100000_17(widget, 78))
                    if (widget.isViewValid()) {
                        set.start()
                    }
                } else {
                    // The notification is not shown here. The gift_id query parameter is parsed as
                    // a long and reported as a broadcast click, then the URI is passed to the
                    // action handler.
                    val value = CastLongProtector.parseLong(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "gift_id"))
                    ServiceLocator.getService(IGiftService::class.java).monitorBroadcastClicked(value)
                    ServiceLocator.getService(IActionHandlerService::class.java).handle(widget.context, uri)
                }
            } else if ("webcast_room" == uri.host) {
                // A link to the room already open is ignored: the room_id query parameter is
                // compared as text with the channel's room id. The steps after the host routing
                // are skipped too.
                if (TextUtils.equals(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "room_id"),
                                (widget.dataChannel.get(RoomIdChannel::class.java) as Any?).toString())) {
                    return
                }
                val anchorChannel = widget.dataChannel
                // When the channel marks the user as the anchor, a toast is shown and the jump
                // stops.
                if (anchorChannel != null && anchorChannel.get(UserIsAnchorChannel::class.java) != null
                        && widget.dataChannel.get(UserIsAnchorChannel::class.java) as Boolean) {
                    ToastUtils.show(R.string.oms)
                    return
                }
                // When the jump-alert setting is on, the jump waits for a confirm dialog that the
                // user cannot dismiss by cancelling. Its positive button gets a callback built
                // from the widget and the URI, its negative button gets one built from the channel
                // and message, and the dialog's display is logged. Otherwise the widget enters the
                // room directly.
                if (LiveAnnouncementNeedJumpAlert.getValue()) {
                    val context = widget.context
                    val alertChannel = widget.dataChannel
                    val alertMessage = widget.currentMessage
                    val onConfirm = AObjectS295S0200000_17(widget, uri, 5)
                    val dialogBuilder = AlertDialogBuilder(context)
                    dialogBuilder.setTitle(R.string.xql)
                    dialogBuilder.setMessage(R.string.xqk)
                    dialogBuilder.cancelable = false
                    dialogBuilder.setPositiveButton(R.string.xqj, AcS194S0300000_17(onConfirm, alertChannel, alertMessage, 0))
                    dialogBuilder.setNegativeButton(R.string.xqi, AcS352S0200000_17(alertChannel, alertMessage, 6))
                    ViewUtils.showDialog(dialogBuilder.create())
                    val event = LiveEventFactory.createEvent("livesdk_advanced_message_double_confirm_show")
                    AdvancedMessageEventReporter.appendMessageParams(event, alertMessage, alertChannel)
                    event.eventLogger()
                } else {
                    widget.enterRoom(uri)
                }
            } else {
                ServiceLocator.getService(IActionHandlerService::class.java).handle(widget.context, uri)
            }
            // Runs after every route above except the early returns. An effect notification
            // present on the widget has its id logged and is routed manually through the lifecycle
            // manager.
            if (widget.effectNotify != null) {
                Logger.log("EffectNotify#clickLog",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("room notify id: ").append(widget.effectNotify.id)))
                MsgNotifyLifecycleManager.routeManually(widget.dataChannel, widget.effectNotify.id)
            }
            val dataChannel = widget.dataChannel
            val currentMessage = widget.currentMessage
            if (dataChannel != null && currentMessage != null && "gift_broadcast" == currentMessage.source) {
                try {
                    val room = DataChannelGlobal.GLOBAL.get(RoomSetting::class.java) as Room?
                    val bizScenario = GiftAdvancedNotificationSceneConfig.getOrDefault(currentMessage.source, currentMessage.source)
                    val event = LiveEventFactory.createEvent("livesdk_advanced_message_click")
                    event.putValue(currentMessage.from_user_id, "message_trigger_userid")
                    event.putValue(bizScenario, "biz_scenario")
                    // The user type is anchor only when the channel holds Boolean TRUE; null or
                    // false gives user.
                    event.putValue(if (java.lang.Boolean.TRUE.equals(dataChannel.get(UserIsAnchorChannel::class.java))) "anchor" else "user", "user_type")
                    event.putValue("advanced_message", "privilege_type")
                    event.putValue(bizScenario, "privilege_scenario")
                    LiveFrameReporter.addRoomMessageParams(event, currentMessage, dataChannel)
                    // A missing global room, or missing log extras, fall back to empty strings, so
                    // each of these keys is still present in the event.
                    if (room != null) {
                        event.putValue(room.getOwnerUserId(), "anchor_id")
                        event.putValue(room.getId(), "room_id")
                    } else {
                        event.putValue("", "anchor_id")
                        event.putValue("", "room_id")
                    }
                    if (currentMessage.logExtra != null) {
                        event.putValue(currentMessage.logExtra.privilege_id ?: "", "privilege_id")
                        event.putValue(currentMessage.logExtra.privilege_order_id ?: "", "privilege_order_id")
                        event.putValue(currentMessage.logExtra.privilege_version ?: "", "privilege_version_id")
                        event.putValue(currentMessage.logExtra.data_version ?: "", "data_version_id")
                    } else {
                        event.putValue("", "privilege_id")
                        event.putValue("", "privilege_order_id")
                        event.putValue("", "privilege_version_id")
                        event.putValue("", "data_version_id")
                    }
                    event.eventLogger()
                } catch (e: Exception) {
                }
            }
            // Reached by every click that passes the message, schema, same-room and anchor checks.
            LiveFrameReporter.reportClick(widget.dataChannel, "click")
        }

        /**
         * Opens the super-fan privilege page only when the dialog still has a context. The
         * goal-page click is reported either way, with null as the third argument.
         */
        @JvmStatic
        fun `onClick$107`(listener: ACListenerS136S0100000_17, view: View) {
            (listener.l0 as SuperFansGoalJoinDialog).context?.let {
                ServiceLocator.getService(IFansClubService::class.java).openSuperFanPrivilege(it)
            }
            (listener.l0 as SuperFansGoalJoinDialog).let {
                FansClubEventReporter.reportGoalPageClick(it.dataChannel, it.enterFrom, null)
            }
        }

        /**
         * When the fans club service is available, opens the privilege page if a context exists.
         * Otherwise it sets the superfan_goal flag to false. Unlike handler 107, nothing is
         * reported.
         */
        @JvmStatic
        fun `onClick$108`(listener: ACListenerS136S0100000_17, view: View) {
            if (ServiceLocator.getService(IFansClubService::class.java).isAvailable()) {
                (listener.l0 as SuperFansGoalJoinDialog).context?.let {
                    ServiceLocator.getService(IFansClubService::class.java).openSuperFanPrivilege(it)
                }
            } else {
                ServiceLocator.getService(IFansClubService::class.java).setFansClubFlag("superfan_goal", false)
            }
        }

        /**
         * With a view model and a context, passes a redirect URI with
         * spark_page=super_goal_contributer_list_page to the action handler. close(1) runs in
         * every case, including when no page was opened.
         */
        @JvmStatic
        fun `onClick$109`(listener: ACListenerS136S0100000_17, view: View) {
            (listener.l0 as SuperFansGoalJoinDialog).apply {
                if (viewModel != null) {
                    val ctx = context
                    val urlBuilder = UrlBuilder("aweme://roma_redirect/?")
                    urlBuilder.add("spark_page", "super_goal_contributer_list_page")
                    if (ctx != null) {
                        ServiceLocator.getService(IActionHandlerService::class.java).handle(ctx, UriProtector.parse(urlBuilder.buildUrl()))
                    }
                }
                close(1)
            }
        }
    }
}
