/*
 * Puts the match countdown into league-score mode: rank view and icon shown, time text hidden,
 * countdown text restyled to a themed colour and 13dp, then the message content text shown.
 */
package app.ui

import callbacks.LeagueScoreRunnable
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem
import com.bytedance.android.livesdk.model.message.RankNoticeMessage
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

internal suspend fun MatchCountDownAssem.showLeagueScoreUpdate(message: RankNoticeMessage) {
    TraceLogger.begin("MatchCountDownAssem@1efb.showLeagueScoreUpdate\$1")
    rankView.setVisible()
    timeTextView?.setGone()
    countdownTextView?.setTextColor(DisplayUtils3.getThemedColor(R.attr.fmf, context))
    countdownTextView?.setTextSize(0, DisplayUtils3.dpToPx(13f).toInt().toFloat())
    iconView?.setVisible()
    rankView.setVisible()
    showMessageText(message.contentText)
    countdownTextView?.let {
      // Posts a LeagueScoreRunnable with this message 5000 ms later; skipped when the countdown
      // text view is null.
      HandlerHook.viewPostDelay(it, LeagueScoreRunnable(this, message, 72), 5000L)
    }
    TraceLogger.end("MatchCountDownAssem@1efb.showLeagueScoreUpdate\$1")
  }
