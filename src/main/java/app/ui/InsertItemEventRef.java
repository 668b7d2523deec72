/*
 * Singleton property reference that reads the insertItemEvent field of a BottomBarStates and
 * returns it without change.
 */
package app.ui;

public final class InsertItemEventRef extends PropertyReference {
    public static final InsertItemEventRef INSTANCE = new InsertItemEventRef();

    public InsertItemEventRef() {
        super(BottomBarStates.class, "insertItemEvent", "getInsertItemEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomBarStates) obj).insertItemEvent;
    }
}
