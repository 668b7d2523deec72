/*
 * Drives a long-press gesture on a view and reports its press state. ACTION_DOWN records position
 * and time, hands longPressRunnable to ThreadUtils4.postDelayed with 500 and reports true;
 * crossing the touch slop, a second pointer, ACTION_UP or ACTION_CANCEL cancel the runnable and
 * report false. Press state goes out through the stateCallback of the LongPressFunctionListener
 * subclass, and delegateListener receives ACTION_DOWN, every ACTION_MOVE and only quick releases.
 */
package app.ui;

import lambdas.LongPressRunnable;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ActionLongPressTouchListener implements View.OnTouchListener {
    public final LongPressRunnable longPressRunnable;
    public ZeroArgCallback zeroArgCallback;
    public View.OnTouchListener delegateListener;
    public View touchedView;
    public float downX;
    public float downY;
    public float moveX;
    public float moveY;
    public long downTime;
    /**
     * Starts at -1, but the constructor always replaces it with the platform's scaled touch slop
     * in pixels.
     */
    public int touchSlop = -1;

    public ActionLongPressTouchListener(Context context) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.longPressRunnable = new LongPressRunnable(this, 172);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A null view or event is consumed with no effect; a disabled view returns false so the
        // event is not consumed, though touchedView is already updated.
        if (v == null) return true;
        this.touchedView = v;
        if (!v.isEnabled()) return false;
        if (event == null) return true;
        Integer actionTypeBox = event.getActionMasked();
        if (actionTypeBox == null) return true;
        int actionType = actionTypeBox.intValue();

        if (actionType == 0) {
            this.downX = event.getX();
            this.downY = event.getY();
            long now = SystemClock.elapsedRealtime();
            this.downTime = now;
            ThreadUtils4.postDelayed(longPressRunnable, 500);
            ((LongPressFunctionListener) this).stateCallback.invoke(true);
            if (this.delegateListener != null) {
                this.delegateListener.onTouch(this.touchedView, event);
            }
        } else {
            if (actionType == 5) {
                ThreadUtils4.cancel(longPressRunnable);
                ((LongPressFunctionListener) this).stateCallback.invoke(false);
                return true;
            }
            if (actionType == 2) {
                this.moveX = event.getX();
                this.moveY = event.getY();
                float dx = Math.abs(this.downX - this.moveX);
                float dy = Math.abs(this.downY - this.moveY);
                // The comparison is strict: with a slop of 8, a drift of 8 px keeps the long-press
                // pending and 9 px cancels it, and each later move past the slop reports false
                // again.
                if (dx > this.touchSlop || dy > this.touchSlop) {
                    ThreadUtils4.cancel(longPressRunnable);
                    ((LongPressFunctionListener) this).stateCallback.invoke(false);
                }
                if (this.delegateListener != null) {
                    this.delegateListener.onTouch(this.touchedView, event);
                    return true;
                }
            } else {
                // Actions other than down, pointer down, move, up and cancel, such as
                // ACTION_POINTER_UP, are consumed and otherwise ignored.
                if (actionType != 3) {
                    if (actionType == 1) {
                        // ACTION_UP is handled like ACTION_CANCEL
                    } else return true;
                }
                ThreadUtils4.cancel(longPressRunnable);
                ((LongPressFunctionListener) this).stateCallback.invoke(false);
                // Only a release within 500 ms of ACTION_DOWN reaches the delegate: down at 1000
                // and up at 1300 is forwarded, up at 1600 is not.
                if (SystemClock.elapsedRealtime() - this.downTime < 500 && this.delegateListener != null) {
                    this.delegateListener.onTouch(this.touchedView, event);
                    return true;
                }
            }
        }
        return true;
    }
}
