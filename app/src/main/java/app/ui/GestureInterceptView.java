/*
 * Passes touch events to an optional gesture detector only while the current gesture has stayed
 * single-finger. Once any event shows two or more pointers, the detector sees nothing more until
 * the next ACTION_DOWN.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 多指触摸时屏蔽滑动手势
 */
public final class GestureInterceptView extends View {
    public boolean multiTouch = false;
    public GestureDetector flingDetector;

    public GestureInterceptView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // 用于判断手势状态
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            multiTouch = false;
        }

        // 如果手势没有结束，那么有多指的情况出现 ，则屏蔽手势事件
        if (event.getPointerCount() > 1) {
            multiTouch = true;
        }

        if (!multiTouch && flingDetector != null) {
            flingDetector.onTouchEvent(event);
        }

        // Returns true for every event so the rest of the gesture keeps arriving here, even when
        // nothing is forwarded.
        return true;
    }

    public final void setFlingDetector(GestureDetector flingDetector) {
        this.flingDetector = flingDetector;
    }
}
