/*
 * An Animator.AnimatorListener that holds one target object and a case number, and sends each of
 * the four animator callbacks to the static handler with that case's suffix. Each case casts
 * target to its own type: case 0 to NujRevampSwipeUpComponent, 1 to PopupHost, 2 to
 * UserInterestTuxViewHolder, 3 and 4 to RepostFeedEntranceCell, 5 to FragmentResumeCallback, and 6
 * and 7 to GroupHolder. The handlers reset a view's position, dismiss a popup, resume a callback,
 * clear animator listeners or change the visibility of a group's views. Callers must pair each
 * case with a target of the matching type, or a ClassCastException is thrown when one of that
 * case's casting handlers runs.
 */
package Y;

import app.LogConfig;
import app.ViewUtils2;
import app.ui.FragmentResumeCallback;
import app.ui.UserInterestTuxViewHolder;
import app.ui.GroupHolder;
import app.PopupHost;
import app.ViewHelper;

import android.animation.Animator;
import android.view.View;

import com.ss.android.ugc.aweme.journey.step.swipeup.NujRevampSwipeUpComponent;

import unnamed.RepostFeedEntranceCell;

/**
 * The constructor fixes the case and the target for each instance, and the case can't change
 * later. The target is not final, so other code can reassign it.
 */
public class AAListenerS321S0100000_27 implements Animator.AnimatorListener {
    // Selects which of the merged listener behaviours this instance runs.
    public final int switching_field;
    /**
     * Typed as Object so one class can serve every case. The chosen case's handler casts it, and
     * only case 5 checks it for null.
     */
    public Object target;

