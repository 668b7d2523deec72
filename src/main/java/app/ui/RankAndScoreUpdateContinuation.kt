/*
 * Shows a rank notice's affiliated content text with the rank view visible, then posts a
 * RankScoreRunnable on the countdown text view 3000 ms later; no post happens when that view is
 * null.
 */
package app.ui

import callbacks.RankScoreRunnable
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem
import com.bytedance.android.livesdk.model.message.RankNoticeMessage
import com.bytedance.bpea.transmit.hook.HandlerHook

internal suspend fun MatchCountDownAssem.updateRankAndScore(message: RankNoticeMessage) {
    TraceLogger.begin("MatchCountDownAssem@1efb.updateRankAndScore\$1")
    rankView.setVisible()
    showMessageText(message.affiliatedContentText)
    countdownTextView?.let {
      HandlerHook.viewPostDelay(it, RankScoreRunnable(this, 223), 3000L)
    }
    TraceLogger.end("MatchCountDownAssem@1efb.updateRankAndScore\$1")
  }
