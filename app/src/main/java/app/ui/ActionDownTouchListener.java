/*
 * Touch listener that consumes only a gesture's first press, returning true for ACTION_DOWN and
 * false for every other action.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ActionDownTouchListener implements View.OnTouchListener {
    public static final ActionDownTouchListener INSTANCE = new ActionDownTouchListener();

    public ActionDownTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The whole action value is compared, so a secondary pointer's down event is not consumed.
        return event.getAction() == MotionEvent.ACTION_DOWN;
    }
}
