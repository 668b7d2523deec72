/*
 * Turns the four Animator.AnimatorListener callbacks into actions chosen per kind. Each override
 * switches on kind and calls the matching companion handler, and a kind outside 0 to 5 matches no
 * branch, so nothing happens. Only the end callbacks act, and each first casts target to the type
 * its kind expects. The end actions hide a preview view, run a callback, or schedule or call work
 * on a TimePortalHintAnimator. Start, repeat and cancel do nothing for any kind.
 */
package Y

import X.ThreadDispatchHelper
import X.TimePortalHintAnimator
import X.AttachInfoRecomputeHelper
import X.ViewUtils5
import android.animation.Animator
import com.ss.android.ugc.aweme.ftc.pages.FTCVideoPublishPreviewActivity
import kotlin.jvm.internal.AwS542S0100000_15

/**
 * Kinds 0 and 5 need an FTCVideoPublishPreviewActivity as target, kind 1 needs a Function0<Unit>,
 * and kinds 2 to 4 need a TimePortalHintAnimator. A mismatch throws ClassCastException only when
 * the end callback runs. Because target is a var, the end handler uses whatever it holds at that
 * moment.
 */
class PreviewAnimatorListener(var target: Any, val kind: Int) :
    Animator.AnimatorListener {


    companion object {
        /**
         * No kind cleans up on cancel. Animator still calls onAnimationEnd after a cancel, so a
         * cancelled animation also runs its kind's end action.
         */
        fun onAnimationCancel0(listener: PreviewAnimatorListener, animator: Animator) {

        }

        fun onAnimationCancel1(listener: PreviewAnimatorListener, animator: Animator) {

        }

        fun onAnimationCancel2(listener: PreviewAnimatorListener, animator: Animator) {

        }

        fun onAnimationCancel3(listener: PreviewAnimatorListener, animator: Animator) {

        }

        fun onAnimationCancel4(listener: PreviewAnimatorListener, animator: Animator) {

        }

        fun onAnimationCancel5(listener: PreviewAnimatorListener, animator: Animator) {

        }

        fun onAnimationEnd0(listener: PreviewAnimatorListener, animator: Animator) {

            // Kind 0 reads the old visibility before writing 4 (View.INVISIBLE), so that both
            // values can be reported.
            val surFaceTv = (listener.target as FTCVideoPublishPreviewActivity).getPreviewSurface()
            val visibility = surFaceTv.visibility
            surFaceTv.visibility = 4
            // This is called after the assignment, so the surface already holds the new visibility
            // when the helper receives the old value, the new value and the view.
            AttachInfoRecomputeHelper.notifyVisibilityChanged(
                visibility,
                4,
                surFaceTv
            )

        }

        fun onAnimationEnd1(listener: PreviewAnimatorListener, animator: Animator) {
            // Kind 1: because generics are erased, the cast only checks for Function0. Any
            // no-argument function passes, and only a non-function target fails here.
            val onAnimationEnd = (listener.target as Function0<Unit>)
            onAnimationEnd.invoke()
        }

        fun onAnimationEnd2(listener: PreviewAnimatorListener, animator: Animator) {
            // Kind 2 wraps the hint animator and the number 693 in an AwS542S0100000_15 and hands
            // it to runOnMainDelayed with 2000L. The cast runs now, so a wrong target fails at
            // animation end rather than when the delayed task runs.
            ThreadDispatchHelper.runOnMainDelayed(
                2000L, AwS542S0100000_15(
                    listener.target as TimePortalHintAnimator,
                    693
                )
            )
        }

        fun onAnimationEnd3(listener: PreviewAnimatorListener, animator: Animator) {
            // Kind 3 mirrors kind 2, using 694 and 3000L.
            ThreadDispatchHelper.runOnMainDelayed(
                3000L, AwS542S0100000_15(
                    listener.target as TimePortalHintAnimator,
                    694
                )
            )
        }

        /**
         * Kind 4 calls hide right away, with no delay.
         */
        fun onAnimationEnd4(listener: PreviewAnimatorListener, animator: Animator) {
            (listener.target as TimePortalHintAnimator).hide()
        }

        fun onAnimationEnd5(listener: PreviewAnimatorListener, animator: Animator) {
            // Kind 5 passes 8 (View.GONE) and the activity's preview container to
            // setViewVisibilityAnimated.
            ViewUtils5.setViewVisibilityAnimated(
                8,
                (listener.target as FTCVideoPublishPreviewActivity).getPreviewContainer()
            )
        }

        fun onAnimationRepeat0(listener: PreviewAnimatorListener, animator: Animator) {

        }

        fun onAnimationRepeat1(listener: PreviewAnimatorListener, animator: Animator) {

        }

        fun onAnimationRepeat2(listener: PreviewAnimatorListener, animator: Animator) {

        }

        fun onAnimationRepeat3(listener: PreviewAnimatorListener, animator: Animator) {

        }

        fun onAnimationRepeat4(listener: PreviewAnimatorListener, animator: Animator) {

        }

        fun onAnimationRepeat5(listener: PreviewAnimatorListener, animator: Animator) {

        }

        fun onAnimationStart0(listener: PreviewAnimatorListener, animator: Animator) {

        }

        fun onAnimationStart1(listener: PreviewAnimatorListener, animator: Animator) {

        }

        fun onAnimationStart2(listener: PreviewAnimatorListener, animator: Animator) {

        }

        fun onAnimationStart3(listener: PreviewAnimatorListener, animator: Animator) {

        }

        fun onAnimationStart4(listener: PreviewAnimatorListener, animator: Animator) {

        }

        fun onAnimationStart5(listener: PreviewAnimatorListener, animator: Animator) {

        }

    }

    override fun onAnimationCancel(animator: Animator) {
        // Every override uses this same when on kind. The animator is forwarded, but no handler
        // reads it.
        when (kind) {
            0 -> {
                PreviewAnimatorListener.onAnimationCancel0(this, animator)
            }
            1 -> {
                PreviewAnimatorListener.onAnimationCancel1(this, animator)
            }
            2 -> {
                PreviewAnimatorListener.onAnimationCancel2(this, animator)
            }
            3 -> {
                PreviewAnimatorListener.onAnimationCancel3(this, animator)
            }
            4 -> {
                PreviewAnimatorListener.onAnimationCancel4(this, animator)
            }
            5 -> {
                PreviewAnimatorListener.onAnimationCancel5(this, animator)
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        // A new kind needs a branch here and a matching onAnimationEndN handler. It needs branches
        // in the other overrides only if it reacts to those callbacks.
        when (kind) {
            0 -> {
                PreviewAnimatorListener.onAnimationEnd0(this, animator)
            }
            1 -> {
                PreviewAnimatorListener.onAnimationEnd1(this, animator)
            }
            2 -> {
                PreviewAnimatorListener.onAnimationEnd2(this, animator)
            }
            3 -> {
                PreviewAnimatorListener.onAnimationEnd3(this, animator)
            }
            4 -> {
                PreviewAnimatorListener.onAnimationEnd4(this, animator)
            }
            5 -> {
                PreviewAnimatorListener.onAnimationEnd5(this, animator)
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
        when (kind) {
            0 -> {
                PreviewAnimatorListener.onAnimationRepeat0(this, animator)
            }
            1 -> {
                PreviewAnimatorListener.onAnimationRepeat1(this, animator)
            }
            2 -> {
                PreviewAnimatorListener.onAnimationRepeat2(this, animator)
            }
            3 -> {
                PreviewAnimatorListener.onAnimationRepeat3(this, animator)
            }
            4 -> {
                PreviewAnimatorListener.onAnimationRepeat4(this, animator)
            }
            5 -> {
                PreviewAnimatorListener.onAnimationRepeat5(this, animator)
            }
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (kind) {
            0 -> {
                PreviewAnimatorListener.onAnimationStart0(this, animator)
            }
            1 -> {
                PreviewAnimatorListener.onAnimationStart1(this, animator)
            }
            2 -> {
                PreviewAnimatorListener.onAnimationStart2(this, animator)
            }
            3 -> {
                PreviewAnimatorListener.onAnimationStart3(this, animator)
            }
            4 -> {
                PreviewAnimatorListener.onAnimationStart4(this, animator)
            }
            5 -> {
                PreviewAnimatorListener.onAnimationStart5(this, animator)
            }
        }
    }

}
