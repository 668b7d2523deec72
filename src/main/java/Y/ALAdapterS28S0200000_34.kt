/*
 * Runs the end, start and cancel callbacks for several unrelated animations from one listener
 * type, with kind choosing which private handler each callback goes to. Callers put the objects a
 * handler needs into target and payload, and each handler casts them to the types it expects. A
 * wrong type for the kind throws ClassCastException when the callback fires. Some handlers clear a
 * holder's running-animator field before they invoke a completion lambda. Kind 3 changes the
 * shared FullscreenManager state in a fixed order to move a player view back into a parent group.
 */
package Y

import app.ui.AnimationHost
import app.ui.AnimatorOwner
import app.ui.CallbackHolderA
import app.ui.CallbackHolderB
import app.ui.ExposureHolder
import app.ui.FullscreenManager
import app.ui.LayoutParamsUtils
import app.ui.MainThreadRunner
import app.ui.PressExposureHolder
import app.ui.ScreenMode2
import app.ui.StateChangeListener8
import app.ui.SurveyStateHolder
import app.ui.TuxPlayerView
import app.ui.ViewHelper
import app.ui.ViewUtils5
import app.ui.ZoomImageView2
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.usefulness.core.ui.SearchSatisfactionSurveyAssem
import kotlin.jvm.internal.AwS428S0200000_34

