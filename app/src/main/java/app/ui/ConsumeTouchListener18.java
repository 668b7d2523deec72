/*
 * A stateless touch listener, shared through one instance, that consumes every touch event it
 * receives.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener18 implements View.OnTouchListener {
    public static final ConsumeTouchListener18 INSTANCE = new ConsumeTouchListener18();

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true tells Android the event was handled.
        return true;
    }
}
