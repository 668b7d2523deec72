/*
 * A singleton Kotlin property reference to QuickLiveReactVMState.curTapToPlaySourceId, so code
 * that takes a KProperty1 can read that value from a state object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CurTapToPlaySourceProperty extends PropertyReference1Impl {
    public static final CurTapToPlaySourceProperty INSTANCE = new CurTapToPlaySourceProperty();

    public CurTapToPlaySourceProperty() {
        super(QuickLiveReactVMState.class, "curTapToPlaySourceId", "getCurTapToPlaySourceId()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // An argument that is not a QuickLiveReactVMState throws ClassCastException.
        return ((QuickLiveReactVMState) obj).getCurTapToPlaySourceId();
    }
}