// One listener class shared by several animations; kind selects the callbacks to run.
open class ALAdapterS28S0200000_34(
    var target: Any?,
    var payload: Any?,
    val kind: Int,
) : AnimatorListenerAdapter() {
    /**
     * Only holder and view are kept, as target and payload. The MotionEvent is not stored
     * anywhere.
     */
    constructor(holder: ExposureHolder, view: View, event: MotionEvent, kind: Int) : this(holder, view, kind)

    /**
     * Kinds 4, 5 and 6 map to start handlers 0, 1 and 2. These same kinds also have end handlers,
     * so one animation gets both its start and its end work.
     */
    final override fun onAnimationStart(animation: Animator?) {
        when (kind) {
            4 -> onAnimationStart0(animation)
            5 -> onAnimationStart1(animation)
            6 -> onAnimationStart2(animation)
            else -> super.onAnimationStart(animation)
        }
    }

    /**
     * Kind 12 does the same cleanup on cancel as on end, so the payload's animator is released and
     * the target runnable runs either way.
     */
    final override fun onAnimationCancel(animation: Animator?) {
        when (kind) {
            12 -> onAnimationCancel0(animation)
            else -> super.onAnimationCancel(animation)
        }
    }

    final override fun onAnimationEnd(animation: Animator?) {
        when (kind) {
            0 -> onAnimationEnd0(animation)
            1 -> onAnimationEnd1(animation)
            2 -> onAnimationEnd2(animation)
            3 -> onAnimationEnd3(animation)
            4 -> onAnimationEnd4(animation)
            5 -> onAnimationEnd5(animation)
            6 -> onAnimationEnd6(animation)
            7 -> onAnimationEnd7(animation)
            8 -> onAnimationEnd8(animation)
            9 -> onAnimationEnd9(animation)
            10 -> onAnimationEnd10(animation)
            11 -> onAnimationEnd11(animation)
            12 -> onAnimationEnd12(animation)
            else -> super.onAnimationEnd(animation)
        }
    }

    private fun onAnimationCancel0(animation: Animator?) {
        (payload as AnimatorOwner).animator.removeAllUpdateListeners()
        (payload as AnimatorOwner).animator.removeAllListeners()
        (target as Runnable?)?.run()
    }

    /**
     * Kinds 0 and 1 act the same way. The view's animatorSet is cleared before the callback runs,
     * so the callback never sees the finished set as current.
     */
    private fun onAnimationEnd0(animation: Animator?) {
        super.onAnimationEnd(animation)
        (target as ZoomImageView2).animatorSet = null
        (payload as (() -> Unit)).invoke()
    }

    private fun onAnimationEnd1(animation: Animator?) {
        super.onAnimationEnd(animation)
        (target as ZoomImageView2).animatorSet = null
        (payload as (() -> Unit)).invoke()
    }

    private fun onAnimationEnd2(animation: Animator?) {
        val host = target as AnimationHost
        val view = payload as View
        MainThreadRunner.runOnMainThread(AwS428S0200000_34(host, view, 73))
    }

    private fun onAnimationEnd3(animation: Animator?) {
        // The mode is set to portrait before the view moves. The addPlayerView call and the later
        // setScreenMode call then both see the new mode.
        FullscreenManager.screenMode = ScreenMode2.PORTRAIT
        FullscreenManager.removePlayerView(target as TuxPlayerView)
        val layoutParams = (target as TuxPlayerView)
            .layoutParams
        // A width and height of -1 are ViewGroup.LayoutParams.MATCH_PARENT, so the player fills
        // its new parent.
        layoutParams.width = -1
        layoutParams.height = -1
        // The view is detached from its old parent before the edited params are reassigned and the
        // view is added. This keeps it from having two parents.
        ViewHelper.detachFromParent(target as TuxPlayerView)
        (target as TuxPlayerView)
            .layoutParams = layoutParams
        val parent = payload as ViewGroup
        // The index is one less than the parent's child count. With 3 children it is 2, the
        // position of the current last child.
        FullscreenManager.addPlayerView(
            target as TuxPlayerView, parent, parent.childCount - 1
        )
        FullscreenManager.currentPlayerView?.setScreenMode(FullscreenManager.screenMode)
        val coverView = FullscreenManager.coverView
        if (coverView != null) {
            // The cover-view runnable is posted only when a cover view exists. It runs on a later
            // pass of the view's message queue, after the re-add.
            HandlerHook.viewPost(coverView, ARunnableS119S0100000_34(coverView, 97))
        }
    }

    private fun onAnimationEnd4(animation: Animator?) {
        // The stub and the header, description and feedback texts are all hidden, and the submit
        // state is set to false. Null text fields are skipped.
        ViewUtils5.setStubVisibility(target as ViewStub, View.GONE)
        (payload as SurveyStateHolder).headerText?.let {
            ViewUtils5.setTextViewVisibility(it, View.GONE)
        }
        (payload as SurveyStateHolder).descriptionText?.let {
            ViewUtils5.setTextViewVisibility(it, View.GONE)
        }
        (payload as SurveyStateHolder).feedbackText?.let {
            ViewUtils5.setTextViewVisibility(it, View.GONE)
        }
        (payload as SurveyStateHolder).updateSubmitState(false)
        (payload as SurveyStateHolder).feedbackText?.let {
            // The feedback text's alpha is reset to 1 after it is hidden, so it is fully opaque
            // the next time it is shown.
            ViewUtils5.setTextViewAlpha(it, 1f)
        }
    }

    /**
     * The payload set is started first to chain the next animation. A kind-5 listener reports
     * state 0 at start and state 1 at end, and a null target skips both reports.
     */
    private fun onAnimationEnd5(animation: Animator?) {
        (payload as AnimatorSet).start()
        (target as StateChangeListener8?)?.onStateChange(1)
    }

    private fun onAnimationEnd6(animation: Animator?) {
        (target as SearchSatisfactionSurveyAssem).thanksText?.let {
            ViewUtils5.setTextViewVisibility(
                it,
                View.GONE
            )
        }
        ViewUtils5.setStubVisibility(
            payload as ViewStub,
            View.GONE
        )
        // The stub is hidden before its size is changed, and the option adapter is refreshed last.
        LayoutParamsUtils.setLayoutDimension(-2, payload as ViewStub)
        (target as SearchSatisfactionSurveyAssem).optionAdapter?.notifyDataSetChanged()
    }

    private fun onAnimationEnd7(animation: Animator?) {
        // Works like kinds 8 and 9, but here the holder is the payload and the lambda is the
        // target.
        super.onAnimationEnd(animation)
        (payload as CallbackHolderA).runningAnimator = null
        (target as (() -> Unit)).invoke()
    }

    private fun onAnimationEnd8(animation: Animator?) {
        super.onAnimationEnd(animation)
        (target as CallbackHolderB).runningAnimator = null
        (payload as (() -> Unit)).invoke()
    }

    private fun onAnimationEnd9(animation: Animator?) {
        super.onAnimationEnd(animation)
        (target as CallbackHolderB).runningAnimator = null
        (payload as (() -> Unit)).invoke()
    }

    private fun onAnimationEnd10(animation: Animator?) {
        super.onAnimationEnd(animation)
        target as ExposureHolder
    }

    /**
     * The triggered flag makes onPress fire only once until holder.resetAction runs. The target
     * must be a PressExposureHolder, not just an ExposureHolder.
     */
    private fun onAnimationEnd11(animation: Animator?) {
        super.onAnimationEnd(animation)
        val holder = target as ExposureHolder
        val view = payload as View?
        if (!holder.triggered) {
            (holder as PressExposureHolder).onPress.invoke(view)
            holder.triggered = true
            if (view != null) {
                // The reset is posted only when a view exists. With a null payload, triggered
                // stays true and later ends do nothing.
                HandlerHook.viewPostDelay(view, holder.resetAction, 700L)
            }
        }
    }

    private fun onAnimationEnd12(animation: Animator?) {
        (payload as AnimatorOwner).animator.removeAllUpdateListeners()
        (payload as AnimatorOwner).animator.removeAllListeners()
        (target as Runnable?)?.run()
    }

    /**
     * Before the kind-4 animation runs, this shows the option list and the question text. The end
     * handler for the same kind hides the survey views afterward.
     */
    private fun onAnimationStart0(animation: Animator?) {
        (payload as SurveyStateHolder).optionList?.let {
            ViewUtils5.setRecyclerViewVisibility(it, View.VISIBLE)
        }
        (payload as SurveyStateHolder).questionText?.let {
            ViewUtils5.setTextViewVisibility(it, View.VISIBLE)
        }
    }

    private fun onAnimationStart1(animation: Animator?) {
        (target as StateChangeListener8?)?.onStateChange(0)
    }

    /**
     * Shows the title, option list, subtitle and submit views when the animation starts. It also
     * sets the adapter's selectedIndex to -1, so no option is selected at the start.
     */
    private fun onAnimationStart2(animation: Animator?) {
        (target as SearchSatisfactionSurveyAssem).titleText?.let {
            ViewUtils5.setTextViewVisibility(
                it,
                View.VISIBLE
            )
        }
        (target as SearchSatisfactionSurveyAssem).optionList?.let {
            ViewUtils5.setRecyclerViewVisibility(
                it,
                View.VISIBLE
            )
        }
        (target as SearchSatisfactionSurveyAssem).subtitleText?.let {
            ViewUtils5.setTextViewVisibility(
                it,
                View.VISIBLE
            )
        }
        (target as SearchSatisfactionSurveyAssem).submitText?.let {
            ViewUtils5.setTextViewVisibility(
                it,
                View.VISIBLE
            )
        }
        (target as SearchSatisfactionSurveyAssem).optionAdapter?.selectedIndex =
            -1
    }
}
