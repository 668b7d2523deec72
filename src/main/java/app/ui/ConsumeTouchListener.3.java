package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event delivered to the view it is attached to.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
