/*
 * Dispatches animation start, end and cancel callbacks to one of several UI cleanup or handoff
 * routines, chosen by the integer type given at construction. Three untyped arguments carry each
 * type's views, holders and callbacks, cast in the branch that runs. Type 5 is the only type with
 * state between callbacks: its cancel handler sets guideCancelled and its end handler reads and
 * resets it. This works because Android calls onAnimationEnd after onAnimationCancel. Any callback
 * a type does not handle falls through to the superclass.
 */
package Y;

import X._154m;

import app.ui.AnimationHandle;
import app.ui.CoHostFollowGuideCallback;
import app.ui.FilterListAdapter;
import app.ui.IntHolder;
import app.ui.LiveInteractServices;
import app.ui.RankScrollTracker;
import app.ui.SeaPdpAnimationHolder;
import app.ui.SeatAnimations;
import app.ui.StyledItemHolder;
import app.ui.ViewUtils5;
import app.ui.ViewVisibility4;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.liveinteract.multihost.biz.view.InteractionGuideLayout;
import com.ss.android.ugc.aweme.inbox.bulletin.animation.BulletinInputAnimationManagerAssem;

import kotlin.jvm.functions.Function0;

public class ALAdapterS6S0300000_13 extends AnimatorListenerAdapter {
    public final int type;
    public Object arg0;
    public Object arg1;
    public Object arg2;
    /**
     * Written only by the type-5 cancel and cleared by endGuide, so one listener can be reused
     * across runs.
     */
    private boolean guideCancelled;

