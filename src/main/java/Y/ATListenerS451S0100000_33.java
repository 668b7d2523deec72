/*
 * Forwards touch events to a nullable touch listener held by the target: a captcha dialog for
 * classId 0, a web container for classId 1. When that listener is null, the event is dropped. Case
 * 0 returns false so the view still handles the event, and case 1 returns true and consumes it.
 */
package Y;

import app.ui.CaptchaDialog;
import app.ui.WebContainer;
import app.ui.LiteTouchListener;
import app.ui.WebTouchListener;

import android.view.MotionEvent;
import android.view.View;

public class ATListenerS451S0100000_33 implements View.OnTouchListener {
    public final int classId;
    public Object target;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.classId;
        if (i == 0) {
            return ATListenerS451S0100000_33.onTouch$0(this, view, motionEvent);
        }
        if (i != 1) {
            return false;
        }
        return ATListenerS451S0100000_33.onTouch$1(this, view, motionEvent);
    }

    public ATListenerS451S0100000_33(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    public static final boolean onTouch$0(ATListenerS451S0100000_33 listener, View view, MotionEvent event) {
        LiteTouchListener touchListener = ((CaptchaDialog) listener.target).touchListener;
        // The null check runs on every event, so a listener assigned later receives events from
        // then on.
        if (touchListener != null) {
            touchListener.onTouchEvent(event);
        }
        return false;
    }

    public static final boolean onTouch$1(ATListenerS451S0100000_33 listener, View view, MotionEvent event) {
        WebTouchListener touchListener = ((WebContainer) listener.target).touchListener;
        if (touchListener != null) {
            touchListener.onTouchEvent(event);
        }
        return true;
    }
}
