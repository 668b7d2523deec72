/*
 * Singleton Kotlin property reference; get casts its receiver to SwitchActionState and returns the
 * checked field, boxed as a Boolean.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * SwitchActionState.isChecked 的属性引用。
 */
public final class CheckedRef extends PropertyReference1Impl {
    public static final CheckedRef INSTANCE = new CheckedRef();

    public CheckedRef() {
        super(SwitchActionState.class, "isChecked", "isChecked()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((SwitchActionState) receiver).checked;
    }
}
