/*
 * EditText subclass whose touch handling can be switched off: while canTouchMoved is true,
 * onTouchEvent returns false without calling the superclass, so the field ignores the touch.
 * setCanTouchMoved and setMode both write the same flag.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * LockableTouchView.java
 * 可锁定触摸的文本输入视图
 *
 * 职责：
 * 1. 支持通过属性控制是否可移动
 * 2. 禁用时阻止触摸事件传递
 */
public final class LockableTouchView extends AltEditText {
    /**
     * Defaults to false, so touches reach the text field until a setter turns it on.
     */
    public boolean canTouchMoved;

    public LockableTouchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 4, 0);
    }

    public final boolean getCanTouchMoved() {
        return this.canTouchMoved;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.canTouchMoved) {
            // Returning false tells Android the event was not consumed, so it goes back to the
            // parent views.
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }

    public final void setCanTouchMoved(boolean z) {
        this.canTouchMoved = z;
    }

    public final void setMode(boolean z) {
        this.canTouchMoved = z;
    }
}
