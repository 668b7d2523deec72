/*
 * Same property reference as ShowLoadingEventGetter, to showLoadingEvent on
 * SelectorLoadingVMState, but its shared INSTANCE comes from a field initializer; get casts the
 * argument and calls getShowLoadingEvent.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowLoadingEventGetterCopy extends PropertyReference1Impl {

    public static final ShowLoadingEventGetterCopy INSTANCE = new ShowLoadingEventGetterCopy();

    public ShowLoadingEventGetterCopy() {
        super(SelectorLoadingVMState.class, "showLoadingEvent", "getShowLoadingEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
                0);
    }

    @Override
    public final Object get(final Object o) {
        return ((SelectorLoadingVMState) o).getShowLoadingEvent();
    }

}
