/*
 * Kotlin property reference to ProfileState3.setUserEvent: the constructor records owner class,
 * name and getter descriptor, and get casts the receiver and reads the field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SetUserEventProperty extends PropertyReference1Impl {

    public static final SetUserEventProperty INSTANCE = new SetUserEventProperty();

    public SetUserEventProperty() {
        super(ProfileState3.class, "setUserEvent", "getSetUserEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ProfileState3) obj).setUserEvent;
    }
}
