/*
 * Fades a target view to a fixed pressed alpha when a finger goes down, and back to a caller-given
 * released alpha on lift or cancel, each over 150 ms. The classId picks one of two handlers, and
 * both do the same thing. Each handler reads the listener's fields when an event arrives. The
 * target need not be the view that receives the touch.
 */
package Y;

import android.view.MotionEvent;
import android.view.View;

public class ATListenerS9S0100002_2 implements View.OnTouchListener {
    public final int classId;
    public Object target;
    public float pressedAlpha;
    public float releasedAlpha;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Any classId other than 0 or 1 leaves the touch unhandled by returning false.
        int i = this.classId;
        if (i == 0) {
            return ATListenerS9S0100002_2.onTouch$0(this, view, motionEvent);
        } else if (i != 1) {
            return false;
        } else {
            return ATListenerS9S0100002_2.onTouch$1(this, view, motionEvent);
        }
    }

    /**
     * Both branches store the same values, and the pressed alpha is 0.75 for every classId; for
     * example, a releasedAlpha of 1.0 gives a fade between 0.75 and 1.0.
     */
    public ATListenerS9S0100002_2(float releasedAlpha, View target, int classId) {
        this.classId = classId;
        if (classId != 0) {
            this.target = target;
            this.pressedAlpha = 0.75f;
            this.releasedAlpha = releasedAlpha;
            return;
        }
        this.target = target;
        this.pressedAlpha = 0.75f;
        this.releasedAlpha = releasedAlpha;
    }

    public static final boolean onTouch$0(ATListenerS9S0100002_2 listener, View view, MotionEvent event) {
        View targetView = (View) listener.target;
        float pressedAlpha = listener.pressedAlpha;
        float releasedAlpha = listener.releasedAlpha;
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; move events (2) change
        // nothing.
        int action = event.getAction();
        if (action != 0) {
            if (action == 1 || action == 3) {
                targetView.animate().alpha(releasedAlpha).setDuration(150L).start();
            }
        } else {
            targetView.animate().alpha(pressedAlpha).setDuration(150L).start();
        }
        // Returning false lets the event carry on to the view's own handling, such as clicks.
        return false;
    }

    public static final boolean onTouch$1(ATListenerS9S0100002_2 listener, View view, MotionEvent event) {
        int action = event.getAction();
        if (action != 0) {
            if (action == 1 || action == 3) {
                ((View) listener.target).animate().alpha(listener.releasedAlpha).setDuration(150L).start();
            }
        } else {
            ((View) listener.target).animate().alpha(listener.pressedAlpha).setDuration(150L).start();
        }
        return false;
    }
}
