/*
 * Dims a view to the given alpha while it is pressed and restores full opacity on release or
 * cancel, then forwards every touch to an optional callback whose result decides whether the event
 * is consumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class AlphaTouchListener implements View.OnTouchListener {
    public final float alpha;
    public final Function2<View, MotionEvent, Boolean> listener;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Action 0 is ACTION_DOWN, 1 ACTION_UP and 3 ACTION_CANCEL; zero duration applies the
        // alpha at once, and moves leave it unchanged.
        if (action != 0) {
            if (action == 1 || action == 3) {
                view.animate().alpha(1.0F).setDuration(0L).start();
            }
        } else {
            view.animate().alpha(alpha).setDuration(0L).start();
        }

        Function2<View, MotionEvent, Boolean> callback = listener;
        if (callback == null) {
            return false;
        } else {
            return callback.invoke(view, event).booleanValue();
        }
    }

    public AlphaTouchListener(float alpha, Function2 listener) {
        this.alpha = alpha;
        this.listener = listener;
    }
}
