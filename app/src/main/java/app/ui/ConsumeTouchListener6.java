/*
 * Shared, stateless touch listener that returns true for each event, so Android treats every touch
 * on the view as handled and skips the view's own touch processing.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

// Swallows every touch event
public final class ConsumeTouchListener6 implements View.OnTouchListener {
    public static final ConsumeTouchListener6 INSTANCE = new ConsumeTouchListener6();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
