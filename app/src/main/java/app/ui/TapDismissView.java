/*
 * FrameLayout that, while tap dismissal is active, swallows every touch and feeds it to a gesture
 * detector instead of its children, calling onSingleTap once for each detected single tap. The
 * detector's listener sets singleTapPending inside onTouchEvent, and dispatchTouchEvent checks it
 * right afterwards, so the callback runs on the same event that completed the tap. When inactive,
 * touches are dispatched normally.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TapDismissView extends FrameLayout {
    public final GestureDetector gestureDetector;
    public Function0<Unit> onSingleTap;
    public boolean singleTapPending;
    public boolean tapDismissActive;

    public TapDismissView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, 0);
        GestureDetector gd = new GestureDetector(ctx, new TapDismissGestureListener(this));
        // With long press off, holding the finger down never becomes a long press, which would
        // stop the detector from reporting onSingleTapUp.
        gd.setIsLongpressEnabled(false);
        this.gestureDetector = gd;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (!this.tapDismissActive) {
            return super.dispatchTouchEvent(event);
        }
        // Must run before the flag check, since the tap is recognised inside this call on the up
        // event.
        this.gestureDetector.onTouchEvent(event);
        if (this.singleTapPending) {
            // Cleared before the callback so one tap triggers it at most once.
            this.singleTapPending = false;
            Function0<Unit> listener = this.onSingleTap;
            if (listener != null) {
                listener.invoke();
            }
        }
        // Returning true claims every event, taps or not, and children receive none.
        return true;
    }

    public final Function0<Unit> getOnSingleTap() {
        return this.onSingleTap;
    }

    public final void setOnSingleTap(Function0<Unit> listener) {
        this.onSingleTap = listener;
    }

    public final void setTapDismissActive(boolean active) {
        this.tapDismissActive = active;
    }
}
