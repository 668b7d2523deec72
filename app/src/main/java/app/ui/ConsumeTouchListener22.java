/*
 * Shared touch listener that consumes every touch, keeping the view's own touch handling from
 * running.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener22 implements View.OnTouchListener {
    public static final ConsumeTouchListener22 INSTANCE = new ConsumeTouchListener22();

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        return true;
    }
}
