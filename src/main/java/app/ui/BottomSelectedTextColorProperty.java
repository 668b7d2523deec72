/*
 * Singleton property reference that reads bottomSelectedTextColorUIEvent from a
 * ShootBottomTabApiSceneState. Its get casts the argument, so passing any other type throws
 * ClassCastException. INSTANCE is the shared reference to use.
 */
package app.ui;

/**
 * Property reference for ShootBottomTabApiSceneState.bottomSelectedTextColorUIEvent
 */
public final class BottomSelectedTextColorProperty extends PropertyReference {
    public static final BottomSelectedTextColorProperty INSTANCE = new BottomSelectedTextColorProperty();

    public BottomSelectedTextColorProperty() {
        super(ShootBottomTabApiSceneState.class, "bottomSelectedTextColorUIEvent",
                "getBottomSelectedTextColorUIEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((ShootBottomTabApiSceneState) state).bottomSelectedTextColorUIEvent;
    }
}
