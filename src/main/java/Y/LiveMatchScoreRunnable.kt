/*
 * Runs one of five UI or reporting tasks, chosen by taskIndex, with the four untyped constructor
 * slots cast to whatever that task expects. Each run method wraps its work in TraceLogger.begin
 * and end with a fixed label. A Throwable is rethrown unless ExceptionFilter calls it ignorable,
 * so TraceLogger.end is reached only when nothing is rethrown. The tasks hide an invite guide,
 * fire a title-layout callback, update a match score, report a monitor event and re-anchor a
 * constraint after a streak animation.
 */
package Y

import X.CoHostWindowView
import X.ConstraintSetBuilder
import X.DisplayUtils3
import X.EcommerceAnchorView
import X.EventReporter36
import X.ExceptionFilter
import X.LiveMatchScoreDisplayInfo
import X.LiveMatchTeam
import X.MatchScoreView
import X.MatchUtils
import X.MonitorEventBuilder
import X.MonitorInfo
import X.MultiGuestGuideManager
import X.TraceLogger
import X.ViewHider
import X.ViewUtils
import X.ViewUtils5
import X.ViewVisibility4
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaAnimationTimingSettings
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS540S0100000_13
import org.json.JSONObject

/**
 * The meaning of firstArg through fourthArg depends wholly on taskIndex. A slot of the wrong type
 * fails with a ClassCastException inside the task's try block, which is then filtered like any
 * other Throwable.
 */
class LiveMatchScoreRunnable(var firstArg: Any?, var secondArg: Any?, var thirdArg: Any?, var fourthArg: Any?, val taskIndex: Int) : Runnable {
  override fun run() {
    // An index outside 0 to 4 matches no branch, so run does nothing.
    when (taskIndex) {
      0 -> runInviteGuideExit()
      1 -> runTitleLayoutReady()
      2 -> runPlayRollingAnimation()
      3 -> runMonitorEvent()
      4 -> runMatchStreakAnimation()
    }
  }

  fun playRollingAnimation() {
    val matchScoreView = secondArg as MatchScoreView
    // A score of at least 1000000 skips the rolling animation. The right-hand text gets
    // buildTimeLeftText from this score and thirdArg's score, any extraView gets 8 (View.GONE),
    // and updateScore runs with scoreAnimating set. For example, 1200000 takes this path while
    // 999999 animates.
    if ((firstArg as LiveMatchScoreDisplayInfo).score >= 1000000L) {
      val tvRightMatchScoreTextFromXml = matchScoreView.getTvRightMatchScoreTextFromXml()
      tvRightMatchScoreTextFromXml.setText(
        MatchUtils.buildTimeLeftText(
          matchScoreView.teamRankState,
          (firstArg as LiveMatchScoreDisplayInfo).score,
          (thirdArg as LiveMatchScoreDisplayInfo).score,
          false,
          matchScoreView.rivalSmoke
        )
      )
      matchScoreView.extraView?.let { view ->
        ViewUtils5.setVisibility(8, view)
      }
      matchScoreView.scoreAnimating = true
      matchScoreView.updateScore()
      return
    }
    ViewUtils.setGone(matchScoreView.getTvRightMatchScoreTextFromXml())
    // The animation runs from this display score to fourthArg's team totalScore. Its duration
    // comes from the enigma timing settings at their scroll threshold.
    val score = (firstArg as LiveMatchScoreDisplayInfo).score
    val totalScore = (fourthArg as LiveMatchTeam).totalScore
    val liveMatchEnigmaAnimationTimingSettings = LiveMatchEnigmaAnimationTimingSettings
    matchScoreView.animateScore(false, score, totalScore, liveMatchEnigmaAnimationTimingSettings.getScoreAnimationDuration(liveMatchEnigmaAnimationTimingSettings.getScrollAnimationThreshold()), AwS540S0100000_13(matchScoreView, 759))
  }

