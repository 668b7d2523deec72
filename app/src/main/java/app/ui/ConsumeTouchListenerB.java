/*
 * Stateless singleton touch listener that claims every touch event passed to it.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListenerB implements View.OnTouchListener {
    public static final ConsumeTouchListenerB INSTANCE = new ConsumeTouchListenerB();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A true result marks the event consumed, so the view's onTouchEvent is skipped.
        return true;
    }
}
