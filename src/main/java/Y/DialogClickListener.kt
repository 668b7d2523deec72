/*
 * Routes a confirm click on a live dialog to one of nineteen actions, chosen by the integer
 * caseIndex fixed at construction. Each action reads two untyped slots, target and payload, and
 * casts them to the types that case expects, so the constructor that filled them and the caseIndex
 * must agree or the cast throws ClassCastException. Cases 0 to 10 run inline in onClick, while
 * case 5 and cases 11 to 18 call private function-valued fields that receive this listener and the
 * dialog. Most actions dismiss the dialog, some before their work and some after.
 */
package Y

import app.ui.AnchorPanelSettingsSaver
import app.ui.ApplyStatsReporter
import app.ui.AvatarGenerateTask
import app.ui.BooleanHolder
import app.ui.CapsuleAgreeEvent
import app.ui.ChatGroupController
import app.ui.EventDispatcher
import app.ui.ForegroundTimeHolder
import app.ui.GameLinkGuestState
import app.ui.GuestModeratorController
import app.ui.KickOutParams
import app.ui.LayoutWindowEventReporter
import app.ui.LinkInRoomDataHolder
import app.ui.LinkLogger
import app.ui.LiveDialogAction
import app.ui.MultiGuestInviteChatGroupItem
import app.ui.PadOrientationEvent
import app.ui.RandomMatchGuestWidgetProvider
import app.ui.ReservedUserViewHolder
import app.ui.RoomControlState
import Y.ServiceLocator
import app.ui.SettingsHolder
import app.ui.SwitchLayoutRequest
import app.ui.TakeStageAction
import app.ui.TakeStageInviterItem
import app.ui.ZoomController
import app.ui.ZoomState
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.gift.ResetSilentTimerEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestModeratorKickOutGuestEvent
import com.bytedance.android.live.liveinteract.competition.takestage.connection.playing.TakeStagePlayingManageFragment
import com.bytedance.android.live.liveinteract.gamelink.v2.widget.GameLinkV2Widget
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestCreateAvatarFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.previewv1.GuestMediaManageFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.managedialog.MultiGuestAsGuestModeratorManageDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.reservation.guest.MultiGuestV3GuestReservationWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.tool.anchor.common.SwitchLayoutPanelController
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.MultiGuestUserInfoFragment
import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse
import com.bytedance.android.live.liveinteract.voicechat.main.guest.VoiceChatWatchWidget
import com.bytedance.android.live.liveinteract.voicechat.main.link.guest.VoiceChatUserInfoFragment
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.watch.OrientationChangeEvent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.user.IHostPad
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS540S0100000_13

/**
 * The class is open, but onClick is final, so a subclass cannot change which action a caseIndex
 * runs.
 */
open class DialogClickListener : LiveDialogAction {

    /**
     * Case 5: target must be a SwitchLayoutPanelController and payload a Function0. The dialog is
     * dismissed before the switch is requested. The report names the layout "floating" only when
     * layoutType is 1; null settings or any other value give "grid". The fourth argument is true
     * only when non-null settings have fixMicNumAction 0.
     */
    private val switchLayoutPanel: (DialogClickListener, LiveDialog) -> Unit = { self, dialog ->
        dialog.dismiss()
        val controller = self.target as SwitchLayoutPanelController
        controller.switchLayout(AwS540S0100000_13(self.payload as Function0<*>, 264))
        val settings = controller.getAnchorPanelSettings()
        val layoutType = if (settings != null && settings.layoutType == 1) "floating" else "grid"
        val fixMicSettings = controller.getAnchorPanelSettings()
        LayoutWindowEventReporter.reportSwitch(
            layoutType,
            "switch",
            null,
            fixMicSettings != null && fixMicSettings.fixMicNumAction == 0,
            false
        )
    }