    public ALAdapterS6S0300000_13(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    /**
     * Records the cancel before telling the callback, so the later end call can report failure.
     */
    private final void cancelGuide(Animator animator) {
        super.onAnimationCancel(animator);
        this.guideCancelled = true;
        ((CoHostFollowGuideCallback) this.arg1).onCancel();
    }

    private final void cancelDefault(Animator animator) {
        super.onAnimationCancel(animator);
    }

    /**
     * Always hides the guide and resets the content alpha to 1. Trace: cancel sets the flag, end
     * turns f into 0.0 and onFail fires. A normal end leaves f at 1.0, so no onFail fires. Either
     * way the flag is cleared.
     */
    private final void endGuide(Animator animator) {
        ConstraintLayout view;
        super.onAnimationEnd(animator);
        ((InteractionGuideLayout) this.arg0).setGuideVisibility(8);
        ConstraintLayout constraintLayout = ((InteractionGuideLayout) this.arg0).guideContentLayout;
        float f = 1.0f;
        if (constraintLayout != null) {
            view = constraintLayout;
        } else {
            view = null;
        }
        ViewUtils5.setLayoutAlpha(view, 1.0f);
        // f is only a flag. onFail fires just when the guide animation was cancelled before
        // it ended.
        if (this.guideCancelled) {
            f = 0.0f;
        }
        this.guideCancelled = false;
        if (f == 0.0f) {
            ((CoHostFollowGuideCallback) this.arg1).onFail();
        }
    }

    /**
     * Type 2: arg0 is the incoming text and arg2 the outgoing text. The incoming text gets full
     * alpha and becomes visible (0) while the outgoing one goes GONE (8), and the tracker's
     * animating flag is cleared.
     */
    private final void endTextSwap(Animator animator) {
        super.onAnimationEnd(animator);
        TextView textView = (TextView) this.arg0;
        if (textView != null) {
            ViewUtils5.applyAlpha(1.0f, textView);
        }
        ((RankScrollTracker) this.arg1).animating = false;
        ViewVisibility4.setVisibility(8, (TextView) this.arg2);
        ViewVisibility4.setVisibility(0, (TextView) this.arg0);
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationCancel(Animator animator) {
        // Type 2 cancel only reaches the superclass, the same as the default branch.
        switch (this.type) {
            case 2:
                cancelDefault(animator);
                return;
            case 5:
                cancelGuide(animator);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                // Restores full alpha, then drops the finished animator from the manager's running
                // list so it is no longer held there.
                ViewUtils5.setViewAlpha((View) this.arg0, 1.0f);
                ((BulletinInputAnimationManagerAssem) this.arg1).runningAnimators.remove((ObjectAnimator) this.arg2);
                return;
            case 1:
                ((_154m) this.arg2).animate().setDuration(500).alpha(0.0f).withEndAction(new ARunnableS98S0100000_13((_154m) this.arg2, 217)).start();
                ViewUtils5.setAlpha(((StyledItemHolder) this.arg1).labelView, 0.0f);
                ViewUtils5.setVisibilityOf(((StyledItemHolder) this.arg1).labelView, 0);
                ((StyledItemHolder) this.arg1).labelView.animate().setDuration(500).alpha(1.0f).start();
                return;
            case 2:
                endTextSwap(animator);
                return;
            case 3:
                // Resets translation and alpha to their resting values before the set leaves the
                // running list.
                ViewUtils5.setTranslationX((View) this.arg0, 0.0f);
                ViewUtils5.setTranslationY((View) this.arg0, 0.0f);
                ViewUtils5.setViewAlpha((View) this.arg0, 1.0f);
                ((BulletinInputAnimationManagerAssem) this.arg1).runningAnimators.remove((AnimatorSet) this.arg2);
                return;
            case 4:
                // Same reset as type 3, but the view is also hidden (8).
                ViewUtils5.setVisibility(8, (View) this.arg0);
                ViewUtils5.setTranslationX((View) this.arg0, 0.0f);
                ViewUtils5.setTranslationY((View) this.arg0, 0.0f);
                ViewUtils5.setViewAlpha((View) this.arg0, 1.0f);
                ((BulletinInputAnimationManagerAssem) this.arg1).runningAnimators.remove((AnimatorSet) this.arg2);
                return;
            case 5:
                endGuide(animator);
                return;
            case 6:
                // 4 is View.INVISIBLE, so the container keeps its layout space while its children
                // are cleared. The handle is released and nulled before the optional callback
                // runs.
                ViewUtils5.applyVisibility(4, (ViewGroup) this.arg0);
                ViewUtils5.clearChildren((ViewGroup) this.arg0);
                AnimationHandle animationHandle = ((SeaPdpAnimationHolder) this.arg1).animationHandle;
                if (animationHandle != null) {
                    animationHandle.release();
                }
                ((SeaPdpAnimationHolder) this.arg1).animationHandle = null;
                Function0 function0 = (Function0) this.arg2;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 7:
                // arg0 is a countdown shared by several animators. Each end decrements it, and
                // only the end that reaches exactly 0 runs the callback and releases the seat
                // view. Example: 3 leads to 2, then 1, then 0, which fires once. A counter that
                // starts at 0 or below never fires.
                int i = ((IntHolder) this.arg0).element - 1;
                ((IntHolder) this.arg0).element = i;
                if (i == 0) {
                    ((Function0) this.arg1).invoke();
                    SeatAnimations.release((View) this.arg2);
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
        ConstraintLayout view;
        switch (this.type) {
            case 1:
                ((FilterListAdapter) this.arg0).showAutoAdjust = false;
                ViewUtils5.setVisibilityOf(((StyledItemHolder) this.arg1).labelView, 4);
                return;
            case 2:
                super.onAnimationStart(animator);
                return;
            case 5:
                super.onAnimationStart(animator);
                ((InteractionGuideLayout) this.arg0).setGuideVisibility(0);
                ConstraintLayout constraintLayout2 = ((InteractionGuideLayout) this.arg0).placeholderLayout;
                if (constraintLayout2 != null) {
                    view = constraintLayout2;
                } else {
                    view = null;
                }
                ViewUtils5.updateVisibility(8, view);
                ((CoHostFollowGuideCallback) this.arg1).onStart();
                if (LiveInteractServices.getLiveMatchService().isEnabled()) {
                    ViewUtils5.startAnimator((ObjectAnimator) this.arg2);
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
