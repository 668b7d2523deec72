/*
 * Singleton property reference that reads requestSuccess from a MidAdState, passing the property
 * name and getter signature to the base class.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RequestSuccessProperty extends PropertyReference1Impl {
    public static final RequestSuccessProperty INSTANCE = new RequestSuccessProperty();

    @Override
    public final Object get(Object midAdState) {
        // Any argument other than a MidAdState fails the cast with ClassCastException.
        return ((MidAdState) midAdState).getRequestSuccess();
    }

    public RequestSuccessProperty() {
        super(MidAdState.class, "requestSuccess", "getRequestSuccess()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
