package app.ui;

import X._18oh;

/**
 * Property reference whose get casts to QuickGridStates and returns showGridScene.
 */
public final class ShowGridSceneProperty extends _18oh {
    public static final ShowGridSceneProperty INSTANCE = new ShowGridSceneProperty();

    public ShowGridSceneProperty() {
        super(QuickGridStates.class, "showGridScene", "getShowGridScene()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((QuickGridStates) obj).getShowGridScene();
    }
}
