/*
 * When a transition animation ends, restores or clears the transition configuration on a main
 * view. Unless skipped, it does the same for an overlay view, removes that overlay view from the
 * container's overlay, and then runs a completion action. Kind 0 reads skipOverlay and container
 * from an OverlayHolder and kind 1 reads them from a SceneChangeSelector; otherwise the steps
 * match. Start events only forward to the base class. On every path of kinds 0 and 1 the action
 * runs last, after all view state is settled.
 */
package anim;

import app.ui.AnimationState7;
import app.ui.OverlayHolder;
import app.ui.SceneChangeSelector;
import app.ui.TransitionConfig3;
import app.ui.TransitionHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class OverlayTransitionAnimatorAdapter extends AnimatorListenerAdapter {
    public final int kind;
    public Object holder; // 0,1
    public Object state; // 0,1
    public Object view; // 0,1
    public Object config; // 0,1
    public Object action; // 0,1
    public Object state2; // 0,1
    public Object overlayView; // 0,1
    public Object config2; // 0,1

    /**
     * All arguments are stored as Object and cast at end time. The holder is cast by kind, the two
     * states to AnimationState7, the views to View, the configs to TransitionConfig3 and the
     * action to Runnable.
     */
    public OverlayTransitionAnimatorAdapter(Object holder, Object animationState, Object view, Object transitionConfig, Object runnable, Object animationState2, Object view2, Object transitionConfig2, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.state = animationState;
        this.view = view;
        this.config = transitionConfig;
        this.action = runnable;
        this.state2 = animationState2;
        this.overlayView = view2;
        this.config2 = transitionConfig2;
    }

    public static final void onAnimationEndKind0(OverlayTransitionAnimatorAdapter s, Animator animator) {
        s.callSuperOnAnimationEnd(animator);
        // When the holder says to skip the overlay, only the main view is updated. The overlay
        // view is neither configured nor removed, so state2 and config2 are ignored.
        if (((OverlayHolder) s.holder).skipOverlay) {
            if (((AnimationState7) s.state).active) {
                TransitionHelper.applyConfig((View) s.view, (TransitionConfig3) s.config);
            } else {
                TransitionHelper.clearConfig((View) s.view);
            }
            ((Runnable) s.action).run();
            return;
        }
        // The overlay view is settled first, then the main view, and only then is the overlay view
        // detached from the container's overlay. An active state2 reapplies config2; an inactive
        // one clears it.
        if (((AnimationState7) s.state2).active) {
            TransitionHelper.applyConfig((View) s.overlayView, (TransitionConfig3) s.config2);
        } else {
            TransitionHelper.clearConfig((View) s.overlayView);
        }
        if (((AnimationState7) s.state).active) {
            TransitionHelper.applyConfig((View) s.view, (TransitionConfig3) s.config);
        } else {
            TransitionHelper.clearConfig((View) s.view);
        }
        ((OverlayHolder) s.holder).container.getOverlay().remove((View) s.overlayView);
        ((Runnable) s.action).run();
    }

    /**
     * Mirrors kind 0, with the holder cast to SceneChangeSelector, which must expose the same
     * skipOverlay and container fields.
     */
    public static final void onAnimationEndKind1(OverlayTransitionAnimatorAdapter s, Animator animator) {
        s.callSuperOnAnimationEnd(animator);
        if (((SceneChangeSelector) s.holder).skipOverlay) {
            if (((AnimationState7) s.state).active) {
                TransitionHelper.applyConfig((View) s.view, (TransitionConfig3) s.config);
            } else {
                TransitionHelper.clearConfig((View) s.view);
            }
            ((Runnable) s.action).run();
            return;
        }
        if (((AnimationState7) s.state2).active) {
            TransitionHelper.applyConfig((View) s.overlayView, (TransitionConfig3) s.config2);
        } else {
            TransitionHelper.clearConfig((View) s.overlayView);
        }
        if (((AnimationState7) s.state).active) {
            TransitionHelper.applyConfig((View) s.view, (TransitionConfig3) s.config);
        } else {
            TransitionHelper.clearConfig((View) s.view);
        }
        ((SceneChangeSelector) s.holder).container.getOverlay().remove((View) s.overlayView);
        ((Runnable) s.action).run();
    }

    public static final void onAnimationStartKind0(OverlayTransitionAnimatorAdapter s, Animator animator) {
        s.callSuperOnAnimationStart(animator);
    }

    public static final void onAnimationStartKind1(OverlayTransitionAnimatorAdapter s, Animator animator) {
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
        // Both kinds only forward to the base start handler, so every kind behaves the same on
        // start.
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
     * Static kind handlers cannot call super, so these private helpers give them access to the
     * base class handlers.
     */
    private void callSuperOnAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }

    private void callSuperOnAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
