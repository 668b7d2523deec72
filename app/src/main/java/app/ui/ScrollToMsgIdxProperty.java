/*
 * Shared property reference for scrollToMsgIdx on ScrollToVMState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ScrollToMsgIdxProperty extends PropertyReference1Impl {
    public static final ScrollToMsgIdxProperty instance = new ScrollToMsgIdxProperty();

    public ScrollToMsgIdxProperty() {
        super(ScrollToVMState.class, "scrollToMsgIdx", "getScrollToMsgIdx()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver that is not a ScrollToVMState fails the cast; null fails on the getter call.
        return ((ScrollToVMState) obj).getScrollToMsgIdx();
    }
}
