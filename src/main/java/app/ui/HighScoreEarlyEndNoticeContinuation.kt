/*
 * Shows a high-score early-end notice on the match countdown: the setting text for the notice key
 * gets {s_numOfMillions} replaced by the first piece's string value, and the resulting action runs
 * at once, after a running countdown animator set ends, or later via pendingTask.
 */
package app.ui

import callbacks.AnimatorEndAdapter
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem
import kotlin.jvm.internal.AwS155S1100000_13
import kotlin.jvm.internal.AwS540S0100000_13

internal suspend fun MatchCountDownAssem.showHighScoreEarlyEndNotice(event:
      BattleHighScoreNoticeEventData) {
    TraceLogger.begin("MatchCountDownAssem@1efb.showHighScoreEarlyEndNotice\$1")
    val content = StringSettingLoader.loadSetting(event.notice.key).replace("{s_numOfMillions}",
        event.notice.pieces?.getItem(0)?.stringValue ?: "", false)
    // Empty text aborts; the trace is ended here so begin and end stay paired.
    if (content.isEmpty()) {
      Logger26.warn("MatchCountDownAssem", "Match high score notice message return empty string")
      TraceLogger.end("MatchCountDownAssem@1efb.showHighScoreEarlyEndNotice\$1")
      return
    }
    val action = AwS155S1100000_13(this, content, 1)
    if (startAnimationShown) {
      val countDownAssem = battleCountdownPresenter
      if ((countDownAssem?.expanded) == true) {
        val bcaview = AwS540S0100000_13(action, 653)
        if (countDownAssem.animatorSet?.isRunning == true) {
          countDownAssem.animatorSet?.addListener(AnimatorEndAdapter(bcaview, 0))
        } else {
          bcaview.invoke()
        }
      } else {
        action.invoke()
      }
    } else {
      // Before the start animation has shown, the action is only stored, not run.
      pendingTask = action
    }
    TraceLogger.end("MatchCountDownAssem@1efb.showHighScoreEarlyEndNotice\$1")
  }
