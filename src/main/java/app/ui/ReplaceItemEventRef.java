/*
 * Singleton property reference that reads replaceItemEvent from a BottomBarStates and returns it
 * without change.
 */
package app.ui;

public final class ReplaceItemEventRef extends PropertyReference {
    public static final ReplaceItemEventRef INSTANCE = new ReplaceItemEventRef();

    public ReplaceItemEventRef() {
        super(BottomBarStates.class, "replaceItemEvent", "getReplaceItemEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomBarStates) obj).replaceItemEvent;
    }
}
