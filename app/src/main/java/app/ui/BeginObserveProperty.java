/*
 * Kotlin property reference to ProfileState3.beginObserve: the constructor registers owner class,
 * name and getter descriptor, and get casts the receiver and reads the field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BeginObserveProperty extends PropertyReference1Impl {

    public static final BeginObserveProperty INSTANCE = new BeginObserveProperty();

    public BeginObserveProperty() {
        super(ProfileState3.class, "beginObserve", "getBeginObserve()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object state) {
        return ((ProfileState3) state).beginObserve;
    }
}
