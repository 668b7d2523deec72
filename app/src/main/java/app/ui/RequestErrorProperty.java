/*
 * Kotlin property reference to ProfileState3.requestError: the constructor records owner class,
 * name and getter descriptor, and get casts the receiver and reads the field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RequestErrorProperty extends PropertyReference1Impl {

    public static final RequestErrorProperty INSTANCE = new RequestErrorProperty();

    public RequestErrorProperty() {
        super(ProfileState3.class, "requestError", "getRequestError()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ProfileState3) obj).requestError;
    }
}
