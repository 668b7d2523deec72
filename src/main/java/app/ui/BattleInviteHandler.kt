/*
 * Acts as one link in a chain of handlers that turns an InviteGroupData event into a 1v1
 * BattleInviteRequest and posts it on the event bus. On PrimaryRoute it builds the request from
 * the event's target user and channel, its source type and custom flags. It wraps the caller's
 * callback in BattleInviteCallbacks, logs the request, posts it and returns true. On any other
 * route it passes the event to nextHandler, or returns false when there is none.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupResult
import kotlin.jvm.internal.AwS224S0300000_13
import kotlin.jvm.internal.AwS575S0100000_13

/**
 * Sends 1v1 battle invites to the match service.
 * */
class BattleInviteHandler(
    private val eventBus: EventBus10,
    private val roomId: Long,
    private val timerManager: TimerManager
) : BaseEventHandler2<InviteGroupData, InviteGroupResult>(null) {
    companion object {
        private const val TAG = "QuickBattleInvite"
    }

    private val logger = AppLogger

    override fun handle(
        event: InviteGroupData,
        invokePath: RouteTarget,
        callback: ResultCallback31
    ): Boolean {
        return if (invokePath == PrimaryRoute) {
            // A missing custom map, a missing key or a value that is not an Int all give 0.
            val directBattle = event.custom?.get("BATTLE_INVITE_TYPE_DIRECT_BATTLE") as? Int ?: 0

            val pkType = MatchType.MATCH_TYPE_1V1
            // The room list holds this handler's own roomId, not event.targetRoomId.
            val targetRoomIdList = listOf(roomId)
            val targetUserIdList = listOf(event.targetUserId)
            val callbackFuture = AwS575S0100000_13(callback, 936)
            val callbackAsync = AwS224S0300000_13(this, event, callback, 30)
            val battleInviteCallback = BattleInviteCallbacks(callbackFuture, callbackAsync)
            val coHostParams =
                CoHostParams(operateInviteType = event.cohostReqExtra.sourceType, targetChannelId = event.targetChannelId)
            val matchRequest = BattleInviteRequest(
                directBattle = directBattle,
                pkType = pkType,
                targetRoomIdList = targetRoomIdList,
                targetUserIdList = targetUserIdList,
                callback = battleInviteCallback,
                coHostParams = coHostParams
            )
            logger.d(
                TAG, "sent battle invite to Match service. request=$matchRequest"
            )

            eventBus.post(matchRequest)

            true
        } else nextHandler?.handle(event, invokePath, callback)
            ?: false
    }
}
