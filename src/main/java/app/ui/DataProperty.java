/*
 * Property reference to the data field of TtsPanelUiSceneStates; get casts unchecked and returns
 * it.
 */
package app.ui;

public final class DataProperty extends PropertyReference {
    public static final DataProperty INSTANCE = new DataProperty();

    public DataProperty() {
        super(TtsPanelUiSceneStates.class, "data", "getData()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TtsPanelUiSceneStates) obj).data;
    }
}
