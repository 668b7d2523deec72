/*
 * Singleton property reference that reads removeItemEvent from a BottomBarStates and returns it
 * without change.
 */
package app.ui;

public final class RemoveItemEventRef extends PropertyReference {
    public static final RemoveItemEventRef INSTANCE = new RemoveItemEventRef();

    public RemoveItemEventRef() {
        super(BottomBarStates.class, "removeItemEvent", "getRemoveItemEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomBarStates) obj).removeItemEvent;
    }
}
