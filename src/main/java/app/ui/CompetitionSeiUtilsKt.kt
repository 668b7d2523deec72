/*
 * Helpers for battle and competition code cover several jobs. They clear cached competition state,
 * decide whether a room is in a match and find a user's team. They also read the competition id
 * from SEI data and turn data-channel events into a flag plus a battle state. resolveBattleState
 * is the shared step used by both subscribe functions and by currentBattleState.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.competition.event.CompetitionStateEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleReMatchStateChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveLinkReserveToolbarOptSetting
import com.bytedance.android.livesdk.sei.SeiAppData
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * Clears the cache entry for the room id returned by getRoomId.
 */
fun clearCompetitionState() {
    CompetitionCache.instance.clear(getRoomId())
}

/**
 * 返回 true 表示在对战中，返回 false 表示不在对战中。
 */
fun Room?.isInMatch(dataChannel: DataChannel?): Boolean {
    // With the setting off, the receiver room is ignored and only a MATCH_START data-channel state
    // counts.
    if (!LiveLinkReserveToolbarOptSetting.isEnable()) return currentBattleState(dataChannel) == BattleState.MATCH_START
    if (this != null) {
        // A battle counts at setting status 1, and take-the-stage at status 3; a null room is
        // never in a match.
        val hasBattle = linkMicInfo?.battleInfo?.setting?.status == 1 && linkMicInfo != null && linkMicInfo?.battleInfo != null
        val hasEsportsBattle =
            linkMicInfo?.competitionInfo?.takeTheStageInfo?.takeTheStageStatus == 3 && linkMicInfo != null && linkMicInfo?.competitionInfo != null && linkMicInfo?.competitionInfo?.takeTheStageInfo != null
        if (hasBattle || hasEsportsBattle) {
            return true
        }
    }
    return false
}

/**
 * 获取当前对战类型的状态
 */
fun currentBattleState(dataChannel: DataChannel?): BattleState = dataChannel?.cd0(BattleStateChannel::class.java)?.takeIf { it != BattleState.NONE }
    ?: dataChannel?.cd0(CompetitionStateEvent::class.java)
        ?.let { resolveBattleState(it).second }
    ?: BattleState.NONE

/**
 * Returns the first team with a member whose uid equals currentUserId; null teams or no hit give
 * null.
 */
fun findRoundById(
    currentUserId: Long,
    teams: List<TeamScoreInfo>?,
): TeamScoreInfo? {
    if (teams != null) {
        for (team in teams) {
            for (member in team.members) {
                if (member.uid == currentUserId) {
                    return team
                }
            }
        }
    }
    return null
}

/**
 * When both states agree or no special rule applies, the flag picks battleState (false) or
 * rematchBizStatus (true).
 */
fun resolveBattleState(holder: CompetitionStateHolder): Pair<Boolean, BattleState> {
    val flag = holder.flag
    val battleState = holder.battleState
    val rematchBizStatus = holder.rematchBizStatus
    // Example: flag true, battleState MATCH_START, rematch NONE gives (false, MATCH_START),
    // because an active state wins over the idle one the flag points to.
    return if (battleState == rematchBizStatus) {
        Pair(flag, battleState)
    } else if (flag && (rematchBizStatus == BattleState.NONE || rematchBizStatus == BattleState.MATCH_END) && (battleState != BattleState.NONE && battleState != BattleState.MATCH_END)) {
        Pair(false, battleState)
    } else if (!flag && (battleState == BattleState.NONE || battleState == BattleState.MATCH_END) && (rematchBizStatus != BattleState.NONE && rematchBizStatus != BattleState.MATCH_END)) {
        Pair(true, rematchBizStatus)
    } else if (!flag) Pair(flag, battleState)
    else Pair(flag, rematchBizStatus)
}

/**
 * A null channel subscribes nothing; only resolved competition events pass true as the third
 * argument.
 */
fun DataChannel?.subscribeBattleState(owner: LifecycleOwner, onStateChanged: (Boolean, BattleState, Boolean) -> Unit) {
    if (this != null) {
        XF2(owner, BattleStateChannel::class.java) { battle ->
            onStateChanged(false, battle, false)
        }
        XF2(owner, BattleReMatchStateChannel::class.java) { battle ->
            onStateChanged(true, battle, false)
        }
        XF2(owner, CompetitionStateEvent::class.java) { competition ->
            val resolved = resolveBattleState(competition)
            onStateChanged(resolved.first, resolved.second, true)
        }
    }
}

/**
 * Same as above without the rematch channel, passing key instead of a lifecycle owner.
 */
fun DataChannel?.subscribeCompetitionState(key: Any?, onStateChanged: (Boolean, BattleState) -> Unit) {
    if (this != null) {
        YF2(BattleStateChannel::class.java, key) { battle ->
            onStateChanged(false, battle)
        }
        YF2(CompetitionStateEvent::class.java, key) { event ->
            val resolved = resolveBattleState(event)
            onStateChanged(resolved.first, resolved.second)
        }
    }
}

/**
 * Null data, missing keys or an unparseable id give 0, which the launcher treats as no battle id.
 */
fun competitionIdOf(data: SeiAppData?): Long {
    if (data == null) return 0L
    return data.businessExtraInfo?.get("match_info")?.get("competition_id")?.parseLongSafe() ?: 0L
}

fun bizTypeOfCurrentMatch(): BizType {
    val matchType = LiveInteractServices.getLiveMatchService().getCurrentMatchType()
    return BizType.bizTypeOf(matchType)
}
