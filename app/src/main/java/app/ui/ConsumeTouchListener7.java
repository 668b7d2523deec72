/*
 * Touch listener whose single shared instance reports every touch as consumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener7 implements View.OnTouchListener {
    public static final ConsumeTouchListener7 CONSUME = new ConsumeTouchListener7();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true tells Android the event is handled, so the view's own onTouchEvent is not
        // called.
        return true;
    }
}
