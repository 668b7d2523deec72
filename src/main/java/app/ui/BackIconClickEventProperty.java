/*
 * Property reference that reads the backIconClickEvent field of a BottomBarStates object; one
 * shared INSTANCE serves every lookup.
 */
package app.ui;

public final class BackIconClickEventProperty extends StatePropertyReference {
    public static final BackIconClickEventProperty INSTANCE = new BackIconClickEventProperty();

    public BackIconClickEventProperty() {
        super(BottomBarStates.class, "backIconClickEvent",
                "getBackIconClickEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        // The cast throws ClassCastException for anything but a BottomBarStates.
        return ((BottomBarStates) state).backIconClickEvent;
    }
}
