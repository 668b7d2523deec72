/*
 * Sends the battle-finish request and refuses to re-enter while isSettling is true. A battle id
 * that the live match service already holds as current is treated as already finished. The
 * response source and text come from MatchTracker, and each outcome is forwarded to BattleContext
 * with the same ids.
 */
package app.ui

/**
 * 多人连麦结束处理器
 */
object MultiMatchFinisher {

    fun finish(
        te: BattleContext,
        teb: BattleActionPort?,
        sourceFrom: Int,
        isTermination: Boolean,
        leftUserId: Long,
        retryCount: Int = 0,
        urcurrentMatchId: Long = -1L
    ) {
        Logger.i("MultiMatchStateMatching", "finish, cutShort = ${isTermination}" +
                " isFinishing = ${te.isSettling}, source = ${sourceFrom}, retryCount = $retryCount," +
                " leaveOrFinishReason = ${urcurrentMatchId}")

        if (te.isSettling) {
            Logger.e("MultiMatchStateMatching", "already in isSettleFinishing true state")
            return
        }
        val battleId = te.matchModel?.battleId ?: 0L

        val responseSource = MatchTracker.resolveFinishReason(
            sourceFrom = sourceFrom,
            leftUserId = leftUserId,
            roomInfo = te.stateHolder?.getRoomInfo()
        )

        val responseText = MatchTracker.buildFinishText(responseSource, urcurrentMatchId)
        Logger.e("MultiMatchStateMatching", "isBattleId is 0 ->${battleId == 0L}")
        // A battle id of 0 never matches here, so it still goes on to send a request.
        if (LiveInteractServices.getLiveMatchService().currentBattleId() == battleId && battleId != 0L) {
            Logger.e(
                "MultiMatchStateMatching",
                "Already finished ,and deal result , same Id =${battleId}"
            )
            te.isSettling = false
            return
        }
        // The flag is raised only when a port exists. With a null port nothing is sent and the
        // flag stays false, so a later call is not blocked.
        te.isSettling = teb != null

        if (teb != null) {
            teb.requestBattleFinish(
                battleId,
                isTermination,
                if (isTermination) leftUserId else 0L,
                responseSource,
                responseText,
                urcurrentMatchId,
                null,
                { response -> te.onFinishSuccess(response, battleId, isTermination, urcurrentMatchId, leftUserId, sourceFrom) },
                { error -> te.onFinishFailed(error, battleId, isTermination, urcurrentMatchId, leftUserId, sourceFrom) },
                { te.onFinishFinally() },
                FinishRetryHandler(te, retryCount, urcurrentMatchId, leftUserId, isTermination, teb)
            )
        }
    }
}
