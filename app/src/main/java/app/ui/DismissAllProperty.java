/*
 * Singleton Kotlin property reference for CCDCAddCardState's dismissAll, whose getter is declared
 * to return Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class DismissAllProperty extends PropertyReference1Impl {
    public static final DismissAllProperty INSTANCE = new DismissAllProperty();

    public DismissAllProperty() {
        super(CCDCAddCardState.class, "dismissAll", "getDismissAll()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object ccdcAddCardState) {
        // The Object value passes through with no further cast.
        return ((CCDCAddCardState) ccdcAddCardState).getDismissAll();
    }
}
