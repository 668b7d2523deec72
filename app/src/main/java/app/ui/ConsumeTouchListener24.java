/*
 * Touch listener shared through one static instance; onTouch returns true for every event, so each
 * touch counts as handled by this listener.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that consumes every event.
 */
public final class ConsumeTouchListener24 implements View.OnTouchListener {
    public static final ConsumeTouchListener24 INSTANCE = new ConsumeTouchListener24();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
