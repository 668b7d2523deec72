/*
 * Touch listener whose shared instance never claims a touch.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class DisabledTouchListener implements View.OnTouchListener {
    public static final DisabledTouchListener DISABLED = new DisabledTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false lets the view's normal onTouchEvent handling run.
        return false;
    }
}
