package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Holds no state, so one shared instance serves every view it is set on.
 */
public final class NoOpTouchListener implements View.OnTouchListener {
    public static final NoOpTouchListener instance = new NoOpTouchListener();

    // Consumes every touch so it does not reach views below
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
