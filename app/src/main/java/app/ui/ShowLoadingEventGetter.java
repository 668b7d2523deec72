/*
 * Kotlin property reference to showLoadingEvent on SelectorLoadingVMState; get casts its argument
 * to that state and reads the event through getShowLoadingEvent. The shared INSTANCE is built once
 * in the static initializer.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowLoadingEventGetter extends PropertyReference1Impl {
    public static final ShowLoadingEventGetter INSTANCE;

    public ShowLoadingEventGetter() {
        super(SelectorLoadingVMState.class, "showLoadingEvent", "getShowLoadingEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
                0);
    }

    @Override
    public final Object get(final Object o) {
        return ((SelectorLoadingVMState) o).getShowLoadingEvent();
    }

    static {
        INSTANCE = new ShowLoadingEventGetter();
    }
}
