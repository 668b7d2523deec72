/*
 * Turns one dialog click callback into one of seven confirm actions, picked by the kind code fixed
 * at construction. The four untyped slots hold whatever the chosen handler needs and are cast back
 * only when the button is pressed. The caller must therefore fill them in the order that handler
 * reads, or the click fails with a cast error. onDialogClick is the single entry point and routes
 * to one private handler. Six of the seven handlers dismiss the dialog before reporting the click
 * and firing follow-up events or UI calls.
 */
package Y

import X.BaseDialog4
import X.BooleanHolder
import X.CohostPanelHost
import X.CoHostInProgressChangedEvent
import X.CustomizeAvatarEvent
import X.DialogAction4
import X.DialogUtils4
import X.EventTracker19
import X.GuestCameraLog
import X.GuestVideoEvent
import X.InviteButtonDelegate
import X.InviteItem3
import X.LiveInteractSettings
import X.MultiGuestAnchorViewHolder
import X.MultiGuestDurationLogHelper
import X.MultiGuestReporter
import X.PreviewData3
import X.ResourceUtils4
import X.ToastUtils
import X.ValueBox
import X.AnchorBottomControlView
import X.AnchorMuteGuestHandler
import X.ZoomService2
import X.ZoomState2

import android.content.Context

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestV3PreviewPanelV2OpenEvent
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteAudioEvent
import com.bytedance.android.live.liveinteract.platform.common.datachannel.KickOutAllMultiGuestGuestsEvent
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.model.message.PerceptionDialogInfo
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS407S0200000_13

/**
 * The slots are public vars, so they can be swapped before the click, while kind stays fixed and
 * decides how each slot is cast.
 */
