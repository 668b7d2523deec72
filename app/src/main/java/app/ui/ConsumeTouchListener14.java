/*
 * Touch listener that returns true for every event, so the view consumes all touches without
 * acting on them.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener14 implements View.OnTouchListener {

    public static final ConsumeTouchListener14 INSTANCE = new ConsumeTouchListener14();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
