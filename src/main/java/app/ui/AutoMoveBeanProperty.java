/*
 * Property reference to the autoMoveBean field of TtsPanelUiSceneStates, with one shared INSTANCE.
 */
package app.ui;

public final class AutoMoveBeanProperty extends PropertyReference {
    public static final AutoMoveBeanProperty INSTANCE = new AutoMoveBeanProperty();

    public AutoMoveBeanProperty() {
        super(TtsPanelUiSceneStates.class, "autoMoveBean", "getAutoMoveBean()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The unchecked cast throws ClassCastException for any other type.
        return ((TtsPanelUiSceneStates) obj).autoMoveBean;
    }
}
