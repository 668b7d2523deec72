/*
 * Holds the context and the per-gesture state that subclasses read and update: an active flag, the
 * pressures, and the current and previous events.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;

public abstract class GestureBase {
    public final Context context;
    public boolean active;
    public float previousPressure;
    public float currentPressure;
    /**
     * Owned copies; EdgeGestureDetector.clear recycles them and sets these fields to null.
     */
    public MotionEvent currentEvent;
    public MotionEvent previousEvent;

    public GestureBase(Context context) {
        this.context = context;
    }
}
