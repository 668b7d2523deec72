/*
 * FrameLayout whose answer to canScrollVertically can be replaced by a callback, so a parent
 * asking whether this layout can scroll gets the inner list's answer instead.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

public final class ChildListScrollFrameLayout extends FrameLayout {
    /**
     * When null, canScrollVertically falls back to FrameLayout's own answer; otherwise it gets the
     * direction argument unchanged.
     */
    public Function1<? super Integer, Boolean> childListCanVerticalScrollCallback;

    public ChildListScrollFrameLayout(Context context) {
        this(context, null, 6);
    }

    @Override
    public final boolean canScrollVertically(int i) {
        Function1<? super Integer, Boolean> function1 = this.childListCanVerticalScrollCallback;
        if (function1 == null) {
            return super.canScrollVertically(i);
        }
        return function1.invoke(Integer.valueOf(i)).booleanValue();
    }

    public final Function1<Integer, Boolean> getChildListCanVerticalScrollCallback() {
        return (Function1<Integer, Boolean>) this.childListCanVerticalScrollCallback;
    }

    public final void setChildListCanVerticalScrollCallback(Function1<? super Integer, Boolean> function1) {
        this.childListCanVerticalScrollCallback = function1;
    }

    public ChildListScrollFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    // Bit 2 of the mask drops the attribute set.
    public ChildListScrollFrameLayout(Context context, AttributeSet attributeSet, int i) {
        // Mask 6 from the one-argument constructor drops the set, which is null there anyway; mask
        // 4 keeps it. The default style attribute is always 0.
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
    }
}
