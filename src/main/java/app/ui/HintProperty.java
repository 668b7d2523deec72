/*
 * Property reference to SingleTitleBarCenterState.hint, a String, shared as INSTANCE; get reads
 * the field straight from the cast receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HintProperty extends PropertyReference1Impl {
    public static final HintProperty INSTANCE = new HintProperty();

    public HintProperty() {
        super(SingleTitleBarCenterState.class, "hint", "getHint()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SingleTitleBarCenterState) receiver).hint;
    }
}
