/*
 * Touch listener that never consumes a touch: every event returns false, so the view's own touch
 * handling still receives each one.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeNothingTouchListener implements View.OnTouchListener {
    public static final ConsumeNothingTouchListener INSTANCE = new ConsumeNothingTouchListener();

    public ConsumeNothingTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
