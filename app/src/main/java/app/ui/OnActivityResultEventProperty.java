/*
 * Kotlin property reference to ProfileState3.onActivityResultEvent: the constructor records owner
 * class, name and getter descriptor, and get casts the receiver to ProfileState3 and reads the
 * field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnActivityResultEventProperty extends PropertyReference1Impl {

    public static final OnActivityResultEventProperty INSTANCE = new OnActivityResultEventProperty();

    public OnActivityResultEventProperty() {
        super(ProfileState3.class, "onActivityResultEvent", "getOnActivityResultEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object profileState3) {
        return ((ProfileState3) profileState3).onActivityResultEvent;
    }
}