    /**
     * Case 11: target must be a GuestModeratorController and payload a Room. If the controller has
     * no data channel, nothing is logged or sent, but the dialog is still dismissed.
     */
    private val switchToPadLayout: (DialogClickListener, LiveDialog) -> Unit = { self, dialog ->
        val dataChannel = (self.target as GuestModeratorController).dataChannel
        dataChannel?.let { channel ->
            LinkLogger.logAction(self.payload as Room, "switch")
            // The shared guest state's layoutSwitchState is set to 2 before either orientation
            // request goes out.
            GameLinkGuestState.current().layoutSwitchState = 2

            // On a pad, the orientation request goes through the global event dispatcher as a
            // PadOrientationEvent. Otherwise it is raised on the room's data channel.
            if (ServiceLocator.getService(IHostPad::class.java).isPad()) {
                EventDispatcher.getDefault().dispatch(
                    PadOrientationEvent(1).apply {
                        enabled = true
                    }
                )
            } else {
                channel.notifyEvent(OrientationChangeEvent::class.java)
            }
            // The silent-timer reset is sent on both the pad and the non-pad path.
            channel.notifyEvent(ResetSilentTimerEvent::class.java)
        }
        dialog.dismiss()
    }
    /**
     * Case 12: target must be a ChatGroupController and payload a MultiGuestInviteChatGroupItem.
     * It passes true as the last argument and 120 in the callback object; removeFromChatGroup
     * passes false and 122 to the same helper method.
     */
    private val inviteToChatGroup: (DialogClickListener, LiveDialog) -> Unit = { self, dialog ->
        val controller = self.target as ChatGroupController
        controller.inviteChatGroupHelper.inviteToChatGroup(
            (self.payload as MultiGuestInviteChatGroupItem).user.id,
            AwS372S0200000_13(controller, self.payload as MultiGuestInviteChatGroupItem, 120),
            true
        )
        dialog.dismiss()
    }
    /**
     * Case 13: same casts as inviteToChatGroup, with false as the last argument, so the helper
     * handles it as a removal.
     */
    private val removeFromChatGroup: (DialogClickListener, LiveDialog) -> Unit = { self, dialog ->
        val controller = self.target as ChatGroupController
        controller.inviteChatGroupHelper.inviteToChatGroup(
            (self.payload as MultiGuestInviteChatGroupItem).user.id,
            AwS372S0200000_13(controller, self.payload as MultiGuestInviteChatGroupItem, 122),
            false
        )
        dialog.dismiss()
    }

    /**
     * Case 14: target must be a BooleanHolder, whose element is stored in the guest apply flag,
     * and payload a MultiGuestV3GuestReservationWidget. The fragment is refreshed only when the
     * user info dialog exists, the widget has a context, and the current fragment is a
     * MultiGuestUserInfoFragment. The dialog is dismissed in every case.
     */
    private val confirmReservationGuest: (DialogClickListener, LiveDialog) -> Unit =
        {
            self: DialogClickListener, dialog: LiveDialog ->
            SettingsHolder.guestApplyFlag.update((self.target as BooleanHolder).element)
            val payload = self.payload as MultiGuestV3GuestReservationWidget

            if (payload.userInfoDialog == null) {
                // The null test is repeated below, so if initialisation leaves userInfoDialog
                // null, the refresh is simply skipped.
                payload.initUserInfoDialog()
            }
            if ((self.payload as MultiGuestV3GuestReservationWidget).userInfoDialog != null && (self.payload as MultiGuestV3GuestReservationWidget).context != null) {
                val fragment =
                    (self.payload as MultiGuestV3GuestReservationWidget).userInfoDialog?.getCurrentFragment()


                if (fragment is MultiGuestUserInfoFragment) (fragment as? MultiGuestUserInfoFragment)?.refreshView(
                    (self.payload as MultiGuestV3GuestReservationWidget).context
                )

            }
            dialog.dismiss()
        }

    /**
     * Case 15: the dialog closes first. If the ReservedUserViewHolder has no listener, the click
     * only closes the dialog.
     */
    private val replyReservedUser: (DialogClickListener, LiveDialog) -> Unit = { self, dialog ->
        dialog.dismiss()
        (self.target as ReservedUserViewHolder).listener?.onReservedUserSelected(self.payload as ListByTypeResponse.ReservedUser)
    }

