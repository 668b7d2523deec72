/*
 * Property reference to SelectorNavBarVMState's centerTitleStr, shared as the single INSTANCE; get
 * casts its receiver to SelectorNavBarVMState and returns getCenterTitleStr().
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CenterTitleStrProperty extends PropertyReference1Impl {
    public static final CenterTitleStrProperty INSTANCE = new CenterTitleStrProperty();

    public CenterTitleStrProperty() {
        super(SelectorNavBarVMState.class, "centerTitleStr", "getCenterTitleStr()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SelectorNavBarVMState) receiver).getCenterTitleStr();
    }
}
