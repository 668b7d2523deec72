/*
 * Singleton Kotlin property reference for CCDCAddCardState's dismissCCDCPageAction, a property
 * whose getter is declared with an Object return type.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class DismissCCDCPageActionProperty extends PropertyReference1Impl {
    public static final DismissCCDCPageActionProperty INSTANCE = new DismissCCDCPageActionProperty();

    public DismissCCDCPageActionProperty() {
        super(CCDCAddCardState.class, "dismissCCDCPageAction", "getDismissCCDCPageAction()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException when given anything other than a CCDCAddCardState.
        return ((CCDCAddCardState) obj).getDismissCCDCPageAction();
    }
}
