/*
 * Singleton Kotlin property reference for FollowingHvrLabelState.showState; get casts the receiver
 * to that state class and reads the field directly, so any other receiver type throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FollowingHvrLabelShowStateProperty extends PropertyReference1Impl {
    public static final FollowingHvrLabelShowStateProperty INSTANCE = new FollowingHvrLabelShowStateProperty();
    public FollowingHvrLabelShowStateProperty() {
        super(FollowingHvrLabelState.class, "showState", "getShowState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((FollowingHvrLabelState) instance).showState;
    }
}
