/*
 * Kotlin property reference to ProfileState3.clearDataEvent: the constructor records owner class,
 * name and getter descriptor, and get casts its argument and returns the field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClearDataEventProperty extends PropertyReference1Impl {

    public static final ClearDataEventProperty INSTANCE = new ClearDataEventProperty();

    public ClearDataEventProperty() {
        super(ProfileState3.class, "clearDataEvent", "getClearDataEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ProfileState3) obj).clearDataEvent;
    }
}
