/*
 * Routes a click on a live-interaction confirm dialog to one of twelve handlers, chosen by the
 * dispatchIndex given at construction. Each instance carries three untyped slots, arg0, arg1 and
 * arg2, whose meaning depends on the index. Every handler casts the slots to the types it expects,
 * so a wrong object only fails, with a ClassCastException, when the button is pressed. Handlers
 * usually report an analytics event, dismiss the dialog and then pass control to a widget, holder
 * or callback taken from the slots. Where dismiss falls in that sequence differs from handler to
 * handler.
 */
package Y

import android.content.Context
import app.ui.AnchorDialogHost
import app.ui.ApplyStatsReporter
import app.ui.AvatarGenerateTask
import app.ui.BaseDialog4
import app.ui.BooleanHolder
import app.ui.CapsuleAgreeEvent
import app.ui.DialogAction4
import app.ui.DialogUtils4
import app.ui.DisplayUtils3
import app.ui.EventBus10
import app.ui.EventTracker19
import app.ui.FollowStatusReporter2
import app.ui.GuestInviteTracker
import app.ui.InviteConfirmInterceptor
import app.ui.InviteItem3
import app.ui.LinkInviteHelper
import app.ui.LinkPlayerViewHolder2
import app.ui.ListenerHolder2
import app.ui.Logger26
import app.ui.MultiGuestAnchorViewHolder
import app.ui.MultiGuestDataHolder
import app.ui.MultiGuestManager
import app.ui.MuteEvent
import app.ui.MuteVideoPayload
import app.ui.RoomControlState
import app.ui.SubscribeMessageHelper
import app.ui.ToastUtils
import app.ui.ValueBox
import app.ui.ZoomState2

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.gamelink.model.GameLinkGuestMuteAudioEvent
import com.bytedance.android.live.liveinteract.gamelink.v2.widget.GameLinkV2Widget
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.AvatarGuestWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveAnchorMuteVideoEvent
import com.bytedance.android.live.liveinteract.voicechat.main.guest.VoiceChatWatchWidget
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS540S0100000_13

/**
 * The constructor takes arg1 first, then arg0, then arg2, then the index, which is not the field
 * numbering. Callers must pass objects in this positional order for the chosen case.
 */
