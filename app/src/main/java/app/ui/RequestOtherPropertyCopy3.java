/*
 * Kotlin property reference to ProfileState3.requestOther: the constructor records owner class,
 * name and getter descriptor, and get casts the receiver and returns that field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RequestOtherPropertyCopy3 extends PropertyReference1Impl {

    public static final RequestOtherPropertyCopy3 INSTANCE = new RequestOtherPropertyCopy3();

    public RequestOtherPropertyCopy3() {
        super(ProfileState3.class, "requestOther", "getRequestOther()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ProfileState3) obj).requestOther;
    }
}
