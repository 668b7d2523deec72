/*
 * Touch listener singleton that declines every event.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class PassThroughTouchListener2 implements View.OnTouchListener {
    public static final PassThroughTouchListener2 PASS_THROUGH = new PassThroughTouchListener2();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // False leaves the event to the view's own onTouchEvent, so touches pass through to normal
        // handling.
        return false;
    }
}