    /**
     * Case 16: payload must be a Runnable, which is handed to the VoiceChatWatchWidget's
     * exitInteract with the reason "live_end".
     */
    private val endVoiceChatWatch: (DialogClickListener, LiveDialog) -> Unit = { self, dialog ->
        dialog.dismiss()
        (self.target as VoiceChatWatchWidget).exitInteract(
            self.payload as Runnable,
            false,
            "live_end",
            true
        )
    }
    /**
     * Case 17: the apply stats are reported and the flag is stored from the BooleanHolder target.
     * Then the widget's guest user info dialog is built if absent, and the widget's apply state is
     * pushed into its info fragment.
     */
    private val showVoiceChatUserInfo: (DialogClickListener, LiveDialog) -> Unit = { self, dialog ->
        ApplyStatsReporter.report(true, (self.target as BooleanHolder).element)
        SettingsHolder.guestApplyFlag.update((self.target as BooleanHolder).element)
        val payload = (self.payload as VoiceChatWatchWidget)
        if (payload.guestUserInfoDialog == null) {
            payload.buildUserInfoDialog()
        }
        if (payload.guestUserInfoDialog != null && payload.context != null) {
            // The safe cast yields null for any other fragment type, and then nothing is
            // connected.
            val fragment =
                (self.payload as VoiceChatWatchWidget).guestUserInfoDialog?.getUserInfoFragment() as? VoiceChatUserInfoFragment
            if (fragment != null) {
                val _this = self.payload as VoiceChatWatchWidget
                val action = _this.applyAction

                val event = _this.applyEvent
                // Link state and guest info are copied before handleConnect, which runs only if
                // the fragment has a context.
                fragment.linkState = action
                fragment.guestInfo = event
                fragment.context?.let {
                    fragment.handleConnect(
                        it
                    )
                }
            }
        }
        dialog.dismiss()
    }
    /**
     * Case 18: dismisses, then exits the game link, passing the payload Runnable and false.
     */
    private val endGameLink: (DialogClickListener, LiveDialog) -> Unit = { self, dialog ->
        dialog.dismiss()
        (self.target as GameLinkV2Widget).exitGameLink(self.payload as Runnable, false)
    }

    /**
     * Selects the branch in onClick. A value outside 0 to 18 reaches the empty else, so the click
     * does nothing, not even dismissing the dialog.
     */
    @JvmField
    val caseIndex: Int

    /**
     * target and payload are mutable, so reassigning either after construction changes what the
     * next click acts on.
     */
    @JvmField
    var target: Any?

    @JvmField
    var payload: Any?


    constructor(controller: SwitchLayoutPanelController, request: SwitchLayoutRequest, function: Function0<*>, caseIndex: Int) {
        // Intended for caseIndex 5, where switchLayoutPanel casts target to the controller and
        // payload to Function0.
        this.caseIndex = caseIndex
        this.target = controller
        this.payload = function
    }

    /**
     * For any caseIndex other than 6, such as 7, the list dialog goes in target and the player
     * info in payload, matching case 7's cast to MultiLiveAsAnchorListDialogV2 and its rejectApply
     * argument.
     */
    constructor(v: MultiLiveAsAnchorListDialogV2, info: LinkPlayerInfo, caseIndex: Int) {
        this.caseIndex = caseIndex
        // The kick-out action (case 6) expects the player info as target and the dialog as payload.
        if (6 - caseIndex != 0) {
            this.target = v
            this.payload = info
        } else {
            this.target = info
            this.payload = v
        }
    }

    /**
     * Used for all the other cases. The caller must supply objects that match the casts of the
     * chosen caseIndex.
     */
    constructor(target: Any?, payload: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.target = target
        this.payload = payload
    }


