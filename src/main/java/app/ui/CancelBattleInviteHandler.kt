/*
 * Acts as one link in a chain of handlers that turns a CancelInviteJoinGroupData event into a 1v1
 * BattleCancelRequest. On PrimaryRoute it wraps the caller's callback in a BattleCancelCallback.
 * It builds the request from the event's target user and channel and the invite type in custom,
 * logs it, queues it on mainHandler through a CancelRequestRunnable and returns true. Other routes
 * go to nextHandler, or return false when none is set.
 */
package app.ui

import lambdas.CancelRequestRunnable
import android.os.Handler
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteJoinGroupResult
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS407S0200000_13

class CancelBattleInviteHandler(
    private val eventBus: EventBus10,
    mainHandler: BPEAHandler
) : BaseEventHandler2<CancelInviteJoinGroupData, CancelInviteJoinGroupResult>(null) {
    companion object {
        private const val TAG = "QuickBattleCancelInvite"
    }

    /**
     * This assignment compiles only because BPEAHandler is a subtype of android.os.Handler.
     */
    private val mainHandler: Handler = mainHandler

    private val logger = AppLogger

    override fun handle(
        event: CancelInviteJoinGroupData,
        invokePath: RouteTarget,
        callback: ResultCallback31
    ): Boolean {
        return if (invokePath == PrimaryRoute) {
            val pkType = MatchType.MATCH_TYPE_1V1
            val targetUserId = event.targetUserId
            val callbackAsync = AwS407S0200000_13(this, callback, 88)
            val callbackFailure = AwS372S0200000_13(this, callback, 126)
            val cancelCallback = BattleCancelCallback(callbackAsync, callbackFailure)
            val coHostParams = CoHostParams(
                operateInviteType = event.custom["invite_type"] as? Int ?: 0,
                targetChannelId = event.targetChannelId
            )
            val battleCancelRequest = BattleCancelRequest(
                pkType = pkType,
                targetUserId = targetUserId,
                callback = cancelCallback,
                coHostParams = coHostParams
            )

            logger.d(
                TAG, "sent battle cancel event to Match service. event=$battleCancelRequest"
            )

            // The request is only queued, so it runs after handle has already returned true.
            mainHandler.post(CancelRequestRunnable(this, battleCancelRequest, 101))

            true
        } else nextHandler?.handle(event, invokePath, callback)
            ?: false
    }
}
