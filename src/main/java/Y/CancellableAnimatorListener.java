/*
 * Dispatches Android animator end and cancel callbacks to one of six behaviors picked by the
 * integer type, and each behavior casts the single target to the class it expects. Types 0 to 2
 * use cancelled as a run-time flag. onAnimationCancel sets it, and Animator.cancel() fires
 * onAnimationCancel before onAnimationEnd, so the end handler then skips the target's onFinished.
 * Types 3 to 5 never change the flag after construction, so for them it is a fixed mode chosen
 * through the second constructor. Any other type falls through to the adapter's empty defaults.
 */
package Y;

import X.ActionCallback51;
import X.BeautyPanel2;
import X.Callback29;
import X.CardView2;
import X.ProgressBar2;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CancellableAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public Object target;
    /**
     * Starts false unless the three-argument constructor sets it, and nothing here resets it, so
     * once a cancel has set it for types 0 to 2, every later end of the same listener stays
     * silent.
     */
    public boolean cancelled;

    public CancellableAnimatorListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public CancellableAnimatorListener(boolean cancelled, Object target, int type) {
        this.type = type;
        this.cancelled = cancelled;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (type) {
            case 0: notifyCallback29(animation); break;
            case 1: notifyProgressBar(animation); break;
            case 2: notifyActionCallback(animation); break;
            case 3: hideBeautyPanelEnd(animation); break;
            case 4: invokeCardCallbackEnd(animation); break;
            case 5: invokeCardCallbackEndAlt(animation); break;
            default: super.onAnimationEnd(animation);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (type) {
            case 0: markCancelled0(animation); break;
            case 1: markCancelled1(animation); break;
            case 2: markCancelled2(animation); break;
            default: super.onAnimationCancel(animation);
        }
    }

    // notifies only when the animation was not cancelled
    private void notifyCallback29(Animator animation) {
        if (!cancelled) ((Callback29) target).onFinished();
    }

    private void markCancelled0(Animator animation) { this.cancelled = true; }

    private void notifyProgressBar(Animator animation) {
        if (!cancelled) ((ProgressBar2) target).onFinished();
    }

    private void markCancelled1(Animator animation) { this.cancelled = true; }

    private void notifyActionCallback(Animator animation) {
        if (!cancelled) ((ActionCallback51) target).onFinished();
    }

    private void markCancelled2(Animator animation) { this.cancelled = true; }

    // hides the alternate panel when the flag is set, else the main panel (8 = GONE)
    private void hideBeautyPanelEnd(Animator animation) {
        super.onAnimationEnd(animation);
        BeautyPanel2 panel = (BeautyPanel2) target;
        if (cancelled) {
            ViewUtils5.setVisibility(panel.altPanel, 8);
        } else {
            ViewUtils5.setVisibility(panel.mainPanel, 8);
        }
    }

    // invokes the card's end callback when the flag is set
    private void invokeCardCallbackEnd(Animator animation) {
        if (cancelled) {
            Function0<Unit> cb = ((CardView2) target).endCallback;
            if (cb != null) cb.invoke();
        }
    }

    /**
     * Does the same as type 4; with the flag false, neither type does anything at the end.
     */
    private void invokeCardCallbackEndAlt(Animator animation) {
        if (cancelled) {
            Function0<Unit> cb = ((CardView2) target).endCallback;
            if (cb != null) cb.invoke();
        }
    }
}
