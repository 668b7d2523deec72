/*
 * Runs one of five animation-listener behaviours, chosen by switchId, so one class can serve
 * several animations. Each Animator callback switches on switchId and forwards to the static
 * method with the matching suffix. It passes this instance so the static method can read view and
 * alpha. Only the cancel and end handlers do any work: they write alpha, or in mode 1 the X and Y
 * scale, onto the view, and modes 2 and 3 also make it View.VISIBLE. Any switchId outside 0 to 4
 * turns every callback into a no-op.
 */
package Y;

import app.ui.ViewUtils5;

import android.animation.Animator;
import android.view.View;

public class AAListenerS15S0100001_5  implements Animator.AnimatorListener {
    // Selects which of the merged listener behaviours this instance runs.
    public final int switchId;

    /**
     * Stored as Object and cast to View only inside a working handler, so a non-View value fails
     * with ClassCastException at cancel or end, not at construction. Modes 0 and 1 check for null
     * before using it; modes 2, 3 and 4 pass it straight to ViewUtils5.
     */
    public Object view;
    /**
     * The value written when the animation cancels or ends. Modes 0, 2, 3 and 4 use it as an
     * alpha; mode 1 uses it as the scale on both axes, so 0.5f gives scale 0.5 in X and in Y.
     */
    public float alpha;

    /**
     * The id becomes the final switchId; view and alpha stay public and mutable, so a caller can
     * change them before a callback fires.
     */
    public AAListenerS15S0100001_5(Object view, float alpha, int id) {
        this.switchId = id;
        this.view = view;
        this.alpha = alpha;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
          // Only modes 2 and 4 act on cancel; modes 0, 1 and 3 reach empty methods.
          switch (switchId) {
            case 0:
                onAnimationCancel$0(this, animator);
                return;
            case 1:
                onAnimationCancel$1(this, animator);
                return;
            case 2:
                onAnimationCancel$2(this, animator);
                return;
            case 3:
                onAnimationCancel$3(this, animator);
                return;
            case 4:
                onAnimationCancel$4(this, animator);
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Modes 0, 1, 3 and 4 act on end, while mode 2's end handler is empty, so mode 2 does work
        // only when the animation is cancelled.
        switch (switchId) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            case 2:
                onAnimationEnd$2(this, animator);
                return;
            case 3:
                onAnimationEnd$3(this, animator);
                return;
            case 4:
                onAnimationEnd$4(this, animator);
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        // No mode handles repeat; every branch reaches an empty method.
        switch (switchId) {
            case 0:
                onAnimationRepeat$0(this, animator);
                return;
            case 1:
                onAnimationRepeat$1(this, animator);
                return;
            case 2:
                onAnimationRepeat$2(this, animator);
                return;
            case 3:
                onAnimationRepeat$3(this, animator);
                return;
            case 4:
                onAnimationRepeat$4(this, animator);
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Every start branch is empty, so nothing is written to the view when the animation
        // begins.
        switch (switchId) {
            case 0:
                onAnimationStart$0(this, animator);
                return;
            case 1:
                onAnimationStart$1(this, animator);
                return;
            case 2:
                onAnimationStart$2(this, animator);
                return;
            case 3:
                onAnimationStart$3(this, animator);
                return;
            case 4:
                onAnimationStart$4(this, animator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationCancel$0(AAListenerS15S0100001_5 listener, Animator animator) {

    }


    public static final void onAnimationCancel$1(AAListenerS15S0100001_5 listener, Animator animator) {

    }


    /**
     * Mode 2 writes the stored alpha and sets View.VISIBLE only on cancel; its end handler does
     * nothing.
     */
    public static final void onAnimationCancel$2(AAListenerS15S0100001_5 listener, Animator animator) {
        ViewUtils5.setAlpha((View) listener.view, listener.alpha);
        ViewUtils5.setVisibility(View.VISIBLE, (View) listener.view);
    }

    public static final void onAnimationCancel$3(AAListenerS15S0100001_5 listener, Animator animator) {

    }

    /**
     * Mode 4 calls ViewUtils5 with the stored alpha and a scale of 1.0 on both axes. Its end
     * handler makes the same calls, so the view gets the same values however the animation stops.
     */
    public static final void onAnimationCancel$4(AAListenerS15S0100001_5 listener, Animator animator) {
        ViewUtils5.setAlpha((View) listener.view, listener.alpha);
        ViewUtils5.setScaleX((View) listener.view, 1.0f);
        ViewUtils5.setScaleY((View) listener.view, 1.0f);
    }

    /**
     * Mode 0 skips the call when the view is null, so a listener built without a view does nothing
     * at end.
     */
    public static final void onAnimationEnd$0(AAListenerS15S0100001_5 listener, Animator animator) {
        View view = (View) listener.view;
        if (view != null) {
            ViewUtils5.setAlpha(view, listener.alpha);
        }
    }


    /**
     * Mode 1 uses the alpha field as the final scale, re-reading the field and checking it for
     * null before each axis.
     */
    public static final void onAnimationEnd$1(AAListenerS15S0100001_5 listener, Animator animator) {
        View view = (View) listener.view;
        if (view != null) {
            ViewUtils5.setScaleX(view, listener.alpha);
        }
        View view2 = (View) listener.view;
        if (view2 != null) {
            ViewUtils5.setScaleY(view2, listener.alpha);
        }
    }


    public static final void onAnimationEnd$2(AAListenerS15S0100001_5 listener, Animator animator) {

    }

    /**
     * Mode 3 makes the same two calls that mode 2 makes on cancel, but it makes them on end.
     */
    public static final void onAnimationEnd$3(AAListenerS15S0100001_5 listener, Animator animator) {
        ViewUtils5.setAlpha((View) listener.view, listener.alpha);
        ViewUtils5.setVisibility(View.VISIBLE, (View) listener.view);
    }

    /**
     * These are the same three calls as the mode 4 cancel handler.
     */
    public static final void onAnimationEnd$4(AAListenerS15S0100001_5 listener, Animator animator) {
        ViewUtils5.setAlpha((View) listener.view, listener.alpha);
        ViewUtils5.setScaleX((View) listener.view, 1.0f);
        ViewUtils5.setScaleY((View) listener.view, 1.0f);
    }

    public static final void onAnimationRepeat$0(AAListenerS15S0100001_5 listener, Animator animator) {

    }

    public static final void onAnimationRepeat$1(AAListenerS15S0100001_5 listener, Animator animator) {

    }

    public static final void onAnimationRepeat$2(AAListenerS15S0100001_5 listener, Animator animator) {

    }

    public static final void onAnimationRepeat$3(AAListenerS15S0100001_5 listener, Animator animator) {

    }

    public static final void onAnimationRepeat$4(AAListenerS15S0100001_5 listener, Animator animator) {

    }

    public static final void onAnimationStart$0(AAListenerS15S0100001_5 listener, Animator animator) {

    }

    public static final void onAnimationStart$1(AAListenerS15S0100001_5 listener, Animator animator) {

    }

    public static final void onAnimationStart$2(AAListenerS15S0100001_5 listener, Animator animator) {

    }

    public static final void onAnimationStart$3(AAListenerS15S0100001_5 listener, Animator animator) {

    }

    public static final void onAnimationStart$4(AAListenerS15S0100001_5 listener, Animator animator) {

    }
}
