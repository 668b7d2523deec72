/*
 * Starts the punishment phase at most once per match. It sets isMatchActive so that repeat calls
 * are dropped, maps the finish source to a punish reason and sends it through the port. Unless the
 * punish is a termination, it then moves straight to match end.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room

/**
 * 匹配惩罚处理
 */
object MatchPunishFinisher {

    fun punish(
        te: BattleContext,
        teb: BattleActionPort?,
        sourceFrom: Int,
        isTermination: Boolean,
        leftUserId: Long,
        onPunishFinished: () -> Unit,
        currentMatchId: Int?,
    ) {
        if (te.stateHolder == null) {
            return
        }
        // The flag is set before the request, so it stays set even when teb is null and nothing is
        // sent.
        if (te.isMatchActive) {
            return
        }
        te.isMatchActive = true
        Logger.i("MultiMatchStateMatching", "punish, cutShort = ${isTermination}")
        var roomInfo: Room? = te.stateHolder?.getRoomInfo()
        // 指定来源下，离开的不是房主时为 true
        val notOwnerLeave = (sourceFrom == 103 || sourceFrom == 212) &&
            roomInfo?.owner?.let { leftUserId == it.id } != true
        te.matchModel?.isTerminated = isTermination
        // When the holder has no room, the room falls back to the data channel's RoomChannel
        // value. notOwnerLeave was computed before this fallback, so it is true for source 103 or
        // 212 when the holder's room was null.
        if (te.stateHolder?.getRoomInfo() == null) {
            roomInfo = te.stateHolder?.getDataChannel()?.cd0(RoomChannel::class.java) as Room?
        }
        val reason = StatusMapper.resolveStatus(sourceFrom, leftUserId, roomInfo)
        Logger.e("MultiMatchStateMatching", "match punish finish request fromSource = ${sourceFrom} reason = ${reason}")
        teb?.sendPunishRequest(
            reason = reason,
            autoDownMic = currentMatchId ?: 0,
            battleId = te.matchModel?.battleId ?: 0L,
            onSuccess = PunishResultCallback(te, isTermination, notOwnerLeave, onPunishFinished),
            onFailed = { error -> te.onPunishRequestFailed(error) },
            cutShort = isTermination
        )
        if (!isTermination) {
            te.moveToMatchEnd(message = "punish_request", resetSyncMessageFlag = false)
        }
    }
}
