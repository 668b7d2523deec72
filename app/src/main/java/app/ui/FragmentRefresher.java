/*
 * Cancels any gesture in progress on a fragment's root view by dispatching a synthetic
 * ACTION_CANCEL MotionEvent at position 0,0, stamped with the current uptime for both down and
 * event time. A null fragment, or a fragment with no view yet, is ignored.
 */
package app.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentRefresher {

    public static final void cancelTouch(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        long currentTimeMillis = SystemClock.uptimeMillis();
        MotionEvent cancelEvent = MotionEvent.obtain(currentTimeMillis, currentTimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
        View view = fragment.getView();
        if (view != null) {
            view.dispatchTouchEvent(cancelEvent);
        }
    }
}
