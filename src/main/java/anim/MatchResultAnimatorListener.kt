/*
 * Reacts to several match-result animations, with the type fixing what first and second hold and
 * what intValue means. On cancel, type 0 restores a view's alpha and height. Type 1 ties a
 * MatchResultComponent's timeout, logging and follow-up action to the animation's lifecycle. Type
 * 2 chains a short settle animation once its first animation ends.
 */
package anim

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.liveinteract.match.business.event.BattleDrawReMatchEvent
import app.ui.Logger26
import app.ui.MainThreadHandler
import app.ui.MatchResultComponent
import app.ui.MatchScoreView
import shared.ScoreBoard
import shared.StringBuilderUtils
import app.ui.ViewUtils5

/**
 * Animator listener shared by several animations; [type] selects which one it serves.
 */
open class MatchResultAnimatorListener(
    @JvmField var first: Any?,
    @JvmField var intValue: Int,
    @JvmField var second: Any?,
    @JvmField val type: Int
) : Animator.AnimatorListener {

    final override fun onAnimationCancel(animator: Animator) {
        when (type) {
            // Type 0 puts the view back to alpha 1 and to the height held in intValue, then runs
            // the optional callback in second.
            0 -> {
                ViewUtils5.setAlpha(first as View?, 1.0f)
                val view = first as View
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = intValue
                ViewUtils5.setLayoutParams(view, layoutParams)
                (second as (() -> Unit)?)?.invoke()
            }
            1 -> {
                // Each type 1 callback removes timeoutRunnable, so the pending timeout is dropped
                // as soon as the animation starts and again on cancel or end.
                val component = first as MatchResultComponent
                component.handler.removeCallbacks(component.timeoutRunnable)
                Logger26.warn(
                    "MatchResultComponent",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("onAnimation canceled, result = ").append(intValue))
                )
            }
            else -> {
            }
        }
    }

    final override fun onAnimationEnd(animator: Animator) {
        when (type) {
            1 -> {
                val component = first as MatchResultComponent
                component.handler.removeCallbacks(component.timeoutRunnable)
                Logger26.info(
                    "MatchResultComponent",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("onAnimation end, result = ").append(intValue))
                )
                // For type 1, intValue is the result. The score view is set to 8 (View.GONE) for
                // every result, 2 posts a BattleDrawReMatchEvent when the data channel exists, and
                // 1 schedules a follow-up.
                ViewUtils5.setScoreViewVisibility(8, second as MatchScoreView?)
                val result = intValue
                if (result == 2) {
                    (first as MatchResultComponent).dataChannel?.post(BattleDrawReMatchEvent::class.java)
                } else if (result == 1) {
                    val matchComponent = first as MatchResultComponent
                    // The runnable is stored in rematchRunnable before it is posted with a 4000 ms
                    // delay, so the component keeps a reference to the pending task.
                    val runnable = ComponentRunnable(matchComponent, 290)
                    matchComponent.rematchRunnable = runnable
                    MainThreadHandler.postDelayed(runnable, 4000L)
                }
            }
            2 -> {
                // Type 2 starts a 200 ms animator from 1.1 down to 1.0 with accelerating timing.
                // It drives the layout through its update listener and hands intValue and the
                // score board to the next listener.
                val scaleAnimator = ValueAnimator.ofFloat(1.1f, 1.0f)
                scaleAnimator.setDuration(200L)
                scaleAnimator.setInterpolator(AccelerateInterpolator())
                val layout = first as ConstraintLayout?
                scaleAnimator.addUpdateListener(LayoutUpdateListener(layout, 131))
                val scoreBoard = second as ScoreBoard?
                val value = intValue
                scaleAnimator.addListener(ScoreAnimatorListener(value, scoreBoard, 1))
                scaleAnimator.start()
            }
            else -> {
            }
        }
    }

    final override fun onAnimationRepeat(animator: Animator) {
    }

    final override fun onAnimationStart(animator: Animator) {
        when (type) {
            1 -> {
                val component = first as MatchResultComponent
                component.handler.removeCallbacks(component.timeoutRunnable)
                Logger26.debug("MatchResultComponent", "onAnimationStart")
            }
            else -> {
            }
        }
    }
}
