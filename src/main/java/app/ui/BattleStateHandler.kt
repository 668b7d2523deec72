/*
 * Reacts to each battle state change by storing the new state on the co-host window and then
 * updating its rival debuff views, buff lists and animators. Every state other than MATCH_START
 * tears down per-round effects, while MATCH_START binds the rival power-ups. SETTLE_START and
 * MATCH_END add their own releases on top of that teardown.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

class BattleStateHandler(private val host: CoHostWindowView) : Function1<BattleState, Unit> {
    override fun invoke(battleState: BattleState) {
        host.battleState = battleState
        // Any state other than MATCH_START runs this teardown, so MATCH_END and SETTLE_START reach
        // their own blocks below only after it has finished.
        if (host.battleState != BattleState.MATCH_START) {
            // Hide the rival debuff container unless it still holds a special effect view
            var index = host.rivalDebuffLayout.getChildCount() - 1
            // Walks the children from last to first, and the container is hidden (8 is GONE) only
            // when no child carries either special-effect tag; an empty layout starts at index -1
            // and hides it at once.
            while (true) {
                if (-1 >= index) {
                    ViewUtils.setVisibility(8, host.rivalDebuffContainer)
                    break
                }
                if (host.rivalDebuffLayout.getChildAt(index).getTag() == "special_effect_debuff" || host.rivalDebuffLayout.getChildAt(index).getTag() == "team_mate_special_effect_buff") {
                    break
                }
                index--
            }
            // Drops every rival view except those with the two special-effect tags, so the
            // container kept visible above still has its content.
            host.removeRivalViewsNotIn(CollectionHelper.asList("special_effect_debuff", "team_mate_special_effect_buff"))
            Logger.d("RemoveContainer", "state is not start ,remove ")
            host.clearSmokes()
            host.criticalDebuffList.clear()
            host.extraTimeDebuffList.clear()
            host.top2DebuffList.clear()
            host.top3DebuffList.clear()
            host.teamMateSmokeBuffList.clear()
            host.teamMateCriticalBuffList.clear()
            host.teamMateExtraTimeBuffList.clear()
            host.teamMateTop2BuffList.clear()
            host.teamMateTop3BuffList.clear()
            if (host.animatorMap.isNotEmpty()) {
                for ((valueAnimator, str2) in host.animatorMap.entries) {
                    // Animators mapped to "4" keep running, and all others are cancelled.
                    if (str2 != "4") {
                        (valueAnimator as ValueAnimator).cancel()
                    }
                }
            }
            // Restores the host score view to full opacity and title style 0.
            ViewUtils.setAlpha(host.hostScoreLayout.findViewById(R.id.tcp) as View, 1.0f)
            ViewUtils.setTitleTextStyle((host.hostScoreLayout.findViewById(R.id.tcq) as TitleTextView), 0)
        } else {
            host.bindRivalPowerUps()
        }
        if (host.battleState == BattleState.SETTLE_START) {
            val pair = host.settleState
            // A missing settle state also releases the spark context pair, and the release is
            // skipped only when the pair's second value is 4.
            if (pair == null || (pair.second as Number).toInt() != 4) {
                host.releaseSparkContextPair()
            }
        }
        if (host.battleState == BattleState.MATCH_END) {
            host.releaseSparkContextPair()
            ViewUtils.resetAnimations(host.rivalDebuffContainer)
            ViewUtils.setVisibility(8, host.rivalDebuffContainer)
            ViewUtils.setScrollVisibility(host.rivalPowerUpScrollNew, 8)
            // Clearing the map here also drops the "4" entries that the cancel loop above left
            // running.
            host.animatorMap.clear()
            host.bufferList.clear()
            host.teamMateFinalBuffList.clear()
        }
    }
}
