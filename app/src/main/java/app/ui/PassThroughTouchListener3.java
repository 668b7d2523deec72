/*
 * Shared touch listener whose onTouch returns true for every event, so each touch is consumed and
 * nothing else is done.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class PassThroughTouchListener3 implements View.OnTouchListener {
    public static final PassThroughTouchListener3 INSTANCE = new PassThroughTouchListener3();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
