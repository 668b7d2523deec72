/*
 * Receives ticks and the finish from its owner's punishment countdown and republishes the time
 * left on the controller's data channel. A tick while the status is PUNISH_START forwards the
 * time; any other status cancels the owner's timer and publishes 0. On finish it publishes 0 and
 * BattlePunishFinishedMsgEvent, then ends the punishment through MatchPunishFinisher or
 * owner.endPunish.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.business.event.BattlePunishFinishedMsgEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattlePunishTimeLeftChannel

/**
 * 惩罚倒计时回调，处理倒计时结束和倒计时更新事件
 */
class PunishCountdownCallback(
    val owner: MultiMatchPunishState
) : CountDownCallback {

    override fun onCountDownTick(time: Long) {
        if (owner.matchController?.getCurrentMatchStatus() == BattleState.PUNISH_START) {
            owner.matchController?.dataChannel?.nU(
                BattlePunishTimeLeftChannel::class.java,
                time
            )
        } else {
            owner.countDownTimer?.cancel()
            Logger.e(TAG, "cancel countdown11111")
            owner.matchController?.dataChannel?.nU(BattlePunishTimeLeftChannel::class.java, 0L)
        }
    }

    override fun onCountDownFinish() {
        owner.matchController?.dataChannel?.nU(BattlePunishTimeLeftChannel::class.java, 0L)
        owner.matchController?.dataChannel?.bG2(BattlePunishFinishedMsgEvent::class.java)
        // A null controller counts as PUNISH_START. The error branch therefore needs a status
        // ordered before PUNISH_START and an isPunishStatus that is not true.
        val currentState = owner.matchController?.getCurrentMatchStatus() ?: BattleState.PUNISH_START
        if (currentState.compareTo(BattleState.PUNISH_START) < 0 && BoolHelper.isNotTrue(owner.matchController?.isPunishStatus())) {
            ToastUtils.show("ERROR,PUNISH COUNTDOWN FINISH,BUT NOT PUNISH STATUS NOW!")
            Logger.e(TAG, "ERROR, punish countdown finished,but current status already in matchService.getCurrentMatchStatus(false)")
        } else {
            if (AppThreadUtils.assertMainThread(owner.matchController?.isAnchor())) {
                MatchPunishFinisher.finishPunish(
                    owner,
                    owner.armiesView,
                    102,
                    false,
                    0L,
                    { },
                    null
                )
                // Returning here means endPunish runs only when assertMainThread returns false.
                return
            }
            // 观众执行
            owner.endPunish(InviteSource.MATCH_END_PUNISH_COUNTDOWN)
        }
    }

    companion object {
        private const val TAG = "MultiMatchStatePunishing"
    }
}
