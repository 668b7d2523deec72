/*
 * Singleton property reference to the scrollToPosition event of CollapseInlineVMState, which lets
 * callers read that event from a state passed as Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ScrollToPositionProperty3 extends PropertyReference1Impl {

    public static final ScrollToPositionProperty3 INSTANCE = new ScrollToPositionProperty3();

    public ScrollToPositionProperty3() {
        super(CollapseInlineVMState.class, "scrollToPosition", "getScrollToPosition()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object collapseInlineVMState) {
        // The cast is unchecked, so an argument that is not a CollapseInlineVMState throws
        // ClassCastException.
        return ((CollapseInlineVMState) collapseInlineVMState).getScrollToPosition();
    }
}
