/*
 * Touch listener shared as a singleton that returns true for every event, so each touch it
 * receives is consumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class NoopTouchListener implements View.OnTouchListener {
    public static final NoopTouchListener INSTANCE = new NoopTouchListener();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
