/*
 * Second singleton property reference to CCDCAddCardState's bottomButtonEnableState, built with
 * the same name and signature as BottomButtonEnableStateProperty.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class BottomButtonEnabledProperty extends PropertyReference1Impl {
    public static final BottomButtonEnabledProperty INSTANCE = new BottomButtonEnabledProperty();

    public BottomButtonEnabledProperty() {
        super(CCDCAddCardState.class, "bottomButtonEnableState", "getBottomButtonEnableState()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The getter's boxed Boolean is returned as is, without unboxing.
        return ((CCDCAddCardState) obj).getBottomButtonEnableState();
    }
}
