/*
 * Implements Animator.AnimatorListener where every callback does nothing. Each of the four
 * callbacks switches on switchId and forwards to the static body with the matching suffix $0 to
 * $2. All twelve bodies are empty. switchId is fixed at construction, and an id other than 0, 1 or
 * 2 matches no case, so the callback returns without calling anything.
 */
package Y;

import android.animation.Animator;

public class AAListenerS164S0000000_6 implements Animator.AnimatorListener {
    // Selects which of the merged listener bodies runs.
    public final int switchId;

    /**
     * The case id is stored unchecked. With an id outside 0..2, every callback becomes a no-op,
     * the same as with a valid id.
     */
    public AAListenerS164S0000000_6(int caseId) {
        this.switchId = caseId;
    }

    /**
     * Each static body takes the listener explicitly so that a body could read the instance's
     * state. None of the bodies here reads it or the animator.
     */
    public static final void onAnimationCancel$0(AAListenerS164S0000000_6 listener, Animator animator) {
    }

    public static final void onAnimationCancel$1(AAListenerS164S0000000_6 listener, Animator animator) {
    }

    public static final void onAnimationCancel$2(AAListenerS164S0000000_6 listener, Animator animator) {
    }

    public static final void onAnimationEnd$0(AAListenerS164S0000000_6 listener, Animator animator) {
    }

    public static final void onAnimationEnd$1(AAListenerS164S0000000_6 listener, Animator animator) {
    }

    public static final void onAnimationEnd$2(AAListenerS164S0000000_6 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$0(AAListenerS164S0000000_6 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(AAListenerS164S0000000_6 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$2(AAListenerS164S0000000_6 listener, Animator animator) {
    }

    public static final void onAnimationStart$0(AAListenerS164S0000000_6 listener, Animator animator) {
    }

    public static final void onAnimationStart$1(AAListenerS164S0000000_6 listener, Animator animator) {
    }

    public static final void onAnimationStart$2(AAListenerS164S0000000_6 listener, Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Dispatches on the id fixed at construction. For example, switchId 1 runs
        // onAnimationCancel$1, while switchId 5 matches no case and simply returns.
        switch (this.switchId) {
            case 0: {
                AAListenerS164S0000000_6.onAnimationCancel$0(this, animator);
                return;
            }
            case 1: {
                AAListenerS164S0000000_6.onAnimationCancel$1(this, animator);
                return;
            }
            case 2: {
                AAListenerS164S0000000_6.onAnimationCancel$2(this, animator);
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Same dispatch as for cancel; the end bodies are empty too, so finishing an animation has
        // no effect for any id.
        switch (this.switchId) {
            case 0: {
                AAListenerS164S0000000_6.onAnimationEnd$0(this, animator);
                return;
            }
            case 1: {
                AAListenerS164S0000000_6.onAnimationEnd$1(this, animator);
                return;
            }
            case 2: {
                AAListenerS164S0000000_6.onAnimationEnd$2(this, animator);
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Repeat events are dispatched the same way and do nothing for any id.
        switch (this.switchId) {
            case 0: {
                AAListenerS164S0000000_6.onAnimationRepeat$0(this, animator);
                return;
            }
            case 1: {
                AAListenerS164S0000000_6.onAnimationRepeat$1(this, animator);
                return;
            }
            case 2: {
                AAListenerS164S0000000_6.onAnimationRepeat$2(this, animator);
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Start events follow the same 0 to 2 dispatch; every target body is empty.
        switch (this.switchId) {
            case 0: {
                AAListenerS164S0000000_6.onAnimationStart$0(this, animator);
                return;
            }
            case 1: {
                AAListenerS164S0000000_6.onAnimationStart$1(this, animator);
                return;
            }
            case 2: {
                AAListenerS164S0000000_6.onAnimationStart$2(this, animator);
                return;
            }
        }
    }
}
