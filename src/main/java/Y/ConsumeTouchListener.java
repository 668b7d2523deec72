/*
 * Returns a touch result fixed at construction: the inverse of consumeTouch, whichever of the
 * three taskType handlers runs. So a listener built with true lets events through to the view, and
 * one built with false swallows them. Nothing changes consumeTouch after construction.
 */
package Y;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldSlotDrag;

public class ConsumeTouchListener implements View.OnTouchListener {
    public final int taskType;
    /**
     * Read on every event; true makes the handlers return false, and false makes them return true.
     */
    public boolean consumeTouch;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.taskType) {
            case 0:
                return onTouchPrimary(this, view, motionEvent);
            case 1:
                return onTouchSecondary(this, view, motionEvent);
            case 2:
                return onFoldSlotTouch(this, view, motionEvent);
            default:
                return false;
        }
    }

    /**
     * Both switch branches assign the same value, so consumeTouch equals z for any taskType,
     * including unknown ones.
     */
    public ConsumeTouchListener(boolean z, int i) {
        this.taskType = i;
        switch (i) {
            case 0:
            case 1:
                this.consumeTouch = z;
                return;
            default:
                this.consumeTouch = z;
                return;
        }
    }

    public static final boolean onTouchPrimary(ConsumeTouchListener consumeTouchListener, View view, MotionEvent motionEvent) {
        return !consumeTouchListener.consumeTouch;
    }

    public static final boolean onTouchSecondary(ConsumeTouchListener consumeTouchListener, View view, MotionEvent motionEvent) {
        return !consumeTouchListener.consumeTouch;
    }

    /**
     * Gives the same result as the other two handlers for the same flag.
     */
    public static final boolean onFoldSlotTouch(ConsumeTouchListener consumeTouchListener, View v, MotionEvent event) {
        boolean consumeTouch = consumeTouchListener.consumeTouch;
        int i = LynxFoldSlotDrag.LLILLIZIL;
        return !consumeTouch;
    }
}
