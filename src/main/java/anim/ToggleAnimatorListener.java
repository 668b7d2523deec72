/*
 * Dispatches animator start and end to behaviours chosen by stage, with showing selecting the
 * branch in each one. Stage 0 handles a control overlay, stages 1 and 2 swap a host's primary,
 * secondary and animation views, and stage 3 shows or hides a fallback view. Cancel is not
 * overridden.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;

import X._154m;

import app.ui.AnimatedHost;
import app.ui.ControlOverlayComponent;
import app.ui.ViewUtils5;

public class ToggleAnimatorListener extends AnimatorListenerAdapter {
    public final int stage;
    public boolean showing;
    public Object target;

    public ToggleAnimatorListener(boolean showing, Object target, int stage) {
        super();

        this.stage = stage;
        this.showing = showing;
        this.target = target;
    }

    /**
     * Stage 0 end: when hiding, the root view gets 4; when showing, any pending hideRunnable is
     * removed and it is posted again to run 2000 ms later, so only one is queued. A null root
     * view, or a null Handler from a detached view, skips the step.
     */
    private void onOverlayEnd(Animator animator) {
        if (!showing) {
            View v = ((ControlOverlayComponent) target).rootView;
            if (v != null) {
                ViewUtils5.applyVisibility(4, v);
            }
        }

        if (showing) {
            ControlOverlayComponent c = (ControlOverlayComponent) target;
            View v1 = c.rootView;
            if (v1 != null) {
                Handler h = v1.getHandler();
                if (h != null) {
                    h.removeCallbacks(c.hideRunnable);
                    ViewUtils5.postDelayed(2000L, h, c.hideRunnable);
                }
            }
        }
    }

    /**
     * Stage 1 end calls updateState only when showing; when hiding it was already called at start
     * by onHostStartHide.
     */
    private void onHostEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (showing) {
            ((AnimatedHost) target).updateState();
        }
    }

    /**
     * Stage 3 end: when hiding, the fallback view gets 4 unless the host is paused.
     */
    private void onFallbackEnd(Animator animator) {
        if (!showing) {
            AnimatedHost h = (AnimatedHost) target;
            if (!h.paused) {
                ViewUtils5.applyVisibility(4, h.fallbackView);
            }
        }
    }

    /**
     * Stage 1 start when hiding: the primary and secondary views get 8, the animation view gets 0
     * and is played when it is a _154m, then the host state is updated.
     */
    private void onHostStartHide(Animator animator) {
        if (!showing) {
            ViewUtils5.applyVisibility(8, ((AnimatedHost) target).primaryView);
            ViewUtils5.applyVisibility(8, ((AnimatedHost) target).secondaryView);
            ViewUtils5.applyVisibility(0, ((AnimatedHost) target).animationView);
            View v = ((AnimatedHost) target).animationView;
            if (v instanceof _154m) {
                ((_154m) v).playAnimation();
            }
            ((AnimatedHost) target).updateState();
        }
    }

    /**
     * Stage 2 start when showing: the primary view gets 0 and the animation view gets 8.
     */
    private void onHostStartShowPrimary(Animator animator) {
        if (showing) {
            ViewUtils5.applyVisibility(0, ((AnimatedHost) target).primaryView);
            ((AnimatedHost) target).getClass();
            ViewUtils5.applyVisibility(8, ((AnimatedHost) target).animationView);
        }
    }

    /**
     * Stage 3 start shows the fallback only when showing; the hide is left to the end handler.
     */
    private void onFallbackStart(Animator animator) {
        if (showing) {
            ViewUtils5.applyVisibility(0, ((AnimatedHost) target).fallbackView);
        }
    }

    @Override public final void onAnimationEnd(Animator animator) {
        switch (stage) {
            case 0: onOverlayEnd(animator);
                return;
            case 1: onHostEnd(animator);
                return;
            case 3: onFallbackEnd(animator);
                return;
            default: super.onAnimationEnd(animator);
        }
    }

    @Override public final void onAnimationStart(Animator animator) {
        switch (stage) {
            case 1: onHostStartHide(animator);
                return;
            case 2: onHostStartShowPrimary(animator);
                return;
            case 3: onFallbackStart(animator);
                return;
            default: super.onAnimationStart(animator);
        }
    }
}
