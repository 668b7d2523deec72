/*
 * Shared singleton touch listener that consumes every touch event without acting on it.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener7 implements View.OnTouchListener {
    public static final NoOpTouchListener7 INSTANCE = new NoOpTouchListener7();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true marks the event as handled, so the view's own touch handling does not
        // run.
        return true;
    }
}
