/*
 * Gesture detector that lets a fragment gesture listener claim finger-release events before normal
 * gesture detection runs. The same listener object is both the detector's gesture callback and the
 * stored callback whose upHandler is checked on release.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

public final class ActionUpGestureDetector extends GestureDetector {
    public final BaseWidgetHandler callback;

    public ActionUpGestureDetector(Context context, FragmentGestureListener gestureCallback) {
        super(context, gestureCallback);
        this.callback = gestureCallback;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // 1 == MotionEvent.ACTION_UP; the handler may consume the release
        if (event.getAction() == 1) {
            Function1<MotionEvent, Boolean> up = ((FragmentGestureListener) this.callback).upHandler;
            if (up != null) {
                Boolean result = up.invoke(event);
                if (result) {
                    return true;
                }
            }
        }
        // Any other action, a missing upHandler or a false result falls through to standard
        // detection.
        return super.onTouchEvent(event);
    }
}
