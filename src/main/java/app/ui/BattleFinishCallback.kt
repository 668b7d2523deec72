/*
 * Handles a successful settle-finish response for a battle. It clears the coordinator's
 * finish-requested flag and reports a "battle_finish_succeed" event. It then looks up the anchor's
 * result and one other user's result in the response's battle result map, and reports them as an
 * "update_result" event. Both events are written into the same params object, so the second event
 * also carries every field of the first. Last, it tracks the finish message and passes the
 * response data, which may be null, to the callback.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.model.BattleFinishResult
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.android.livesdk.model.message.battle.BattleResult
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import kotlin.jvm.internal.AwS0S0111300_13
import org.json.JSONObject

/**
 * Success handler of the settle-finish request: reports the finish and result events,
 * then hands the response data to [callback].
 */
class BattleFinishCallback<T>(
    val coordinator: TwoMatchCoordinator,
    val battleId: Long,
    val cutShort: Boolean,
    val otherLeft: Boolean,
    val source: Int,
    val inviteType: Int,
    val channelId: Long,
    val linkMessage: CustomLinkMessage?,
    callback: AwS0S0111300_13
) : Consumer2 {

    /**
     * The cast only checks at runtime that the argument is a one-parameter function, not its
     * parameter type, so a function expecting another type fails later, when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    val callback: (BattleFinishResult.ResponseData?) -> Unit =
        callback as (BattleFinishResult.ResponseData?) -> Unit

    override fun accept(it: Any?) {
        TraceLogger.begin("TwoMatchMatchingCoordinator@caf2.requestSettleFinishApi\$finishDispose\$1")
        // Unchecked cast: a value that is not a BaseResponse throws ClassCastException here,
        // before the flag below is reset.
        val baseResponse = it as BaseResponse<BattleFinishResult.ResponseData>
        // Reset before any reporting, so a later exception in tracking or lookup leaves the flag
        // already cleared.
        coordinator.isFinishRequested = false
        val tracker = MatchTracker.instance
        // The booleans are written as 1 or 0: as strings in params and as an int in category.
        val cutShortValue = if (cutShort) 1 else 0
        val otherLeftValue = if (otherLeft) 1 else 0
        val params = JSONObject()
        JsonHelper.putString("cut_short", cutShortValue.toString(), params)
        JsonHelper.putString("other_left", otherLeftValue.toString(), params)
        JsonHelper.putString("logid", baseResponse.logId, params)
        JsonHelper.putLong("battle_id", battleId, params)
        // This cost uses System.currentTimeMillis, while the metrics cost below uses
        // TimeProvider.now(), so the two values may differ slightly.
        JsonHelper.putLong("cost", System.currentTimeMillis() - MatchTracker.startTime, params)
        MatchTracker.appendCommonParams(params, false)
        val category = JSONObject()
        JsonHelper.putInt(cutShortValue, "cut_short", category)
        JsonHelper.putInt(source, "source", category)
        val metrics = JSONObject()
        JsonHelper.putLong("cost", TimeProvider.now() - MatchTracker.startTime, metrics)
        tracker.reportEvent("battle_finish_succeed", params, category, metrics, true, LiveInteractServices.getLiveMatchService().currentMatchType)

        // Results of the anchor and of the first other guest (or the competition owner)
        val battleResult = baseResponse.data?.battleResult
        val room = DataChannelGlobal.instance.getValue(RoomChannel::class.java) as Room?
        val anchorUserId: Long? = if (Room.isValid(room)) room?.ownerUserId else 0L
        val (anchorData, guestData) = if (battleResult != null) {
            val anchorResult = battleResult[anchorUserId]
            // The guest is the first guest user whose id differs from the anchor's. With no such
            // user, the competition owner id is used instead.
            val guestUserId = LiveInteractServices.getMultiHostService().guestUsers
                .find { it.userId != anchorUserId }?.userId ?: LiveInteractServices.getLiveMatchHelper().competitionExternalService.ownerId
            Pair<BattleResult?, BattleResult?>(anchorResult, battleResult[guestUserId])
        } else {
            Pair<BattleResult?, BattleResult?>(null, null)
        }
        Logger.d("coHostList", LiveInteractServices.getMultiHostService().guestUsers.toString())
        // A missing result counts as score 0. For example, if only the anchor has an entry with
        // score 120, the scores are left 120 and right 0.
        val leftScore = anchorData?.score ?: 0L
        val rightScore = guestData?.score ?: 0L
        // Example: anchor result 0 becomes "win" and 2 becomes "draw". A missing anchor entry or
        // any other code becomes "none". The same string fills both "result" and "final_result".
        val finalResult = when (anchorData?.result) {
            2 -> "draw"
            0 -> "win"
            1 -> "lost"
            else -> "none"
        }
        JsonHelper.putString("result", finalResult, params)
        JsonHelper.putLong("left_score", leftScore, params)
        JsonHelper.putLong("right_score", rightScore, params)
        JsonHelper.putString("final_result", finalResult, params)
        val data = LiveInteractServices.getLiveMatchService().getCompetitionTeamData(false)
        // "current_result" is added only when both the team data and its extraInfo exist. Its rank
        // mapping is 0 win, 1 lost, 2 draw.
        if (data != null) {
            val extraInfo = data.extraInfo
            if (extraInfo != null) {
                JsonHelper.putString("current_result",
                    when (extraInfo.rank) {
                        0 -> "win"
                        1 -> "lost"
                        2 -> "draw"
                        else -> "none"
                    }, params)
            }
        }
        val state = LiveInteractServices.getLiveMatchService().getBattleState(false)
        JsonHelper.putString("current_status",
            when (state) {
                // Only Battling and Punishing get their own labels; every other state, including
                // null, is reported as "other".
                BattleState.Battling -> "linked"
                BattleState.Punishing -> "punishing"
                else -> "other"
            }, params)
        val responseData = baseResponse.data
        // The raw battle result map is also attached as a JSON string, but only when the response
        // carries one.
        if (responseData != null && responseData.battleResult != null) {
            JsonHelper.putString("battle_result", GsonProtectorUtils.toJson(GsonHolder.gson, responseData.battleResult), params)
        }
        JsonHelper.putString("scene", "finish_response", params)
        // Reuses the category and metrics built for the first event, so its cost is the one
        // measured before the result lookup.
        tracker.reportEvent("update_result", params, category, metrics, true, LiveInteractServices.getLiveMatchService().currentMatchType)
        Logger.d("TwoMatchMatchingCoordinator", "finish, battleResult = ${baseResponse.data?.battleResult}")
        // Null when any link in the chain is null; the null id is still passed to
        // trackFinishMessage.
        val messageId = linkMessage?.extra?.linkMessage?.messageId
        MatchTracker.instance.trackFinishMessage(inviteType, channelId, messageId)
        // Called after all tracking, with null when the response has no data.
        callback(baseResponse.data)
        Logger.i("TwoMatchMatchingCoordinator", "finish, success, callback")
        TraceLogger.end("TwoMatchMatchingCoordinator@caf2.requestSettleFinishApi\$finishDispose\$1")
    }
}
