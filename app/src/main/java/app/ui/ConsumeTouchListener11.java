package app.ui;

import android.view.MotionEvent;
import android.view.View;

/** Consumes touch events so they do not fall through to underlying views. */
public final class ConsumeTouchListener11 implements View.OnTouchListener {

    /**
     * The listener keeps no state, so one shared instance serves every view.
     */
    public static final ConsumeTouchListener11 INSTANCE = new ConsumeTouchListener11();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true marks every event as handled, so the view's own onTouchEvent and click
        // handling never run.
        return true;
    }
}
