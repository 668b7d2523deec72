/*
 * Kotlin property reference to ProfileState3.onNodeHide: the constructor records owner class, name
 * and getter descriptor; get casts the receiver and returns the field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnNodeHideProperty extends PropertyReference1Impl {

    public static final OnNodeHideProperty INSTANCE = new OnNodeHideProperty();

    public OnNodeHideProperty() {
        super(ProfileState3.class, "onNodeHide", "getOnNodeHide()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ProfileState3) obj).onNodeHide;
    }
}
