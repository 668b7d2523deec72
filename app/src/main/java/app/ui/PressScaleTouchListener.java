/*
 * Gives a view press feedback. On touch down it shrinks the view slightly, and on release or
 * cancel it eases the view back to full size. One shared instance serves all views because the
 * listener keeps no state of its own.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class PressScaleTouchListener implements View.OnTouchListener
{
    public static final PressScaleTouchListener instance;
    
    static {
        instance = new PressScaleTouchListener();
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (motionEvent != null) {
            final Integer actionMasked = motionEvent.getActionMasked();
            if (actionMasked != null) {
                // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Cancel must
                // restore the scale too, or a view whose gesture is taken away stays shrunk.
                if (actionMasked == 0) {
                    view.animate().scaleX(0.96f).scaleY(0.96f).setDuration(100L).setInterpolator(InterpolatorFactory3.pressInterpolator()).start();
                }
                else if (actionMasked == 1 || actionMasked == 3) {
                    view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).setInterpolator(InterpolatorFactory3.releaseInterpolator()).start();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click and long-press
        // handling still runs after the animation starts.
        return false;
    }
}
