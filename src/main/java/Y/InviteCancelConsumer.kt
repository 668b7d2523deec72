/*
 * Handles three callbacks from co-host invite flows: a cancel response for
 * TwoMatchInviterViewModel, the result of a legacy IM push, and a cancel response for
 * CombinedMatchInviterViewModel. The constructor fields take different types depending on
 * dispatchIndex. viewModelOwner is a BattleCancelReason for indexes 0 and 2, and a
 * MultiGuestInviteRoutingCapability for index 1. target is a view model or a result function, and
 * onDone is either InviteCallbacks or an InviteRequest. Both cancel handlers run the same steps:
 * report, drop battleId from the view model's map, publish a new state, call onSuccess, then reset
 * a config field.
 */
package Y

import app.ui.BattleCancelReason
import app.ui.CoHostParams
import app.ui.CombinedMatchInviteState
import app.ui.CombinedMatchInviterViewModel
import app.ui.ExtraBaseResponse
import app.ui.InviteCallbacks
import app.ui.InviteExecuteResult
import app.ui.InvitePath
import app.ui.InviteRequest
import app.ui.LiveLogger
import app.ui.MatchTracker
import app.ui.MatchType
import app.ui.MultiGuestInviteRoutingCapability
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.TwoMatchInviteState
import app.ui.TwoMatchInviterViewModel
import app.ui.ValueConsumer

import java.util.Collections

class InviteCancelConsumer(
    val viewModelOwner: Any?,
    val isLegacy: Boolean,
    val target: Any?,
    val battleId: Long,
    val onDone: Any?,
    val dispatchIndex: Int
) : ValueConsumer<Any?> {
    /**
     * This handler casts viewModelOwner to BattleCancelReason and target to
     * TwoMatchInviterViewModel. A mismatch throws before any state changes.
     */
    private fun onTwoMatchCancelResponse(obj: Any?) {
        TraceLogger.begin("TwoMatchInviterViewModel@1a1b.requestCancelApi\$dispose\$1")
        val resp = obj as ExtraBaseResponse
        val tracker = MatchTracker
        tracker.reportCancelResult(BattleCancelReason.toReportValue(viewModelOwner as BattleCancelReason), resp, isLegacy, MatchType.MATCH_TYPE_1V1)
        val vm = target as TwoMatchInviterViewModel
        vm.battleIdMap.remove(battleId)
        // The logged count is taken after the removal, so it shows how many battle ids are left.
        LiveLogger.info(
            "TwoMatchInviterViewModel",
            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder().append("Removed battleId: ").append(battleId)
                    .append(" for, remaining battleIds: ").append(vm.battleIdMap.size)
            )
        )
        // A blank state is built, and its copy sets only the cancel reason, in third position. The
        // other fields stay null.
        val state = TwoMatchInviteState(null, null, null, null)
            .copy(null, null, viewModelOwner as BattleCancelReason, null)
        vm.inviteState.value = state
        // onDone and its onSuccess may each be null, and either one being null skips the call.
        val callbacks = onDone as InviteCallbacks?
        if (callbacks != null) {
            val fn = callbacks.onSuccess
            if (fn != null) fn.invoke()
        }
        // The reset comes after onSuccess, so the callback still sees the previous inviteConfig.
        vm.inviteConfig = CoHostParams(0, 3)
        TraceLogger.end("TwoMatchInviterViewModel@1a1b.requestCancelApi\$dispose\$1")
    }

    /**
     * Success needs obj to be exactly Boolean true and isLegacy to be set. A null, false or
     * non-Boolean value gives the failure result.
     */
    private fun onLegacyImPushResult(obj: Any?) {
        TraceLogger.begin("MultiGuestInviteRoutingCapabilityImpl@18e5.sendImPushLegacy\$1")
        val fragment = viewModelOwner as MultiGuestInviteRoutingCapability
        if (obj == true && isLegacy) {
            val ids = Collections.singletonList(battleId)
            // The invitation goes to the current room id, with a one-element list that holds only
            // battleId.
            fragment.sendShareInvitation(fragment.room.getId(), ids)
            fragment.dispatchResult(
                target as ((InviteExecuteResult?) -> Unit?),
                InviteExecuteResult(
                    (onDone as InviteRequest).inviteTarget(),
                    InvitePath.LEGACY,
                    true, null, null, null, null, 120
                )
            )
        } else {
            // The failure result has false, a reason string and a different trailing code, but it
            // uses the same target and InvitePath.LEGACY.
            fragment.dispatchResult(
                target as ((InviteExecuteResult?) -> Unit?),
                InviteExecuteResult(
                    (onDone as InviteRequest).inviteTarget(),
                    InvitePath.LEGACY,
                    false, null, "share_single_message_failed_or_canceled", null, null, 104
                )
            )
        }
        TraceLogger.end("MultiGuestInviteRoutingCapabilityImpl@18e5.sendImPushLegacy\$1")
    }

    /**
     * This handler runs the same steps as the two-match handler, except that publishing the state
     * depends on whether the view model has been cleared.
     */
    private fun onCombinedCancelResponse(obj: Any?) {
        TraceLogger.begin("CombinedMatchInviterViewModel@5274.requestCancelApi\$dispose\$1")
        val resp = obj as ExtraBaseResponse
        val tracker = MatchTracker
        tracker.reportCancelResult(
            BattleCancelReason.toReportValue(viewModelOwner as BattleCancelReason),
            resp, isLegacy, MatchType.MATCH_TYPE_1V1
        )
        val vm = target as CombinedMatchInviterViewModel
        vm.battleIdMap.remove(battleId)
        LiveLogger.info(
            "CombinedMatchInviterViewModel",
            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder().append("Removed battleId: ").append(battleId)
                    .append(" for, remaining battleIds: ").append(vm.battleIdMap.size)
            )
        )
        // When the view model is cleared, the state update is skipped. onSuccess and the countdown
        // reset below still run.
        if (!vm.isCleared) {
            // Only the cancel reason changes; the other fields keep the fresh state's defaults.
            val state = CombinedMatchInviteState(0)
                .copy(cancelReason = viewModelOwner as BattleCancelReason)
            vm.coHostState.value = state
        }
        val callbacks = onDone as InviteCallbacks?
        if (callbacks != null) {
            val fn = callbacks.onSuccess
            if (fn != null) fn.invoke()
        }
        // Like the two-match handler, the reset comes after onSuccess.
        vm.countdownTimer = CoHostParams(0, 3)
        TraceLogger.end("CombinedMatchInviterViewModel@5274.requestCancelApi\$dispose\$1")
    }

    /**
     * An index outside 0 to 2 runs nothing.
     */
    override fun accept(obj: Any?) {
        // Several callbacks share this class; the index picks the one to run.
        when (dispatchIndex) {
            0 -> onTwoMatchCancelResponse(obj)
            1 -> onLegacyImPushResult(obj)
            2 -> onCombinedCancelResponse(obj)
        }
    }
}
