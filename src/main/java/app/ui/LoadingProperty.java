/*
 * Property reference to the loading flag of TtsPanelUiSceneStates; get boxes the boolean field.
 */
package app.ui;

public final class LoadingProperty extends PropertyReference {
    public static final LoadingProperty INSTANCE = new LoadingProperty();

    public LoadingProperty() {
        super(TtsPanelUiSceneStates.class, "loading", "getLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TtsPanelUiSceneStates) obj).loading;
    }
}
