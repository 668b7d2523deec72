/*
 * Shared singleton touch listener that returns true, consuming every event before the view's own
 * touch handling.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener3 implements View.OnTouchListener {
    public static final NoOpTouchListener3 INSTANCE = new NoOpTouchListener3();

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
