/*
 * Adjusts a view's state around an animation, chosen by type. For type 0 the target is a
 * FullWindowButtonWidget; when the animation hides it, the end clears the widget's showing flag
 * and hides its button. For types 1 and 2 the target is a View; at start its startToEnd constraint
 * is set to -1, and when hiding, endToEnd is set to 0, then the params are written back.
 */
package app.anim;

import app.ui.ConstraintLayoutParams;
import app.ui.LiveUtilsKt;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.chatroom.viewmodule.FullWindowButtonWidget;

/**
 * Shared animator listener; {@link #type} selects the owner the callbacks act on.
 */
public class ViewAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Fixed at construction; type 0 acts only at end, types 1 and 2 only at start.
     */
    public final int type;
    /**
     * A FullWindowButtonWidget for type 0 and a View for types 1 and 2; any other object makes the
     * casts throw.
     */
    public Object target;
    /**
     * True when the animation shows the target; false triggers the hiding steps.
     */
    public boolean show;

    public ViewAnimatorListener(Object target, boolean show, int type) {
        super();
        this.type = type;
        this.target = target;
        this.show = show;
    }

    public static final void onFullWindowButtonEnd(ViewAnimatorListener listener, Animator animator) {
        listener.superOnAnimationEnd(animator);
        // When showing, only the adapter's end runs.
        if (!listener.show) {
            FullWindowButtonWidget widget = (FullWindowButtonWidget) listener.target;
            widget.showing = false;
            View view = widget.buttonView;
            // The showing flag is cleared even when the widget has no button view.
            if (view != null) {
                LiveUtilsKt.hide(view);
            }
        }
    }

    public static final void onFirstLayoutStart(ViewAnimatorListener listener, Animator animator) {
        ViewGroup.LayoutParams layoutParams = ((View) listener.target).getLayoutParams();
        // Other kinds of params are written back unchanged.
        if (layoutParams instanceof ConstraintLayoutParams) {
            ConstraintLayoutParams params = (ConstraintLayoutParams) layoutParams;
            params.startToEnd = -1;
            if (!listener.show) {
                params.endToEnd = 0;
            }
        }
        // Writes the same params object back whether or not it was edited.
        ViewUtils5.setLayoutParams((View) listener.target, layoutParams);
    }

    /**
     * Same body as onFirstLayoutStart, so types 1 and 2 behave the same.
     */
    public static final void onSecondLayoutStart(ViewAnimatorListener listener, Animator animator) {
        ViewGroup.LayoutParams layoutParams = ((View) listener.target).getLayoutParams();
        if (layoutParams instanceof ConstraintLayoutParams) {
            ConstraintLayoutParams params = (ConstraintLayoutParams) layoutParams;
            params.startToEnd = -1;
            if (!listener.show) {
                params.endToEnd = 0;
            }
        }
        ViewUtils5.setLayoutParams((View) listener.target, layoutParams);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only type 0 has an end action.
        if (type != 0) {
            super.onAnimationEnd(animator);
            return;
        }
        onFullWindowButtonEnd(this, animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Type 0 and any value other than 1 or 2 fall through to the adapter's start.
        switch (type) {
            case 1:
                onFirstLayoutStart(this, animator);
                return;
            case 2:
                onSecondLayoutStart(this, animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * Bridge so the static end helper can run the adapter's onAnimationEnd.
     */
    private void superOnAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
