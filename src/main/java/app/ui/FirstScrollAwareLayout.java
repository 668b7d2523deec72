/*
 * Wraps CoordinatorParent so that one vertical drag can be taken over from the child views while
 * pendingIntercept is armed. onInterceptTouchEvent watches DOWN and MOVE to spot the first drag
 * past the touch slop, fires the callback and claims the gesture. onTouchEvent then consumes the
 * rest of the gesture until UP or CANCEL. When the layout is not armed, both methods defer to the
 * parent.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 可拦截首次滚动的自定义容器。
 *
 * pendingIntercept 为真时，拦截第一次超过触摸阈值的纵向滑动，
 * 并回调 onFirstScrollAfterExpand；随后在抬起或取消前消费该手势。
 */
public final class FirstScrollAwareLayout extends CoordinatorParent {
    /**
     * Set by callers to arm a one-shot intercept; the layout clears it itself once the intercept
     * fires or the gesture ends.
     */
    public boolean pendingIntercept;
    public boolean isDragging;
    public float downY;
    /**
     * The density-scaled distance, in pixels, a finger must travel before a move counts as a drag.
     */
    public final int touchSlop;
    public Function0<Unit> onFirstScroll;

    public FirstScrollAwareLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** 设置首次滑动时触发的回调 */
    public final void setOnFirstScrollAfterExpand(Function0<Unit> callback) {
        this.onFirstScroll = callback;
    }

    /** 获取当前回调 */
    public final Function0<Unit> getOnFirstScrollAfterExpand() {
        return this.onFirstScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When unarmed, touch handling is exactly the parent's.
        if (!pendingIntercept) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                isDragging = false;
                // Returning false on DOWN lets child views still receive the gesture until a drag
                // is detected.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Example: with touchSlop 24 and downY 100, a move to y 130 gives dy 30 and
                // triggers; y 120 gives 20 and does not. The abs check triggers on upward and
                // downward drags alike.
                float dy = ev.getY() - downY;
                if (!isDragging && Math.abs(dy) > touchSlop) {
                    isDragging = true;
                    // Disarming before the callback runs makes the intercept fire at most once per
                    // arming.
                    pendingIntercept = false;
                    Function0<Unit> callback = onFirstScroll;
                    if (callback != null) {
                        callback.invoke();
                    }
                    // Returning true takes the gesture from the children, so later events arrive
                    // at onTouchEvent.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap or cancelled gesture that never passes the slop still disarms the
                // intercept.
                pendingIntercept = false;
                isDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While a taken-over drag is in progress, every event is consumed here and the flag is
        // cleared only on UP or CANCEL.
        if (isDragging) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP ||
                ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                isDragging = false;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
