/*
 * Waits delayMs only when it is positive, then puts NORMAL into the assem's debuff channel, if the
 * channel exists, and logs the attempt.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.business.event.BattleSpecialEffectDebuffChannel
import com.bytedance.android.live.liveinteract.multimatch.matchitem.MatchItemAssem
import kotlinx.coroutines.delay

suspend fun calculateAndRemoveRivalSpecialEffect(delayMs: Long, assem: MatchItemAssem) {
        if (delayMs > 0) {
            delay(delayMs)
        }
        assem.dataChannel?.put(BattleSpecialEffectDebuffChannel::class.java, CardEffectState.NORMAL)
        Log.d("MatchItemAssem", "try to stop rival special effect card ")
    }
