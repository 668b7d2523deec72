/*
 * A touch listener that claims every touch event for the view it is set on.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener4 implements View.OnTouchListener {
    public static final ConsumeTouchListener4 INSTANCE = new ConsumeTouchListener4();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true marks the event as handled, so it is not passed on.
        return true;
    }
}
