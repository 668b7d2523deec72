/*
 * Shared, stateless touch listener that claims every touch event, so a view it is attached to
 * never handles touches itself.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener25 implements View.OnTouchListener {
    public static final ConsumeTouchListener25 INSTANCE = new ConsumeTouchListener25();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
