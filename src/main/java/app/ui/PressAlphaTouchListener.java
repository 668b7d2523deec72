/*
 * Adds a pressed state and an alpha fade to the press animation flow of
 * PressAnimationTouchListener. onTouch sets the view's pressed flag before the base class starts
 * the animators. The animators fade to half opacity on press and back to full on release, over 150
 * ms each. Subclasses supply applyPressedState, which runs when onPressFinished is called.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

public abstract class PressAlphaTouchListener extends PressAnimationTouchListener {
    public boolean animationEnabled = true;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Down (0) and move (2) set pressed, up (1) and cancel (3) clear it, and other actions
        // leave it as it is.
        if (action != 0) {
            if (action == 1) {
                view.setPressed(false);
            } else if (action == 2) {
                view.setPressed(true);
            } else if (action == 3) {
                view.setPressed(false);
            }
        } else {
            view.setPressed(true);
        }
        return super.onTouch(view, event);
    }

    @Override
    public Animator createDownAnimator(View view) {
        if (!animationEnabled) {
            // With animation off, a constant 1-to-1 animator is still returned, because the base
            // class calls addListener and start on the result and would fail on null.
            return ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0f, 1.0f});
        }
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0f, 0.5f});
        anim.setDuration(150);
        return anim;
    }

    @Override
    public final void onPressFinished(MotionEvent event, View view) {
        boolean shouldRecord = MethodIDManager.LJI(71958);
        applyPressedState(view);
        if (shouldRecord) {
            MethodIDManager.LJ();
        }
    }

    @Override
    public final Animator createUpAnimator(View view) {
        if (!animationEnabled) {
            return ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0f, 1.0f});
        }
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.5f, 1.0f});
        anim.setDuration(150);
        return anim;
    }

    public abstract void applyPressedState(View view);
}
