/*
 * Singleton Kotlin property reference for CCDCAddCardState's bottomButtonEnableState, whose getter
 * returns a boxed Boolean that get passes through unchanged.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class BottomButtonEnableStateProperty extends PropertyReference1Impl {
    public static final BottomButtonEnableStateProperty INSTANCE = new BottomButtonEnableStateProperty();

    public BottomButtonEnableStateProperty() {
        super(CCDCAddCardState.class, "bottomButtonEnableState", "getBottomButtonEnableState()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object state) {
        // Any argument that is not a CCDCAddCardState throws ClassCastException here.
        return ((CCDCAddCardState) state).getBottomButtonEnableState();
    }
}
