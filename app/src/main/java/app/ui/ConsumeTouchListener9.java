/*
 * Touch listener that returns true for every event, so the view it is attached to consumes all
 * touches and none pass further.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener9 implements View.OnTouchListener {
    public static final ConsumeTouchListener9 INSTANCE = new ConsumeTouchListener9();

    public ConsumeTouchListener9() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
