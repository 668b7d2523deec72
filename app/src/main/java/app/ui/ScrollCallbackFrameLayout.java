/*
 * FrameLayout whose canScrollVertically answer comes from a settable callback when one is present,
 * otherwise from FrameLayout itself.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

public final class ScrollCallbackFrameLayout extends FrameLayout {
    public Function1<? super Integer, Boolean> canVerticalScrollCallback;

    public ScrollCallbackFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final boolean canScrollVertically(int i) {
        Function1<? super Integer, Boolean> function1 = this.canVerticalScrollCallback;
        if (function1 == null) {
            return super.canScrollVertically(i);
        }
        // The direction, negative for up and positive for down, is boxed and passed through
        // unchanged.
        return function1.invoke(Integer.valueOf(i)).booleanValue();
    }

    public final Function1<Integer, Boolean> getCanVerticalScrollCallback() {
        // Unchecked cast narrows the stored wildcard type for callers.
        return (Function1<Integer, Boolean>) this.canVerticalScrollCallback;
    }

    public final void setCanVerticalScrollCallback(Function1<? super Integer, Boolean> function1) {
        this.canVerticalScrollCallback = function1;
    }
}
