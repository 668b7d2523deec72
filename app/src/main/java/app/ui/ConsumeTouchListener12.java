/*
 * Stateless shared touch listener that swallows every touch event it receives.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener12 implements View.OnTouchListener {
    public static final ConsumeTouchListener12 INSTANCE = new ConsumeTouchListener12();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event, so the view's own onTouchEvent never runs.
        return true;
    }
}
