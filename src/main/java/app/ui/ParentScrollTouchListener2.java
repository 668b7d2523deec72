/*
 * Touch listener that stops the holder's container and its ancestors from intercepting a gesture
 * that starts on the view or moves mostly sideways, and lifts that block when the gesture ends. It
 * records the down point in downX and downY for the later move checks. It always returns false, so
 * the view's own touch handling still runs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ParentScrollTouchListener2 implements View.OnTouchListener {
    public float downX;
    public float downY;
    public final LiveJourneyViewHolder holder;

    public ParentScrollTouchListener2(LiveJourneyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (view == null) {
            return false;
        }
        if (event == null) {
            return false;
        }
        // Action codes follow MotionEvent: 0 down, 1 up, 2 move, 3 cancel.
        switch (event.getAction()) {
            case 0:
                this.downX = event.getX();
                this.downY = event.getY();
                View containerView = holder.container;
                if (containerView instanceof ConstraintLayout) {
                    ViewGroup parent = containerView == null ? null : (ViewGroup) containerView;
                    if (parent != null) {
                        // Blocking at touch-down keeps ancestors from taking the gesture before
                        // any movement is measured.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                return false;
            case 1:
            case 3:
                View containerMove = holder.container;
                if (containerMove instanceof ConstraintLayout) {
                    ViewGroup parent = containerMove == null ? null : (ViewGroup) containerMove;
                    if (parent != null) {
                        // Up and cancel clear the block so later gestures can be intercepted
                        // again.
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            case 2:
                float moveX = event.getX();
                float moveY = event.getY();
                // Horizontal movement wins when its distance is larger. For example, down at (10,
                // 10) and a move to (40, 20) gives 30 against 10, so the block is requested again.
                if (Math.abs(moveX - this.downX) > Math.abs(moveY - this.downY)) {
                    View containerScroll = holder.container;
                    if (containerScroll instanceof ConstraintLayout) {
                        ViewGroup parent = containerScroll == null ? null : (ViewGroup) containerScroll;
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                return false;
            default:
                return false;
        }
    }
}
