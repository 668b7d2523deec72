/*
 * Handles the audience side of a multi-party match while no match is active. Entering or
 * triggering the state resets holder data, passes this state to the data channel through VF2 and
 * clears pending main-thread work. On room entry, shouldApplyBattleInfo reads the battle status
 * from a BattleInfoResponse and moves to the match-start, settle-start or match-end state,
 * resetting match data when nothing is applied. LinkMicBattleMessage payloads with action 4 or 5
 * go through handleOpenMessage, and action 5 then dispatches SETTLE_START.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattlePunishDurationSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import kotlin.jvm.internal.AwS407S0200000_13

/**
 * 多人 PK — 观众侧 NONE 状态
 *
 * 职责：
 *  1. 处理开启消息（action 4）
 *  2. 处理结算消息（action 5），处理后派发 SETTLE_START 状态
 *  3. 进入房间时通过 BattleInfo 恢复对战状态，分发到对应状态或保持 NONE
 */
class MultiMatchNoneAudienceState : BaseMultiMatchState<MatchPanelCallback2> {

    /**
     * Bound to the main looper; onEnter and onTriggerAction call removeCallbacksAndMessages(null),
     * which drops every callback and message still pending on it.
     */
    private val uiHandler = BPEAHandler(Looper.getMainLooper())

    constructor(
        state: BattleState,
        holder: MatchStateHolder?,
        machine: MatchStateMachine?,
        message: LinkMicBattleMessage?
    ) : super(state, holder, machine, message)

