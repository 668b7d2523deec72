/*
 * Runs one of two live-match view callbacks chosen by type, each in a named trace section whose
 * throwables are rethrown unless ExceptionFilter.isIgnorable accepts them. Type 0 unregisters a
 * set of ViewTreeObserver listeners from a view. Type 1 updates a team match score, either
 * statically or by animation. The five untyped fields change meaning with type, so the caller must
 * place each object where the chosen variant casts it.
 */
package Y

import X.ExceptionFilter
import X.LiveMatchScoreDisplayInfo
import X.LiveMatchTeam
import X.MatchScoreView
import X.MatchUtils
import X.TraceLogger
import X.ViewTreeObserverRegistry
import X.ViewUtils5

import android.view.View
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaAnimationTimingSettings

import kotlin.jvm.internal.AwS407S0200000_13

/** Merged lambda; [type] selects which variant [run] executes. */
class ScoreRunnable : Runnable {
    /**
     * Any value other than 0 and 1 makes run do nothing.
     */
    val type: Int
    var view: Any?
    var animState: Any?
    var state: Any?
    var layout: Any?
    var scoreData: Any?

    constructor(
        view: Any?,
        animState: Any?,
        state: Any?,
        layout: Any?,
        scoreData: Any?,
        type: Int
    ) {
        this.type = type
        this.view = view
        this.animState = animState
        this.state = state
        this.layout = layout
        this.scoreData = scoreData
    }

    override fun run() {
        when (type) {
            0 -> runRemoveListeners(this)
            1 -> runRollingAnimation(this)
        }
    }

    override fun toString(): String {
        return "${type}_${super.toString()}"
    }

    private fun runRemoveListeners(r: ScoreRunnable) {
        TraceLogger.begin("ExposeViewExtKt@24b7.addListeners\$1\$onViewDetachedFromWindow\$1")
        try {
            r.removeListeners()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceLogger.end("ExposeViewExtKt@24b7.addListeners\$1\$onViewDetachedFromWindow\$1")
    }

    private fun runRollingAnimation(r: ScoreRunnable) {
        TraceLogger.begin("LiveMatchBasicScoreComponent@a46c.playRollingAnimationForTeamMatchIfNeeded\$1")
        try {
            r.playRollingAnimation()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceLogger.end("LiveMatchBasicScoreComponent@a46c.playRollingAnimationForTeamMatchIfNeeded\$1")
    }

    /**
     * In this variant, view holds the View, state the global-layout listener, scoreData the
     * window-focus listener, layout the scroll listener and animState the draw listener.
     */
    fun removeListeners() {
        // A view without a context returns before its observer is read, leaving every listener
        // registered.
        if ((view as View).context == null) {
            return
        }
        val viewTreeObserver = (view as View).viewTreeObserver
        val ms = state as ViewTreeObserver.OnGlobalLayoutListener
        val matchTeamTeamRank = scoreData as ViewTreeObserver.OnWindowFocusChangeListener
        val onCancelListener = layout as ViewTreeObserver.OnScrollChangedListener
        val drawListener = animState as ViewTreeObserver.OnDrawListener
        ViewUtils5.removeGlobalLayoutListener(viewTreeObserver, ms)
        viewTreeObserver.removeOnWindowFocusChangeListener(matchTeamTeamRank)
        viewTreeObserver.removeOnScrollChangedListener(onCancelListener)
        // The scroll and draw listeners are also unregistered from ViewTreeObserverRegistry after
        // removal from the observer itself; the global-layout and focus listeners are not passed
        // to it here.
        ViewTreeObserverRegistry.unregisterObserver(
            viewTreeObserver,
            onCancelListener,
            ViewTreeObserver.OnScrollChangedListener::class.java
        )
        viewTreeObserver.removeOnDrawListener(drawListener)
        ViewTreeObserverRegistry.unregisterObserver(
            viewTreeObserver, drawListener, ViewTreeObserver.OnDrawListener::class.java
        )
    }

    /**
     * In this variant, view and scoreData hold LiveMatchScoreDisplayInfo, state the
     * MatchScoreView, animState the LiveMatchTeam and layout the ConstraintLayout.
     */
    fun playRollingAnimation() {
        val scoreInfo = view as LiveMatchScoreDisplayInfo
        // Scores of 1,000,000 or more skip the animation. A score of 1,200,000 takes this branch
        // and sets the text at once, while 999,999 falls through to playScoreAnimation.
        if (scoreInfo.score >= 1000000L) {
            val matchScore = state as MatchScoreView
            val scoreText = matchScore.scoreText
            if (scoreText != null) {
                val i = matchScore.teamRankState
                val j = scoreInfo.score
                val score = (scoreData as LiveMatchScoreDisplayInfo).score
                val booleanValue = false
                val booleanValue2 = matchScore.rivalSmoke
                scoreText.text = MatchUtils.buildTimeLeftText(i, j, score, booleanValue, booleanValue2)
            }
            val enigmaRivalView = matchScore.enigmaRivalView
            if (enigmaRivalView != null) {
                // 8 is View.GONE; this branch removes both enigma views and, below, the
                // ConstraintLayout from layout.
                ViewUtils5.setVisibility(8, enigmaRivalView)
            }
            val enigmaXEffect = matchScore.enigmaXEffect
            if (enigmaXEffect != null) {
                ViewUtils5.setViewVisibility(enigmaXEffect, 8)
            }
            val matchScoreUpdate = state as MatchScoreView
            // scoreReady is set before updateScore runs, and the branch returns without starting
            // any animation.
            matchScoreUpdate.scoreReady = true
            matchScoreUpdate.updateScore()
            ViewUtils5.setLayoutVisibility(8, layout as ConstraintLayout)
            return
        }
        val matchScore = state as MatchScoreView
        val score = scoreInfo.score
        val endTime = (animState as LiveMatchTeam).endTime
        // The duration is looked up from the settings' scroll threshold. The last argument carries
        // the same MatchScoreView and ConstraintLayout that the static branch hides.
        matchScore.playScoreAnimation(
            true,
            score,
            endTime,
            LiveMatchEnigmaAnimationTimingSettings.getScoreAnimationDuration(
                LiveMatchEnigmaAnimationTimingSettings.getScrollAnimationThreshold()
            ),
            AwS407S0200000_13(
                state as MatchScoreView,
                layout as ConstraintLayout,
                77
            )
        )
    }
}
