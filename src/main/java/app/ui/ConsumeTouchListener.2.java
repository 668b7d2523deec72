package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returning true consumes every touch, so no event passes through to views behind.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
