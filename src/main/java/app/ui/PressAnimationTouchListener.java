/*
 * Turns touch events into press animations that subclasses supply. On down the down animator
 * starts, and on up the up animator starts; each gets a listener built from this listener, the
 * view and the event, and both cases return true. Cancel starts the up animator with no listener
 * and returns false, as do all other actions.
 */
package app.ui;

import Y.ALAdapterS15S0300000_33;
import Y.ALAdapterS27S0200000_33;

import android.animation.Animator;
import android.view.MotionEvent;
import android.view.View;

public abstract class PressAnimationTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == 0) {
            Animator animator = createDownAnimator(view);
            animator.addListener(new ALAdapterS27S0200000_33(this, view, event, 2));
            animator.start();
            // Returning true on down claims the gesture, so the matching up or cancel reaches this
            // listener.
            return true;
        } else if (event.getAction() == 1) {
            Animator animator = createUpAnimator(view);
            animator.addListener(new ALAdapterS15S0300000_33(this, view, event, 2));
            animator.start();
            return true;
        } else if (event.getAction() == 3) {
            Animator animator = createUpAnimator(view);
            animator.start();
            return false;
        }
        return false;
    }

    public abstract void onPressFinished(MotionEvent event, View view);

    public abstract Animator createUpAnimator(View view);
    public abstract Animator createDownAnimator(View view);
}
