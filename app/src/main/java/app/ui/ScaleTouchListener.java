/*
 * Shrinks a view to the given scale while it is pressed and animates it back to full size on
 * release or cancel, passing each touch on to an optional callback that decides consumption.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ScaleTouchListener implements View.OnTouchListener {
    public final float scale;
    public final Function2<View, MotionEvent, Boolean> listener;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Down (0) animates both axes to scale over 100 ms; up (1) or cancel (3) animates them
        // back to 1.0; moves change nothing.
        if (action != 0) {
            if (action == 1 || action == 3) {
                view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(100L).start();
            }
        } else {
            view.animate().scaleX(scale).scaleY(scale).setDuration(100L).start();
        }

        Function2<View, MotionEvent, Boolean> callback = listener;
        // Without a callback the touch is reported as not consumed.
        if (callback == null) {
            return false;
        } else {
            return callback.invoke(view, event).booleanValue();
        }
    }

    public ScaleTouchListener(float scale, Function2 listener) {
        this.scale = scale;
        this.listener = listener;
    }
}