    /**
     * In the branches that dismiss after their work, a failed cast throws before dismiss runs, so
     * the dialog stays open.
     */
    final override fun onClick(dialog: LiveDialog) {
        when (caseIndex) {
            0 -> {
                // target is cast as nullable, so a null target sends a null layout type instead of
                // failing.
                ApplyStatsReporter.reportWithChannel(
                    true,
                    false,
                    (target as RoomControlState?)?.layoutType,
                    (payload as MultiGuestV3GuestWidget).dataChannel
                )
                dialog.dismiss()
            }

            1 -> {
                // Dismisses and sends the agree event before leaving the link with the payload
                // Runnable.
                dialog.dismiss()
                CapsuleAgreeEvent("linkedLeaveAlert", "confirmBtn").send()
                (target as MultiGuestV3GuestWidget).leaveLink(payload as Runnable, false)
            }

            2 -> {
                // If there is no random-match widget or view model, cancelMatch is skipped and the
                // leave still proceeds.
                val viewModel =
                    (RandomMatchGuestWidgetProvider.obtainRandomMatchWidget()?.viewModel)
                viewModel?.cancelMatch(2)
                dialog.dismiss()
                CapsuleAgreeEvent("leavePopupV", "quitBtn").send()
                (target as MultiGuestV3GuestWidget).leaveLink(payload as Runnable, false)
                // The rtc flag is cleared only after leaveLink has returned.
                LinkInRoomDataHolder.get().rtcFlagV = false

            }

            3 -> {
                // payload must be a MultiGuestCreateAvatarFragment. Its avatarConfig and the
                // payload itself, wrapped with 256, are passed to the task's generate.
                dialog.dismiss()
                ((target as AvatarGenerateTask).generate(
                    (payload as MultiGuestCreateAvatarFragment).avatarConfig,
                    AwS540S0100000_13(payload, 256)
                ))
            }

            4 -> {
                // Saves 1 before posting the kick-out event. If the manage dialog has no data
                // channel, the event is not posted.
                AnchorPanelSettingsSaver.save(1)
                dialog.dismiss()
                (target as MultiGuestAsGuestModeratorManageDialog).dataChannel?.postEvent(
                    MultiGuestModeratorKickOutGuestEvent::class.java,
                    KickOutParams(
                        payload as User,
                        "kickout_with_popup_confirm_for_admin"
                    )
                )
            }

            5 -> {
                switchLayoutPanel(this, dialog)
            }

            6 -> {
                AnchorPanelSettingsSaver.save(1)
                dialog.dismiss()
                val _this = target as LinkPlayerInfo
                // The user id is recorded with "go_live_panel" before the kick-out call. A null
                // secUid is sent as an empty string.
                ForegroundTimeHolder.record(_this.mUser.id, "go_live_panel")
                (payload as MultiLiveAsAnchorListDialogV2).linkController?.kickOut(
                    _this.mUser.id,
                    _this.mUser.secUid ?: "",
                    "kickout_with_popup_confirm",
                    _this
                )
                (payload as MultiLiveAsAnchorListDialogV2).needRefresh = true
            }

            7 -> {
                // Dismisses, then rejects the apply of the LinkPlayerInfo held in payload.
                dialog.dismiss()
                (target as MultiLiveAsAnchorListDialogV2).rejectApply(payload as LinkPlayerInfo)
            }

            8 -> {
                val tgtFrag = (target as GuestMediaManageFragment)
                val zoomController = payload as ZoomController

                // Only CAN_ZOOM_TO_MIN passes the dialog to zoomToMin instead of dismissing it
                // here. Any other state dismisses the dialog and clicks the fragment's action view
                // if it has one.
                if (zoomController.getZoomState() == ZoomState.CAN_ZOOM_TO_MIN) {
                    tgtFrag.zoomToMin(dialog)
                } else {
                    dialog.dismiss()

                    tgtFrag.actionView?.performClick()
                }
            }

            // Passes SWITCH_TURN and the inviter's userId to the countdown callback, then
            // dismisses.
            9 -> {
                (target as TakeStagePlayingManageFragment).countdownCallback.invoke(
                    TakeStageAction.SWITCH_TURN,
                    (payload as TakeStageInviterItem).userId
                )
                dialog.dismiss()
            }

            10 -> {
                (target as TakeStagePlayingManageFragment).countdownCallback.invoke(
                    TakeStageAction.SWITCH_TURN,
                    (payload as TakeStageInviterItem).userId
                )
                dialog.dismiss()
            }

            // Cases 11 to 18 delegate to the function fields above and pass this, so those actions
            // read the same target and payload.
            11 -> switchToPadLayout(this, dialog)

            12 -> inviteToChatGroup(this, dialog)

            13 -> removeFromChatGroup(this, dialog)

            14 -> confirmReservationGuest(this, dialog)

            15 -> replyReservedUser(this, dialog)

            16 -> endVoiceChatWatch(this, dialog)

            17 -> showVoiceChatUserInfo(this, dialog)

            18 -> endGameLink(this, dialog)

            else -> {

            }
        }
    }
}
