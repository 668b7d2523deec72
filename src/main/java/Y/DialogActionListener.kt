/*
 * Routes a click on a live dialog's button to one of 25 handlers picked by the constructor's kind,
 * from 0 to 24, and reads the untyped target as whatever that handler needs. Each handler casts
 * target itself, so a target of the wrong type fails with a ClassCastException only when the
 * button is clicked. Most branches dismiss the dialog and then report, notify or invoke a
 * callback. A few run the callback before dismissing, or close a different dialog. Any kind
 * outside 0 to 24 does nothing and leaves the dialog open.
 */
package Y

import android.content.Context
import app.ui.AdvancedMessageEventReporter
import app.ui.BridgeCallbacks
import app.ui.CacheKeyBuilder4
import app.ui.DialogAction4
import app.ui.DialogConfig5
import app.ui.DialogHelper2
import app.ui.DialogStateHolder
import app.ui.GiftConstants
import app.ui.IncentiveGiftReporter
import app.ui.IncentiveSendGiftParams
import app.ui.IncentiveSendHolder
import app.ui.InteractionTracker
import app.ui.LiveEventFactory
import app.ui.LiveStudioMonitorHelper
import app.ui.NotNowReporter
import app.ui.ServiceLocator26
import app.ui.SettingsHolder9
import app.ui.StreamSwitchHolder
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.broadcast.trymode.TryModeBroadcastFragment
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.impl.revenue.announcement.widget.LivePrivilegeAnnouncementWidget
import com.bytedance.android.livesdk.interaction.poll.ui.giftwidget.AbsPollWidget
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStreamEnableUrlListSetting
import com.bytedance.android.livesdk.livesetting.level.SuperFanPurchaseConfig
import com.bytedance.android.livesdk.qa.CloseQuestionEvent
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import kotlin.jvm.internal.AwS579S0100000_17

/**
 * The pair of target and kind works as a tagged value: the creator must pass the object type that
 * the matching branch casts to, because nothing checks it at construction.
 */
