/*
 * Property reference that reads the backToRootEvent field of a BottomBarStates object, shared
 * through the single INSTANCE.
 */
package app.ui;

public final class BackToRootEventProperty extends StatePropertyReference {
    public static final BackToRootEventProperty INSTANCE = new BackToRootEventProperty();

    public BackToRootEventProperty() {
        super(BottomBarStates.class, "backToRootEvent",
                "getBackToRootEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        // Any argument that is not a BottomBarStates fails the cast.
        return ((BottomBarStates) state).backToRootEvent;
    }
}
