/*
 * Shared touch listener that returns true for every event, so each touch counts as consumed and
 * goes no further in the view's own handling.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListenerCopy implements View.OnTouchListener {
    public static final ConsumeTouchListenerCopy INSTANCE = new ConsumeTouchListenerCopy();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