class DialogActionListener(@JvmField var target: Any?, @JvmField val kind: Int) : DialogAction4 {
    override fun onClick(dialog: LiveDialog) {
        when (kind) {
            0 -> {
                val fragment = target as TryModeBroadcastFragment
                fragment.trackPracticeEndPopup("go_live")
                dialog.dismiss()
                // The interaction fragment can be null, and in that case the dismiss still happens
                // without the fullscreen call.
                fragment.interactionFragment?.let {
                    it.supportsFullscreen()
                }
            }
            1 -> {
                val channel = target as DataChannel
                // If no LiveMode has been stored in the channel, the click is logged with the
                // VIDEO mode's streaming type.
                val mode = channel.getData(LiveModeChannel::class.java) as LiveMode?
                val type = mode?.logStreamingType ?: LiveMode.VIDEO.logStreamingType
                CacheKeyBuilder4.logClick(channel, "cancel", type)
                dialog.dismiss()
            }
            // Kinds 2, 6, 14 and 15 use a nullable callback, so a null target only dismisses the
            // dialog.
            2 -> {
                dialog.dismiss()
                (target as (() -> Unit)?)?.invoke()
            }
            3 -> {
                val widget = target as AbsPollWidget
                // The close-question event is dispatched only when the widget has a data channel,
                // but the "confirm" poll message is sent either way.
                widget.dataChannel?.dispatchWith(CloseQuestionEvent::class.java, AwS579S0100000_17(widget, 331))
                (target as AbsPollWidget).handlePollMessage("confirm")
                dialog.dismiss()
            }
            4 -> {
                (target as AbsPollWidget).handlePollMessage("cancel")
                dialog.dismiss()
            }
            5 -> {
                dialog.dismiss()
                val holder = target as StreamSwitchHolder
                // The setting chooses what the restarted capture gets: the full push URL list when
                // it is enabled, or only the single RTMP URL.
                if (LiveStreamEnableUrlListSetting.enable()) {
                    holder.captureEngine?.startWithUrlList(holder.streamInfo.streamUrl.pushUrlList)
                } else {
                    holder.captureEngine?.start(holder.streamInfo.streamUrl.rtmpUrl)
                }
                // The adapter counter goes up even when captureEngine is null and nothing was
                // started.
                holder.adapter++
            }
            6 -> {
                dialog.dismiss()
                (target as (() -> Unit)?)?.invoke()
            }
            7 -> {
                dialog.dismiss()
                val channel = target as DataChannel
                NotNowReporter.report(channel, "not_now")
            }
            8 -> {
                // target must be a Context here, because the action service opens the super-fan
                // feedback URL with it.
                ServiceLocator26.getService(IActionHandlerService::class.java)
                    .handle(target as Context, SuperFanPurchaseConfig.config.feedbackUrl)
                dialog.dismiss()
            }
            9 -> {
                dialog.dismiss()
                val widget = target as LivePrivilegeAnnouncementWidget
                AdvancedMessageEventReporter.report(widget.dataChannel, widget.latestMessage?.notify, "cancel")
            }
            // Kinds 10, 21 and 22 cast target as a non-null callback and run it before the
            // dismiss, so a null target throws and the dialog stays open.
            10 -> {
                (target as () -> Unit).invoke()
                dialog.dismiss()
            }
            11 -> {
                // dialog confirm, send bonus gift
                val holder = target as IncentiveSendHolder
                val amount = holder.amount
                val giftId = holder.giftId
                val channel = holder.channel
                ServiceLocator26.getService(IGiftService::class.java)
                    .sendIncentiveGift(IncentiveSendGiftParams(false, false, giftId, 1, amount, null, 48), channel)
                IncentiveGiftReporter.report((target as IncentiveSendHolder).giftId, "send")
                (target as IncentiveSendHolder).baseDialog?.let {
                    it.dismiss()
                    DialogHelper2.onDismissed(it)
                }
            }
            12 -> {
                // dialog cancel
                IncentiveGiftReporter.report((target as IncentiveSendHolder).giftId, "cancel")
                (target as IncentiveSendHolder).baseDialog?.let {
                    it.dismiss()
                    DialogHelper2.onDismissed(it)
                }
            }
            13 -> {
                // dialog 关闭
                val widget = target as LiveRoomUserInfoWidget
                // suppressUpdates is false while the dialog closes and the widget handles it, and
                // is set to true once both calls return.
                widget.suppressUpdates = false
                dialog.dismiss()
                widget.handleDialogDismissed()
                widget.suppressUpdates = true
            }
            14 -> {
                dialog.dismiss()
                (target as (() -> Unit)?)?.invoke()
            }
            15 -> {
                dialog.dismiss()
                (target as (() -> Unit)?)?.invoke()
            }
            16 -> {
                dialog.dismiss()
                // The double-bang throws a NullPointerException on a null target, and any other
                // object's toString becomes the scene_type value.
                val scene = target!!.toString()
                val event = LiveEventFactory.createEvent("livesdk_live_toggle_popup_sec_click")
                event.putValue("cancel", "click_type")
                event.putValue(scene, "scene_type")
                event.eventLogger()
            }
            17 -> {
                (target as DialogStateHolder).onConfirm(dialog)
            }
            18 -> {
                val holder = target as DialogStateHolder
                // The "not_allowed" choice is stored by setting the v4 setting to false before the
                // result is reported.
                SettingsHolder9.v4.setValue(false)
                holder.reportResult("not_allowed")
                dialog.dismiss()
            }
            19 -> {
                dialog.dismiss()
                InteractionTracker.track((target as AbsPollWidget).dataChannel, GiftConstants.DEFAULT, 0)
            }
            20 -> {
                dialog.dismiss()
                (target as LiveStudioMonitorHelper).fragment.activity?.finish()
            }
            21 -> {
                (target as () -> Unit).invoke()
                dialog.dismiss()
            }
            22 -> {
                (target as () -> Unit).invoke()
                dialog.dismiss()
            }
            23 -> {
                (target as DialogConfig5).onPositive.invoke()
                dialog.dismiss()
            }
            24 -> {
                // The bridge caller is told the action failed with code -100 and the message
                // "cancel".
                BridgeCallbacks.onFailure(target as CompletionBlock, -100, "cancel", null, 4)
                dialog.dismiss()
            }
        }
    }
}
