/*
 * Shared touch listener that returns true for every event, so it consumes each touch without
 * acting on it.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener2 implements View.OnTouchListener {
    public static final NoOpTouchListener2 INSTANCE = new NoOpTouchListener2();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
