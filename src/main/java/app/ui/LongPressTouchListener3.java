/*
 * Tracks touch gestures like ActionLongPressTouchListener, but press state goes to the abstract
 * onPressChanged, so each subclass decides what a press shows. Every event that reaches the action
 * switch is consumed by returning true.
 */
package app.ui;

import lambdas.LongPressRunnable;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Reports press state changes and posts a delayed runnable 500 ms after ACTION_DOWN;
 * moving beyond the touch slop, a second pointer, ACTION_UP or ACTION_CANCEL remove it.
 */
public abstract class LongPressTouchListener3 implements View.OnTouchListener {
    public final LongPressRunnable longPressRunnable;
    public TouchClickCallback clickCallback;
    public View.OnTouchListener delegateListener;
    public View touchedView;
    public float downX;
    public float downY;
    public float moveX;
    public float moveY;
    public long downTime;
    public int touchSlop = -1;

    public LongPressTouchListener3(Context context) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.longPressRunnable = new LongPressRunnable(this, 137);
    }

    /**
     * Called with true at ACTION_DOWN and with false on each cancellation; ForegroundTouchListener
     * uses it to set and clear a foreground.
     */
    public abstract void onPressChanged(boolean pressed);

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A null view or event is consumed with no effect, while a disabled view returns false so
        // the event is not consumed.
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
            // The runnable is posted before onPressChanged(true), so a subclass sees the press
            // with the long-press timer already pending.
            ThreadUtils4.postDelayed(longPressRunnable, 500);
            onPressChanged(true);
            if (this.delegateListener != null) {
                this.delegateListener.onTouch(this.touchedView, event);
            }
        } else {
            if (actionType == 5) {
                ThreadUtils4.cancel(longPressRunnable);
                onPressChanged(false);
                return true;
            }
            if (actionType == 2) {
                this.moveX = event.getX();
                this.moveY = event.getY();
                float dx = Math.abs(this.downX - this.moveX);
                float dy = Math.abs(this.downY - this.moveY);
                // With a slop of 10, a drift of exactly 10 px keeps the press alive and 11 px ends
                // it; every further move past the slop calls onPressChanged(false) again.
                if (dx > this.touchSlop || dy > this.touchSlop) {
                    ThreadUtils4.cancel(longPressRunnable);
                    onPressChanged(false);
                }
                if (this.delegateListener != null) {
                    this.delegateListener.onTouch(this.touchedView, event);
                    return true;
                }
            } else {
                // Only ACTION_UP and ACTION_CANCEL fall through; any other action, such as
                // ACTION_POINTER_UP, is consumed and ignored.
                if (actionType != 3) {
                    if (actionType == 1) {
                        // ACTION_UP is handled like ACTION_CANCEL
                    } else return true;
                }
                ThreadUtils4.cancel(longPressRunnable);
                onPressChanged(false);
                // A release 200 ms after ACTION_DOWN reaches the delegate, while one after 700 ms
                // does not.
                if (SystemClock.elapsedRealtime() - this.downTime < 500 && this.delegateListener != null) {
                    this.delegateListener.onTouch(this.touchedView, event);
                    return true;
                }
            }
        }
        return true;
    }
}
