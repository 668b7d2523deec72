/*
 * Duplicates CurrentTabEventAccessor: a KProperty1 over SearchPovCardVMState.currentTabEvent with
 * the same name and getter signature, shared through INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CurrentTabEventGetter extends PropertyReference1Impl {
    public static final CurrentTabEventGetter INSTANCE = new CurrentTabEventGetter();

    public CurrentTabEventGetter() {
        super(SearchPovCardVMState.class, "currentTabEvent", "getCurrentTabEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override // kotlin.reflect.KProperty1
    public final Object get(Object searchPovCardVMState) {
        // Goes through getCurrentTabEvent rather than reading a field directly.
        return ((SearchPovCardVMState) searchPovCardVMState).getCurrentTabEvent();
    }
}
