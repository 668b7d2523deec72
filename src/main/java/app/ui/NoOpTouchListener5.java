/*
 * TouchEventListener4 that ignores touches and flings, returning false from both callbacks.
 */
package app.ui;

import android.view.MotionEvent;

public final class NoOpTouchListener5 implements TouchEventListener4 {
    @Override
    public final boolean onTouch(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onFling(float f, float f2, long j) {
        return false;
    }
}
