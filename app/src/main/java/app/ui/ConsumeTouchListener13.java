/*
 * Shared touch listener that reports every touch as handled, so the view's own touch handling
 * never runs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener13 implements View.OnTouchListener {
    public static final ConsumeTouchListener13 INSTANCE = new ConsumeTouchListener13();

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        return true;
    }
}
