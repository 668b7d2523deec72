/*
 * Shows and hides the streak display in each co-host window during a multi-host match. bindWidget
 * stores the widget that both showModel and dismiss use to look up per-user window views, so
 * neither does anything before it runs. onUnload hides the views before it clears the widget.
 * showModel walks all users and skips any that have no window view or no combo entry. For each
 * remaining user it sets the streak icon's click handler when a guide schema exists, then chooses
 * the display from the match state.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.match.business.event.StreakVisibilityChangeEvent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleComboInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS88S1200000_13

class MatchWinStreakComponent :
  AfterAnimEndShowMatchComponent() {
  var widget: MatchBaseWidget? = null
  /**
   * Only battle users are visited, and a missing widget, window or lzb view is skipped silently.
   */
  override fun dismiss() {
    for (t in ServiceLocator.getMultiHostService()
        .getBattleUsers()) {
      val widget: MatchBaseWidget? = this.widget
      if (widget != null) {
        val windowView: CoHostWindowView? = widget.getWindowView(t.userId)
        if (windowView != null) {
          val doBattleResultView: ViewGroup? =
            windowView.findViewById(R.id.lzb)
          if (doBattleResultView != null) ViewUtils.visibility(8, doBattleResultView)
        }
      }
    }
  }

  override fun onUnload() {
    super.onUnload()
    // dismiss reads the widget field, so it must run before the field is cleared or no view would
    // be hidden.
    dismiss()
    widget = null
  }

  override fun bindWidget(matchBaseWidget: MatchBaseWidget) {
    super.bindWidget(matchBaseWidget)
    widget = matchBaseWidget
    matchBaseWidget.provideDataChannel()
  }

  override fun showModel(matchModel: BattleAnchorInfo?) {
    LiveLogger.log(
      "MatchWinStreakComponent",
      "start show win streak ,currentMatchModel = $matchModel,currentCombo = ${matchModel?.comboInfos}"
    )
    for (anchorInfo in ServiceLocator.getMultiHostService()
        .getAllUsers()) {
      val windowView =
        widget?.getWindowView(anchorInfo.userId) ?: continue
      // Users missing from comboInfos get no click handler, log or animation.
      val comboInfo: BattleComboInfo = matchModel?.comboInfos?.get(anchorInfo.userId) ?: continue
      comboInfo.comboRuleGuideSchema?.apply {
        windowView.setWinOrLoseStreakIconOnClick(
          AwS88S1200000_13(
            this@MatchWinStreakComponent,
            this,
            comboInfo,
            1
          )
        )
      }
      LiveLogger.log(
        "MatchWinStreakComponent",
        "show Combo, uid = ${anchorInfo.userId}, combo = ${comboInfo.comboCount}"
      )
      val userId: Long = anchorInfo.userId
      val scoreItems: List<ScoreItem>? =
        matchModel.scoreItems
          .value
      // First score item whose members include this user
      var scoreItem: ScoreItem? = null
      if (scoreItems != null) {
        for (candidate in scoreItems) {
          // The == true comparison treats a null members list as no match.
          if (candidate.members?.any { it.userId == userId } == true) {
            scoreItem = candidate
            break
          }
        }
      }
      val isLeft =
        ServiceLocator.getMultiHostService().isLeftUser(
          anchorInfo.userId
        )
      // This branch wins whenever a battle is running with league badges off; with badges on,
      // control falls through to the punish check.
      if (ServiceLocator.getLiveMatchService().isBattling() && !LeagueBadgeUtil.isLeagueBadgeEnabled()) {
        LiveLogger.log(
          "MatchWinStreakComponent",
          "show Combo, matchService.isBattling() ${ServiceLocator.getLiveMatchService().isBattling()}, isLeft= $isLeft, combo = ${comboInfo.comboCount}"
        )
        windowView.showUpdateWinStreakAnimation(
          comboInfo,
          false
        )
      } else if (ServiceLocator.getLiveMatchService()
          .getCurrentMatchStatus(false) == BattleState.PUNISH_START
      ) {
        LiveLogger.log(
          "MatchWinStreakComponent",
          "show Combo, getCurrentMatchStatus ${ServiceLocator.getLiveMatchService()
            .getCurrentMatchStatus(false)}"
        )
        // A user with no score item counts as a win; otherwise only rank 0 wins, so rank 1 takes
        // the else branch.
        val booleanValue: Boolean =
          if (scoreItem == null) true else scoreItem.rank == 0
        LiveLogger.log(
          "MatchWinStreakComponent",
          "isWin = $booleanValue, isLeft= $isLeft combo = ${comboInfo.comboCount}"
        )
        if (booleanValue) {
          windowView.showUpdateWinStreakAnimation(
            comboInfo,
            true
          )
        } else {
          windowView.switchStreakIcon(
            null,
            false
          )
          windowView.reportWinStreak(
            comboInfo,
            true,
            false
          )
          // The event carries the pair (comboInfo.userId, true); a window with no data channel
          // posts nothing.
          val dataChannel = windowView.dataChannel
          dataChannel?.put(
            StreakVisibilityChangeEvent::class.java,
            comboInfo.userId to true
          )
        }
      }
    }
  }
}
