/*
 * Gives each view a fixed touch result chosen by taskType, with no state beyond it. Types 0, 1, 2
 * and 4 return true for every event, so the view's own touch handling and click detection never
 * run. Type 3 and unknown types return false and leave events to the view.
 */
package Y;

import X.ConstantsHolder;

import android.view.MotionEvent;
import android.view.View;

public class ConstantTouchListener implements View.OnTouchListener {
    public final int taskType;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.taskType) {
            case 0:
                return consumeWithConstant(this, view, motionEvent);
            case 1:
                return consumePrimary(this, view, motionEvent);
            case 2:
                return consumeSecondary(this, view, motionEvent);
            case 3:
                return passThrough(this, view, motionEvent);
            case 4:
                return consumeTertiary(this, view, motionEvent);
            default:
                return false;
        }
    }

    public ConstantTouchListener(int i) {
        this.taskType = i;
    }

    /**
     * Returns true on every event, whatever the action.
     */
    public static final boolean consumeWithConstant(ConstantTouchListener constantTouchListener, View view, MotionEvent motionEvent) {
        int i = ConstantsHolder.CONFIG_VALUE;
        return true;
    }

    public static final boolean consumePrimary(ConstantTouchListener constantTouchListener, View view, MotionEvent motionEvent) {
        return true;
    }

    public static final boolean consumeSecondary(ConstantTouchListener constantTouchListener, View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Returning false lets the view process the event normally, the same as with no listener.
     */
    public static final boolean passThrough(ConstantTouchListener constantTouchListener, View view, MotionEvent motionEvent) {
        return false;
    }

    public static final boolean consumeTertiary(ConstantTouchListener constantTouchListener, View view, MotionEvent motionEvent) {
        return true;
    }
}
