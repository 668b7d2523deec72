/*
 * Animator listener with two selectable cases whose bodies are all empty. Each callback switches
 * on switchId and calls the static body with suffix $0 or $1; any other id falls through the
 * switch. Attaching it to an animator therefore changes nothing for any id.
 */
package Y;

import android.animation.Animator;

public class AAListenerS165S0000000_11 implements Animator.AnimatorListener {
    // Selects which of the merged listener bodies runs.
    public final int switchId;

    /**
     * The id is kept as given. Only 0 and 1 have bodies, and both are empty, so no value changes
     * behavior.
     */
    public AAListenerS165S0000000_11(int caseId) {
        this.switchId = caseId;
    }

    /**
     * The static bodies get the listener passed in explicitly, but none of the eight uses it or
     * the animator.
     */
    public static final void onAnimationCancel$0(AAListenerS165S0000000_11 listener, Animator animator) {
    }

    public static final void onAnimationCancel$1(AAListenerS165S0000000_11 listener, Animator animator) {
    }

    public static final void onAnimationEnd$0(AAListenerS165S0000000_11 listener, Animator animator) {
    }

    public static final void onAnimationEnd$1(AAListenerS165S0000000_11 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$0(AAListenerS165S0000000_11 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(AAListenerS165S0000000_11 listener, Animator animator) {
    }

    public static final void onAnimationStart$0(AAListenerS165S0000000_11 listener, Animator animator) {
    }

    public static final void onAnimationStart$1(AAListenerS165S0000000_11 listener, Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Picks the cancel body by id. For example, 0 runs onAnimationCancel$0, and 2 or -1 match
        // no case and return at once.
        switch (this.switchId) {
            case 0: {
                AAListenerS165S0000000_11.onAnimationCancel$0(this, animator);
                return;
            }
            case 1: {
                AAListenerS165S0000000_11.onAnimationCancel$1(this, animator);
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // End dispatch is the same two-way switch; both targets are empty.
        switch (this.switchId) {
            case 0: {
                AAListenerS165S0000000_11.onAnimationEnd$0(this, animator);
                return;
            }
            case 1: {
                AAListenerS165S0000000_11.onAnimationEnd$1(this, animator);
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Repeat dispatch also forwards only ids 0 and 1, to empty bodies.
        switch (this.switchId) {
            case 0: {
                AAListenerS165S0000000_11.onAnimationRepeat$0(this, animator);
                return;
            }
            case 1: {
                AAListenerS165S0000000_11.onAnimationRepeat$1(this, animator);
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Start dispatch, same shape as the other three callbacks.
        switch (this.switchId) {
            case 0: {
                AAListenerS165S0000000_11.onAnimationStart$0(this, animator);
                return;
            }
            case 1: {
                AAListenerS165S0000000_11.onAnimationStart$1(this, animator);
                return;
            }
        }
    }
}
