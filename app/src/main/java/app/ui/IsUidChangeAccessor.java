/*
 * Provides one shared property reference that reads the isUidChange field from a ProfileState3;
 * get casts its argument, so any other type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsUidChangeAccessor extends PropertyReference1Impl {
    public static final IsUidChangeAccessor INSTANCE = new IsUidChangeAccessor();

    public IsUidChangeAccessor() {
        super(ProfileState3.class, "isUidChange", "isUidChange()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((ProfileState3) state).isUidChange;
    }
}