    override fun onEnter(fromSource: GuideTrigger) {
        MatchLogger.logEnter("MultiMatchStateNoneAudience")
        MatchLogger.lastEvent = "stateDidEnter"
        MatchLogger.log("reset fromSource = $fromSource")
        // Replaces match data with fresh data tagged by the entering trigger before the data
        // channel is handed this state.
        stateHolder?.setMatchData(BattleAnchorInfo2(fromSource, false, stateHolder?.roomInfo))
        stateHolder?.dataChannel?.VF2(this)
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun onTriggerAction(tf: GuideTrigger) {
        stateHolder?.dataChannel?.VF2(this)
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun shouldApplyBattleInfo(response: BattleInfoResponse): Boolean {
        Logger20.debug("MultiMatchStateNoneAudience", "checkBattleInfo, info = $response")
        val setting = response.setting
        InviteTypeChecker.check(setting?.inviteType)
        val endScale = getMatchRemainSecond()
        val settingBean = response.setting
        // Remaining seconds plus the response's extra duration, with a missing setting adding 0;
        // for example 30 remaining and 10 extra gives 40.
        val actualEnd = endScale + (settingBean?.extraDurationSecond ?: 0L)
        // Battle info and user info are stored before the status switch, so they are updated even
        // when the data turns out to be expired.
        updateBattleInfo(response)
        BattleInfoOwner.updateUserInfo(response.userInfoMap)

        val status = response.setting?.status
        // 1 恢复到 MatchStart，3 恢复到 settleStart
        val shouldFetchInfo = run {
            when (status) {
                1 -> {
                    // Because run is inline, these returns leave shouldApplyBattleInfo itself,
                    // skipping the reset and result log below, so an expired start keeps the match
                    // data already present.
                    if (actualEnd <= 0L) {
                        Logger20.warn("MultiMatchStateNoneAudience", "match data expired , $actualEnd")
                        GiftLogDispatcher.instance.reportExpired()
                        return false
                    }
                    Logger20.info("MultiMatchStateNoneAudience", "handleBattleInfo,trans MatchStart from battleInfo")
                    enterMatchStartState(this, null, response, GuideTrigger.AUDIENCE_BATTLE_INFO_ROOM_ENTER, 1)
                    return true
                }
                3 -> {
                    // Marked settled before the expiry check, so the flag is set even when this
                    // branch yields false and the data is replaced below.
                    stateHolder?.getMatchData()?.settled = true
                    // Settlement stays valid through the punish window: actualEnd -20 with a
                    // punish setting of 30 gives 10, still above 0, so settle-start is entered.
                    val totalDuration = actualEnd + LiveInteractBattlePunishDurationSetting.getValue()
                    if (totalDuration > 0L) {
                        Logger20.info("MultiMatchStateNoneAudience", "handleBattleInfo,trans settleStart from battleInfo")
                        enterSettleStartState(this, null, response, GuideTrigger.AUDIENCE_BATTLE_INFO_ROOM_ENTER, 1)
                        true
                    } else {
                        Logger20.warn("MultiMatchStateNoneAudience", "match data expired , $totalDuration")
                        false
                    }
                }
                else -> {
                    stateHolder?.setMatchData(BattleAnchorInfo2(
                        GuideTrigger.AUDIENCE_BATTLE_INFO_ROOM_ENTER,
                        false,
                        stateHolder?.roomInfo ?: null
                    ))
                    // Any other status means no match to restore; match-end is entered only if the
                    // holder is not already in NONE.
                    if (stateHolder?.matchState != BattleState.NONE) {
                        enterMatchEndState(this, response, GuideTrigger.AUDIENCE_BATTLE_INFO_ROOM_ENTER, 1)
                    }
                    false
                }
            }
        }
        // Reached with false from the status-3 expiry and the fallback branch, and clears match
        // data again for the room-enter trigger.
        if (!shouldFetchInfo) {
            stateHolder?.setMatchData(BattleAnchorInfo2(
                GuideTrigger.AUDIENCE_BATTLE_INFO_ROOM_ENTER,
                false,
                stateHolder?.roomInfo ?: null
            ))
        }
        Logger20.warn("MultiMatchStateNoneAudience", "checkBattleInfo result = $shouldFetchInfo")
        return shouldFetchInfo
    }

    override fun onPayload(payload: ChatMessage2) {
        // Only link-mic battle messages are handled; other payload types, and actions other than 4
        // and 5, are ignored.
        if (payload !is LinkMicBattleMessage) return
        val msg = payload
        when (msg.action) {
            4 -> {
                handleOpenMessage(msg)
                val defaultDelay = AwS407S0200000_13(payload, this, 0)
                if (msg.action == 4) {
                    defaultDelay.invoke()
                }
            }
            5 -> {
                handleOpenMessage(msg)
                // The settle message goes through the same open handling first, so match data is
                // set up for that battle before SETTLE_START is dispatched.
                dispatchStatusUpdate(BattleState.SETTLE_START, GuideTrigger.SETTLE_FINISH_MESSAGE_AUDIENCE, msg, null)
            }
        }
    }

    override fun onFinish() {}

    fun handleOpenMessage(msg: LinkMicBattleMessage) {
        // Skips messages for the battle already held, so repeated open or settle messages with the
        // same battleId do not reset the scoreboard.
        if (stateHolder?.getMatchData()?.battleId == msg.battleId) return
        stateHolder?.setMatchData(BattleAnchorInfo2(GuideTrigger.OPEN_MESSAGE_AUDIENCE, false, stateHolder?.roomInfo))
        val isFromRematch = InviteTypeChecker.check(msg.battleSetting.inviteType)
        Logger20.info("MatchState", "handleOpenMsg  isFromReMatch source:$isFromRematch")
        BattleInfoOwner.updateRankInfo(msg.leagueInfoMap, msg.leagueScoreInfoMap)
        updateEnigmaSetting(msg.enigmaBattleSetting)
        updateAnchorMatchSettings(msg.anchorMatchSettings)
        // Owner id falls back from the holder's room info to the data channel's room, and to 0
        // when both are missing.
        val ownerId = stateHolder?.roomInfo?.owner?.id ?: stateHolder?.dataChannel?.getRoom()?.owner?.id
        val scoreBoard = stateHolder?.getMatchData()?.scoreBoard
        if (scoreBoard != null) {
            // Cleared before being filled from the message so scores from an earlier battle are
            // not carried over; with no scoreboard both steps are skipped.
            scoreBoard.reset()
            scoreBoard.updateFromMessage(msg, null, ownerId ?: 0L)
        }
        stateHolder?.setMatchType(MatchTypeResolver.matchTypeOf(msg.battleSetting?.battleType ?: null))
    }
}
