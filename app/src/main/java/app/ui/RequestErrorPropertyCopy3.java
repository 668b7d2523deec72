/*
 * Kotlin property reference to ProfileState3.requestError: the constructor records owner class,
 * name and getter descriptor, and get casts the receiver to ProfileState3 and returns that field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RequestErrorPropertyCopy3 extends PropertyReference1Impl {

    public static final RequestErrorPropertyCopy3 INSTANCE = new RequestErrorPropertyCopy3();

    public RequestErrorPropertyCopy3() {
        super(ProfileState3.class, "requestError", "getRequestError()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object profileState3) {
        return ((ProfileState3) profileState3).requestError;
    }
}
