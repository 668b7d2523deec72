/*
 * Singleton Kotlin property reference for CCDCAddCardState's needSave, a primitive boolean
 * property.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class NeedSaveProperty extends PropertyReference1Impl {
    public static final NeedSaveProperty INSTANCE = new NeedSaveProperty();

    public NeedSaveProperty() {
        super(CCDCAddCardState.class, "needSave", "getNeedSave()Z", 0);
    }

    @Override
    public final Object get(Object state) {
        // get must return Object, so the primitive is boxed with Boolean.valueOf.
        return Boolean.valueOf(((CCDCAddCardState) state).getNeedSave());
    }
}
