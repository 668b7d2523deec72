/*
 * Touch listener that returns true for every event, so the view consumes all touches; one shared
 * instance.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener15 implements View.OnTouchListener {
    public static final ConsumeTouchListener15 instance = new ConsumeTouchListener15();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
