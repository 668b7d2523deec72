/*
 * Shared, stateless touch listener that calls the view's performClick when a finger lifts
 * (ACTION_UP), and otherwise does nothing.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ClickOnUpTouchListener implements View.OnTouchListener {
    public static final ClickOnUpTouchListener INSTANCE = new ClickOnUpTouchListener();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        // Returns false on every event, so the view's own touch handling still runs after this
        // listener.
        return false;
    }
}
