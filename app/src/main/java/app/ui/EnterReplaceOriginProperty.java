/*
 * Singleton property reference that reads enterReplaceOrigin from a MidAdState, passing that name
 * and getter signature to the base class.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EnterReplaceOriginProperty extends PropertyReference1Impl {
    public static final EnterReplaceOriginProperty INSTANCE = new EnterReplaceOriginProperty();

    @Override
    public final Object get(Object state) {
        // The argument must be a MidAdState; anything else fails the cast with ClassCastException.
        return ((MidAdState) state).getEnterReplaceOrigin();
    }

    public EnterReplaceOriginProperty() {
        super(MidAdState.class, "enterReplaceOrigin", "getEnterReplaceOrigin()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
