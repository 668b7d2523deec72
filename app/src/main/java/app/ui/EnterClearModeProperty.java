/*
 * Singleton property reference that reads enterClearMode from a MidAdState, giving the base class
 * the property name and getter signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EnterClearModeProperty extends PropertyReference1Impl {
    public static final EnterClearModeProperty INSTANCE = new EnterClearModeProperty();

    @Override
    public final Object get(Object obj) {
        // Non-MidAdState arguments fail the cast; a null argument passes the cast but fails on the
        // getter call.
        return ((MidAdState) obj).getEnterClearMode();
    }

    public EnterClearModeProperty() {
        super(MidAdState.class, "enterClearMode", "getEnterClearMode()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
