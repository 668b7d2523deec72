/*
 * Runs one of five behaviours chosen by kind, all sharing owner and flag. Kind 0 holds a
 * PullUpLayout and, on end, calls its pullUpListener: onPullDown when flag is true and onPullUp
 * otherwise. Kinds 1 and 3 hold a View and, on end, pass 8 (View.GONE) to
 * ViewUtils5.setViewVisibility when flag is false, leaving the view alone when it is true. Kinds 2
 * and 4 hold a View and, at start, make it visible and set its alpha to 0 or 1 by flag. Beyond
 * these, only kind 0's cast-only handlers run.
 */
package Y;

import X.ViewUtils5;
import X.PullUpLayout;
import X.PullUpListener;

import android.animation.Animator;
import android.view.View;

public class AAListenerS68S0110000_30 implements Animator.AnimatorListener {
    // Selects which of the merged listener behaviours runs.
    public final int kind;
    /**
     * PullUpLayout for kind 0; a View for kinds 1 to 4.
     */
    public Object owner;
    /**
     * Kind 0: pull-down versus pull-up callback. Kinds 1 and 3: false hides at end. Kinds 2 and 4:
     * true gives alpha 0 at start, false alpha 1.
     */
    public boolean flag;

    /**
     * Used for kind 0, whose handlers cast owner to PullUpLayout.
     */
    public AAListenerS68S0110000_30(PullUpLayout pullUpLayout, boolean z, int i) {
        this.kind = i;
        this.owner = pullUpLayout;
        flag = z;
    }

    /**
     * Both switch branches store the same view and z, so every kind ends with the same fields.
     * kind 0 must not be built here, since its handlers cast owner to PullUpLayout.
     */
    public AAListenerS68S0110000_30(View view, boolean z, int i) {
        this.kind = i;
        switch (i) {
            case 1:
            case 3:
                this.flag = z;
                this.owner = view;
                break;
            default:
                this.owner = view;
                this.flag = z;
                break;
        }
    }

    public static final void onAnimationCancel0(AAListenerS68S0110000_30 listener, Animator animator) {
        ((PullUpLayout) listener.owner).getClass();
    }

    public static final void onAnimationCancel1(AAListenerS68S0110000_30 listener, Animator animator) {}

    public static final void onAnimationCancel2(AAListenerS68S0110000_30 listener, Animator animator) {}

    public static final void onAnimationCancel3(AAListenerS68S0110000_30 listener, Animator animator) {}

    public static final void onAnimationCancel4(AAListenerS68S0110000_30 listener, Animator animator) {}

    /**
     * Does nothing but the final cast when pullUpListener is null.
     */
    public static final void onAnimationEnd0(AAListenerS68S0110000_30 listener, Animator animator) {
        PullUpListener pullUpListener = ((PullUpLayout) listener.owner).pullUpListener;
        if (pullUpListener != null) {
            // flag true calls onPullDown; false calls onPullUp.
            if (listener.flag) {
                pullUpListener.onPullDown();
            } else {
                pullUpListener.onPullUp();
            }
        }
        ((PullUpLayout) listener.owner).getClass();
    }

    /**
     * With flag false it passes 8, the value of View.GONE. With flag true the view keeps whatever
     * visibility it had.
     */
    public static final void onAnimationEnd1(AAListenerS68S0110000_30 listener, Animator animator) {
        if (!listener.flag) {
            ViewUtils5.setViewVisibility(8, (View) listener.owner);
        }
    }

    public static final void onAnimationEnd2(AAListenerS68S0110000_30 listener, Animator animator) {}

    /**
     * Identical to onAnimationEnd1; kinds 1 and 3 behave the same on every event.
     */
    public static final void onAnimationEnd3(AAListenerS68S0110000_30 listener, Animator animator) {
        if (!listener.flag) {
            ViewUtils5.setViewVisibility(8, (View) listener.owner);
        }
    }

    public static final void onAnimationEnd4(AAListenerS68S0110000_30 listener, Animator animator) {}