  fun runInviteGuideExit() {
    TraceLogger.begin("ModeratorInviteGuideHelper@dc73.showInviteGuide\$1\$exit\$1")
    try {
      (firstArg as ViewGroup?)?.let { viewGroup ->
        ViewHider.hide(viewGroup)
      }
      (secondArg as View?)?.let { view ->
        ViewHider.hide(view)
      }
      (thirdArg as ViewGroup?)?.let { viewGroup ->
        ViewVisibility4.setVisibility(0, viewGroup)
      }
      // This exit task is no longer pending once it has run
      ((fourthArg as MultiGuestGuideManager).pending as ArrayList<Any?>).remove(this)
    } catch (e: Throwable) {
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e
      }
    }
    TraceLogger.end("ModeratorInviteGuideHelper@dc73.showInviteGuide\$1\$exit\$1")
  }

  fun runTitleLayoutReady() {
    TraceLogger.begin("ECommerceAnchorAnimationViewV3@f530.doWhenTitleLayoutReady\$\$inlined\$doOnPreDraw\$1")
    try {
      // The callback gets the anchor view's titleShowStateInfo only if the text view is still
      // attached when the task runs. A detached view skips it.
      if ((secondArg as TuxTextView).isAttachedToWindow) {
        (thirdArg as kotlin.jvm.functions.Function1<Any?, Unit>).invoke((fourthArg as EcommerceAnchorView).titleShowStateInfo)
      }
    } catch (e: Throwable) {
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e
      }
    }
    TraceLogger.end("ECommerceAnchorAnimationViewV3@f530.doWhenTitleLayoutReady\$\$inlined\$doOnPreDraw\$1")
  }

  fun runPlayRollingAnimation() {
    TraceLogger.begin("LiveMatchBasicScoreComponent@a46c.playRollingAnimationForTeamMatchIfNeeded\$4")
    try {
      playRollingAnimation()
    } catch (e: Throwable) {
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e
      }
    }
    TraceLogger.end("LiveMatchBasicScoreComponent@a46c.playRollingAnimationForTeamMatchIfNeeded\$4")
  }

  fun runMonitorEvent() {
    TraceLogger.begin("ApmAgent@713b.monitorEvent\$2")
    // If MonitorEventBuilder.build returns null, the let block returns and nothing is reported.
    // Otherwise the built event is turned into a map and reported as monitorEvent.
    try {
      (firstArg as MonitorInfo).let { monitorInfo ->
        EventReporter36.report("monitorEvent", ViewUtils5.toMap(MonitorEventBuilder(monitorInfo.serviceName, monitorInfo.eventType, secondArg as JSONObject?, thirdArg as JSONObject?, fourthArg as JSONObject?).build() ?: return@let))
      }
    } catch (e: Throwable) {
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e
      }
    }
    TraceLogger.end("ApmAgent@713b.monitorEvent\$2")
  }

  fun runMatchStreakAnimation() {
    TraceLogger.begin("CoHostWindowView@cc83.handleMatchStreakAni\$1\$2\$onAnimationEnd\$1")
    try {
      (firstArg as CoHostWindowView).let { coHostWindowView ->
        if (coHostWindowView.rivalDebuffContainer.childCount != 0) {
          // Nothing changes unless rivalDebuffContainer has children. The margin here is 50dp when
          // secondArg is visible (visibility 0) and 26dp otherwise. It is used only when
          // linkMicType is 2; any other type connects side 3 (ConstraintSet.TOP) of R.id.syn with
          // 8dp. For example, type 2 with secondArg hidden gives 26dp.
          val dpToPx = DisplayUtils3.dpToPx(if ((secondArg as View).visibility == 0) 50.0f else 26.0f).toInt()
          (thirdArg as ConstraintSetBuilder).connect(R.id.syn, 3, if (coHostWindowView.linkMicType != 2) DisplayUtils3.dpToPx(8.0f).toInt() else dpToPx)
          (thirdArg as ConstraintSetBuilder).applyTo(fourthArg as ConstraintLayout)
        }
      }
    } catch (e: Throwable) {
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e
      }
    }
    TraceLogger.end("CoHostWindowView@cc83.handleMatchStreakAni\$1\$2\$onAnimationEnd\$1")
  }

  override fun toString(): String {
    // A monitor task, for example, prints as 3_ followed by the default class and hash text.
    return "${taskIndex}_${super.toString()}"
  }
}
