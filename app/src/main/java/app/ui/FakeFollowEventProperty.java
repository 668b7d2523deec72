/*
 * Kotlin property reference to ProfileState3.fakeFollowEvent: the constructor records owner class,
 * name and getter descriptor, and get casts the receiver and reads that field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FakeFollowEventProperty extends PropertyReference1Impl {

    public static final FakeFollowEventProperty INSTANCE = new FakeFollowEventProperty();

    public FakeFollowEventProperty() {
        super(ProfileState3.class, "fakeFollowEvent", "getFakeFollowEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ProfileState3) obj).fakeFollowEvent;
    }
}