open class LinkDialogClickListener(
    @JvmField var arg1: Any?,
    @JvmField var arg0: Any?,
    @JvmField var arg2: Any?,
    @JvmField val dispatchIndex: Int
) : DialogAction4 {

    /**
     * An index outside 0..11 matches no branch, so the click does nothing and the dialog stays
     * open.
     */
    final override fun onClick(dialog: LiveDialog) {
        when (dispatchIndex) {
            0 -> onRivalReservationDismiss(this, dialog)
            1 -> onInviteConfirm(this, dialog)
            2 -> onLeavePopupConfirm(this, dialog)
            3 -> onDisconnectConfirm(this, dialog)
            4 -> onCancelInviteConfirm(this, dialog)
            5 -> onAnchorInviteConfirm(this, dialog)
            6 -> onAvatarGuestConfirm(this, dialog)
            7 -> onCameraTurnOnConfirm(this, dialog)
            8 -> onCancelInviteHostConfirm(this, dialog)
            9 -> onVoiceChatLiveEndConfirm(this, dialog)
            10 -> onMuteGuestConfirm(this, dialog)
            11 -> onGameLinkConfirm(this, dialog)
        }
    }

    companion object {

        /**
         * Case 0: arg0 is an InviteItem3, arg1 is a ValueBox that may hold a pending BaseDialog4,
         * and arg2 is a (Boolean) -> Unit. The reservation is reported with false, and the
         * callback also receives false. The LiveDialog passed in is never dismissed here.
         */
        @JvmStatic
        fun onRivalReservationDismiss(listener: LinkDialogClickListener, dialog: LiveDialog) {
            val reportReservation = EventTracker19.INSTANCE
            val ownerUserId = (listener.arg0 as InviteItem3).room.getOwnerUserId()
            val rivalInfo: RivalExtraInfo? = (listener.arg0 as InviteItem3).rivalInfo
            // No reservation attached to the rival means id 0
            val reservationId = rivalInfo?.reserveInfo?.reservationId ?: 0L
            reportReservation.reportReservation(ownerUserId, reservationId, false)
            // The box may be empty. A null element skips the dismiss and its bookkeeping, but the
            // callback still runs.
            val pendingDialog = (listener.arg1 as ValueBox<*>).element as BaseDialog4?
            if (pendingDialog != null) {
                pendingDialog.dismiss()
                DialogUtils4.onDismissed(pendingDialog)
            }
            (listener.arg2 as (Boolean) -> Unit).invoke(false)
        }

        /**
         * Case 1: sends the invite with arg1 as Context, arg0 as DataChannel and the flag true,
         * dismisses, and only then runs the no-argument callback in arg2.
         */
        @JvmStatic
        fun onInviteConfirm(listener: LinkDialogClickListener, dialog: LiveDialog) {
            LinkInviteHelper.sendInvite(listener.arg1 as Context?, listener.arg0 as DataChannel?, true)
            dialog.dismiss()
            (listener.arg2 as Function0<Any?>).invoke()
        }

        /**
         * Case 10: arg0 is the AnchorDialogHost, arg1 is the LinkListUser being muted, and arg2 is
         * a BooleanHolder with the checkbox state.
         */
        @JvmStatic
        fun onMuteGuestConfirm(listener: LinkDialogClickListener, dialog: LiveDialog) {
            dialog.dismiss()
            val host = listener.arg0 as AnchorDialogHost
            // Only the first confirmation sets muted to true and sends the event, toast and click
            // report. If the host is already muted these steps are skipped, but reportMute below
            // still runs.
            if (!host.getSettings().muted) {
                host.getSettings().muted = true
                val dataChannel = host.dataChannel
                // Without a data channel the muted flag is still set locally, but no
                // GameLinkGuestMuteAudioEvent is posted.
                if (dataChannel != null) {
                    dataChannel.putEvent(GameLinkGuestMuteAudioEvent::class.java, MuteEvent(host.getSettings().muted, "business_mute_guest_confirm_host_invite"))
                }
                ToastUtils.showToast(DisplayUtils3.getStringResource(R.string.p61))
                val tracker = FollowStatusReporter2.INSTANCE
                val sourceId = host.getSettings().sourceId
                tracker.reportClick(host.getSettings().dynamicSrEnabled, sourceId, "anchor_manage", false)
            }
            // The checkbox state picks the source label: true gives "check_click" and false gives
            // "click".
            val checked = (listener.arg2 as BooleanHolder).element
            host.reportMute(
                listener.arg1 as LinkListUser?,
                checked,
                if (checked) "check_click" else "click",
                false
            )
        }

        /**
         * Case 11: reports the game-link click with the layout type from arg0 (null when arg0 is
         * null), dismisses, then has the GameLinkV2Widget in arg1 check interact state using the
         * Runnable in arg2.
         */
        @JvmStatic
        fun onGameLinkConfirm(listener: LinkDialogClickListener, dialog: LiveDialog) {
            val layoutType = (listener.arg0 as RoomControlState?)?.layoutType
            FollowStatusReporter2.reportGameLink(true, true, layoutType)
            dialog.dismiss()
            (listener.arg1 as GameLinkV2Widget).checkInteractState(listener.arg2 as Runnable?, false)
        }

        /**
         * Case 2: the dataChannel of the guest widget in arg1 is attached to the report. The guest
         * link is closed only after the dialog is dismissed, and the leave-room report follows the
         * close call.
         */
        @JvmStatic
        fun onLeavePopupConfirm(listener: LinkDialogClickListener, dialog: LiveDialog) {
            val channel = listener.arg1 as MultiGuestV3GuestWidget
            val data = channel.dataChannel
            val state = listener.arg0 as RoomControlState?
            ApplyStatsReporter.reportEvent(true, true, state?.layoutType, data)
            dialog.dismiss()
            CapsuleAgreeEvent("leavePopupV", "quitBtn").send()
            (listener.arg1 as MultiGuestV3GuestWidget).closeGuestLink(listener.arg2 as Runnable?, false)
            (listener.arg1 as MultiGuestV3GuestWidget).reportLeaveRoom("click")
        }

        /**
         * Case 3: arg0 and arg2 are separate BooleanHolders. The first goes into the disconnect
         * report and the second is passed to the callback. The match helper's holder is released
         * before the callback runs, and the dialog is dismissed last.
         */
        @JvmStatic
        fun onDisconnectConfirm(listener: LinkDialogClickListener, dialog: LiveDialog) {
            EventTracker19.INSTANCE.reportAction("disconnect", (listener.arg0 as BooleanHolder).element)
            SubscribeMessageHelper.getLiveMatchHelper().getHolder().release()
            val callback = (listener.arg1 as ListenerHolder2).holder.callback
            // A missing callback skips only the notification; release and dismiss still happen.
            if (callback != null) {
                callback.invoke((listener.arg2 as BooleanHolder).element)
            }
            dialog.dismiss()
        }

        /**
         * Case 4: arg0 is the LinkPlayerViewHolder2, arg1 is the invited LinkPlayerInfo, and arg2
         * is the Room.
         */
        @JvmStatic
        fun onCancelInviteConfirm(listener: LinkDialogClickListener, dialog: LiveDialog) {
            dialog.dismiss()
            (listener.arg0 as LinkPlayerViewHolder2).reportInviteClick(
                listener.arg1 as LinkPlayerInfo?,
                "cancel_invite",
                "room_viewer"
            )
            CapsuleAgreeEvent("cancelInviteAlert", "cancelBtn").send()
            val inviteListener = (listener.arg0 as LinkPlayerViewHolder2).inviteListener
            // With no invite listener registered, the cancel is reported but not passed on.
            if (inviteListener != null) {
                inviteListener.onInviteCancelled(listener.arg1 as LinkPlayerInfo?, (listener.arg2 as Room).getId())
            }
            MultiGuestDataHolder.getInstance()
            // Here arg1 is cast as non-null, unlike the nullable cast passed to the listener, so a
            // null player throws at this point. The fourth flag is true here and false in case 8;
            // the other arguments come from the same sources.
            GuestInviteTracker.reportInvite(
                (listener.arg2 as Room).getOwnerUserId(),
                (listener.arg1 as LinkPlayerInfo).mUser.getId(),
                (listener.arg2 as Room).getId(),
                true,
                true,
                MultiGuestManager.getCurrentLayoutType()
            )
        }

        /**
         * Case 5: builds a title from the link dialog provider of the dialog in arg0 and shows the
         * zoomed user info for arg1 with the zoom state in arg2.
         */
        @JvmStatic
        fun onAnchorInviteConfirm(listener: LinkDialogClickListener, dialog: LiveDialog) {
            dialog.dismiss()
            val activity = listener.arg0 as MultiLiveAsAnchorListDialogV2
            var ucd: String
            val linkDialogProvider = activity.getLinkDialogProvider()

            // A missing provider and a null anchor title both fall back to an empty string, so
            // showZoomedUserInfo always receives a non-null title.
            if (linkDialogProvider == null) {
                ucd = ""
            } else {
                val anchorTitle = linkDialogProvider.getAnchorTitle()
                if (anchorTitle != null) {
                    ucd = anchorTitle
                } else {
                    ucd = ""
                }
            }
            activity.showZoomedUserInfo(
                ucd,
                listener.arg1 as LinkPlayerInfo?,
                listener.arg2 as ZoomState2?
            )
        }

        /**
         * Case 6: dismisses, then calls startGenerate on the AvatarGenerateTask in arg0. It passes
         * the disposables of the AvatarGuestWidget in arg1, along with the Runnable from arg2
         * wrapped in the generated function object.
         */
        @JvmStatic
        fun onAvatarGuestConfirm(listener: LinkDialogClickListener, dialog: LiveDialog) {
            dialog.dismiss()
            val disposables = (listener.arg1 as AvatarGuestWidget).disposables
            (listener.arg0 as AvatarGenerateTask).startGenerate(
                disposables,
                AwS540S0100000_13(listener.arg2 as Runnable?, 829)
            )
        }

        /**
         * Case 7: arg1 is an optional DataChannel and arg2 is a (Boolean) -> Unit. The dialog is
         * dismissed only after the callback has run.
         */
        @JvmStatic
        fun onCameraTurnOnConfirm(listener: LinkDialogClickListener, dialog: LiveDialog) {
            Logger26.info("CameraSettingInterceptor", "intercept, click_button=turnOn")
            (listener.arg0 as InviteConfirmInterceptor)
            val dataChannel = listener.arg1 as DataChannel?
            EventBus10.getDefault().post(RoomControlState(40))
            // The MultiLiveAnchorMuteVideoEvent is sent only when a channel is present. The
            // callback receives true either way.
            dataChannel?.putEvent(MultiLiveAnchorMuteVideoEvent::class.java, MuteVideoPayload(true, "business_mute_on_camera_cohost_invitation"))
            (listener.arg2 as Function1<Boolean, Unit>).invoke(true)
            dialog.dismiss()
        }

        /**
         * Case 8: follows case 4's cancel flow for a MultiGuestAnchorViewHolder in arg0, but
         * without the per-item invite click report, and sends false as the fourth reportInvite
         * flag.
         */
        @JvmStatic
        fun onCancelInviteHostConfirm(listener: LinkDialogClickListener, dialog: LiveDialog) {
            dialog.dismiss()
            CapsuleAgreeEvent("cancelInviteAlert", "cancelBtn").send()
            val inviteHandler = (listener.arg0 as MultiGuestAnchorViewHolder).inviteHandler
            if (inviteHandler != null) {
                inviteHandler.onInviteCancelled(listener.arg1 as LinkPlayerInfo?, (listener.arg2 as Room).getId())
            }
            MultiGuestDataHolder.getInstance()
            GuestInviteTracker.reportInvite(
                (listener.arg2 as Room).getOwnerUserId(),
                (listener.arg1 as LinkPlayerInfo).mUser.getId(),
                (listener.arg2 as Room).getId(),
                false,
                true,
                MultiGuestManager.getCurrentLayoutType()
            )
        }

        /**
         * Case 9: the layout type from arg0 (null when arg0 is null) is reported with no data
         * channel. After dismissing, the VoiceChatWatchWidget in arg1 exits interaction with
         * reason "live_end", and then link duration is tracked.
         */
        @JvmStatic
        fun onVoiceChatLiveEndConfirm(listener: LinkDialogClickListener, dialog: LiveDialog) {
            val handler = listener.arg0 as RoomControlState?
            ApplyStatsReporter.reportEvent(true, true, handler?.layoutType, null)
            dialog.dismiss()
            (listener.arg1 as VoiceChatWatchWidget).exitInteract(listener.arg2 as Runnable?, false, "live_end", true)
            (listener.arg1 as VoiceChatWatchWidget).trackLinkDuration("click")
        }
    }
}
