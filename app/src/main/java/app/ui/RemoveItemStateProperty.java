package app.ui;

import X._18oh;

/**
 * Singleton for FollowingInnerSkylightState.removeItemState. The name ends in State, but the
 * descriptor types it as AssemEvent.
 */
public final class RemoveItemStateProperty extends _18oh {
    public static final RemoveItemStateProperty instance = new RemoveItemStateProperty();

    public RemoveItemStateProperty() {
        super(FollowingInnerSkylightState.class, "removeItemState", "getRemoveItemState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FollowingInnerSkylightState) obj).getRemoveItemState();
    }
}
