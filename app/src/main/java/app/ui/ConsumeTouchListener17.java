/*
 * Shared touch listener that claims every touch event given to it.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener17 implements View.OnTouchListener {
    public static final ConsumeTouchListener17 INSTANCE = new ConsumeTouchListener17();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true reports the event as handled, so the view's own touch handling is
        // skipped.
        return true;
    }
}
