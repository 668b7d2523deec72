/*
 * Shared touch listener that never consumes an event. Returning false lets the view's own touch
 * handling run as usual.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class NoopTouchListener2 implements View.OnTouchListener {
    public static final NoopTouchListener2 INSTANCE = new NoopTouchListener2();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
