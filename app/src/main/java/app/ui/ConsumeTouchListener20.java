/*
 * Stateless touch listener that returns true for every event, so Android treats each touch as
 * consumed and does not call the view's own onTouchEvent.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener20 implements View.OnTouchListener {
    /**
     * One shared instance serves all views, since the class keeps no state.
     */
    public static final ConsumeTouchListener20 INSTANCE;

    static {
        ConsumeTouchListener20 listener = new ConsumeTouchListener20();
        INSTANCE = listener;
    }

    public ConsumeTouchListener20() {
        super();
    }

    // Swallows every touch event.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
