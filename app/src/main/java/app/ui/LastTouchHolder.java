/*
 * Holds a final MotionEvent field, which the constructor sets to null and which is never
 * reassigned.
 */
package app.ui;

import android.view.MotionEvent;

public final class LastTouchHolder {
    public final MotionEvent lastEvent;

    public LastTouchHolder() {
        super();
        this.lastEvent = null;
    }
}
