/*
 * Touch delegate that forwards touches in a given rectangle to a delegate view, recentring them on
 * that view. A gesture starts only when ACTION_DOWN lands inside bounds, and the touching flag
 * then carries it through MOVE, UP and CANCEL. Later events are checked against slopBounds, which
 * is bounds grown by the touch slop on every side. Events outside slopBounds are moved off the
 * view.
 */
package app.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public final class ExpandedTouchDelegateView extends TouchDelegate {
    public final Rect bounds;
    public final int touchSlop;
    public final Rect slopBounds;
    public final View delegateView;
    public boolean touching;

    public ExpandedTouchDelegateView(Rect bounds, View delegateView) {
        super(bounds, delegateView);
        this.bounds = bounds;
        this.touchSlop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
        Rect rect2 = new Rect(bounds);
        this.slopBounds = rect2;
        // Negative insets enlarge the copy: with bounds (100,100,200,200) and a slop of 8,
        // slopBounds becomes (92,92,208,208).
        rect2.inset(-this.touchSlop, -this.touchSlop);
        this.delegateView = delegateView;
    }

    @Override // android.view.TouchDelegate
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        boolean handled = false;
        boolean inside;
        // Any action other than DOWN, UP, MOVE or CANCEL returns false and leaves the touching
        // flag unchanged.
        if (action != MotionEvent.ACTION_DOWN) {
            boolean wasTouching;
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_MOVE) {
                if (action != MotionEvent.ACTION_CANCEL) {
                    return false;
                }
                // CANCEL ends the gesture, but it is still forwarded, centred, when a gesture was
                // in progress.
                wasTouching = this.touching;
                this.touching = false;
                inside = true;
            } else {
                wasTouching = this.touching;
                if (!wasTouching) {
                    return false;
                }
                inside = this.slopBounds.contains(x, y);
            }
            if (!wasTouching) {
                return false;
            }
        } else if (!this.bounds.contains(x, y)) {
            this.touching = false;
            return false;
        } else {
            this.touching = true;
            inside = true;
        }
        View view = this.delegateView;
        if (inside) {
            // Each accepted event reaches the delegate at its own centre, whatever the real
            // coordinates were.
            motionEvent.setLocation(view.getWidth() / 2, view.getHeight() / 2);
        } else {
            // Outside the slop area: move the event off the view so it is treated as leaving it.
            float f = -(this.touchSlop * 2);
            motionEvent.setLocation(f, f);
        }
        // A delegate that is invisible or gone receives nothing, and the event counts as
        // unhandled.
        if (view.getVisibility() == View.VISIBLE) {
            handled = view.dispatchTouchEvent(motionEvent);
        }
        return handled;
    }
}
