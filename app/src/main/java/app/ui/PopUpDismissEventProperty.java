/*
 * Kotlin property reference to ProfileState3.popUpDismissEvent: the constructor registers owner
 * class, name and getter descriptor, and get casts the receiver to ProfileState3 and reads the
 * field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PopUpDismissEventProperty extends PropertyReference1Impl {

    public static final PopUpDismissEventProperty INSTANCE = new PopUpDismissEventProperty();

    public PopUpDismissEventProperty() {
        super(ProfileState3.class, "popUpDismissEvent", "getPopUpDismissEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object profileState) {
        return ((ProfileState3) profileState).popUpDismissEvent;
    }
}
