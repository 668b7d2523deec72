/*
 * Turns a Lynx error during the invited state into a native fallback invite dialog. It is a
 * one-argument callable bound to a coordinator. On each call it resets the coordinator's invite
 * state and then, if a widget is present, picks a dialog from the match type and the linked-user
 * count. Most branches store the dialog on the coordinator, show it through the fragment manager
 * taken from the data channel, and attach a dismiss listener. A fallback-success event is sent
 * only after a recognized branch runs.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog

import java.util.HashMap

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Handles Lynx error fallback during invited state
 */
internal class LynxErrorHandlerRef(coordinator: Any?) :
    FunctionReferenceImpl(
        1,
        coordinator,
        CombinedMatchInviterCoordinator::class.java,
        "handleLynxErrorDuringInvited",
        "handleLynxErrorDuringInvited(Lcom/bytedance/android/live/liveinteract/match/MatchType;)V",
        0
    ), Function1<MatchType, Unit> {
    /**
     * Takes the match type from the failed Lynx flow; the receiver passed at construction supplies
     * the coordinator state that each branch reads.
     */
    override fun invoke(matchType: MatchType) {
        // The bound receiver must be a CombinedMatchInviterCoordinator, or this cast throws before
        // any state is reset.
        val coordinator = this.receiver as CombinedMatchInviterCoordinator
        Logger.debug("CombinedMatchInviterCoordinator", "Lynx error callback")

        // The reset runs before the widget check, so the invite state is cleared even when no
        // dialog can be shown.
        coordinator.resetInviteState()
        // With a null widget the whole block is skipped, so no dialog is shown and no event is
        // sent.
        coordinator.widget?.let { widget ->
            if (matchType == MatchType.MATCH_TYPE_2V2 &&
                ServiceLocator.getMultiHostService().getLinkedUsers(true).size == 2
            ) {
                // The team-pair path neither assigns coordinator.dialog nor attaches a dismiss
                // listener, unlike the branches below.
                MatchDialogFactory.showTeamPairInviter(
                    widget.getViewModel<MatchInviterViewModel>(
                        MatchInviterViewModel::class.java
                    ),
                    null,
                    coordinator.dataChannel,
                    SeatLayoutLambdas.setSeatLayout,
                    coordinator.onCancel,
                    false
                )
            } else {
                // Reached for every non-2v2 type, and for 2v2 when the linked-user count is not
                // exactly two; for example, three linked users bring 2v2 here.
                when (matchType) {
                    MatchType.MATCH_TYPE_2V2, MatchType.MATCH_TYPE_1VN -> {
                        // The widget serves as both the context and the lifecycle owner of the
                        // option dialog.
                        val context = widget
                        val viewLifecycleOwner = context
                        val extraInfo = coordinator.extraInfo
                        val giftMode = coordinator.giftMode
                        val isRematch = coordinator.isRematch
                        val isTeamPair = false
                        val hasPlaybooks = true
                        val dialog = MatchDialogFactory.createMatchOptionDialog(
                            context,
                            viewLifecycleOwner,
                            extraInfo,
                            giftMode,
                            isTeamPair,
                            LayoutColors.setSeatOverlay,
                            isRematch,
                            hasPlaybooks
                        )
                        // The dialog is assigned before showing, so the listener attached below
                        // through coordinator.dialog targets this same instance.
                        coordinator.dialog = dialog
                        val value = coordinator.dataChannel
                        // A null data channel passes a null fragment manager to show.
                        dialog.show(
                            value?.get(FragmentManagerState::class.java),
                            "CombinedMatchInviterCoordinator"
                        )
                        // Each branch gives its DismissListener a distinct integer alongside the
                        // coordinator.
                        coordinator.dialog?.setOnDismissListener(
                            DismissListener(
                                coordinator,
                                29
                            )
                        )
                    }
                    MatchType.MATCH_TYPE_1V1 -> {
                        val isRematch2 = coordinator.isRematch
                        val action = LayoutColors.setBottomStartLayout
                        val request = MatchWidgetRequest(widget, isRematch2, action)
                        // The one-on-one invite is a LinkDialog whose type and request are set
                        // before it is shown.
                        val dialog2 = LinkDialog(widget)
                        val dialogType = LinkDialogType.TYPE_TWO_MATCH_INVITER
                        dialog2.dialogType = dialogType
                        dialog2.dialogRequest = request
                        coordinator.dialog = dialog2
                        val value2 = coordinator.dataChannel
                        dialog2.show(
                            value2?.get(FragmentManagerState::class.java),
                            "CombinedMatchInviterCoordinator"
                        )
                        coordinator.dialog?.setOnDismissListener(
                            DismissListener(
                                coordinator,
                                30
                            )
                        )
                    }
                    MatchType.MATCH_TYPE_INDIVIDUAL -> {
                        val giftMode2 = coordinator.giftMode
                        val isRematch3 = coordinator.isRematch
                        val dialog3 = LinkDialog(widget)
                        val dialogType2 = LinkDialogType.TYPE_INDIVIDUAL_MATCH_INVITE
                        // Carries the coordinator's gift mode and rematch flag into the
                        // individual-invite request.
                        val giftModeRequest = MatchGiftModeState(widget, giftMode2, isRematch3, true)
                        dialog3.dialogType = dialogType2
                        dialog3.dialogRequest = giftModeRequest
                        coordinator.dialog = dialog3
                        val value3 = coordinator.dataChannel
                        dialog3.show(
                            value3?.get(FragmentManagerState::class.java),
                            "CombinedMatchInviterCoordinator"
                        )
                        coordinator.dialog?.setOnDismissListener(
                            DismissListener(coordinator, 28)
                        )
                    }
                    else -> {
                        // For any other match type nothing is shown, and return@let skips the
                        // success event below.
                        Logger.debug("CombinedMatchInviterCoordinator", "unrecognized match type")
                        return@let
                    }
                }
            }
            // Sent once after any shown dialog, including the team-pair path; it is sent with an
            // empty parameter map.
            MatchEventSender.sendEvent("livesdk_match_inviter_lynx_fallback_success", HashMap())
        }
    }
}
