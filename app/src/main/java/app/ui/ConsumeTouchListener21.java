/*
 * Shared touch listener that reports every event as handled, so a view it is attached to skips its
 * own touch handling.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener21 implements View.OnTouchListener {
    public static final ConsumeTouchListener21 INSTANCE = new ConsumeTouchListener21();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
