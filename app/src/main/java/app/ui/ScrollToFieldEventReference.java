/*
 * Kotlin property reference to the scrollToFieldEvent field of PcsFormPageState, the slot that
 * PageIndexStateUpdater fills.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ScrollToFieldEventReference extends PropertyReference1Impl {
    public static final ScrollToFieldEventReference INSTANCE = new ScrollToFieldEventReference();

    public ScrollToFieldEventReference() {
        super(PcsFormPageState.class, "scrollToFieldEvent", "getScrollToFieldEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        // The cast throws ClassCastException for any argument that is not a PcsFormPageState.
        return ((PcsFormPageState) state).scrollToFieldEvent;
    }
}