class DialogClickHandler(
    var firstArg: Any?,
    var secondArg: Any?,
    var thirdArg: Any?,
    var fourthArg: Any?,
    val kind: Int,
) : DialogAction4 {

    // The slot order of the arguments depends on which handler reads them.
    constructor(
        context: Context?,
        info: PerceptionDialogInfo?,
        defaultCallback: Function2<Any?, Any?, Unit>?,
        suggestCallback: Function2<Any?, Any?, Unit>?,
        kind: Int,
    ) : this(
        defaultCallback,
        if (kind != 0) suggestCallback else context,
        if (kind != 0) context else info,
        if (kind != 0) info else suggestCallback,
        kind,
    )

    /**
     * Kind 0. Through the secondary constructor the slots hold defaultCallback, context, info and
     * suggestCallback. So defaultCallback is called with context and info, and suggestCallback
     * gets ("click", "suggest_tab").
     */
    private fun handleSuggestTab(dialog: LiveDialog) {
        dialog.dismiss()
        // This is a non-null cast, so a null callback in slot one throws here after the dialog is
        // already dismissed.
        @Suppress("UNCHECKED_CAST")
        (firstArg as Function2<Context?, PerceptionDialogInfo?, Unit>)
            .invoke(secondArg as Context?, thirdArg as PerceptionDialogInfo?)
        // The reporting callback is cast as nullable, so a missing one is skipped without error.
        @Suppress("UNCHECKED_CAST")
        (fourthArg as Function2<String, String, Unit>?)?.invoke("click", "suggest_tab")
    }

    /**
     * Kind 1. Through the secondary constructor the slots hold defaultCallback, suggestCallback,
     * context and info. The click is reported through defaultCallback before suggestCallback is
     * called, which is the reverse order of kind 0.
     */
    private fun handleDefaultTab(dialog: LiveDialog) {
        dialog.dismiss()
        @Suppress("UNCHECKED_CAST")
        (firstArg as Function2<String, String, Unit>?)?.invoke("click", "default_tab")
        @Suppress("UNCHECKED_CAST")
        (secondArg as Function2<Context?, PerceptionDialogInfo?, Unit>)
            .invoke(thirdArg as Context?, fourthArg as PerceptionDialogInfo?)
    }

    /**
     * Kind 2. The slots hold an InviteItem3, a CohostPanelHost, a ValueBox with an optional
     * pending dialog, and an optional Function1. This handler does not dismiss the clicked dialog.
     */
    private fun handleReservationRequest(dialog: LiveDialog) {
        val invite = firstArg as InviteItem3
        // The reservation id falls back to 0 when rivalExtraInfo, reserveInfo or reservationId is
        // null.
        EventTracker19.reportReservation(
            invite.room.getOwnerUserId(),
            invite.rivalExtraInfo?.reserveInfo?.reservationId ?: 0L,
            true,
        )
        val host = secondArg as CohostPanelHost
        val retryAction = AwS407S0200000_13(
            host,
            fourthArg as Function1<*, *>?,
            5,
        )

        // When tryRun returns true for the host and the action built above, only the pending
        // dialog in the box is closed, and no event is sent.
        if (InviteButtonDelegate.tryRun(host, retryAction)) {
            // The box may hold null, in which case nothing is dismissed.
            val pendingDialog = (thirdArg as ValueBox).element as BaseDialog4?
            if (pendingDialog != null) {
                pendingDialog.dismiss()
                DialogUtils4.dismissSafely(pendingDialog)
            }
            return
        }

        // Otherwise a CoHostInProgressChangedEvent carrying true and a CohostDismissRunnable over
        // the same box and callback is passed to Py0 together with the
        // KickOutAllMultiGuestGuestsEvent class. Nothing is sent when getDataChannel() returns
        // null.
        host.getDataChannel()?.Py0(
            KickOutAllMultiGuestGuestsEvent::class.java,
            CoHostInProgressChangedEvent(
                true,
                CohostDismissRunnable(
                    thirdArg as ValueBox,
                    fourthArg as Function1<*, *>?,
                    1,
                ),
                null,
                12,
            ),
        )
    }

    /**
     * Kind 3. The slots hold an AnchorMuteGuestHandler, the selected LinkListUser and two
     * BooleanHolders. The third holder is reported as is, and the fourth picks the label:
     * "check_click" when set, "click" otherwise. The last reportMuteGuest argument here is true,
     * while kind 4 passes false.
     */
    private fun handleAnchorInviteChecked(dialog: LiveDialog) {
        dialog.dismiss()
        val model = firstArg as AnchorMuteGuestHandler
        val selected = secondArg as LinkListUser
        val checkedRef = thirdArg as BooleanHolder
        val action = fourthArg as BooleanHolder
        model.reportMuteGuest(
            selected,
            checkedRef.element,
            if (action.element) {
                "check_click"
            } else {
                "click"
            },
            true,
        )
        // The follow-up events run only when isVideoMemoryOn is false; otherwise the click is just
        // reported.
        if (!model.holder.isVideoMemoryOn) {
            if (action.element) {
                val layout = firstArg as AnchorMuteGuestHandler
                // The flag is set before the event is built, so the event always carries true.
                layout.holder.isLinkDisconnected = true
                layout.dataChannel?.Py0(
                    MultiLiveGuestMuteAudioEvent::class.java,
                    GuestVideoEvent(
                        (firstArg as AnchorMuteGuestHandler).holder.isLinkDisconnected,
                        "business_mute_guest_confirm_host_invite",
                    ),
                )
            }
            val reporterModel = firstArg as AnchorMuteGuestHandler
            // This preview panel event is sent whenever this branch runs, whatever the fourth
            // holder says, whereas kind 4 makes it depend on that holder.
            reporterModel.dataChannel?.Py0(
                MultiGuestV3PreviewPanelV2OpenEvent::class.java,
                CustomizeAvatarEvent(
                    PreviewData3(
                        true,
                        reporterModel.holder.isVideoEnabled,
                        LiveInteractSettings.getInstance().layoutA,
                        LiveInteractSettings.getInstance().layoutB,
                    ),
                    "anchor_invite",
                    "anchor_invite_guest",
                ),
            )
            val holder = (firstArg as AnchorMuteGuestHandler).holder
            GuestCameraLog.reportAnchorManage(
                true,
                "anchor_manage",
                holder.anchorPanelTag,
                true,
                holder.isVideoEnabled,
            )
        }
    }

    /**
     * Kind 4 uses the same slot layout as kind 3. It branches on isLinkDisconnected instead of
     * isVideoMemoryOn.
     */
    private fun handleAnchorInvite(dialog: LiveDialog) {
        dialog.dismiss()
        val model = firstArg as AnchorMuteGuestHandler
        val selected = secondArg as LinkListUser
        val checkedRef = thirdArg as BooleanHolder
        val action = fourthArg as BooleanHolder
        model.reportMuteGuest(
            selected,
            checkedRef.element,
            if (action.element) {
                "check_click"
            } else {
                "click"
            },
            false,
        )
        val layout = firstArg as AnchorMuteGuestHandler
        // Once isLinkDisconnected is true, later clicks skip the event, the toast and the
        // mute-setting report, so this path runs at most once per holder state.
        if (!layout.holder.isLinkDisconnected) {
            layout.holder.isLinkDisconnected = true
            // This call uses dataChannel without a null check, unlike the other Py0 calls in this
            // class.
            layout.dataChannel.Py0(
                MultiLiveGuestMuteAudioEvent::class.java,
                GuestVideoEvent(
                    (firstArg as AnchorMuteGuestHandler).holder.isLinkDisconnected,
                    "business_mute_guest_confirm_host_invite",
                ),
            )
            MultiGuestDurationLogHelper.onAudioEnableChange("anchor invite")
            ToastUtils.show(ResourceUtils4.getStringResource(R.string.p61))
            val reporterHolder = (firstArg as AnchorMuteGuestHandler).holder
            MultiGuestReporter.reportMuteSettingSwitch(
                reporterHolder.muteSetting,
                reporterHolder.anchorPanelTag,
                "anchor_manage",
                false,
            )
        }
        // The preview panel event depends only on the fourth holder and runs whether or not the
        // mute branch above ran.
        if (action.element) {
            val target = firstArg as AnchorMuteGuestHandler
            target.dataChannel?.Py0(
                MultiGuestV3PreviewPanelV2OpenEvent::class.java,
                CustomizeAvatarEvent(
                    PreviewData3(
                        true,
                        target.holder.isVideoEnabled,
                        LiveInteractSettings.getInstance().layoutA,
                        LiveInteractSettings.getInstance().layoutB,
                    ),
                    "anchor_invite",
                    "anchor_invite_guest",
                ),
            )
        }
    }

    /**
     * Kind 5. The slots hold the control view, the zoom service, optional player info and an
     * optional zoom state. A null request page becomes "" through orEmpty().
     */
    private fun handleLinkPlayerRequest(dialog: LiveDialog) {
        dialog.dismiss()
        val control = firstArg as AnchorBottomControlView
        val zoomService = secondArg as ZoomService2
        control.startZoom(
            zoomService.currentRequestPage().orEmpty(),
            thirdArg as LinkPlayerInfo?,
            fourthArg as ZoomState2?,
        )
    }

    /**
     * Kind 6 reads the same slots as kind 5, but slot one is a MultiGuestAnchorViewHolder that
     * receives onZoomClicked.
     */
    private fun handleLinkPlayerRemove(dialog: LiveDialog) {
        dialog.dismiss()
        val holder = firstArg as MultiGuestAnchorViewHolder
        val zoomService = secondArg as ZoomService2
        holder.onZoomClicked(
            zoomService.currentRequestPage().orEmpty(),
            thirdArg as LinkPlayerInfo?,
            fourthArg as ZoomState2?,
        )
    }

    /**
     * Kinds outside 0..6 match no branch, so the click does nothing and the dialog stays open.
     */
    override fun onDialogClick(dialog: LiveDialog) {
        when (kind) {
            0 -> handleSuggestTab(dialog)
            1 -> handleDefaultTab(dialog)
            2 -> handleReservationRequest(dialog)
            3 -> handleAnchorInviteChecked(dialog)
            4 -> handleAnchorInvite(dialog)
            5 -> handleLinkPlayerRequest(dialog)
            6 -> handleLinkPlayerRemove(dialog)
        }
    }
}
