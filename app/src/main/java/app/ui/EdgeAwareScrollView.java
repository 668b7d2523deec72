package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Scrollable text field that stops its parent from intercepting while it scrolls, and hands the
 * drag back at the top or bottom edge.
 */
public final class EdgeAwareScrollView extends SearchEditText {
    public final int touchSlop;
    public float touchStartY;

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // When the content cannot scroll either way, every event goes straight to super and the
        // parent is never blocked.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            int actionMasked = motionEvent.getActionMasked();
            if (actionMasked != MotionEvent.ACTION_DOWN) {
                if (actionMasked != MotionEvent.ACTION_UP) {
                    if (actionMasked != MotionEvent.ACTION_MOVE) {
                        if (actionMasked == MotionEvent.ACTION_CANCEL) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        float y = motionEvent.getY() - this.touchStartY;
                        boolean atTopMovingDown = true;
                        // atBottomMovingUp means at the bottom while the finger moves up;
                        // atTopMovingDown means at the top while the finger moves down. With slop
                        // 24 px, starting at y=100 at the top and moving to y=130 gives dy=30, so
                        // the drag is released.
                        boolean atBottomMovingUp = !canScrollVertically(1) && y < 0.0f;
                        if (canScrollVertically(-1) || !(y > 0.0f)) {
                            atTopMovingDown = false;
                        }
                        // At a scroll edge and dragging past it: hand the gesture back to the parent
                        if ((atBottomMovingUp || atTopMovingDown) && Math.abs(y) > ((float) this.touchSlop)) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                            return false;
                        }
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            } else {
                // A down records the start point and blocks the parent; up and cancel unblock it.
                this.touchStartY = motionEvent.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public EdgeAwareScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.x5);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
