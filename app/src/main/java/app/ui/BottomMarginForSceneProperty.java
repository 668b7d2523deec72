package app.ui;

import X._18oh;

/**
 * get returns bottomMarginForScene as a java.lang.Integer object; the descriptor string must
 * follow any rename.
 */
public final class BottomMarginForSceneProperty extends _18oh {
    public static final BottomMarginForSceneProperty INSTANCE = new BottomMarginForSceneProperty();

    public BottomMarginForSceneProperty() {
        super(VideoMixEditingMaterialStates.class, "bottomMarginForScene", "getBottomMarginForScene()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).bottomMarginForScene;
    }
}
