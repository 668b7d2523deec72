/*
 * Kotlin property reference to ProfileState3.requestError, registered with owner class, name and
 * getter descriptor; get casts the receiver to ProfileState3 and reads the field directly.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RequestErrorPropertyCopy2 extends PropertyReference1Impl {

    public static final RequestErrorPropertyCopy2 INSTANCE = new RequestErrorPropertyCopy2();

    public RequestErrorPropertyCopy2() {
        super(ProfileState3.class, "requestError", "getRequestError()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object profileState) {
        return ((ProfileState3) profileState).requestError;
    }
}
