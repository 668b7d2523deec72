/*
 * Runs one of two deferred tasks, chosen by type. Type 0 launches a caption-splitting coroutine on
 * the main dispatcher, in the lifecycle scope of the CaptionSplitViewModel's owner. Type 1 updates
 * a MatchScoreView to a new score. The same fields carry different objects per type. For type 1,
 * scoreTime is the target score, owner is the MatchScoreView, message is a ConstraintLayout and
 * content is the LiveMatchScoreDisplayInfo that holds the score to animate from. Each static
 * runner wraps its work in a trace section and rethrows any exception that
 * ExceptionFilter.isIgnorable rejects.
 */
package Y

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import X.CoroutineLauncher
import X.DispatcherHolder
import X.ExceptionFilter
import X.LiveMatchScoreDisplayInfo
import X.MatchScoreView
import X.CaptionSplitViewModel
import X.TraceSection
import X.ViewUtils
import X.captionSplitBlock
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaAnimationTimingSettings
import com.bytedance.android.livesdk.model.message.CaptionContent
import com.bytedance.android.livesdk.model.message.CaptionMessage
import kotlin.jvm.internal.AwS407S0200000_13

open class ScoreTaskRunnable(var scoreTime: Long, var owner: Any, var message: Any, var content: Any, val type: Int) :
    Runnable {

    /**
     * A target of 999999 takes the animated branch, while a target of 1000000 sets the formatted
     * text at once and hides the rival view, the effect, the layout and the plus label.
     */
    fun playRollingAnimation() {
        if (scoreTime >= 1000000) { // 分数达到1M时不播放滚动动画，直接更新显示
            val viewHolder = owner as MatchScoreView
            viewHolder.scoreText?.text = viewHolder.formatScoreText(scoreTime)
            viewHolder.enigmaRivalView?.let { ViewUtils.setVisibility(View.GONE, it) }
            viewHolder.enigmaXEffect?.let { ViewUtils.setEnigmaVisibility(it, View.GONE) }
            // The holder is flagged as ended before updateScore runs, so that call sees the final
            // state.
            viewHolder.scoreEnded = true
            ViewUtils.setLayoutVisibility(View.GONE, message as ConstraintLayout)
            viewHolder.plusLeft?.let { ViewUtils.setTextVisibility(it, View.GONE) }
            viewHolder.updateScore()
        } else {
            val viewHolder = owner as MatchScoreView
            // Animates from the score in content to scoreTime. The duration comes from the timing
            // settings' scrollAnimationThreshold, and AwS407S0200000_13 receives the same view and
            // layout as the last argument.
            viewHolder.animateScore(
                true,
                (content as LiveMatchScoreDisplayInfo).score,
                scoreTime,
                LiveMatchEnigmaAnimationTimingSettings.getScoreAnimationDuration(
                    LiveMatchEnigmaAnimationTimingSettings.scrollAnimationThreshold,
                ),
                AwS407S0200000_13(owner as MatchScoreView, message as ConstraintLayout, 79),
            )
        }
    }

    final override fun run() {
        when (type) {
            0 -> runCaptionMessageSchedule(this)
            // Any type other than 0 or 1 leaves run without doing anything.
            1 -> runPlayRollingAnimation(this)
        }
    }

    override fun toString(): String {
        return "${type}_${super.toString()}"
    }

    companion object {
        @JvmStatic
        fun runCaptionMessageSchedule(runnable: ScoreTaskRunnable) {
            TraceSection.beginSection("CaptionSplitViewModel@6bc6.captionMessageSchedule$1$1")
            try {
                // Only the scope, dispatcher and block come from this runnable, so the coroutine
                // is tied to the owner's lifecycle rather than to this runnable.
                CoroutineLauncher.launch(
                    (runnable.owner as CaptionSplitViewModel).owner.lifecycleScope,
                    DispatcherHolder.mainDispatcher,
                    null,
                    captionSplitBlock(
                        runnable.owner as CaptionSplitViewModel,
                        runnable.message as CaptionMessage,
                        runnable.scoreTime,
                        runnable.content as CaptionContent,
                        null,
                    ),
                    2,
                )
            } catch (exception: Throwable) {
                if (!ExceptionFilter.isIgnorable(exception)) throw exception
            }
            TraceSection.endSection("CaptionSplitViewModel@6bc6.captionMessageSchedule$1$1")
        }

        @JvmStatic
        fun runPlayRollingAnimation(runnable: ScoreTaskRunnable) {
            TraceSection.beginSection("LiveMatchBasicScoreComponent@a46c.playRollingAnimationForIndividualMatchIfNeeded$1")
            try {
                // The scoreTime cutoff is applied inside playRollingAnimation, so this runner only
                // adds tracing and exception filtering.
                runnable.playRollingAnimation()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.isIgnorable(exception)) throw exception
            }
            TraceSection.endSection("LiveMatchBasicScoreComponent@a46c.playRollingAnimationForIndividualMatchIfNeeded$1")
        }
    }
}
