/*
 * Singleton property reference with the same owner, name and getter signature as
 * OnBindAwemeEventProperty; get casts the receiver to HolderEventSource and returns its
 * onBindAweme field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnBindAwemeProperty extends PropertyReference1Impl {
    public static final OnBindAwemeProperty INSTANCE = new OnBindAwemeProperty();

    public OnBindAwemeProperty() {
        super(HolderEventSource.class, "onBindAweme", "getOnBindAweme()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onBindAweme;
    }
}
