/*
 * When a transition animation ends, hides a view if its state is inactive and restores a positive
 * alpha. It then reapplies or clears the transition configuration on two views and runs a
 * completion action. Kinds 0 and 1 run identical steps; start events only forward to the base
 * class, and other kinds keep its empty handlers. The two AnimationState7 objects are read only
 * when the animation ends, so their active flags at that moment decide the outcome.
 */
package anim;

import app.ui.AnimationState7;
import app.ui.FlowCollector5;
import app.ui.TransitionConfig3;
import app.ui.TransitionHelper;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewTransitionAnimatorAdapter extends AnimatorListenerAdapter {
    public final int kind;
    public Object view; // 0,1
    public float alpha; // 0,1
    public Object state2; // 0,1
    public Object config; // 0,1
    public Object view2; // 0,1
    public Object config2; // 0,1
    public Object action; // 0,1
    /**
     * Holds the first constructor argument; its active flag decides both whether the view is
     * hidden and which config view2 gets.
     */
    public Object state;

    public ViewTransitionAnimatorAdapter(AnimationState7 animationState, View view, float f, AnimationState7 animationState7, TransitionConfig3 transitionConfig, View view2, TransitionConfig3 transitionConfig3, Runnable runnable, int kind) {
        this.kind = kind;
        this.state = animationState;
        this.view = view;
        this.alpha = f;
        this.state2 = animationState7;
        this.config = transitionConfig;
        this.view2 = view2;
        this.config2 = transitionConfig3;
        this.action = runnable;
    }

    public static final void onAnimationEndKind0(ViewTransitionAnimatorAdapter s, Animator animator) {
        s.callSuperOnAnimationEnd(animator);
        // Visibility is set before alpha and configs, so an inactive state still yields a GONE
        // view even when alpha is then restored.
        if (!((AnimationState7) s.state).active) {
            // 8 is View.GONE
            ViewUtils5.setVisibility(8, (View) s.view);
        }
        // Only a positive alpha is restored; 0 or a negative value leaves the view's alpha as the
        // animation left it. Example: alpha 0.5 sets 0.5, while alpha 0 sets nothing.
        float alpha = s.alpha;
        if (alpha > 0.0f) {
            FlowCollector5.setAlpha((View) s.view, alpha);
        }
        // The states are crossed: state2 governs the config of view, while state governs config2
        // on view2. The action runs only after both views are settled.
        if (((AnimationState7) s.state2).active) {
            TransitionHelper.applyConfig((View) s.view, (TransitionConfig3) s.config);
        } else {
            TransitionHelper.clearConfig((View) s.view);
        }
        if (((AnimationState7) s.state).active) {
            TransitionHelper.applyConfig((View) s.view2, (TransitionConfig3) s.config2);
        } else {
            TransitionHelper.clearConfig((View) s.view2);
        }
        ((Runnable) s.action).run();
    }

    /**
     * Identical to kind 0.
     */
    public static final void onAnimationEndKind1(ViewTransitionAnimatorAdapter s, Animator animator) {
        s.callSuperOnAnimationEnd(animator);
        if (!((AnimationState7) s.state).active) {
            ViewUtils5.setVisibility(8, (View) s.view);
        }
        float alpha = s.alpha;
        if (alpha > 0.0f) {
            FlowCollector5.setAlpha((View) s.view, alpha);
        }
        if (((AnimationState7) s.state2).active) {
            TransitionHelper.applyConfig((View) s.view, (TransitionConfig3) s.config);
        } else {
            TransitionHelper.clearConfig((View) s.view);
        }
        if (((AnimationState7) s.state).active) {
            TransitionHelper.applyConfig((View) s.view2, (TransitionConfig3) s.config2);
        } else {
            TransitionHelper.clearConfig((View) s.view2);
        }
        ((Runnable) s.action).run();
    }

    public static final void onAnimationStartKind0(ViewTransitionAnimatorAdapter s, Animator animator) {
        s.callSuperOnAnimationStart(animator);
    }

    public static final void onAnimationStartKind1(ViewTransitionAnimatorAdapter s, Animator animator) {
        s.callSuperOnAnimationStart(animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                onAnimationEndKind0(this, animator);
                return;
            case 1:
                onAnimationEndKind1(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                onAnimationStartKind0(this, animator);
                return;
            case 1:
                onAnimationStartKind1(this, animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * Static handlers cannot use super, so these private helpers give them access to the base
     * class handlers.
     */
    private void callSuperOnAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }

    private void callSuperOnAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
