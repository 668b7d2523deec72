/*
 * Exposes the removeItemState value of a FollowingInnerSkylightState through one
 * PropertyReference1Impl instance created when the class is initialized; get delegates to the
 * getter named in the descriptor.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RemoveItemStateProperty extends PropertyReference1Impl {
    public static final RemoveItemStateProperty instance = new RemoveItemStateProperty();

    public RemoveItemStateProperty() {
        super(FollowingInnerSkylightState.class, "removeItemState", "getRemoveItemState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FollowingInnerSkylightState) obj).getRemoveItemState();
    }
}
