/*
 * Routes animator callbacks by the integer type fixed at construction. Type 0 logs a line when the
 * guide animation starts and when it ends. Types 1 to 4 send the end event, and type 2 also the
 * cancel event, through a private bridge to the adapter's own implementation. Every other type and
 * callback falls straight through to AnimatorListenerAdapter.
 */
package app.anim;

import app.ui.Logger26;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Shared animator listener; {@link #type} selects the behaviour.
 */
public class InviterGuideAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Chooses the branch in every callback; since it is final, one instance keeps the same
     * behaviour for its whole life.
     */
    public final int type;

    public InviterGuideAnimatorListener(int type) {
        super();
        this.type = type;
    }

    /**
     * The static helpers take the listener explicitly and reach the superclass through the private
     * bridges, because a static method cannot call super itself.
     */
    public static final void onThirdListenerCancel(InviterGuideAnimatorListener listener, Animator animator) {
        listener.superOnAnimationCancel(animator);
    }

    /**
     * Type 0 end only logs; it does not call the adapter's onAnimationEnd and ignores the
     * animator.
     */
    public static final void onGuideAnimationEnd(InviterGuideAnimatorListener listener, Animator animator) {
        Logger26.log("CombinedMatchInviterLynxPlugin", "onGuideAnimationListener, onAnimationEnd");
    }

    public static final void onSecondListenerEnd(InviterGuideAnimatorListener listener, Animator animator) {
        listener.superOnAnimationEnd(animator);
    }

    public static final void onThirdListenerEnd(InviterGuideAnimatorListener listener, Animator animator) {
        listener.superOnAnimationEnd(animator);
    }

    public static final void onFourthListenerEnd(InviterGuideAnimatorListener listener, Animator animator) {
        listener.superOnAnimationEnd(animator);
    }

    public static final void onFifthListenerEnd(InviterGuideAnimatorListener listener, Animator animator) {
        listener.superOnAnimationEnd(animator);
    }

    /**
     * Type 0 start only logs and does not forward to the adapter.
     */
    public static final void onGuideAnimationStart(InviterGuideAnimatorListener listener, Animator animator) {
        Logger26.log("CombinedMatchInviterLynxPlugin", "onAnimationStart");
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only type 2 has its own cancel helper; every other type, including type 0, gets the
        // adapter's default.
        if (type != 2) {
            super.onAnimationCancel(animator);
            return;
        }
        onThirdListenerCancel(this, animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Values 0 to 4 map to helpers; any other value, negatives included, reaches the default
        // branch.
        switch (type) {
            case 0:
                onGuideAnimationEnd(this, animator);
                return;
            case 1:
                onSecondListenerEnd(this, animator);
                return;
            case 2:
                onThirdListenerEnd(this, animator);
                return;
            case 3:
                onFourthListenerEnd(this, animator);
                return;
            case 4:
                onFifthListenerEnd(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (type != 0) {
            super.onAnimationStart(animator);
            return;
        }
        onGuideAnimationStart(this, animator);
    }

    /**
     * Bridges that let the static helpers invoke the adapter's callbacks on this instance.
     */
    private void superOnAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
    }

    private void superOnAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
