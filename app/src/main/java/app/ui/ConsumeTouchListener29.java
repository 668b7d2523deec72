/*
 * A single shared touch listener that consumes every touch event it receives.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener29 implements View.OnTouchListener {
    public static final ConsumeTouchListener29 INSTANCE = new ConsumeTouchListener29();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true marks each event as handled, so the view's own touch handling is skipped.
        return true;
    }
}
