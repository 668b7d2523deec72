package app.ui;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event so it does not reach the views below.
public final class ConsumeTouchListener3 implements View.OnTouchListener {
    public static final ConsumeTouchListener3 INSTANCE = new ConsumeTouchListener3();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true handles ACTION_DOWN too, so the rest of the gesture also stops here.
        return true;
    }
}
