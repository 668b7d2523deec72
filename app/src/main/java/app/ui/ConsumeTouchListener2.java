/*
 * Shared touch listener whose onTouch returns true, so a view it is attached to reports each touch
 * event as handled.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that consumes every event.
 */
public final class ConsumeTouchListener2 implements View.OnTouchListener {
    public static final ConsumeTouchListener2 INSTANCE = new ConsumeTouchListener2();

    @Override public final boolean onTouch(View v, MotionEvent e) { return true; }
}
