/*
 * Kotlin property reference singleton for the onBindAweme field of HolderEventSource; get casts
 * its argument to HolderEventSource and reads the field directly, so any other type throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnBindAwemeEventProperty extends PropertyReference1Impl {
    public static final OnBindAwemeEventProperty INSTANCE = new OnBindAwemeEventProperty();

    public OnBindAwemeEventProperty() {
        super(HolderEventSource.class, "onBindAweme", "getOnBindAweme()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onBindAweme;
    }
}