    /**
     * Nothing here checks that obj fits i. A value of i outside 0 to 7 gives a listener whose four
     * callbacks all fall to the default branch and do nothing.
     */
    public AAListenerS321S0100000_27(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    /**
     * Cases 0 and 1 ignore cancellation. Android calls onAnimationEnd after onAnimationCancel, so
     * their end handlers still run on a cancelled animation.
     */
    public static final void onAnimationCancel$0(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    public static final void onAnimationCancel$1(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    /**
     * Removes every listener on the holder's animationView, on cancel as well as on end (see
     * onAnimationEnd$2). Any listener added to that view is dropped once the run stops, whether or
     * not it is this one.
     */
    public static final void onAnimationCancel$2(AAListenerS321S0100000_27 listener, Animator animation) {
        ((UserInterestTuxViewHolder) listener.target).animationView.removeAllAnimatorListeners();
    }

    /**
     * On cancel, case 3 restores the entrance view. ViewHelper.resetView runs first, then
     * translationY is set to 0 so the view sits at its laid-out position.
     */
    public static final void onAnimationCancel$3(AAListenerS321S0100000_27 listener, Animator animation) {
        View view = ((RepostFeedEntranceCell) listener.target).entranceView;
        // A null entranceView skips both steps without error.
        if (view != null) {
            ViewHelper.resetView(view);
            view.setTranslationY(0.0f);
        }
    }

    public static final void onAnimationCancel$4(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    /**
     * A cancelled run reaches both this handler and onAnimationEnd$5, and each of them calls
     * onResume.
     */
    public static final void onAnimationCancel$5(AAListenerS321S0100000_27 listener, Animator animation) {
        int i = LogConfig.level;
        FragmentResumeCallback fragmentResumeCallback = (FragmentResumeCallback) listener.target;
        // Target may be null in this case, and then the handler does nothing further.
        if (fragmentResumeCallback != null) {
            fragmentResumeCallback.onResume();
        }
    }

    public static final void onAnimationCancel$6(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    public static final void onAnimationCancel$7(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    /**
     * Passes 400L to the component's UP method when the animation ends. Case 0 does nothing on
     * start, repeat or cancel.
     */
    public static final void onAnimationEnd$0(AAListenerS321S0100000_27 listener, Animator animation) {
        ((NujRevampSwipeUpComponent) listener.target).UP(400L);
    }

    /**
     * Dismissal happens on end, and also after a cancel, because Android follows a cancel with an
     * end call.
     */
    public static final void onAnimationEnd$1(AAListenerS321S0100000_27 listener, Animator animation) {
        // An IllegalArgumentException from dismiss is caught and dropped, so it never leaves
        // onAnimationEnd. Other exceptions still propagate.
        try {
            PopupHost.dismiss((PopupHost) listener.target);
        } catch (IllegalArgumentException unused) {
        }
    }

    public static final void onAnimationEnd$2(AAListenerS321S0100000_27 listener, Animator animation) {
        ((UserInterestTuxViewHolder) listener.target).animationView.removeAllAnimatorListeners();
    }

    public static final void onAnimationEnd$3(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    /**
     * Case 4 restores the entrance view on end. It uses the same resetView-then-translationY-0
     * steps as onAnimationCancel$3, with the same null guard.
     */
    public static final void onAnimationEnd$4(AAListenerS321S0100000_27 listener, Animator animation) {
        View view = ((RepostFeedEntranceCell) listener.target).entranceView;
        if (view != null) {
            ViewHelper.resetView(view);
            view.setTranslationY(0.0f);
        }
    }

    /**
     * Works like onAnimationCancel$5: it resumes the callback unless target is null.
     */
    public static final void onAnimationEnd$5(AAListenerS321S0100000_27 listener, Animator animation) {
        int i = LogConfig.level;
        FragmentResumeCallback fragmentResumeCallback = (FragmentResumeCallback) listener.target;
        if (fragmentResumeCallback != null) {
            fragmentResumeCallback.onResume();
        }
    }

    /**
     * Case 6 reveals the group once its animation ends, the container first and then the three
     * item views. All of them get 0, the value of View.VISIBLE.
     */
    public static final void onAnimationEnd$6(AAListenerS321S0100000_27 listener, Animator animator) {
        // Three different ViewUtils2 methods are used: one for the container, one for the first
        // item, and one for the second and third items. Each takes a view and the visibility
        // value.
        ViewUtils2.setVisibility(((GroupHolder) listener.target).containerView, 0);
        ViewUtils2.applyVisibility(((GroupHolder) listener.target).firstItemView, 0);
        ViewUtils2.updateVisibility(((GroupHolder) listener.target).secondItemView, 0);
        ViewUtils2.updateVisibility(((GroupHolder) listener.target).thirdItemView, 0);
    }

    /**
     * Case 7 hides the group. At start its three item views get 8, the value of View.GONE, and at
     * end the container gets 8 too, so the items vanish before the container does.
     */
    public static final void onAnimationEnd$7(AAListenerS321S0100000_27 listener, Animator animation) {
        ViewUtils2.setVisibility(((GroupHolder) listener.target).containerView, 8);
    }

    public static final void onAnimationRepeat$0(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    public static final void onAnimationRepeat$1(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    public static final void onAnimationRepeat$2(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    public static final void onAnimationRepeat$3(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    public static final void onAnimationRepeat$4(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    public static final void onAnimationRepeat$5(AAListenerS321S0100000_27 listener, Animator animation) {
        int i = LogConfig.level;
    }

    public static final void onAnimationRepeat$6(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    public static final void onAnimationRepeat$7(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    public static final void onAnimationStart$0(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    public static final void onAnimationStart$1(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    public static final void onAnimationStart$2(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    public static final void onAnimationStart$3(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    public static final void onAnimationStart$4(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    public static final void onAnimationStart$5(AAListenerS321S0100000_27 listener, Animator animation) {
        int i = LogConfig.level;
    }

    public static final void onAnimationStart$6(AAListenerS321S0100000_27 listener, Animator animation) {
    }

    /**
     * Hides the items as soon as the animation starts. The container is left untouched until
     * onAnimationEnd$7.
     */
    public static final void onAnimationStart$7(AAListenerS321S0100000_27 listener, Animator animator) {
        ViewUtils2.applyVisibility(((GroupHolder) listener.target).firstItemView, 8);
        ViewUtils2.updateVisibility(((GroupHolder) listener.target).secondItemView, 8);
        ViewUtils2.updateVisibility(((GroupHolder) listener.target).thirdItemView, 8);
    }

    /**
     * All four overrides dispatch the same way. The case number picks the static handler with that
     * suffix, and any other value falls to a default that returns with no effect.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
        // The field is final, so for this instance every call takes the same route.
        switch (this.switching_field) {
            case 0:
                onAnimationCancel$0(this, animation);
                return;
            case 1:
                onAnimationCancel$1(this, animation);
                return;
            case 2:
                onAnimationCancel$2(this, animation);
                return;
            case 3:
                onAnimationCancel$3(this, animation);
                return;
            case 4:
                onAnimationCancel$4(this, animation);
                return;
            case 5:
                onAnimationCancel$5(this, animation);
                return;
            case 6:
                onAnimationCancel$6(this, animation);
                return;
            case 7:
                onAnimationCancel$7(this, animation);
                return;
            default:
                return;
        }
    }

    /**
     * Android also calls this after onAnimationCancel, so on a cancelled animation the same case's
     * end handler runs after its cancel handler.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.switching_field) {
            case 0:
                onAnimationEnd$0(this, animation);
                return;
            case 1:
                onAnimationEnd$1(this, animation);
                return;
            case 2:
                onAnimationEnd$2(this, animation);
                return;
            case 3:
                onAnimationEnd$3(this, animation);
                return;
            case 4:
                onAnimationEnd$4(this, animation);
                return;
            case 5:
                onAnimationEnd$5(this, animation);
                return;
            case 6:
                onAnimationEnd$6(this, animation);
                return;
            case 7:
                onAnimationEnd$7(this, animation);
                return;
            default:
                return;
        }
    }

    /**
     * Every repeat handler is empty except case 5's, which only reads LogConfig.level.
     */
    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (this.switching_field) {
            case 0:
                onAnimationRepeat$0(this, animation);
                return;
            case 1:
                onAnimationRepeat$1(this, animation);
                return;
            case 2:
                onAnimationRepeat$2(this, animation);
                return;
            case 3:
                onAnimationRepeat$3(this, animation);
                return;
            case 4:
                onAnimationRepeat$4(this, animation);
                return;
            case 5:
                onAnimationRepeat$5(this, animation);
                return;
            case 6:
                onAnimationRepeat$6(this, animation);
                return;
            case 7:
                onAnimationRepeat$7(this, animation);
                return;
            default:
                return;
        }
    }

    /**
     * Only case 7 changes views at start. Case 5's start handler only reads LogConfig.level, and
     * the rest are empty.
     */
    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.switching_field) {
            case 0:
                onAnimationStart$0(this, animation);
                return;
            case 1:
                onAnimationStart$1(this, animation);
                return;
            case 2:
                onAnimationStart$2(this, animation);
                return;
            case 3:
                onAnimationStart$3(this, animation);
                return;
            case 4:
                onAnimationStart$4(this, animation);
                return;
            case 5:
                onAnimationStart$5(this, animation);
                return;
            case 6:
                onAnimationStart$6(this, animation);
                return;
            case 7:
                onAnimationStart$7(this, animation);
                return;
            default:
                return;
        }
    }
}