    public static final void onAnimationRepeat0(AAListenerS68S0110000_30 listener, Animator animator) {
        ((PullUpLayout) listener.owner).getClass();
    }

    public static final void onAnimationRepeat1(AAListenerS68S0110000_30 listener, Animator animator) {}

    public static final void onAnimationRepeat2(AAListenerS68S0110000_30 listener, Animator animator) {}

    public static final void onAnimationRepeat3(AAListenerS68S0110000_30 listener, Animator animator) {}

    public static final void onAnimationRepeat4(AAListenerS68S0110000_30 listener, Animator animator) {}

    public static final void onAnimationStart0(AAListenerS68S0110000_30 listener, Animator animator) {
        ((PullUpLayout) listener.owner).getClass();
    }

    public static final void onAnimationStart1(AAListenerS68S0110000_30 listener, Animator animator) {}

    /**
     * Passes 0 (View.VISIBLE) before setting alpha, so the view is shown at a chosen starting
     * opacity. End does nothing for this kind.
     */
    public static final void onAnimationStart2(AAListenerS68S0110000_30 listener, Animator animator) {
        ViewUtils5.setViewVisibility(0, (View) listener.owner);
        // flag true gives alpha 0.0F (fully transparent); false gives 1.0F (opaque).
        ViewUtils5.setAlpha((View) listener.owner, listener.flag ? 0.0F : 1.0F);
    }

    public static final void onAnimationStart3(AAListenerS68S0110000_30 listener, Animator animator) {}

    /**
     * Identical to onAnimationStart2; kinds 2 and 4 behave the same on every event.
     */
    public static final void onAnimationStart4(AAListenerS68S0110000_30 listener, Animator animator) {
        ViewUtils5.setViewVisibility(0, (View) listener.owner);
        ViewUtils5.setAlpha((View) listener.owner, listener.flag ? 0.0F : 1.0F);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Values outside 0 to 4 hit default and do nothing. The other three dispatchers share this
        // shape.
        switch (this.kind) {
            case 0:
                onAnimationCancel0((AAListenerS68S0110000_30) this, animator);
                return;
            case 1:
                onAnimationCancel1((AAListenerS68S0110000_30) this, animator);
                return;
            case 2:
                onAnimationCancel2((AAListenerS68S0110000_30) this, animator);
                return;
            case 3:
                onAnimationCancel3((AAListenerS68S0110000_30) this, animator);
                return;
            case 4:
                onAnimationCancel4((AAListenerS68S0110000_30) this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationEnd0((AAListenerS68S0110000_30) this, animator);
                return;
            case 1:
                onAnimationEnd1((AAListenerS68S0110000_30) this, animator);
                return;
            case 2:
                onAnimationEnd2((AAListenerS68S0110000_30) this, animator);
                return;
            case 3:
                onAnimationEnd3((AAListenerS68S0110000_30) this, animator);
                return;
            case 4:
                onAnimationEnd4((AAListenerS68S0110000_30) this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationRepeat0((AAListenerS68S0110000_30) this, animator);
                return;
            case 1:
                onAnimationRepeat1((AAListenerS68S0110000_30) this, animator);
                return;
            case 2:
                onAnimationRepeat2((AAListenerS68S0110000_30) this, animator);
                return;
            case 3:
                onAnimationRepeat3((AAListenerS68S0110000_30) this, animator);
                return;
            case 4:
                onAnimationRepeat4((AAListenerS68S0110000_30) this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationStart0((AAListenerS68S0110000_30) this, animator);
                return;
            case 1:
                onAnimationStart1((AAListenerS68S0110000_30) this, animator);
                return;
            case 2:
                onAnimationStart2((AAListenerS68S0110000_30) this, animator);
                return;
            case 3:
                onAnimationStart3((AAListenerS68S0110000_30) this, animator);
                return;
            case 4:
                onAnimationStart4((AAListenerS68S0110000_30) this, animator);
                return;
            default:
                return;
        }
    }
}
