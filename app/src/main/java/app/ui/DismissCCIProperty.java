/*
 * Singleton Kotlin property reference for CCDCAddCardState's dismissCCI, with an Object-typed
 * getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class DismissCCIProperty extends PropertyReference1Impl {
    public static final DismissCCIProperty INSTANCE = new DismissCCIProperty();

    public DismissCCIProperty() {
        super(CCDCAddCardState.class, "dismissCCI", "getDismissCCI()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument must be a CCDCAddCardState, and the value is returned as is.
        return ((CCDCAddCardState) obj).getDismissCCI();
    }
}
