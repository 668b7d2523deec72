/*
 * Toggles parts of an input bar and shows or hides views around an animation, in one of two modes
 * chosen at construction. Each Animator callback switches on mode to a static $0 or $1 helper. In
 * mode 0, target holds a function and extra an InputBarAnimator: at start the function runs, then
 * the flag decides which of the bar's controls are enabled and which input field fades in. In mode
 * 1, target is a view made visible at start and hidden at end unless the flag is set; after that,
 * an optional completion callback in extra runs. The cancelled field is only written by the
 * constructor, so it acts as a fixed switch.
 */
package app.anim;

import app.ui.CompletionCallback2;
import app.ui.InputBarAnimator;
import app.ui.LiveUtilsKt;
import app.ui.ViewAttachTracker;
import app.ui.ViewUtils;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public class InputBarAnimatorListener implements Animator.AnimatorListener {
    public boolean cancelled;

    // Selects which of the two merged listener behaviours runs.
    public final int mode;

    public Object target;

    public Object extra;

    /**
     * Field types depend on mode. Mode 0 needs a Function0 target and a non-null InputBarAnimator
     * extra; mode 1 needs a View target and a CompletionCallback2 or null extra. A mismatch throws
     * ClassCastException at the cast.
     */
    public InputBarAnimatorListener(Object target, boolean cancelled, Object extra, int i) {
        this.mode = i;
        this.target = target;
        this.cancelled = cancelled;
        this.extra = extra;
    }

    public static final void onAnimationEnd$0(InputBarAnimatorListener listener, Animator animator) {
    }

    public static final void onAnimationEnd$1(InputBarAnimatorListener listener, Animator animator) {
        // With the flag set the view stays as it is, but the completion callback below runs either
        // way.
        if (!listener.cancelled) {
            LiveUtilsKt.setGone((View) listener.target);
        }
        CompletionCallback2 callback = (CompletionCallback2) listener.extra;
        if (callback != null) {
            callback.run();
        }
    }

    public static final void onAnimationCancel$0(InputBarAnimatorListener listener, Animator animator) {
    }

    public static final void onAnimationCancel$1(InputBarAnimatorListener listener, Animator animator) {
    }

    public static final void onAnimationRepeat$0(InputBarAnimatorListener listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(InputBarAnimatorListener listener, Animator animator) {
    }

    public static final void onAnimationStart$0(InputBarAnimatorListener listener, Animator animator) {
        ((Function0) listener.target).invoke();
        InputBarAnimator bar = (InputBarAnimator) listener.extra;
        boolean cancelled = listener.cancelled;
        // Flag true disables the leading icon, the secondary trailing view and the trailing icon,
        // and enables the title; flag false does the reverse. Each view is re-read from the bar
        // and null-checked before each call, so an absent view is simply skipped.
        View leadingIcon = bar.leadingIcon;
        if (leadingIcon != null) {
            leadingIcon.setClickable(!cancelled);
        }
        View leadingIcon2 = bar.leadingIcon;
        if (leadingIcon2 != null) {
            leadingIcon2.setEnabled(!cancelled);
        }
        View trailingSecondary = bar.trailingSecondaryView;
        if (trailingSecondary != null) {
            trailingSecondary.setClickable(!cancelled);
        }
        View trailingSecondary2 = bar.trailingSecondaryView;
        if (trailingSecondary2 != null) {
            trailingSecondary2.setEnabled(!cancelled);
        }
        View trailingIcon = bar.trailingIcon;
        if (trailingIcon != null) {
            trailingIcon.setClickable(!cancelled);
        }
        View trailingIcon2 = bar.trailingIcon;
        if (trailingIcon2 != null) {
            trailingIcon2.setEnabled(!cancelled);
        }
        View title = bar.titleText;
        if (title != null) {
            title.setClickable(cancelled);
        }
        TextView titleView = bar.titleText;
        if (titleView != null) {
            titleView.setEnabled(cancelled);
        }
        // The chosen field is tracked and set fully transparent before ViewUtils.fadeIn is called
        // on it. Flag true picks the secondary input field, and flag false the primary one.
        if (cancelled) {
            View secondaryField = bar.secondaryInputField;
            if (secondaryField != null) {
                ViewAttachTracker.track(secondaryField);
                secondaryField.setAlpha(0f);
            }
            ViewUtils.fadeIn(bar.secondaryInputField);
        } else {
            View primaryField = bar.primaryInputField;
            if (primaryField != null) {
                ViewAttachTracker.track(primaryField);
                primaryField.setAlpha(0f);
            }
            ViewUtils.fadeIn(bar.primaryInputField);
        }
    }

    public static final void onAnimationStart$1(InputBarAnimatorListener listener, Animator animator) {
        LiveUtilsKt.setVisible((View) listener.target);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Modes other than 0 and 1 hit no case, so no callback does anything.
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
