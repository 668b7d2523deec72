/*
 * Adds two hidden 48dp image views to the container and, while the fragment's lifecycle scope is
 * active, collects the view model's event flow into an EffectEventCollector. createFlyAnimator
 * moves a fly view along a curve from the start view's screen position to a point that centres it
 * on the end view. While it flies, the start view fades and grows back in and the end view pulses.
 * It returns the running animator, or null when it does not animate. The companion helpers build a
 * dim-and-shrink animator and restore a view's scale and alpha to 1.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel
import kotlinx.coroutines.launch
import Y.EffectEventCollector
import app.lambdas.FadeOutListener

class PlayAnimationHandler(
    val container: FrameLayout,
    activity: Fragment,
    val viewModel: KaraokeViewModel?
) {
    val startImage: ImageView = ImageView(container.context).apply {
        ViewUtils5.applyLayoutParams(
            this,
            ViewGroup.LayoutParams(DisplayUtils3.dpToPx(48f).toInt(), DisplayUtils3.dpToPx(48f).toInt())
        )
    }
    val endImage: ImageView = ImageView(container.context).apply {
        ViewUtils5.applyLayoutParams(
            this,
            ViewGroup.LayoutParams(DisplayUtils3.dpToPx(48f).toInt(), DisplayUtils3.dpToPx(48f).toInt())
        )
    }
    var activeAnimator: Animator? = null
    var enterAnimator: Animator? = null
    var exitAnimator: Animator? = null
    var idleAnimator: Animator? = null

    init {
        container.addView(startImage)
        container.addView(endImage)

        // Both images are in the container but start gone, so they take no space until made
        // visible.
        setGone(startImage)
        setGone(endImage)

        // Collection runs in the fragment's lifecycleScope, so it is cancelled when that lifecycle
        // is destroyed.
        activity.lifecycleScope.launch {
            TraceLogger.begin("PlayAnimationHandler@6ab.<init>$3")
            // With no view model there is nothing to collect, so the trace section is closed and
            // the coroutine ends early.
            val eventFlow = viewModel?.events ?: run {
                TraceLogger.end("PlayAnimationHandler@6ab.<init>$3")
                return@launch
            }
            eventFlow.collect(
                EffectEventCollector(this@PlayAnimationHandler, 84)
            )
        }
    }

    fun createFlyAnimator(
        startView: View,
        flyView: View,
        endView: View,
        playPauseId: Long
    ): Animator? {
        // It animates only when the start view's tag equals playPauseId; otherwise the start view
        // is reset and null is returned.
        if (startView.tag == playPauseId) {
            val startRect = Rect()
            // A view that is not visible on screen yields (0, 0), which is later treated as having
            // no position.
            val startPos: Pair<Float, Float> = if (startView.getGlobalVisibleRect(startRect)) {
                startRect.left.toFloat() to startRect.top.toFloat()
            } else {
                0f to 0f
            }

            val endRect = Rect()
            val endLeft: Int
            val endTop: Int
            if (endView.getGlobalVisibleRect(endRect)) {
                endLeft = endRect.left
                endTop = endRect.top
            } else {
                endTop = 0
                endLeft = 0
            }
            // Target is the point that centres the start view on the end view
            val endPos: Pair<Float, Float> = if (endLeft == 0 && endTop == 0) {
                0f to 0f
            } else {
                // Example: with an end rect at (100, 200), a 60px end view and a 48px start view,
                // the target is x = 100 + 30 - 24 = 106 and y = 200 + 30 - 24 = 206.
                val xOffset = endLeft + endView.width / 2 - startView.width / 2
                val yOffset = endTop + endView.height / 2 - startView.height / 2
                xOffset.toFloat() to yOffset.toFloat()
            }

            // If either point is missing, the start view is restored to full scale and alpha and
            // no animation runs.
            if ((startPos.first == 0f && startPos.second == 0f) || (endPos.first == 0f && endPos.second == 0f)) {
                resetViewState(startView)
                return null
            }

            // The fly view is set to the same 0.3 alpha and 0.8 scale its animators begin from, so
            // the first frame does not jump.
            setVisible(flyView)
            ViewUtils5.setAlpha(flyView, 0.3f)
            ViewUtils5.setScaleX(flyView, 0.8f)
            ViewUtils5.setScaleY(flyView, 0.8f)

            // The control point sits at the end x and the start y, so the flight leaves
            // horizontally and curves into the target.
            val path = Path().apply {
                moveTo(startPos.first, startPos.second)
                val controlY = startPos.second
                quadTo(endPos.first, controlY, endPos.first, endPos.second)
            }

            // Over 550 ms the fly view fades in while its X and Y follow the path together.
            val flyAnimatorSet = AnimatorSet().apply {
                duration = 550
                playTogether(
                    ObjectAnimator.ofFloat(flyView, View.ALPHA, 0.3f, 1f),
                    ObjectAnimator.ofFloat(flyView, View.X, View.Y, path)
                )
            }

            // All four sets play together, and their start delays order them. From 0 to 350 ms the
            // start view recovers, while the flight runs from 0 to 550 ms. The end view grows to
            // 1.2 from 350 to 550 ms. From 550 to 900 ms the fly view shrinks and fades to 0 while
            // the end view returns to 1.
            val finalAnimator = AnimatorSet().apply {
                val animators = arrayOf<Animator>(
                    AnimatorSet().apply {
                        duration = 350
                        playTogether(
                            ObjectAnimator.ofFloat(startView, View.ALPHA, 0.3f, 1f),
                            ObjectAnimator.ofFloat(startView, View.SCALE_X, 0.8f, 1f),
                            ObjectAnimator.ofFloat(startView, View.SCALE_Y, 0.8f, 1f)
                        )
                    },
                    AnimatorSet().apply {
                        duration = 200
                        startDelay = 350
                        playTogether(
                            ObjectAnimator.ofFloat(endView, View.SCALE_X, 1.0f, 1.2f),
                            ObjectAnimator.ofFloat(endView, View.SCALE_Y, 1.0f, 1.2f)
                        )
                    },
                    flyAnimatorSet,
                    AnimatorSet().apply {
                        duration = 350
                        startDelay = 550
                        playTogether(
                            ObjectAnimator.ofFloat(flyView, View.SCALE_X, 0.8f, 0f),
                            ObjectAnimator.ofFloat(flyView, View.SCALE_Y, 0.8f, 0f),
                            ObjectAnimator.ofFloat(flyView, View.ALPHA, 1f, 0f),
                            ObjectAnimator.ofFloat(endView, View.SCALE_X, 1.2f, 1f),
                            ObjectAnimator.ofFloat(endView, View.SCALE_Y, 1.2f, 1f)
                        )
                    }
                )
                playTogether(*animators)
                addListener(FadeAnimatorListener(flyView, this@PlayAnimationHandler, startView, endView))
            }
            // The animator is already running when it is returned to the caller.
            finalAnimator.start()
            return finalAnimator
        }
        resetViewState(startView)
        return null
    }

    companion object {
        fun createFadeOutAnimator(
            targetView: View,
            onStart: () -> Unit,
            onEnd: () -> Unit
        ): Animator {
            return AnimatorSet().apply {
                // Over 350 ms the view dims to 0.3 alpha and shrinks to 0.8, exactly the values
                // the start-view set in createFlyAnimator begins from.
                duration = 350
                playTogether(
                    ObjectAnimator.ofFloat(targetView, View.ALPHA, 1f, 0.3f),
                    ObjectAnimator.ofFloat(targetView, View.SCALE_X, 1f, 0.8f),
                    ObjectAnimator.ofFloat(targetView, View.SCALE_Y, 1f, 0.8f)
                )
                addListener(FadeOutListener(onStart, onEnd, 4))
            }
        }

        /**
         * Restores scale and alpha to 1, undoing the end state of createFadeOutAnimator;
         * createFlyAnimator calls it whenever it returns null.
         */
        fun resetViewState(view: View) {
            ViewUtils5.setScaleX(view, 1f)
            ViewUtils5.setScaleY(view, 1f)
            ViewUtils5.setAlpha(view, 1f)
        }
    }
}
