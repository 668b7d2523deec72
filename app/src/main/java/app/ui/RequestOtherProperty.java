/*
 * Kotlin property reference to ProfileState3.requestOther: the constructor records owner class,
 * name and getter descriptor; get casts the receiver and returns the field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RequestOtherProperty extends PropertyReference1Impl {

    public static final RequestOtherProperty INSTANCE = new RequestOtherProperty();

    public RequestOtherProperty() {
        super(ProfileState3.class, "requestOther", "getRequestOther()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ProfileState3) obj).requestOther;
    }
}
