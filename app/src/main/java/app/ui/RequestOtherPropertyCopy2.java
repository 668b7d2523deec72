/*
 * Kotlin property reference to ProfileState3.requestOther, registered with owner class, name and
 * getter descriptor; get casts the receiver to ProfileState3 and reads the field directly.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RequestOtherPropertyCopy2 extends PropertyReference1Impl {

    public static final RequestOtherPropertyCopy2 INSTANCE = new RequestOtherPropertyCopy2();

    public RequestOtherPropertyCopy2() {
        super(ProfileState3.class, "requestOther", "getRequestOther()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object state) {
        return ((ProfileState3) state).requestOther;
    }
}
