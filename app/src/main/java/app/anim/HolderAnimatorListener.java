/*
 * Restores a view to a settled on-screen state around an animation, in one of two modes chosen at
 * construction. Each Animator callback switches on mode and forwards to a static $0 or $1 helper
 * that reads the listener's fields. Mode 0 fixes the view's height and vertical offset at start,
 * then makes it opaque and visible at end. Mode 1 resets offset, opacity and visibility at start
 * and sets the height at end. The cancelled flag is set by the cancel callback and cleared by the
 * end callback, so the end step can be skipped for a cancelled run.
 */
package app.anim;

import app.ui.AnimatorHolder;
import app.ui.DpConverter2;
import app.ui.PowerList;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.view.View;
import kotlin.math.MathKt;

public class HolderAnimatorListener implements Animator.AnimatorListener {
    /**
     * Set by onAnimationCancel and read by the next onAnimationEnd. Android calls cancel before
     * end on a cancelled animator, so the end work is skipped once and the flag is then reset for
     * the next run.
     */
    public boolean cancelled;

    // Selects which of the two merged listener behaviours runs.
    public final int mode;

    public Object holder;

    public Object view;

    /**
     * In both modes the PowerList argument lands in the field that the active mode casts to View:
     * view for mode 0, holder for mode 1. So that argument must be a View, or the helpers throw
     * ClassCastException.
     */
    public HolderAnimatorListener(PowerList holder, AnimatorHolder binder, int i) {
        this.mode = i;
        // Mode 0 stores the binder first and the view second; other modes swap them.
        if (i != 0) {
            this.holder = holder;
            this.view = binder;
        } else {
            this.holder = binder;
            this.view = holder;
        }
    }

    public static final void onAnimationEnd$0(HolderAnimatorListener listener, Animator animator) {
        if (!listener.cancelled) {
            ViewUtils5.setAlpha((View) listener.view, 1.0f);
            ViewUtils5.setVisibility(View.VISIBLE, (View) listener.view);
        }
        listener.cancelled = false;
    }

    public static final void onAnimationEnd$1(HolderAnimatorListener listener, Animator animator) {
        if (!listener.cancelled) {
            ((View) listener.holder).getLayoutParams().height = MathKt.roundToInt(DpConverter2.dpToPx(48));
            ((View) listener.holder).requestLayout();
        }
        listener.cancelled = false;
    }

    public static final void onAnimationCancel$0(HolderAnimatorListener listener, Animator animator) {
        listener.cancelled = true;
    }

    public static final void onAnimationCancel$1(HolderAnimatorListener listener, Animator animator) {
        listener.cancelled = true;
    }

    public static final void onAnimationRepeat$0(HolderAnimatorListener listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(HolderAnimatorListener listener, Animator animator) {
    }

    public static final void onAnimationStart$0(HolderAnimatorListener listener, Animator animator) {
        View view = (View) listener.view;
        view.getLayoutParams().height = MathKt.roundToInt(DpConverter2.dpToPx(48));
        view.requestLayout();
        ViewUtils5.setTranslationY((View) listener.view, 0.0f);
    }

    public static final void onAnimationStart$1(HolderAnimatorListener listener, Animator animator) {
        View view = (View) listener.holder;
        ViewUtils5.setTranslationY(view, 0.0f);
        ViewUtils5.setAlpha(view, 1.0f);
        ViewUtils5.setVisibility(View.VISIBLE, view);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Any mode other than 0 or 1 matches no case, so every callback does nothing.
        switch (this.mode) {
            case 0:
                onAnimationCancel$0(this, animation);
                break;
            case 1:
                onAnimationCancel$1(this, animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                onAnimationEnd$0(this, animation);
                break;
            case 1:
                onAnimationEnd$1(this, animation);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (this.mode) {
            case 0:
                onAnimationRepeat$0(this, animation);
                break;
            case 1:
                onAnimationRepeat$1(this, animation);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0:
                onAnimationStart$0(this, animation);
                break;
            case 1:
                onAnimationStart$1(this, animation);
                break;
        }
    }
}
