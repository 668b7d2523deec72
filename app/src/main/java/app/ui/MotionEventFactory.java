/*
 * Builds a MotionEvent at point x, y with the given action, taking down time and event time each
 * from System.currentTimeMillis, with meta state 0.
 */
package app.ui;

import android.view.MotionEvent;

/**
 * 构造一个简单的 MotionEvent，供模拟拖动使用。
 */
public final class MotionEventFactory {
    public static MotionEvent obtainEvent(float x, float y, int action) {
        return MotionEvent.obtain(
                System.currentTimeMillis(),
                System.currentTimeMillis(),
                action, x, y, 0);
    }
}
