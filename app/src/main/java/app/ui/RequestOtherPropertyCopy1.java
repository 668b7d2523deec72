/*
 * Kotlin property reference to ProfileState3.requestOther with its own INSTANCE; get casts the
 * receiver to ProfileState3 and returns the field, throwing ClassCastException for other types.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RequestOtherPropertyCopy1 extends PropertyReference1Impl {

    public static final RequestOtherPropertyCopy1 INSTANCE = new RequestOtherPropertyCopy1();

    public RequestOtherPropertyCopy1() {
        super(ProfileState3.class, "requestOther", "getRequestOther()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ProfileState3) obj).requestOther;
    }
}
